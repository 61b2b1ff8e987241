/*
 * Scrolls long single-line text as a marquee by reporting itself as focused, since TextView runs
 * the marquee only for a focused view.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/*原有的TextView 字超过TextView宽度  其他情况要么折行显示 要么超出不会显示 （android:ellipsize="marquee" 是可以跑马灯，但不能设置焦点）
增加这么一个类，设置特点之后实现跑马灯效果
* */
public class MarqueeTextView extends AppCompatTextView {

   public MarqueeTextView(@NonNull Context context) {
      super(context);
   }

   public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      getPaint();
      super.onDraw(canvas);
   }

   /**
    * Always true, so the marquee keeps scrolling without the view ever holding real input focus.
    */
   @Override
   public boolean isFocused() {
      return true;
   }
}

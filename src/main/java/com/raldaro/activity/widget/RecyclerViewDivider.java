/*
 * Item decoration for linear RecyclerViews that leaves a gap after each item and paints a divider
 * in it. getItemOffsets reserves dividerSize pixels below each item in a vertical list or to its
 * right in a horizontal one. onDraw fills those same strips with the drawable, the paint, or both.
 * The drawable comes from the theme's listDivider unless a resource is given, and the paint exists
 * only when a size and color are passed.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private Drawable divider;
    //系统attr属性ListView图片
    private static final int[] ATTRS={android.R.attr.listDivider};
    /**
     * Default gap in pixels when neither a size nor a drawable height is supplied.
     */
    private int dividerSize=2;
    private int orientation;

    public RecyclerViewDivider(Context context,int orientation) {
        // Only the two LinearLayoutManager orientations are accepted; anything else throws.
        if (orientation!=LinearLayoutManager.VERTICAL&&orientation!=LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation=orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider=typedArray.getDrawable(0);
        typedArray.recycle();
    }



    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor){
        // The theme drawable from the base constructor is kept, so when it exists it is drawn
        // under the colored rectangle.
        this(context,orientation);
        this.dividerSize=dividerSize;
        dividerPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerResId){
        this(context,orientation);
        divider= ContextCompat.getDrawable(context,dividerResId);
        if (divider!=null){
            // The drawable's intrinsic height sets the gap in both orientations; without a
            // drawable the default of 2 stays.
            this.dividerSize=divider.getIntrinsicHeight();
        }
    }

    /**
     * Draws a strip to the right of each attached child, spanning the padded height. With child
     * right 300, right margin 10 and size 2, the strip covers x 310 to 312.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        //实现思路，利用矩形，在子view的四周绘制相应
        int top=parent.getPaddingTop(); //xml文件中的间距
        int bottom=parent.getMeasuredHeight()-parent.getPaddingBottom(); //矩形的底边
        int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left=child.getRight()+params.rightMargin;
            int right=left+dividerSize;
            if (divider!=null){
                divider.setBounds(left,top,right,bottom);
                divider.draw(canvas);
            }
            if (dividerPaint!=null){
                canvas.drawRect(left,top,right,bottom,dividerPaint);
            }
        }
    }

    /**
     * Mirror of drawHorizontal: a strip below each child, starting at its bottom plus its bottom
     * margin and spanning the padded width.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        //实现思路，利用矩形，在子view的四周绘制相应
        int left=parent.getPaddingLeft(); //xml文件中的间距
        int right=parent.getMeasuredWidth()-parent.getPaddingRight(); //矩形的右边
        int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top=child.getBottom()+params.bottomMargin;
            int bottom=top+dividerSize;
            if (divider!=null){
                divider.setBounds(left,top,right,bottom);
                divider.draw(canvas);
            }
            if (dividerPaint!=null){
                canvas.drawRect(left,top,right,bottom,dividerPaint);
            }
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置item的偏移量，正好会出露出下方分界线
        if (orientation==LinearLayoutManager.VERTICAL){
            // The offset is added after every item, the last one included.
            outRect.set(0,0,0,dividerSize);
        }else{
            outRect.set(0,0,dividerSize,0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (orientation==LinearLayoutManager.VERTICAL){
            drawVertical(canvas,parent);
        }else{
            drawHorizontal(canvas,parent);
        }
    }
}

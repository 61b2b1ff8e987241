/*
 * Payment listener for MalePushPayActivity. Choosing a pay option sets chargeId and pushId and
 * puts the price on the push button. Loaded goods data that carries extend info hides the benefits
 * row, shows styled tip text and makes the blank view taller.
 */
package com.raldaro.activity.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import app.util.DensityUtil;

import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.widget.MaleChargeItemView;

class MalePushPayListener implements MaleChargeItemView.PayListener {
  final MalePushPayActivity activity;

  MalePushPayListener(MalePushPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPayTypeSelected(int type, GoodListResponse.ListData data, int index) {
    // Type 2 maps to chargeId 1 and type 3 to chargeId 2. Any other type keeps the previous
    // chargeId, while pushId and the button text still update.
    if (type == 2) {
      activity.chargeId = 1;
    } else if (type == 3) {
      activity.chargeId = 2;
    }
    activity.pushId = data.id;
    // The text is the price after a yuan sign, then a tab, then the fixed label.
    activity.btnPush.setText("¥" + data.price + "\t优先展示资料");
  }

  @Override
  public void onDataLoaded(GoodListResponse response) {
    if (response != null && response.data != null && response.data.extend != null) {
      activity.llFuli.setVisibility(View.GONE);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(response.data.extend.content);
      // colorIndex holds a start and a length, so each span covers start through start+length-1.
      // For example {4, 6} styles characters 4 to 9. Offsets beyond the content make setSpan
      // throw.
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), response.data.extend.colorIndex[0], response.data.extend.colorIndex[0] + response.data.extend.colorIndex[1], 0);

      // The size is 15 in dip units, because the second argument is true.
      spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), response.data.extend.colorIndex[0], response.data.extend.colorIndex[0] + response.data.extend.colorIndex[1], 0);
      spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1470")), response.data.extend.colorIndex[0], response.data.extend.colorIndex[0] + response.data.extend.colorIndex[1], 0);

      activity.tips.setText(spannableStringBuilder);
      activity.tips.setTag(response.data.extend.weChat);
      ViewGroup.LayoutParams lp = activity.blank.getLayoutParams();
      // The blank view becomes 160dp, converted to pixels, only if it already has layout params;
      // otherwise its size is left alone.
      if (lp != null) {
        lp.height = DensityUtil.dp2px(160F);
        activity.blank.setLayoutParams(lp);
      }
    }
  }
}

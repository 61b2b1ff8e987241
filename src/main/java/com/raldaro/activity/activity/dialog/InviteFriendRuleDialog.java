/*
 * Shows a rule dialog with an image and a text passed to showRule, sized to the screen width minus
 * 15dp per side. showRule stores both in fields and shows the dialog. onDialogCreated then sizes
 * the image and window and fills in the text. The close icon only dismisses.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.util.DensityUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;

public class InviteFriendRuleDialog extends RootDialogFragment {
  @BindView(R.id.iv_rule)
  ImageView ivRule;
  @BindView(R.id.tv_rule)
  TextView tvRule;
  private String ruleText;
  private Bitmap ruleBitmap;
  /**
   * Computed once when the instance is created, and used for both the window width and the image
   * height.
   */
  private final int contentWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;

  @OnClick(R.id.iv_close)
  public void onClick() {
    dismissAllowingStateLoss();
  }

  @Override
  protected int layoutId() {
    return R.layout.dialog_recommend_level_rule;
  }

  @Override
  protected void onDialogCreated(Dialog dialog) {
    super.onDialogCreated(dialog);

    Window window = dialog.getWindow();

    ViewGroup.LayoutParams layoutParams = ivRule.getLayoutParams();
    // The height follows the width by a fixed factor and is truncated to an int. A 1000px content
    // width gives 1026px.
    layoutParams.height = (int) (contentWidth * 1.0260869f);
    ivRule.setLayoutParams(layoutParams);
    ivRule.setImageBitmap(ruleBitmap);

    if (window != null) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.width = contentWidth;
      // Zeroing the decor padding lets the content fill the whole width set on the window.
      window.getDecorView().setPadding(0, 0, 0, 0);
      attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(attributes);
    }
    tvRule.setText(ruleText);
    setCancelable(true);
  }

  /**
   * A null bitmap leaves the image view empty but still sized.
   */
  public static void showRule(FragmentManager fragmentManager, String ruleText, Bitmap ruleBitmap) {
    InviteFriendRuleDialog dialog = new InviteFriendRuleDialog();
    dialog.ruleText = ruleText;
    dialog.ruleBitmap = ruleBitmap;
    dialog.show(fragmentManager, InviteFriendRuleDialog.class.getSimpleName());
  }
}

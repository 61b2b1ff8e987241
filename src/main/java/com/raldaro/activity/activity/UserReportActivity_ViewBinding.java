/*
 * Binds UserReportActivity's views. The constructor looks up each required view by id under the
 * given root, which defaults to the window's decor view, and stores it in the activity's fields.
 * It also attaches a click listener to the OK button. unbind nulls those fields, removes that
 * listener, and may be called only once.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.upload.UploadImagesLayout;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class UserReportActivity_ViewBinding implements Unbinder {
  private UserReportActivity target;

  private View okGradientButtonView;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.uploadImagesLayout = Utils.findRequiredViewAsType(source, R.id.upload_images_layout, "field 'uploadImagesLayout'", UploadImagesLayout.class);
    // A missing view makes the lookup throw, and the description string appears in its message.
    view = Utils.findRequiredView(source, R.id.ok_gradient_button, "field 'okGradientButton' and method 'submit'");
    target.okGradientButton = Utils.castView(view, R.id.ok_gradient_button, "field 'okGradientButton'", QMUIButton.class);
    // Kept so unbind can detach the click listener.
    okGradientButtonView = view;
    view.setOnClickListener(new UserReportSubmitClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reportRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserReportActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editText = null;
    target.uploadImagesLayout = null;
    target.okGradientButton = null;
    target.recyclerView = null;

    okGradientButtonView.setOnClickListener(null);
    okGradientButtonView = null;
  }
}

/*
 * Binds EditMaleFragment's four clickable rows and its llWechatTips view after the base binding
 * has run, and releases them in unbind. Each row is stored both in the fragment and in a private
 * field here, and gets its own listener object built from this binding and the fragment.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;

public class EditMaleFragment_ViewBinding extends EditBaseFragment_ViewBinding {
  /**
   * Null once unbind has run; a second unbind then throws IllegalStateException.
   */
  private EditMaleFragment target5;

  private View sctxView;

  private View figureView;

  private View interestView;

  private View signatureView;

  @UiThread
  public EditMaleFragment_ViewBinding(EditMaleFragment target, View source) {
    super(target, source);

    this.target5 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sctx, "field 'sctx' and method 'sctx'");
    target.sctx = Utils.castView(view, R.id.sctx, "field 'sctx'", SimpleItemView.class);
    sctxView = view;
    view.setOnClickListener(new MaleSctxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.xxtz, "field 'xxtz' and method 'xxtz'");
    target.xxtz = Utils.castView(view, R.id.xxtz, "field 'xxtz'", SimpleItemView.class);
    // The xxtz row is kept as figureView, and further down xqah is kept as interestView and about
    // as signatureView. unbind detaches listeners through these names.
    figureView = view;
    view.setOnClickListener(new MaleXxtzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.xqah, "field 'xqah' and method 'xqah'");
    target.xqah = Utils.castView(view, R.id.xqah, "field 'xqah'", SimpleItemView.class);
    interestView = view;
    view.setOnClickListener(new MaleXqahClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'about'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", SimpleItemView.class);
    signatureView = view;
    view.setOnClickListener(new MaleAboutClickListener(this, target));
    // Bound as a plain View with no cast, since the fragment only changes its visibility.
    target.llWechatTips = Utils.findRequiredView(source, R.id.ll_wechat_tips, "field 'llWechatTips'");
  }

  @Override
  public void unbind() {
    EditMaleFragment target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.sctx = null;
    target.xxtz = null;
    target.xqah = null;
    target.about = null;
    target.llWechatTips = null;

    sctxView.setOnClickListener(null);
    sctxView = null;
    figureView.setOnClickListener(null);
    figureView = null;
    interestView.setOnClickListener(null);
    interestView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;

    // Runs after this level's fields and listeners are released, so the base bindings are cleared
    // last.
    super.unbind();
  }
}

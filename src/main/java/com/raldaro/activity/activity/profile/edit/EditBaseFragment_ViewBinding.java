/*
 * Connects an EditBaseFragment to the views of its inflated layout. The constructor looks up each
 * profile row by id, stores it in the fragment's fields, and gives each clickable row a listener
 * built from this binding and the fragment. Each clickable view is also kept in a field here, so
 * unbind can later detach its listener and drop the reference. The constructor runs on the UI
 * thread before unbind. Unbind clears the stored fragment first, so a second call fails instead of
 * touching released views.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;

public class EditBaseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private EditBaseFragment target;

  /**
   * Keeps the nickname row so unbind can remove its listener; each root-view field below serves
   * the same purpose for its own row.
   */
  private View nicknameRootView;
  private View wechatRootView;
  private View cityRootView;
  private View birthDayRootView;
  private View ganqingRootView;
  private View heightRootView;
  private View weightRootView;
  private View zhiyeRootView;
  private View xueliRootView;
  private View relationshipRootView;
  /**
   * The add-head view gets a click listener but has no matching fragment field, so this reference
   * is the only one kept to it.
   */
  private View addHeadView;

  @UiThread
  public EditBaseFragment_ViewBinding(EditBaseFragment target, View source) {
    this.target = target;

    // If the id is missing from source, findRequiredViewAsType throws, and the quoted description
    // names the field in the error message.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    View view;
    // One view serves both a fragment field and a click handler, so it is looked up once, cast for
    // the field, and reused when attaching the listener.
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickNameView' and method 'nickName'");
    target.nickNameView = Utils.castView(view, R.id.nickname, "field 'nickNameView'", SimpleItemView.class);
    nicknameRootView = view;
    view.setOnClickListener(new NickNameClickListener(this, target));
    // The wechat item is optional and may be absent from the layout
    view = source.findViewById(R.id.wechat);
    target.wechatItemView = Utils.castView(view,
        R.id.wechat, "field 'wechatItemView'", SimpleItemView.class);
    // Only a wechat row that is present gets a listener and is remembered, which lets unbind skip
    // it when the row is absent.
    if (view != null) {
      wechatRootView = view;
      view.setOnClickListener(new WechatClickListener(this, target));
    }
    view = Utils.findRequiredView(source, R.id.city, "field 'cityView' and method 'clickCity'");
    target.cityView = Utils.castView(view, R.id.city, "field 'cityView'", SimpleItemView.class);
    cityRootView = view;
    view.setOnClickListener(new CityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.birthDay, "field 'birthDay' and method 'birthDay'");
    target.birthDay = Utils.castView(view, R.id.birthDay, "field 'birthDay'", SimpleItemView.class);
    birthDayRootView = view;
    view.setOnClickListener(new BirthDayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ganqing, "field 'ganqing' and method 'ganqing'");
    target.ganqing = Utils.castView(view, R.id.ganqing, "field 'ganqing'", SimpleItemView.class);
    ganqingRootView = view;
    view.setOnClickListener(new EmotionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.height, "field 'shengao' and method 'height'");
    target.shengao = Utils.castView(view, R.id.height, "field 'shengao'", SimpleItemView.class);
    heightRootView = view;
    view.setOnClickListener(new HeightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.weight, "field 'weight' and method 'weight'");
    target.weight = Utils.castView(view, R.id.weight, "field 'weight'", SimpleItemView.class);
    weightRootView = view;
    view.setOnClickListener(new WeightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.zhiye, "field 'zhiye' and method 'zhiye'");
    target.zhiye = Utils.castView(view, R.id.zhiye, "field 'zhiye'", SimpleItemView.class);
    zhiyeRootView = view;
    view.setOnClickListener(new JobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.xueli, "field 'xueli' and method 'xueli'");
    target.xueli = Utils.castView(view, R.id.xueli, "field 'xueli'", SimpleItemView.class);
    xueliRootView = view;
    view.setOnClickListener(new EducationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.relationship, "field 'relationship' and method 'relationship'");
    target.relationship = Utils.castView(view, R.id.relationship, "field 'relationship'", SimpleItemView.class);
    relationshipRootView = view;
    view.setOnClickListener(new RelationshipClickListener(this, target));
    // iv_check is bound only as a field, with no listener, so no root view is kept for it.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_head, "method 'addHead'");
    addHeadView = view;
    view.setOnClickListener(new AddHeadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBaseFragment target = this.target;
    // A second call finds target already null and fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is cleared before its fields so the guard above trips on any later call, even
    // though the fields are reset afterwards.
    this.target = null;

    target.mHeadImage = null;
    target.nickNameView = null;
    target.wechatItemView = null;
    target.cityView = null;
    target.birthDay = null;
    target.ganqing = null;
    target.shengao = null;
    target.weight = null;
    target.zhiye = null;
    target.xueli = null;
    target.relationship = null;
    target.iv_check = null;

    // The listeners were built with this binding and the fragment. Clearing them stops the views
    // from holding those objects once the references here are dropped.
    nicknameRootView.setOnClickListener(null);
    nicknameRootView = null;
    // This mirrors the constructor's null check: without a wechat row in the layout,
    // wechatRootView stayed null and has no listener to remove.
    if (wechatRootView != null) {
      wechatRootView.setOnClickListener(null);
      wechatRootView = null;
    }
    cityRootView.setOnClickListener(null);
    cityRootView = null;
    birthDayRootView.setOnClickListener(null);
    birthDayRootView = null;
    ganqingRootView.setOnClickListener(null);
    ganqingRootView = null;
    heightRootView.setOnClickListener(null);
    heightRootView = null;
    weightRootView.setOnClickListener(null);
    weightRootView = null;
    zhiyeRootView.setOnClickListener(null);
    zhiyeRootView = null;
    xueliRootView.setOnClickListener(null);
    xueliRootView = null;
    relationshipRootView.setOnClickListener(null);
    relationshipRootView = null;
    addHeadView.setOnClickListener(null);
    addHeadView = null;
  }
}

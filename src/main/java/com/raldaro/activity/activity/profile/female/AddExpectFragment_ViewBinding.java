/*
 * Connects AddExpectFragment's fields and click handlers to views in an inflated layout, and later
 * releases them. The constructor runs the base binding first, then looks up each required view by
 * id and casts it into the matching target field. Nine clickable views are also kept in private
 * fields, each with a listener built from this binding and the target. unbind clears the target
 * fields, detaches those nine listeners, then lets the base class unbind. A second unbind throws,
 * because target is already null.
 */
package com.raldaro.activity.activity.profile.female;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddExpectFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null here is the sign that bindings were already cleared.
   */
  private AddExpectFragment target;

  /**
   * These view references let unbind remove the click listeners even after the target's own fields
   * are nulled.
   */
  private View viewAge;

  private View viewAihao;

  private View viewGanqing;

  private View viewQizhi;

  private View viewShencai;

  private View viewShengao;

  private View viewTizhong;

  private View viewXueli;

  private View viewZhiye;

  @UiThread
  public AddExpectFragment_ViewBinding(AddExpectFragment target, View source) {
    // Binds the base fragment's views before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    // A required view missing from the layout fails right away with a message naming the field,
    // instead of leaving a null field behind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once and then cast separately, so the same instance fills the field
    // and also gets the listener; the message names both the field and its click method.
    view = Utils.findRequiredView(source, R.id.age, "field 'age' and method 'clickAge'");
    target.age = Utils.castView(view, R.id.age, "field 'age'", CommonItemView.class);
    viewAge = view;
    view.setOnClickListener(new AgeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.zhiye, "field 'zhiye' and method 'clickZhiye'");
    target.zhiye = Utils.castView(view, R.id.zhiye, "field 'zhiye'", CommonItemView.class);
    viewZhiye = view;
    view.setOnClickListener(new ZhiyeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.xueli, "field 'xueli' and method 'clickXueli'");
    target.xueli = Utils.castView(view, R.id.xueli, "field 'xueli'", CommonItemView.class);
    viewXueli = view;
    view.setOnClickListener(new XueliClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ganqing, "field 'ganqing' and method 'clickGanqing'");
    target.ganqing = Utils.castView(view, R.id.ganqing, "field 'ganqing'", CommonItemView.class);
    viewGanqing = view;
    view.setOnClickListener(new GanqingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.shencai, "field 'shencai' and method 'clickShencai'");
    target.shencai = Utils.castView(view, R.id.shencai, "field 'shencai'", CommonItemView.class);
    viewShencai = view;
    view.setOnClickListener(new ShencaiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.shengao, "field 'shengao' and method 'clickShengao'");
    target.shengao = Utils.castView(view, R.id.shengao, "field 'shengao'", CommonItemView.class);
    viewShengao = view;
    view.setOnClickListener(new ShengaoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tizhong, "field 'tizhong' and method 'clickTizhong'");
    target.tizhong = Utils.castView(view, R.id.tizhong, "field 'tizhong'", CommonItemView.class);
    viewTizhong = view;
    view.setOnClickListener(new TizhongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.qizhi, "field 'qizhi' and method 'chlickQizhi'");
    target.qizhi = Utils.castView(view, R.id.qizhi, "field 'qizhi'", CommonItemView.class);
    viewQizhi = view;
    view.setOnClickListener(new QizhiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.aihao, "field 'aihao' and method 'clickAihao'");
    target.aihao = Utils.castView(view, R.id.aihao, "field 'aihao'", CommonItemView.class);
    viewAihao = view;
    view.setOnClickListener(new AihaoClickListener(this, target));
    // next is bound as a field only; no click listener is set on it here.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the clears below still reach the
    // fragment.
    AddExpectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.age = null;
    target.zhiye = null;
    target.xueli = null;
    target.ganqing = null;
    target.shencai = null;
    target.shengao = null;
    target.tizhong = null;
    target.qizhi = null;
    target.aihao = null;
    target.next = null;

    // Detaching listeners stops later clicks from calling into a fragment whose fields are now
    // null.
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewZhiye.setOnClickListener(null);
    viewZhiye = null;
    viewXueli.setOnClickListener(null);
    viewXueli = null;
    viewGanqing.setOnClickListener(null);
    viewGanqing = null;
    viewShencai.setOnClickListener(null);
    viewShencai = null;
    viewShengao.setOnClickListener(null);
    viewShengao = null;
    viewTizhong.setOnClickListener(null);
    viewTizhong = null;
    viewQizhi.setOnClickListener(null);
    viewQizhi = null;
    viewAihao.setOnClickListener(null);
    viewAihao = null;

    // The base class unbinds last, in reverse of the constructor's order.
    super.unbind();
  }
}

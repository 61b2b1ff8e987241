/*
 * Connects an EditFemaleFragment to its inflated layout and later releases that connection. The
 * constructor first lets EditBaseFragment_ViewBinding bind the shared fields. It then looks up
 * eleven clickable SimpleItemView rows, stores each one both in a fragment field and in a private
 * field here, and gives each its own listener object built from this binding and the fragment.
 * Three more views are bound without listeners. unbind undoes this once, then hands over to
 * super.unbind.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;
import com.hjq.shape.view.ShapeTextView;

public class EditFemaleFragment_ViewBinding extends EditBaseFragment_ViewBinding {
  /**
   * The bound fragment; unbind sets it to null, and a null here is how a second unbind call is
   * detected.
   */
  private EditFemaleFragment target4;

  /**
   * Each private view field keeps a clickable row after the fragment's own field is nulled, so
   * unbind can still detach that row's listener.
   */
  private View nsrView;

  private View aboutYouView;

  private View expectAgeView;

  private View expectWorkView;

  private View exceptEducationView;

  private View expectLoveView;

  private View exceptHeightView;

  private View expectWeightView;

  private View expectImageView;

  private View exceptInterestView;

  private View exceptBodilyView;

  @UiThread
  public EditFemaleFragment_ViewBinding(EditFemaleFragment target, View source) {
    // Runs first so the shared views from EditBaseFragment_ViewBinding are bound before the
    // female-only ones.
    super(target, source);

    this.target4 = target;

    // One local is reused for every row. findRequiredView throws if the id is absent under source,
    // and castView throws if the view is not a SimpleItemView; the quoted string names the field
    // in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.nsr, "field 'nsr' and method 'nsr'");
    // The nsr row is stored in the fragment's incomeItem field, and its click goes to
    // FemaleNsrClickListener rather than to one of the numbered listeners.
    target.incomeItem = Utils.castView(view, R.id.nsr, "field 'nsr'", SimpleItemView.class);
    nsrView = view;
    view.setOnClickListener(new FemaleNsrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_you, "field 'aboutYou' and method 'onClick'");
    target.aboutYou = Utils.castView(view, R.id.about_you, "field 'aboutYou'", SimpleItemView.class);
    aboutYouView = view;
    view.setOnClickListener(new FemaleClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.expect_age, "field 'expectAge' and method 'onClick'");
    target.expectAge = Utils.castView(view, R.id.expect_age, "field 'expectAge'", SimpleItemView.class);
    expectAgeView = view;
    view.setOnClickListener(new FemaleFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.expect_work, "field 'expectWork' and method 'onClick'");
    target.expectWork = Utils.castView(view, R.id.expect_work, "field 'expectWork'", SimpleItemView.class);
    expectWorkView = view;
    view.setOnClickListener(new FemaleClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.except_education, "field 'exceptEducation' and method 'onClick'");
    target.exceptEducation = Utils.castView(view, R.id.except_education, "field 'exceptEducation'", SimpleItemView.class);
    exceptEducationView = view;
    view.setOnClickListener(new FemaleClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.expect_love, "field 'expectLove' and method 'onClick'");
    target.expectLove = Utils.castView(view, R.id.expect_love, "field 'expectLove'", SimpleItemView.class);
    expectLoveView = view;
    view.setOnClickListener(new FemaleFragmentViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.except_height, "field 'exceptHeight' and method 'onClick'");
    target.exceptHeight = Utils.castView(view, R.id.except_height, "field 'exceptHeight'", SimpleItemView.class);
    exceptHeightView = view;
    view.setOnClickListener(new FemaleClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.expect_weight, "field 'expectWeight' and method 'onClick'");
    target.expectWeight = Utils.castView(view, R.id.expect_weight, "field 'expectWeight'", SimpleItemView.class);
    expectWeightView = view;
    view.setOnClickListener(new FemaleClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.expect_image, "field 'expectImage' and method 'onClick'");
    target.expectImage = Utils.castView(view, R.id.expect_image, "field 'expectImage'", SimpleItemView.class);
    expectImageView = view;
    view.setOnClickListener(new FemaleClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.except_interest, "field 'exceptInterest' and method 'onClick'");
    target.exceptInterest = Utils.castView(view, R.id.except_interest, "field 'exceptInterest'", SimpleItemView.class);
    exceptInterestView = view;
    view.setOnClickListener(new FemaleClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.except_bodily, "field 'exceptBodily' and method 'onClick'");
    target.exceptBodily = Utils.castView(view, R.id.except_bodily, "field 'exceptBodily'", SimpleItemView.class);
    exceptBodilyView = view;
    view.setOnClickListener(new FemaleClickListener1(this, target));
    // These three views are only looked up and cast by type and get no click listener, so unbind
    // only has to null them.
    target.tv_wx_desc = Utils.findRequiredViewAsType(source, R.id.tv_wx_desc, "field 'tv_wx_desc'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.realCheck = Utils.findRequiredViewAsType(source, R.id.real_check, "field 'realCheck'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    EditFemaleFragment target = this.target4;
    // A second unbind call throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    // All fourteen fragment fields are nulled first. The private view fields still hold the eleven
    // rows, so the setOnClickListener(null) calls below remain valid.
    target.incomeItem = null;
    target.aboutYou = null;
    target.expectAge = null;
    target.expectWork = null;
    target.exceptEducation = null;
    target.expectLove = null;
    target.exceptHeight = null;
    target.expectWeight = null;
    target.expectImage = null;
    target.exceptInterest = null;
    target.exceptBodily = null;
    target.tv_wx_desc = null;
    target.rvPhoto = null;
    target.realCheck = null;

    // Detaching each listener drops the listener objects that were built with this binding and the
    // fragment.
    nsrView.setOnClickListener(null);
    nsrView = null;
    aboutYouView.setOnClickListener(null);
    aboutYouView = null;
    expectAgeView.setOnClickListener(null);
    expectAgeView = null;
    expectWorkView.setOnClickListener(null);
    expectWorkView = null;
    exceptEducationView.setOnClickListener(null);
    exceptEducationView = null;
    expectLoveView.setOnClickListener(null);
    expectLoveView = null;
    exceptHeightView.setOnClickListener(null);
    exceptHeightView = null;
    expectWeightView.setOnClickListener(null);
    expectWeightView = null;
    expectImageView.setOnClickListener(null);
    expectImageView = null;
    exceptInterestView.setOnClickListener(null);
    exceptInterestView = null;
    exceptBodilyView.setOnClickListener(null);
    exceptBodilyView = null;

    // Called last, so the base bindings are cleared only after every female-specific field and
    // listener is released.
    super.unbind();
  }
}

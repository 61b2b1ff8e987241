/*
 * Binds AddAboutFragment's view fields from the inflated layout. Skip clicks go to skip() through
 * AddAboutSkipListener, and every edit of the content box goes to textChange(). unbind clears each
 * field, detaches both listeners and then hands off to the base binding. The skip and content
 * views are kept so their listeners can be removed later.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment_ViewBinding;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddAboutFragment_ViewBinding extends ProfileBaseFragment_ViewBinding {
  private AddAboutFragment target;

  private View skipView;

  private View contentView;

  private TextWatcher contentTextWatcher;

  @UiThread
  public AddAboutFragment_ViewBinding(final AddAboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", QMUIButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'titleTips'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so a layout without skip or et_content
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'skip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", QMUIButton.class);
    // Kept only so unbind can clear the click listener on the same view.
    skipView = view;
    view.setOnClickListener(new AddAboutSkipListener(this, target));
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'textChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    contentView = view;
    // Only onTextChanged forwards, so textChange runs on every edit, including programmatic
    // setText from a suggestion tap.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAboutFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.recyclerView = null;
    target.titleTips = null;
    target.skip = null;
    target.llNext = null;
    target.etContent = null;
    target.tvNum = null;
    target.ll_refresh = null;

    // Detaching the listeners stops later clicks or edits from calling into a fragment whose view
    // fields are already null.
    skipView.setOnClickListener(null);
    skipView = null;
    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

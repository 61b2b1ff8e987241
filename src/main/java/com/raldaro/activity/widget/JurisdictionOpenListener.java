/*
 * Butterknife debounced click listener whose doClick, reached only for clicks the base class lets
 * through, calls open() on the JurisdictionView passed to its constructor.
 */
package com.raldaro.activity.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JurisdictionOpenListener extends DebouncingOnClickListener {
  final JurisdictionView_ViewBinding binding;
  final JurisdictionView jurisdictionView;

  JurisdictionOpenListener(JurisdictionView_ViewBinding binding,
       JurisdictionView view) {
    this.binding = binding;
    this.jurisdictionView = view;
  }

  @Override
  public void doClick(View view) {
      jurisdictionView.open();
  }
}

/*
 * Advances the start-location dialog by calling next() on a debounced click, so a double tap
 * cannot advance it twice.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartLocationNextListener
  extends DebouncingOnClickListener
{
  final StartLocationDialog_ViewBinding binding;
  final StartLocationDialog dialog;
  
  StartLocationNextListener(StartLocationDialog_ViewBinding binding, StartLocationDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, so next() cannot tell which view fired.
    this.dialog.next();
  }
}

/*
 * Calls SelectCitySubDialogFragment's no-argument onClick when the bound view is clicked, so the
 * fragment cannot tell which view fired. Butter Knife's base class drops rapid repeat clicks
 * first.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCitySubDialogFragmentClickListener extends DebouncingOnClickListener {
  final SelectCitySubDialogFragment_ViewBinding binding;

  final SelectCitySubDialogFragment fragment;

  SelectCitySubDialogFragmentClickListener(SelectCitySubDialogFragment_ViewBinding binding,
      SelectCitySubDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}

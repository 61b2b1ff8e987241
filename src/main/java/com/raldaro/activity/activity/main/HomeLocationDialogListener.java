package com.raldaro.activity.activity.main;

import android.Manifest;
import android.view.View;

import com.raldaro.activity.activity.dialog.StartLocationDialog;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.utils.UserSessionManager;

class HomeLocationDialogListener implements StartLocationDialog.LocationCallback {
  final HomeFragment fragment;

  HomeLocationDialogListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void close() {
    UserSessionManager.getInstance().setLocationPermission(true);
  }

  @Override
  public void next() {
    String[] permissionsNeeded = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

    GetPermissionDialogFragment.showPermissionDialog(fragment.getChildFragmentManager(), permissionsNeeded, HomeLocationDialogListener.class.getSimpleName(), 1, (permission, isGrantAll) -> {
          if (isGrantAll) {
            fragment.ll_location.setVisibility(View.GONE);
            UserSessionManager.getInstance().setLocationPermission(false);
            // 在获得权限后执行定位
            CityLocator.getInstance().locate(locationResult -> {
              fragment.sendEvent(locationResult);
            });
          } else {
            UserSessionManager.getInstance().setLocationPermission(true);
          }
        });
  }
}

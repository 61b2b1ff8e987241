/*
 * Click handler for the grid's placeholder cell that branches on the fragment's getFromType. Type
 * 2 opens the image clip screen for a result under request code 3. Type 3 logs an analytics click
 * and opens a single-selection video gallery under request code 2. Any other type does nothing.
 */
package com.raldaro.activity.activity.userdata;

import android.view.View;

import app.route.params.RouteParams;
import app.core.analytics.Analytics;

import com.business.navigation.Router;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;

class PhotoItemClickListener implements View.OnClickListener {
  final UserDataPhotoFragment.PhotoAdapter adapter;
  final UserDataPhotoFragment fragment;

  @Override
  public void onClick(View view) {
    if (this.fragment.getFromType() == 2) {
      RouteParams params = new RouteParams("/RouterPathConstants/SelectPicClipActivity");
      params.checked = true;
      Router.navigateForResult(this.fragment, params, 3);
    }
    else if (this.fragment.getFromType() == 3) {
      Analytics.getInstance().trackClick("1705");
      // The picked videos come back to the fragment's onActivityResult as REQUEST_PICK_MEDIA (2),
      // which checks their length before uploading.
      PictureSelector.create(this.fragment).openGallery(PictureMimeType.ofVideo()).loadImageEngine(RongConfigCenter.featureConfig().getKitImageEngine()).setRequestedOrientation(1).selectionMode(1).showSynch(true).imageSpanCount(3).isGif(true).isCamera(false).forResult(2, "确认");
    }
  }

  PhotoItemClickListener(UserDataPhotoFragment.PhotoAdapter adapter, UserDataPhotoFragment fragment)
  {
    this.adapter = adapter;
    this.fragment = fragment;
  }
}

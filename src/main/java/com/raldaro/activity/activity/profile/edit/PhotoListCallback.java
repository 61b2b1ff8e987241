/*
 * Handles the album-list response for EditFemaleFragment by filling its photo grid. The first
 * success creates the adapter and a three-column grid layout. Each response then trims or pads the
 * list so at most six cells show, adds the spacing decoration once and sets the item tap handler.
 * Failures are ignored, and the grid keeps whatever it last showed.
 */
package com.raldaro.activity.activity.profile.edit;

import androidx.recyclerview.widget.GridLayoutManager;

import app.route.params.RouteParams;
import network.callback.RequestSender;
import app.network.ResponseCallback;
import app.util.DensityUtil;
import com.business.navigation.Router;

import com.raldaro.activity.network.response.AlumListResponse;
import com.raldaro.activity.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

class PhotoListCallback implements ResponseCallback<AlumListResponse> {
    final EditFemaleFragment fragment;

    PhotoListCallback(EditFemaleFragment editFemaleFragment) {
        this.fragment = editFemaleFragment;
    }

    @Override
    public void onSuccess(AlumListResponse response) {
        // The adapter and layout manager are created only once and reused by later responses.
        if (fragment.photoAdapter == null) {
            fragment.photoAdapter = new EditPhotoAdapter();
            fragment.rvPhoto.setAdapter(fragment.photoAdapter);
            GridLayoutManager manage = new GridLayoutManager(fragment.getContext(), 3);
            fragment.rvPhoto.setLayoutManager(manage);
        }
        List<AlumListResponse.ItemData> list = new ArrayList<>();
        // Example: 4 photos get a blank item appended, giving 5 cells, and the last one opens the
        // picker. The blank is also added to response.data.list itself.
        if (response.data.list.size() < 6) {
            response.data.list.add(new AlumListResponse.ItemData());
            list.addAll(response.data.list);
        } else if (response.data.list.size() > 6) {
            fragment.photoAdapter.setExtraCount(response.data.list.size() - 6 + "");
            List<AlumListResponse.ItemData> subList = response.data.list.subList(0, 6);
            list = subList;
        } else {
            list.addAll(response.data.list);
        }
        // The count check stops repeated responses from stacking spacing decorations, which would
        // widen the gaps each time.
        if (fragment.rvPhoto.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(DensityUtil.dp2px(6.0F), DensityUtil.dp2px(6.0F));
            fragment.rvPhoto.addItemDecoration(decoration);
        }
        fragment.photoAdapter.setList(list);
        fragment.photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlumListResponse.ItemData itemData = fragment.photoAdapter.getItem(position);
            // Items with a null url, such as the appended blank, open the picture picker for a
            // result with request code 113. Any other item opens the photo page with nameParam 1.
            if (itemData.url == null) {
                RouteParams params = new RouteParams("/RouterPathConstants/SelectPicClipActivity");
                params.checked = true;
                Router.navigateForResult(fragment, params, 113);
            } else {
                RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                params.nameParam = 1;
                Router.navigate(params);
            }
        });
    }

    @Override
    public void onFailure(Throwable t, RequestSender.ApiResult apiResult) {

    }

    @Override
    public Class<AlumListResponse> getResponseType() {
        return AlumListResponse.class;
    }
}

package com.raldaro.activity.activity.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.DensityUtil;

import com.raldaro.activity.activity.upload.MultiVideo;
import com.raldaro.activity.activity.upload.SelectorVideoAdapter;
import com.raldaro.activity.activity.upload.VideoLoader;
import com.raldaro.activity.widget.GridSpacingItemDecoration;

import java.util.List;

/**加载视频回调的实现类*/
class VideoListLoadCallback implements VideoLoader.VideoLoadCallback{

    final DynamicUploadVideoFragment fragment;

    VideoListLoadCallback(DynamicUploadVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<MultiVideo> videos) {
        fragment.videoAdapter = new SelectorVideoAdapter(videos, fragment::onVideoSelected,(DynamicImgVideoSelecterActivity) fragment.getActivity());
        fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(),3));

        if(fragment.recyclerView.getItemDecorationCount() == 0){
            fragment.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(3), DensityUtil.dp2px(3)));
        }

        fragment.recyclerView.setAdapter(fragment.videoAdapter);
    }

    @Override
    public void onEmpty() {
    }
}

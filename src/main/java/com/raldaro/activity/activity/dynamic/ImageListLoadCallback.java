package com.raldaro.activity.activity.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.DensityUtil;
import app.util.ToastUtils;

import com.raldaro.activity.activity.upload.MultiImageAdapter;
import com.raldaro.activity.activity.upload.MultiImageLoader;
import com.raldaro.activity.activity.upload.MultilImage;
import com.raldaro.activity.widget.GridSpacingItemDecoration;

import java.util.List;

/**图片读取回调实现类*/
class ImageListLoadCallback implements MultiImageLoader.ImageLoadCallback{

    final DynamicUploadImgFragment fragment;

    ImageListLoadCallback(DynamicUploadImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<MultilImage> images) {
        fragment.imageAdapter = new MultiImageAdapter(images, fragment::onSelectedCountChanged,fragment.maxCount,(DynamicImgVideoSelecterActivity) fragment.getActivity());
        fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(),4));

        if(fragment.recyclerView.getItemDecorationCount() == 0){
            fragment.recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(5), DensityUtil.dp2px(5)));
        }

        fragment.recyclerView.setAdapter(fragment.imageAdapter);
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast("获取图片失败");
    }
}

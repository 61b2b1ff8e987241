package com.raldaro.activity.activity.dynamic;

import android.Manifest;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.upload.MultiImageAdapter;
import com.raldaro.activity.activity.upload.MultiImageLoader;
import com.raldaro.activity.activity.upload.MultilImage;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.widget.TitleBar;

import java.util.ArrayList;

public class DynamicUploadImgFragment extends RootFragment implements MultiImageAdapter.OnSelectedCountListener, GetPermissionDialogFragment.PermissionResultListener {

    @BindView(R.id.title_bar) TitleBar titleBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    MultiImageAdapter imageAdapter;

    int maxCount;

    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_multi_image;
    }

    private void setupTitleBar(){

        maxCount = ((DynamicImgVideoSelecterActivity)getActivity()).getFromSourceId();

        titleBar.setLeftIcon(R.drawable.ic_pop_rule_close, view -> {
            sendEvent(new DismissEvent(true));
            finish();
        });

        titleBar.center_text_view.setTextColor(Color.parseColor("#ffffff"));
        titleBar.right_text_view.setTextColor(Color.parseColor("#ffffff"));
        titleBar.setRightText("完成", view -> {

            if(imageAdapter == null)
                return;

            ArrayList<MultilImage> selectedImages = imageAdapter.getSelectedImages();

            if(selectedImages.size() == 0)
                return;

            //Hand the selected images to the host activity
            ((DynamicImgVideoSelecterActivity)getActivity()).uploadImages(selectedImages);

        });

        titleBar.setCenterText(String.format("选择照片(%s/%s)","0",maxCount));

    }

    @Override
    protected void initData() {
        super.initData();

        setupTitleBar();

        GetPermissionDialogFragment.showPermissionDialog(getChildFragmentManager(), permissions, DynamicUploadImgFragment.class.getSimpleName(), 4,this);

    }

    @Override
    public void onPermissionsResult(@NonNull String name, boolean allGranted) {
        if(allGranted){
            loadImages();//Load the local images
        }else{
            finish(); //Close this screen
        }
    }

    @Override
    public void onSelectedCountChanged(int count) {
        titleBar.setCenterText(String.format("选择照片(%s/%s)",count,maxCount));
    }

    /*===================================================== Android resource operations =====================================================*/


    /**Read Android resources*/
    public void loadImages(){
        MultiImageLoader.getInstance().getImages(new ImageListLoadCallback(this));
    }

}

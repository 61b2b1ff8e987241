package com.raldaro.activity.activity.dynamic;

import android.Manifest;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.upload.MultiVideo;
import com.raldaro.activity.activity.upload.SelectorVideoAdapter;
import com.raldaro.activity.activity.upload.VideoLoader;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.widget.TitleBar;

public class DynamicUploadVideoFragment extends RootFragment implements SelectorVideoAdapter.OnVideoSelectedListener, GetPermissionDialogFragment.PermissionResultListener {

    @BindView(R.id.title_bar) TitleBar titleBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    SelectorVideoAdapter videoAdapter;

    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_multi_image;
    }

    @Override
    protected void initData() {
        super.initData();

        setupTitleBar();

        GetPermissionDialogFragment.showPermissionDialog(getChildFragmentManager(), permissions, DynamicUploadVideoFragment.class.getSimpleName(), 4,this);

    }

    @Override
    public void onPermissionsResult(@NonNull String name, boolean allGranted) {
        if(allGranted){
            loadVideos();//获取安卓资源
        }else{
            finish(); //关闭当前页面
        }
    }

    private void setupTitleBar(){
        titleBar.setLeftIcon(R.drawable.ic_pop_rule_close, view -> {
            sendEvent(new DismissEvent(true));
            finish();
        });

        titleBar.setCenterText("选择视频");
        titleBar.center_text_view.setTextColor(Color.parseColor("#ffffff"));
    }


    @Override
    public void onVideoSelected(MultiVideo video) {
        //此处无需任何操作
    }


    /*===================================================== 安卓本地资源操作 =====================================================*/


    /**读取安卓的资源*/
    private void loadVideos(){
        VideoLoader.getInstance().start().getVideos(new VideoListLoadCallback(this));
    }



}

package com.raldaro.activity.activity.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.image.load.ImageLoader;

import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.userdata.UrlData;

import org.aspectj.lang.JoinPoint;

/** One page of UrlViewerActivity: a photo, or a video that plays; my own video can be deleted from here. */
public class UrlVideoFragment extends RootFragment {
    UrlData item;

    static UrlVideoFragment newInstance(UrlData item) {
        UrlVideoFragment fragment = new UrlVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_url_video;
    }

    @Override
    protected void initData() {
        super.initData();
        item = (UrlData) requireArguments().getSerializable("data");
        ImageView image = mRootView.findViewById(R.id.iv_image);
        VideoView video = mRootView.findViewById(R.id.video_view);
        View delete = mRootView.findViewById(R.id.iv_delete);
        if (item.fileType == 2) {
            video.setVisibility(View.VISIBLE);
            video.setVideoURI(Uri.parse(item.url));
            video.setOnPreparedListener(player -> player.setLooping(true));
            video.start();
            delete.setVisibility(item.isSelf == 1 ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(new FragmentClickListener(this));
        } else {
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(image, item.url);
        }
    }

    void showDeleteConfirm() {
        CommonDialog.showWithCancelText(getChildFragmentManager(), new DeleteConfirmListener(this), "确认删除这个视频", "确认");
    }

    /** The body of the delete tap that the click aspect runs through FragmentActionTask. */
    static void handleFragmentAction(UrlVideoFragment fragment, JoinPoint joinPoint) {
        fragment.showDeleteConfirm();
    }
}

/*
 * Lists local videos with a thumbnail and formatted duration for the dynamic selector. A tap is
 * refused if photos are already chosen or the length is outside 3 to 180 seconds. Otherwise, the
 * video's rotation is read from its metadata, the video is sent to the clip screen, and this
 * selector closes.
 */
package com.raldaro.activity.activity.upload;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.Logger;
import app.util.ToastUtils;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dynamic.DynamicImgVideoSelecterActivity;

import app.route.params.RouteParams;

import app.image.load.ImageLoader;

import java.util.List;

public class SelectorVideoAdapter extends BaseRecycleAdapter<MultiVideo> {

    public interface OnVideoSelectedListener {
        void onVideoSelected(MultiVideo video);
    }

    /**
     * Must not be null; every click reads its mediaType, and an accepted click finishes it.
     */
    private DynamicImgVideoSelecterActivity activity;
    private OnVideoSelectedListener listener;

    public SelectorVideoAdapter(List<MultiVideo> data, OnVideoSelectedListener listener, DynamicImgVideoSelecterActivity activity) {
        super(data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_multi_video;
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int position) {
        MultiVideo multiVideo = getItem(position);
        ImageLoader.load((ImageView) holder.getView(R.id.image), multiVideo.path);
        ((TextView) holder.getView(R.id.tv_duration)).setText(multiVideo.formatDuration);
        // One listener serves all rows, and the row's position travels in the tag.
        holder.itemView.setOnClickListener(onItemClickListener);
        holder.itemView.setTag(position);
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Media type 1 means photos are already chosen, so no video may be added.
            if (activity.mediaType == 1) { //已选择照片,不能选择视频
                ToastUtils.showToast("只能上传照片或视频的一种");
                return;
            }
            int clickPos = (int) view.getTag();
            MultiVideo multiVideo = getItem(clickPos);

            // Accepted lengths run from 3000 to 180000 ms inclusive; 2999 ms and 180001 ms are
            // both refused.
            if (multiVideo.videoDuration < 3000){
                ToastUtils.showToast("暂不支持小于三秒的视频");
                return;
            }
            if (multiVideo.videoDuration > 180000){
                ToastUtils.showToast("暂不支持大于三分钟的视频");
                return;
            }
            // Rotation is read before navigating, so the clip screen receives it on the same
            // object.
            multiVideo.rotation = extractRotation(multiVideo);
            Logger.log("角度" + multiVideo.rotation);
            RouteParams params = new RouteParams("/RouterPathConstants/VideoClipActivity");
            // The video object itself is the route data, and the selector closes right after
            // navigating.
            params.data = multiVideo;
            Router.navigate(params);
            activity.finish();
        }
    };

    /**
     * Returns the rotation metadata string, or "" if reading fails; extractMetadata itself returns
     * null when the file has no such key.
     */
    public String extractRotation(MultiVideo multiVideo) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(multiVideo.path);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Release runs on both the success and failure paths, and any error it raises is
            // ignored so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

}

/*
 * Binds chat record rows. Each row shows either its text content or, when objectName is RC:ImgMsg,
 * a loaded image that opens the viewer when tapped, along with the sender name, time and avatar.
 */
package com.raldaro.activity.activity.message;

import android.widget.ImageView;

import app.image.load.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.ChatRecordResponse;

class ChatRecordAdapter extends BaseQuickAdapter<ChatRecordResponse.Data.MyList, BaseViewHolder> {
    public ChatRecordAdapter() {
        super(R.layout.item_record_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecordResponse.Data.MyList item) {
        helper.setText(R.id.tv_content, item.content).setText(R.id.tv_name, item.userName).setText(R.id.tv_time, item.create_time);
        // Both visibility calls run on every bind because rows are recycled. objectName must not
        // be null, since equals is called on it.
        helper.setGone(R.id.iv_img, !item.objectName.equals("RC:ImgMsg"));
        helper.setGone(R.id.tv_content, item.objectName.equals("RC:ImgMsg"));
        // The click listener is attached only on image rows. On other rows the image view is gone,
        // so a listener left over from a recycled row cannot be reached.
        if (item.objectName.equals("RC:ImgMsg")) {
            ImageLoader.load((ImageView) helper.getView(R.id.iv_img), item.url);
            helper.getView(R.id.iv_img).setOnClickListener(new ChatImageClickListener(this, item));
        }
        ImageLoader.load((ImageView) helper.getView(R.id.iv_head), item.userAvart);
    }
}

/*
 * Binds each phrase entry from ChatFastPrashListResponse to one item_fast row by writing its
 * content text into tv_content. The list passed to the constructor may be null, as the annotation
 * allows.
 */
package io.rong.imkit.conversation;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.raldaro.activity.R;

import java.util.List;

class FastPhraseRvAdapter extends BaseQuickAdapter<ChatFastPrashListResponse.Data.MyList,BaseViewHolder> {

    public FastPhraseRvAdapter(@Nullable List<ChatFastPrashListResponse.Data.MyList> data) {
        super(R.layout.item_fast, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFastPrashListResponse.Data.MyList item) {

        // Only the text is shown; the entry's id is not used for display.
        helper.setText(R.id.tv_content, item.content);

    }
}

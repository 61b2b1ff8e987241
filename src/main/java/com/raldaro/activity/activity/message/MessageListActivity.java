/*
 * Declares the message list screen and the route path that opens it. It hands its layout to
 * BaseActivity, holds views that the binding class fills by id, and holds a conversation type that
 * routing injection reads from the intent's "type" extra.
 */
package com.raldaro.activity.activity.message;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.widget.EmptyRecyclerView;

import io.rong.imlib.model.Conversation;

/**
 * Navigation reaches this screen only through this exact path string.
 */
@Route(path = "/RouterPathConstants/MessageListActivity")
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_text_view)
    TextView centerTextView;
    @BindView(R.id.mlxs_tag)
    ImageView mlxsTag;
    @BindView(R.id.right_text_view)
    TextView rightTextView;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ic_message_voice_n)
    ImageView icMessageVoiceN;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.emoji)
    ImageView emoji;
    @BindView(R.id.editView)
    EditText editView;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.emptyView)
    EmptyRecyclerView emptyView;

    /**
     * The field is package-private so that injection code in the same package can assign it, and
     * it stays null until that assignment runs.
     */
    @Autowired(name = "type")
    Conversation.ConversationType conversationType;

    /**
     * The returned layout must contain every id bound above, or the required-view lookup in the
     * binding constructor throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }
}

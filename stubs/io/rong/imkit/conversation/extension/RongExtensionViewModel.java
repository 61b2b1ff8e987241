// Stand-in for RongCloud IMKit's RongExtensionViewModel as Duta's IMKit fork had it (not served by any registry):
// sends the input's text. With a check listener set (the app's per-message permission check), the send button
// asks it first, and the app calls onSendClick when the message may go.
package io.rong.imkit.conversation.extension;

import android.text.TextUtils;
import android.widget.EditText;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtensionViewModel {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText editText;
    private final Runnable onSent;
    private OnCheckMsgListener checkMsgListener;

    RongExtensionViewModel(Conversation.ConversationType conversationType, String targetId, EditText editText, Runnable onSent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.editText = editText;
        this.onSent = onSent;
    }

    public void setonCheckMsgListener(OnCheckMsgListener listener) {
        checkMsgListener = listener;
    }

    /** The send button: an empty text is not sent; otherwise the check listener decides, else it goes at once. */
    void onSendButton() {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setText("");
            return;
        }
        if (checkMsgListener != null) {
            checkMsgListener.onCheck();
        } else {
            onSendClick();
        }
    }

    public void onSendClick() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            editText.setText("");
            return;
        }
        editText.setText("");
        RongIMClient.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        onSent.run();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    public interface OnCheckMsgListener {
        void onCheck();
    }
}

// Stand-in for RongCloud IMKit's InputPanel as Duta's IMKit fork had it (not served by any registry): the text
// input with its send button and the fork's bottom row (picture, video, gift, voice, WeChat). The bottom buttons go to
// the app's BottomClick, which checks the permission and calls back check*Succ to open the plug-in.
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputPanel extends LinearLayout {
    public final EditText editText;
    public final Button sendButton;
    private final Button wxButton;
    private final Actions actions;
    private BottomClick bottomClick;
    private int wxType;

    public InputPanel(Context context, Actions actions) {
        super(context);
        this.actions = actions;
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(sendButton);
        addView(inputRow);
        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.addView(button(context, "图片", v -> {
            if (bottomClick != null) bottomClick.onPictureClick();
        }));
        bottomRow.addView(button(context, "视频", v -> {
            if (bottomClick != null) bottomClick.onVideoClick();
        }));
        bottomRow.addView(button(context, "礼物", v -> {
            if (bottomClick != null) bottomClick.onGiftClick();
        }));
        bottomRow.addView(button(context, "语音", v -> {
            if (bottomClick != null) bottomClick.onVoiceClick(v);
        }));
        wxButton = button(context, "微信", v -> {
            if (bottomClick != null) bottomClick.onWxClick();
        });
        wxButton.setVisibility(GONE);
        bottomRow.addView(wxButton);
        addView(bottomRow);
    }

    private static Button button(Context context, String text, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void setOnBottomClickListener(BottomClick bottomClick) {
        this.bottomClick = bottomClick;
    }

    /** 0: no WeChat button; 1: ask for WeChat; 2: the WeChat exchange after enough replies. */
    public void setWxType(int wxType) {
        this.wxType = wxType;
        wxButton.setVisibility(wxType == 0 ? GONE : VISIBLE);
    }

    public int getWxType() {
        return wxType;
    }

    public void checkPicSucc() {
        actions.openPlugin(false);
    }

    public void checkVideoSucc() {
        actions.openPlugin(true);
    }

    public void checkVoiceSucc() {
    }

    public void checkVoiceFail(View view) {
    }

    public interface BottomClick {
        void onVideoClick();

        void onPictureClick();

        void onGiftClick();

        void onVoiceClick(View v);

        void onWxClick();
    }

    /** What the panel asks of its extension. */
    public interface Actions {
        void openPlugin(boolean video);
    }
}

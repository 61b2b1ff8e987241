package com.raldaro.activity.activity.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Size;

import app.network.HttpClientFactory;
import app.network.JsonUtils;
import app.route.params.RouteParams;
import app.util.NumberUtils;
import com.business.navigation.Router;

import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.UserDetailRequest;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.DutaSystemMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Renders DutaTaskMessage as a text bubble. Part of the text can be made clickable through the
 * extra JSON.
 */
public class TaskMessageItemProvider extends BaseMessageItemProvider<DutaTaskMessage> {

    public TaskMessageItemProvider() {
        // Read state is shown under task messages.
        mConfig.showReadState = true;
    }

    /**
     * Starts a user-detail request; UserDetailNavigateCallback handles navigation once it returns.
     * The string ID becomes an int via NumberUtils.
     */
    static void openUserDetail(String target_id) {
        requestUserDetail(target_id);
    }

    private static void requestUserDetail(String target_id) {
        UserDetailRequest request = new UserDetailRequest();
        request.target_id = NumberUtils.toInt(target_id);
        HttpClientFactory.request(request, new UserDetailNavigateCallback(target_id));
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing task messages are left to other providers.
        return messageContent instanceof DutaTaskMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder convertView, ViewHolder parentHolder, DutaTaskMessage dutaTaskMessage, UiMessage uiMessage,
                                                int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView content = convertView.getView(R.id.rc_text);
        try {
            DutaSystemMessage message = JsonUtils.fromJson(dutaTaskMessage.getExtra(), DutaSystemMessage.class);
            // Plain content is used when the extra has no button, or when the first button's
            // msgColor is not exactly [start, length]. An empty button list throws instead and
            // ends in the catch, with the same result.
            if (message == null || message.button == null || message.button.get(0).msgColor.length != 2) {
                content.setText(dutaTaskMessage.getContent());
            } else {
                CharSequence linkText = buildColoredText(message.content, message.button.get(0).msgColor, "#780DF2", message);
                // The movement method must be set, or taps on the span are ignored.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(linkText);
            }
        } catch (Exception e) {
            content.setText(dutaTaskMessage.getContent());
        }
    }

    /**
     * Spans colorPos[0] to colorPos[0] + colorPos[1]; for example {0, 5} makes the first five
     * characters clickable. Empty text returns "". A null or wrong-size colorPos returns the text
     * as is.
     */
    public static CharSequence buildColoredText(CharSequence text, int[] colorPos, @Size(min = 1L) String color, DutaSystemMessage message) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (colorPos == null || colorPos.length != 2) {
            return text;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            SystemMessageClickableSpan clickableSpan = new SystemMessageClickableSpan(message);
            // An end past the text length makes setSpan throw. The caller's catch turns that into
            // plain text.
            spannableStringBuilder.setSpan(
                    clickableSpan,
                    colorPos[0],
                    colorPos[0] + colorPos[1],
                    0);
            return spannableStringBuilder;
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, DutaTaskMessage o, UiMessage uiMessage,
                                  int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Sender "1" is ignored. "3" leads to the wallet, "2" to a moment's detail page, and every
        // other sender to nothing.
        if (uiMessage != null && uiMessage.getUserInfo() != null && !"1".equals(uiMessage.getUserInfo().getUserId())) {
            if ("3".equals(uiMessage.getUserInfo().getUserId())) {//提现
                RouteParams routeParams = new RouteParams("/RouterPathConstants/MyWalletActivity");
                Router.navigate(routeParams);
            } else if ("2".equals(uiMessage.getUserInfo().getUserId())) {
                try {
                    io.rong.imkit.conversation.messgelist.provider.SystemMessage mMessage = JsonUtils.fromJson(o.getExtra(),
                            io.rong.imkit.conversation.messgelist.provider.SystemMessage.class);
                    // Navigation needs a non-empty uid, yet only moment_id is handed to the page.
                    if (mMessage == null || TextUtils.isEmpty(mMessage.uid)) {
                        return false;
                    } else {
                        RouteParams routeParams = new RouteParams("/RouterPathConstants/DynamicDetailActivity");
                        routeParams.nameParam = mMessage.moment_id;
                        Router.navigate(routeParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every path returns false, so the click is never marked as consumed.
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutaTaskMessage message) {
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return new SpannableString("");
        }
        // For the preview, newlines turn into spaces and the text is cut to 100 chars, then emoji
        // are converted.
        String summaryText = message.getContent().replace("\n", " ");
        if (summaryText.length() > 100) {
            summaryText = summaryText.substring(0, 100);
        }
        return new SpannableString(AndroidEmoji.ensure(summaryText));
    }

}

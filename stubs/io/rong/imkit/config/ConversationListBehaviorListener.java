// Stand-in for RongCloud IMKit's ConversationListBehaviorListener (not served by any registry): only the members Duta calls.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public interface ConversationListBehaviorListener {
    /**
     * @return true when the app handled the click itself
     */
    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);
}

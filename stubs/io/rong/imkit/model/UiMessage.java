// Stand-in for RongCloud IMKit's UiMessage (not served by any registry): a stored message as the list shows it.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getUId() {
        return message.getUId();
    }

    public Map<String, String> getExpansion() {
        return message.getExpansion();
    }

    /** The sender's info from the user-info cache (the app fills it), else just the sender's id. */
    public UserInfo getUserInfo() {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        return info != null ? info : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
    }
}

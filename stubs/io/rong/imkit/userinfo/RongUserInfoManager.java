// Stand-in for RongCloud IMKit's RongUserInfoManager as Duta's IMKit fork had it (not served by any registry):
// only the members Duta and the kit stand-in call; an in-memory cache of the user/group infos the app hands in, which
// tells its observers (the conversation list) of each change.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    // discussion id -> user id of the member who talks in it (custom-service accounts)
    private final Map<String, String> discussions = new HashMap<>();
    private boolean customService;
    private final CopyOnWriteArrayList<UserDataObserver> observers = new CopyOnWriteArrayList<>();

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return userInfos.get(userId);
    }

    public synchronized Group getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            synchronized (this) {
                userInfos.put(userInfo.getUserId(), userInfo);
            }
            for (UserDataObserver observer : observers) {
                observer.onUserUpdate(userInfo);
            }
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            synchronized (this) {
                groups.put(group.getId(), group);
            }
            for (UserDataObserver observer : observers) {
                observer.onGroupUpdate(group);
            }
        }
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    public boolean isCustomService() {
        return customService;
    }

    public void setCustomService(boolean customService) {
        this.customService = customService;
    }

    public synchronized String getDiscussion(String discussionId) {
        return discussions.get(discussionId);
    }

    public synchronized void putDiscussion(String discussionId, String userId) {
        discussions.put(discussionId, userId);
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);
    }
}

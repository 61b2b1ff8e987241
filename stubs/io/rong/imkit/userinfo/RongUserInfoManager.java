// Stand-in for RongCloud IMKit's RongUserInfoManager as Duta's IMKit fork had it (not served by any registry):
// only the members Duta calls; an in-memory cache of the user/group infos the app hands in.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    // discussion id -> user id of the member who talks in it (custom-service accounts)
    private final Map<String, String> discussions = new HashMap<>();
    private boolean customService;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return userInfos.get(userId);
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfos.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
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
}

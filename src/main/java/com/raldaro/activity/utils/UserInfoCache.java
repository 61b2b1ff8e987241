/*
 * Fetches nicknames and avatars for user ids from the server and pushes them into RongIM's user
 * and group info caches, keeping a local set of returned items for lookup by uid. fetchWithSelf
 * adds the current user's id, refreshes RongIM and updates the local set. fetchUserInfos only
 * refreshes RongIM, while fetchUserInfo requests one id and goes through the local-set path, which
 * also refreshes RongIM. Network failures are ignored, and getItemByUid reads only the local set.
 */
package com.raldaro.activity.utils;

import android.net.Uri;

import app.util.NumberUtils;
import app.network.HttpClientFactory;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.alibaba.fastjson.JSON;
import com.raldaro.activity.network.reqeust.GetNicknameIconRequest;
import com.raldaro.activity.network.response.GetNicknameIconResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class UserInfoCache {

    private static final UserInfoCache instance = new UserInfoCache();
    /**
     * Holds at most one item per uid, because cacheResponseItems removes older entries with the
     * same uid before adding.
     */
    private HashSet<GetNicknameIconResponse.ItemData> cachedItems = new HashSet<>();

    private UserInfoCache() {
    }

    public static UserInfoCache getInstance() {
        return instance;
    }

    public void fetchWithSelf(List<Integer> uids) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        // The current user's id goes first so their own info is refreshed with the rest; if it is
        // also in uids, it is sent twice.
        List<Integer> copy = new ArrayList<>();
        copy.add(UserSessionManager.getInstance().getUserId());
        copy.addAll(uids);
        GetNicknameIconRequest request = new GetNicknameIconRequest();
        request.target_uids.addAll(copy);
        HttpClientFactory.request(request, new ResponseCallback<GetNicknameIconResponse>() {

            @Override
            public void onSuccess(GetNicknameIconResponse response) {
                // RongIM is refreshed here and again inside cacheResponseItems for items that pass
                // its check, so those items are pushed twice.
                refreshRongCaches(response);
                cacheResponseItems(response);
            }

            @Override
            public Class<GetNicknameIconResponse> getResponseType() {
                return GetNicknameIconResponse.class;
            }

            @Override
            public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
            }
        }); // 网络请求
    }

    public void fetchUserInfos(List<Integer> uids) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        List<Integer> copy = new ArrayList<>();
        copy.addAll(uids);
        GetNicknameIconRequest request = new GetNicknameIconRequest();
        request.target_uids.addAll(copy);
        HttpClientFactory.request(request, new ResponseCallback<GetNicknameIconResponse>() {

            @Override
            public void onSuccess(GetNicknameIconResponse response) {
                // Only RongIM is updated; the local set is left as is, so getItemByUid will not
                // see these results.
                refreshRongCaches(response);
            }

            @Override
            public Class<GetNicknameIconResponse> getResponseType() {
                return GetNicknameIconResponse.class;
            }

            @Override
            public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
            }
        }); // 网络请求
    }

    void refreshRongCaches(GetNicknameIconResponse response) {
        if (response == null
                || response.data == null
                || response.data.list.isEmpty()) {
            return;
        }
        for (GetNicknameIconResponse.ItemData itemData : response.data.list) {
            String nickname = itemData.nickname;
            String avatarUrl = itemData.avatar_url;
            // A null avatar URL gives a null Uri instead of being parsed.
            Uri uri = avatarUrl == null ? null : Uri.parse(avatarUrl);
            // Each uid is registered both as a user and as a group, with the same id, name and
            // avatar; the user entry also carries the whole item as JSON in its extra field.
            UserInfo userInfo = new UserInfo(String.valueOf(itemData.uid), nickname, uri);
            userInfo.setExtra(JSON.toJSONString(itemData));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            Group group = new Group(String.valueOf(itemData.uid), nickname, avatarUrl == null ? null : Uri.parse(avatarUrl));
            RongIM.getInstance().refreshGroupInfoCache(group);
        }
    }

    private void cacheResponseItems(GetNicknameIconResponse response) {
        if (response == null
                || response.data == null
                || response.data.list.isEmpty()) {
            return;
        }
        for (GetNicknameIconResponse.ItemData itemData : response.data.list) {
            // Membership uses ItemData's equals and hashCode. Example: if uid 7 is held and an
            // equal item comes back with end_time 0, it is skipped; with end_time 5 it replaces
            // the old entry.
            if (cachedItems.contains(itemData) && itemData.end_time == 0) {
                continue;
            }
            // The iterator's remove is used so entries can be dropped while looping over the set.
            for (Iterator<GetNicknameIconResponse.ItemData> it = cachedItems.iterator(); it.hasNext(); ) {
                if (it.next().uid == itemData.uid) {
                    it.remove();
                }
            }
            cachedItems.add(itemData);
            String nickname = itemData.nickname;
            String avatarUrl = itemData.avatar_url;
            Uri uri = avatarUrl == null ? null : Uri.parse(avatarUrl);
            UserInfo userInfo = new UserInfo(String.valueOf(itemData.uid), nickname, uri);
            userInfo.setExtra(JSON.toJSONString(itemData));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            Group group = new Group(String.valueOf(itemData.uid), nickname, avatarUrl == null ? null : Uri.parse(avatarUrl));
            RongIM.getInstance().refreshGroupInfoCache(group);
        }
    }

    public void fetchUserInfo(String uid) {
        // Ids that convert to 0 are not requested.
        if (NumberUtils.toInt(uid) == 0) {
            return;
        }
        List<Integer> copy = new ArrayList<>();
        copy.add(NumberUtils.toInt(uid));
        GetNicknameIconRequest request = new GetNicknameIconRequest();
        request.target_uids.addAll(copy);
        HttpClientFactory.request(request, new ResponseCallback<GetNicknameIconResponse>() {

            @Override
            public void onSuccess(GetNicknameIconResponse response) {
                // Single lookups go through the local set, which also refreshes RongIM for new or
                // changed items.
                cacheResponseItems(response);
            }

            @Override
            public Class<GetNicknameIconResponse> getResponseType() {
                return GetNicknameIconResponse.class;
            }

            @Override
            public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
            }
        }); // 网络请求

    }

    public GetNicknameIconResponse.ItemData getItemByUid(int uid) {
        try {
            // Linear scan that returns the first held item with this uid, or null when none
            // matches.
            for (GetNicknameIconResponse.ItemData itemData : cachedItems) {
                if (uid == itemData.uid) {
                    return itemData;
                }
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return null;
    }
}

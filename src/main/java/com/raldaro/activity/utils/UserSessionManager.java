/*
 * Holds the logged-in session and many per-user flags in one eagerly created singleton. The login
 * response lives in memory and is mirrored to preferences as JSON by login, and the constructor
 * restores it from there on startup. Most other flags go straight to PreferenceUtils under the key
 * constants, with no in-memory copy. login, logout2 and getLoginResponse share the instance lock,
 * and login, updateUserInfo and isInfoComplete tie the session to the IM connection through
 * connectIm. Date-based flags (sign-in, red point, notification snooze) compare formatted
 * calendar-day strings rather than raw timestamps.
 */
package com.raldaro.activity.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.analytics.UmengAnalytics;
import app.network.HttpClientFactory;
import app.network.JsonUtils;
import app.route.params.RouteParams;
import app.util.AppUtils;
import app.util.Logger;
import app.util.PreferenceUtils;

import com.business.navigation.Router;
import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.R;
import com.raldaro.activity.status.AltStatusChecker;
import com.raldaro.activity.status.DefaultStatusChecker;
import com.raldaro.activity.status.StatusChecker;
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog;
import com.raldaro.activity.network.reqeust.LogoutRequest;
import com.raldaro.activity.network.reqeust.MomentDetailRequest;
import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.network.response.DynamicTopicListResponse;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.OpenInstallResponse;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.network.response.UserMyResponse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 用户session管理
 */

public class UserSessionManager {

    /**
     * Preference keys; changing any value leaves data already saved under the old key unread.
     */
    private static final String LOGIN_KEY = "SP_LOGIN";
    private static final String USER_INFO_KEY = "sp_user_info";
    private static final String CONFIG_PARAMS_KEY = "sp_config_params";
    private static final String SHOW_AVATAR_TIPS_KEY = "sp_show_avatar_tips";
    private static final String SHOW_DYNAMIC_VIDEO_KEY = "sp_show_dynamic_video";
    private static final String GUIDE_CARD_KEY = "sp_guide_card";
    private static final String GUIDE_MALE_KEY = "sp_guide_male";
    private static final String GUIDE_PARTNER_KEY = "sp_guide_partner";
    private static final String GUIDE_PARTNER_MAIN_KEY = "sp_guide_partner_main";
    private static final String GUIDE_PARTNER_DETAIL_KEY = "sp_guide_partner_detail";
    private static final String IS_CONFIRMED_KEY = "sp_is_confirmed";
    private static final String SHOW_PARTNER_POINT_KEY = "sp_show_partner_point";
    private static final String NOTIFICATION_CLOSE_TIPS_KEY = "sp_notification_close_tips";
    private static final String REAL_CHECK_KEY = "REAL_CHECK";
    private static final String PHOTO_SYNC_KEY = "sp_photo_synanch";
    private static final String PERSON_MODE_KEY = "person_mode";
    private static final String SEX_FILTER_KEY = "sex_filter";
    private static final String CITY_FILTER_ID_KEY = "SP_CITY_FILITER_ID";
    private static final String AVATAR_SYNC_KEY = "sp_avatar_synanch";
    private static final String LOCATION_PERMISSION_KEY = "sp_location_permission";
    private static final String LOCATION_LON_KEY = "location_lon";
    private static final String LOCATION_LAT_KEY = "location_lat";
    private static final String VIDEO_SYNC_KEY = "sp_video_synanch";
    private static final String DYNAMIC_VIDEO_SWITCH_KEY = "dynamic_video_switch";
    private static final String SIGN_TASK_KEY = "sp_sign_task";
    private static final String HOME_DYNAMIC_RED_POINT_KEY = "sp_home_dynamic_red_point";
    private static final String PAY_SCENES_KEY = "sp_pay_scenes";
    private static final String AGE_KEY = "sp_age";
    private static final String CUSTOMER_ID_KEY = "KYE_CUSTOMER_ID";
    private static final String ASTRICT_MARK_KEY = "sp_astrict_mark";

    public int pageNo = 1;
    public int pageSize = 15;

    public int unreadCount;

    public int loadMoreSize = 20;

    private String shareTag;
    public int defaultTab = 2;

    /**
     * Compared as a string against getUserId() in isSelfTarget; the initial value stays until
     * setTargetUserId replaces it.
     */
    private String targetUserId = "4";

    private OpenInstallResponse openInstallData;
    /**
     * Held only in memory, so the dialog choice goes back to TYPE_ALL on each process start,
     * unlike the persisted sex_filter integer.
     */
    private DynamicSexFilterDialog.CheckType checkType = DynamicSexFilterDialog.CheckType.TYPE_ALL;

    /**
     * Created when the class is initialized, so the constructor's preference read and channel
     * check run on the first use of UserSessionManager.
     */
    private static final UserSessionManager instance = new UserSessionManager();

    /**
     * Null means logged out; volatile so readers outside the lock, such as getUserId, see the
     * latest assignment from login or logout2.
     */
    @Nullable
    volatile
    LoginResponse loginResponse;

    public boolean sexVerified;

    public String remark;
    private String inviteSource;

    private int entryType;

    /**
     * Chosen once in the constructor from the analytics channel and consulted by checkAccess.
     */
    private StatusChecker channelProvider;


    private UserSessionManager() {
        // Restores only a session that login persisted (result 0); an empty string means nothing
        // was saved, so the session starts null.
        String content = PreferenceUtils.getValue(LOGIN_KEY, "");

        if (!TextUtils.isEmpty(content)) {
            this.loginResponse = JsonUtils.fromJson(content, LoginResponse.class);
        }

        String channel = UmengAnalytics.getChannel();

        // Only this exact channel string gets the alternative checker; any other value, including
        // null, falls through to the default one.
        if (TextUtils.equals(channel, "douyin")) {
            channelProvider = new AltStatusChecker();
        } else {
            channelProvider = new DefaultStatusChecker();
        }
    }


    /**
     * Synchronized with login so a concurrent login cannot interleave with the reset; the two puts
     * run after clear2 so those keys hold these values once the clear is done.
     */
    final synchronized void logout2() {
        RongIM.getInstance().logout();
        loginResponse = null;
        PreferenceUtils.clear2();
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        PreferenceUtils.putValue(GUIDE_CARD_KEY, true);
    }

    private void logoutAndReset() {
        DutaApplication.instance.resetActivityStack();
        logout2();
    }

    public static UserSessionManager getInstance() {
        return instance;
    }


    public boolean isPersonMode() {
        return PreferenceUtils.getValue(PERSON_MODE_KEY, false);
    }

    public boolean isCardGuideShown() {
        return PreferenceUtils.getValue(GUIDE_CARD_KEY, false);
    }

    public boolean isAvatarSynced() {
        return PreferenceUtils.getValue(AVATAR_SYNC_KEY, true);
    }

    public boolean isLocationPermissionGranted() {
        return PreferenceUtils.getValue(LOCATION_PERMISSION_KEY, false);
    }

    public int getUserId() {
        // Returns 0 when logged out, and isSameUser and isSelfTarget compare against that value.
        return loginResponse != null ? loginResponse.data.id : 0;
    }


    public void dismissAvatarTips() {
        PreferenceUtils.putValue(SHOW_AVATAR_TIPS_KEY, false);
    }

    public boolean isMale() {
        // getSex returns -1 when logged out, so this is false without a session.
        return getSex() == 1;
    }

    public void setRealCheck(boolean isReal) {
        PreferenceUtils.putValue(REAL_CHECK_KEY, isReal);
    }

    public boolean isPhotoSynced() {
        return PreferenceUtils.getValue(PHOTO_SYNC_KEY, true);
    }

    public UserMyResponse.Data getUserInfo() {
        // Returns null when updateUserInfo has never saved anything; edits to the returned object
        // are not written back.
        String content = PreferenceUtils.getValue(USER_INFO_KEY, "");
        if (!TextUtils.isEmpty(content)) {
            return JsonUtils.fromJson(content, UserMyResponse.Data.class);
        } else {
            return null;
        }
    }

    public void setConfirmed(int status) {
        //status 为 0 时记为 true
        PreferenceUtils.putValue(IS_CONFIRMED_KEY, status == 0);
    }

    public Float[] getLocation() {
        // Order is longitude then latitude; each defaults to 0f when never stored.
        return new Float[]{PreferenceUtils.getValue(LOCATION_LON_KEY, 0f),
                PreferenceUtils.getValue(LOCATION_LAT_KEY, 0f)};
    }

    public DynamicSexFilterDialog.CheckType getCheckType() {
        return checkType;
    }

    public void markGuideCardShown() {
        PreferenceUtils.putValue(GUIDE_CARD_KEY, true);
    }

    public String getSystemToken() {
        return loginResponse == null ? "" : loginResponse.data.token_system;
    }

    public void setAge(int age) {
        PreferenceUtils.putValue(AGE_KEY, age);
    }

    // 限制注册 0不限制 1限制 (登录 / 配置接口下发)
    public void setAstrictMark(int astrictMark) {
        PreferenceUtils.putValue(ASTRICT_MARK_KEY, astrictMark);
    }

    public boolean isPartnerDetailGuideShown() {
        return PreferenceUtils.getValue(GUIDE_PARTNER_DETAIL_KEY, false);
    }

    public boolean isInfoComplete() {
        if (loginResponse == null) return false;
        // Side effect: a logged-in check also starts the IM connection if it is idle.
        connectIm();
        return loginResponse.data.complete_info == 1;
    }

    public void markGuidePartnerShown() {
        PreferenceUtils.putValue(GUIDE_PARTNER_KEY, true);
    }

    public void dismissPartnerPoint() {
        PreferenceUtils.putValue(SHOW_PARTNER_POINT_KEY, false);
    }

    public boolean isSignedToday() {
        // With no stored time, the default 0 formats to the epoch day, so the result is true only
        // on that day. Dates use the default time zone, so the check is per local calendar day: a
        // sign-in at 23:59 and a check at 00:01 give different strings and return false.
        long signTime = PreferenceUtils.getValue(SIGN_TASK_KEY, 0L);
        long now = System.currentTimeMillis();
        Date signDate = new Date(signTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(now);
        return format.format(signDate).equals(format.format(curDate));

    }

    public boolean isSelfTarget() {
        // When logged out getUserId gives 0, so the target id is compared against "0".
        return TextUtils.equals(targetUserId, String.valueOf(getUserId()));
    }

    public boolean isRealChecked() {
        return PreferenceUtils.getValue(REAL_CHECK_KEY, false);
    }

    public boolean isNotificationTipDue() {
        String dismissDate = PreferenceUtils.getValue(NOTIFICATION_CLOSE_TIPS_KEY, "");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.PRC);
        long now = System.currentTimeMillis();
        String current = df.format(new Date(now));
        // yyyy-MM-dd is zero-padded, so string order equals date order. After
        // snoozeNotificationTips stores today plus 7 days, the tip stays hidden for the snooze day
        // and the following six, and is due again from the stored date on. With no stored date it
        // is due at once.
        return dismissDate.equals("") || current.compareTo(dismissDate) >= 0;
    }

    public void markGuidePartnerMainShown() {
        PreferenceUtils.putValue(GUIDE_PARTNER_MAIN_KEY, true);
    }

    public void requestLogout() {
        // The response is handled by LaunchCallback, which receives this manager.
        HttpClientFactory.request(new LogoutRequest(),
                new LaunchCallback(this));
    }

    public int getSex() {
        return loginResponse == null ? -1 : loginResponse.data.sex;
    }

    public void setShowDynamicVideo(int videoSync) {
        PreferenceUtils.putValue(SHOW_DYNAMIC_VIDEO_KEY, videoSync);
    }

    public boolean isRecruiting() {
        return loginResponse != null && loginResponse.data.recruit_mark == 1;
    }

    public boolean isVideoSynced() {
        return PreferenceUtils.getValue(VIDEO_SYNC_KEY, true);
    }

    public void setEntryType(int type) {
        entryType = type;
    }

    public boolean isPartnerPointShown() {
        return PreferenceUtils.getValue(SHOW_PARTNER_POINT_KEY, true);
    }

    public void connectIm() {
        // No session or no data means no IM token, so there is nothing to connect.
        if (loginResponse == null || loginResponse.data == null) return;

        // Returns early while connecting or connected, so repeated calls from login and
        // isInfoComplete do not start a second connection.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            return;
        }
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        String imToken = loginResponse.data.token_im;
        // The token is read from the current login response; RongConnectCallback gets this manager
        // to act on the result.
        RongIMClient.connect(imToken, new RongConnectCallback(this));
    }

    public void markGuideMaleShown() {
        PreferenceUtils.putValue(GUIDE_MALE_KEY, true);
    }

    public String getShareTag() {
        return shareTag;
    }

    public void markPartnerDetailGuideShown() {
        PreferenceUtils.putValue(GUIDE_PARTNER_DETAIL_KEY, true);
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public synchronized LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public boolean isPartnerMainGuideShown() {
        return PreferenceUtils.getValue(GUIDE_PARTNER_MAIN_KEY, false);
    }

    public void setCityFilterId(int cityId) {
        PreferenceUtils.putValue(CITY_FILTER_ID_KEY, cityId);
    }

    public boolean isSexFilterOn() {
        // Stored as an int by setSexFilter; only the value 1 counts as on, and the default 0 is
        // off.
        return PreferenceUtils.getValue(SEX_FILTER_KEY, 0) == 1;
    }

    public void markSignedToday() {
        long now = System.currentTimeMillis();
        PreferenceUtils.putValue(SIGN_TASK_KEY, now);
    }

    public boolean isNewDayRedPoint() {
        long old = PreferenceUtils.getValue(HOME_DYNAMIC_RED_POINT_KEY, 0L);

        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        String n = f.format(System.currentTimeMillis());
        String o = f.format(old);

        boolean same = n.equals(o);
        Logger.logDebug(f.format(System.currentTimeMillis()));

        // Returns true at most once per local calendar day, because the true branch stores the
        // current time and a second call on the same day then finds matching strings. The first
        // call ever (old is 0) is always true.
        if (old != 0L && same) {
            return false;
        } else {
            markRedPointTime();
            return true;
        }
    }

    public int getPayScenes() {
        return PreferenceUtils.getValue(PAY_SCENES_KEY, 0);
    }

    public boolean isConfirmed() {
        // Defaults to true when setConfirmed has never run.
        return PreferenceUtils.getValue(IS_CONFIRMED_KEY, true);
    }

    public void setShareTag(String tag) {
        this.shareTag = tag;
    }

    public void markRedPointTime() {
        PreferenceUtils.putValue(HOME_DYNAMIC_RED_POINT_KEY, System.currentTimeMillis());
    }

    public int getEntryType() {
        return entryType;
    }

    public int getCityFilterId() {
        // -1 when no city has been chosen.
        return PreferenceUtils.getValue(CITY_FILTER_ID_KEY, -1);
    }

    public void setPayScenes(int scenes) {
        PreferenceUtils.putValue(PAY_SCENES_KEY, scenes);
    }

    public void snoozeNotificationTips() {
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.PRC);
        cal.setTime(new Date(now));
        // Calendar adds seven days and handles month and year rollover; the result is stored as a
        // yyyy-MM-dd string for isNotificationTipDue.
        cal.add(Calendar.DATE, 7);
        PreferenceUtils.putValue(NOTIFICATION_CLOSE_TIPS_KEY, df.format(cal.getTime()));
    }


    /**
     * Returns 2 when sex is -1, 1 when AppUtils.isOne rejects complete_info, and 0 otherwise. The
     * in-memory session, IM connect, parameter fetch and confirmed flag are applied in every case,
     * but the JSON is persisted only for 0, so a result of 1 or 2 does not survive a restart. For
     * example, sex -1 returns 2 before complete_info is looked at.
     */
    public synchronized int login(@NonNull LoginResponse response) {
        this.loginResponse = response;
        connectIm();
        ParameterManager.getInstance().fetchParameters(null);
        setConfirmed(response.data.confirmed_tips);
        if (response.data.sex == -1) {
            return 2;
        } else if (!AppUtils.isOne(response.data.complete_info)) {
            return 1;
        }

        PreferenceUtils.putValue(LOGIN_KEY, JsonUtils.toJson(response));
        return 0;

    }

    public boolean checkAccess(int level) {
        // Delegates to the checker picked by channel in the constructor.
        return channelProvider.isAllowed(level);
    }

    public boolean isDynamicVideoShown() {
        int i = PreferenceUtils.getValue(SHOW_DYNAMIC_VIDEO_KEY, 0);
        // Only 1 counts as shown; the default 0 and any other stored int give false.
        return i == 1;

    }

    public AppUpdateResponse.Data.Xextend getConfigParams() {
        String content = PreferenceUtils.getValue(CONFIG_PARAMS_KEY, "");
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            return JsonUtils.fromJson(content, AppUpdateResponse.Data.Xextend.class);
        }
    }

    public boolean isGuideMaleShown() {
        return PreferenceUtils.getValue(GUIDE_MALE_KEY, false);
    }

    public int getAge() {
        return PreferenceUtils.getValue(AGE_KEY, 0);
    }

    public String getInviter() {
        // Empty string when no install data has been set.
        return openInstallData != null ? openInstallData.inviter : "";
    }

    public void setSex(int sex) {
        // Changes only the in-memory response; nothing is persisted until a later login call
        // returns 0.
        if (loginResponse == null) return;
        loginResponse.data.sex = sex;
    }

    public String getCustomerId(){
        return PreferenceUtils.getValue(CUSTOMER_ID_KEY,"");
    }

    public void setCheckStatus(boolean isCheck) {
        PreferenceUtils.putValue("check_status", isCheck);
    }

    public void setPersonMode(int personMode) {
        // Stored as a boolean: only personMode 1 turns it on.
        PreferenceUtils.putValue(PERSON_MODE_KEY, personMode == 1);
    }

    public void setSexFilter(int sex) {
        PreferenceUtils.putValue(SEX_FILTER_KEY, sex);
    }

    public boolean isSameUser(int uid) {
        return getUserId() == uid;
    }

    public boolean isPartnerGuideShown() {
        return PreferenceUtils.getValue(GUIDE_PARTNER_KEY, false);
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setInviteSource(String inviteSource) {
        this.inviteSource = inviteSource;
    }

    public boolean shouldShowAvatarTips() {
        return PreferenceUtils.getValue(SHOW_AVATAR_TIPS_KEY, true);
    }

    public String getInviteSource() {
        return inviteSource;
    }

    public void setPhotoSync(Boolean isAuthorized) {
        PreferenceUtils.putValue(PHOTO_SYNC_KEY, isAuthorized);
    }

    public void setVideoSync(Boolean isAuthorized) {
        PreferenceUtils.putValue(VIDEO_SYNC_KEY, isAuthorized);
    }

    public void setLocationPermission(boolean isAuthorized) {
        PreferenceUtils.putValue(LOCATION_PERMISSION_KEY, isAuthorized);
    }

    public void setLocation(Double longitude, Double latitude) {
        // Converts through the Double's decimal text, narrowing to float precision (about seven
        // significant digits); a null argument becomes the text "null" and makes parseFloat throw
        // NumberFormatException.
        PreferenceUtils.putValue(LOCATION_LON_KEY, Float.parseFloat(longitude + ""));
        PreferenceUtils.putValue(LOCATION_LAT_KEY, Float.parseFloat(latitude + ""));
    }


    /**
     * 同步招聘标记并重新保存登录信息
     */
    public void updateUserInfo(UserMyResponse.Data data) {
        // A null argument changes nothing, including the stored user info.
        if (data == null) return;
        if (loginResponse != null) {
            loginResponse.data.recruit_mark = data.recruit_mark;
            // Re-runs login on the singleton, which is this instance, so the IM connect and
            // parameter fetch repeat, and the updated response is persisted only when login
            // returns 0.
            UserSessionManager.getInstance().login(loginResponse);
        }
        PreferenceUtils.putValue(USER_INFO_KEY, JsonUtils.toJson(data));
        // Runs after login so the confirmed_tips in data override the value login set from the
        // login response.
        setConfirmed(data.confirmed_tips);
    }

    public void openPublishDynamic(boolean isUserCaseSwitch) {
        RouteParams params = new RouteParams("/RouterPathConstants/PublishDynamicActivity");
        params.checked = false;
        Router.navigate(params);
    }

    public void openPublishDynamicWithTopic(boolean isUserCaseSwitch, String topicName, int topicId) {
        // The topic item travels to the publish screen in params.data.
        DynamicTopicListResponse.Data.myList myList = new DynamicTopicListResponse.Data.myList(topicId, topicName, false);

        RouteParams params = new RouteParams("/RouterPathConstants/PublishDynamicActivity");
        params.checked = false;
        params.data = myList;
        Router.navigate(params);
    }

    public void fetchMomentDetail(int moment_id) {
        MomentDetailRequest request = new MomentDetailRequest();
        request.moment_id = moment_id;
        // moment_id goes into the request and also to DynamicDetailCallback for use when the
        // response arrives.
        HttpClientFactory.request(request, new DynamicDetailCallback(this, moment_id));
    }

    public void applyUserDetail(UserDetailResponse response) {
        // Sends a LogoutRequest and hands the given detail response, with this manager, to
        // LoginSuccessCallback.
        HttpClientFactory.request(new LogoutRequest(),
                new LoginSuccessCallback(this, response));
    }

    public void logoutToMain() {
        // The session is torn down and the activity stack reset before navigating, so the target
        // screen opens without a login.
        logoutAndReset();
        Router.navigate(new RouteParams("/RouterPathConstants/MobileActivity"));
    }

    public void setCustomerId(String kfCustomerId) {
        PreferenceUtils.putValue(CUSTOMER_ID_KEY,kfCustomerId);
    }

    public void setOpenInstallData(OpenInstallResponse data) {
        this.openInstallData = data;
    }

    public void setCheckType(DynamicSexFilterDialog.CheckType checkType) {
        this.checkType = checkType;
    }

    public void setConfigParams(AppUpdateResponse.Data.Xextend data) {
        PreferenceUtils.putValue(CONFIG_PARAMS_KEY, JsonUtils.toJson(data));
    }

    public void setAvatarSync(Boolean aBoolean) {
        PreferenceUtils.putValue(AVATAR_SYNC_KEY, aBoolean);
    }

    public boolean isMaleValue(int userSex) {
        return userSex == 1;
    }


    /**
     * Levels 1 to 8 share one icon; 0, negatives and anything above 8 get the non-VIP icon.
     */
    public int getVipIcon(int vipLevel) {
        switch (vipLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return R.drawable.ic_home_mlxs;
        }
        return R.drawable.ic_me_notvip;
    }

    public String getVipName(int vipLevel) {
        // Only levels 4 to 8 have names; levels 1 to 3 get the empty string even though getVipIcon
        // shows them with the member icon.
        String vipName = "";
        switch (vipLevel) {
            case 4:
                vipName = "青铜会员";
                break;
            case 5:
                vipName = "白银会员";
                break;
            case 6:
                vipName = "黄金会员";
                break;
            case 7:
                vipName = "铂金会员";
                break;
            case 8:
                vipName = "女王会员";
                break;
        }
        return vipName;
    }
}

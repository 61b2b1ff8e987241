/*
 * Defines the path strings for navigating to the app's screens, one constant per screen. Most are
 * built by joining a shared prefix to a screen name, and the later ones spell that same prefix out
 * in full. Every value is a compile-time constant, so classes that use one have the text inlined
 * when they are compiled. As a result, a changed value reaches them only after they are
 * recompiled.
 */
package com.raldaro.activity.router;

public class RouterPaths {
    private RouterPaths() {
    }

    /**
     * Shared first segment. It is a constant variable, so every entry built from it is still a
     * compile-time constant despite the concatenation.
     */
    private static final String routerPathPrefix = "/RouterPathConstants";

    /**
     * The text after the prefix is typed out per field, so the string value, not the field name,
     * is what a caller passes as the path.
     */
    public static final String accountSafeActivity = routerPathPrefix + "/AccountSafeActivity";
    public static final String addInfoToSecondPageActivity = routerPathPrefix + "/AddInfoToSecondPageActivity";
    public static final String aboutActivity = routerPathPrefix + "/AboutActivity";
    public static final String applyLogoffActivity = routerPathPrefix + "/ApplyLogoffActivity";
    public static final String allDynamicTopicActivity = routerPathPrefix + "/AllDynamicTopicActivity";

    public static final String blackListActivity = routerPathPrefix + "/BlackListActivity";

    public static final String customServiceActivity = routerPathPrefix + "/CustomServiceActivity";
    public static final String commentMeActivity = routerPathPrefix + "/CommentMeActivity";
    public static final String confirmPhotoActivity = routerPathPrefix + "/ConfirmPhotoActivity";
    public static final String chatRecordActivity = routerPathPrefix + "/ChatRecordActivity";
    public static final String chatBuyCountActivity = routerPathPrefix + "/ChatBuyCountActivity";
    public static final String cityDynamicActivity = routerPathPrefix + "/CityDynamicActivity";
    public static final String cancellationActivity = routerPathPrefix + "/CancellationActivity";

    /**
     * Path text such as DutaChaterActivity is kept exactly as spelled; editing it produces a
     * different path.
     */
    public static final String dutaChaterActivity = routerPathPrefix + "/DutaChaterActivity";
    public static final String dynamicDetailActivity = routerPathPrefix + "/DynamicDetailActivity";
    public static final String dynamicTopicListActivity = routerPathPrefix + "/DynamicTopicListActivity";
    public static final String dynamicPraiseListActivity = routerPathPrefix + "/DynamicPraiseListActivity";
    public static final String dynamicImgVideoSelecterActivity = routerPathPrefix + "/DynamicImgVideoSelecterActivity";

    public static final String editPartnerActivity = routerPathPrefix + "/EditPartnerActivity";
    public static final String editProfileActivity = routerPathPrefix + "/EditProfileActivity";

    public static final String feedBackActivity = routerPathPrefix + "/FeedBackActivity";
    public static final String faceMainActivity = routerPathPrefix + "/FaceMainActivity";
    public static final String faceAuthActivity = routerPathPrefix + "/FaceAuthActivity";
    public static final String findPartnerActivity = routerPathPrefix + "/FindPartnerActivity";

    public static final String homeSearchActivity = routerPathPrefix + "/HomeSearchActivity";
    public static final String homeNewPersonASuggestActivity = routerPathPrefix + "/HomeNewPersonASuggestActivity";

    public static final String inputActivity = routerPathPrefix + "/InputActivity";

    public static final String jurisdictionSettingActivity = routerPathPrefix + "/JurisdictionSettingActivity";
    public static final String jurisdictionMoreActivity = routerPathPrefix + "/JurisdictionMoreActivity";

    /**
     * The capital K in DisKLike is part of both the field name and the path text.
     */
    public static final String likeOrDisKLikeActivity = routerPathPrefix + "/LikeOrDisKLikeActivity";
    public static final String launchActivity = routerPathPrefix + "/LaunchActivity";
    public static final String logOutReasonActivity = routerPathPrefix + "/LogOutReasonActivity";


    /**
     * This group is ordered loosely by first letter; order has no effect, since each field stands
     * alone.
     */
    public static final String malePushPayActivity = routerPathPrefix + "/MalePushPayActivity";
    public static final String mainActivity = routerPathPrefix + "/MainActivity";
    public static final String myPartnerActivity = routerPathPrefix + "/MyPartnerActivity";
    public static final String myDuCoinDetailActivity = routerPathPrefix + "/MyDuCoinDetailActivity";
    public static final String myDynamicListActivity = routerPathPrefix + "/MyDynamicListActivity";
    public static final String messageListActivity = routerPathPrefix + "/MessageListActivity";
    public static final String myWalletActivity = routerPathPrefix + "/MyWalletActivity";
    public static final String myWalletCoinActivity = routerPathPrefix + "/MyWalletCoinActivity";
    public static final String mobileActivity = routerPathPrefix + "/MobileActivity";
    public static final String makeTaskActivity = routerPathPrefix + "/MakeTaskActivity";
    public static final String multiImageActivity = routerPathPrefix + "/MultiImageActivity";
    public static final String myWalletCoinChangeActivity = routerPathPrefix + "/MyWalletCoinChangeActivity";

    public static final String notifyOpenActivity = routerPathPrefix + "/NotifyOpenActivity";

    public static final String publishPartnerActivity = routerPathPrefix + "/PublishPartnerActivity";
    public static final String publishDynamicActivity = routerPathPrefix + "/PublishDynamicActivity";
    public static final String perfectInfoActivity = routerPathPrefix + "/PerfectInfoActivity";
    public static final String partnerDetailActivity = routerPathPrefix + "/PartnerDetailActivity";
    public static final String partnerMyDetailActivity = routerPathPrefix + "/PartnerMyDetailActivity";
    public static final String privacySettingActivity = routerPathPrefix + "/PrivacySettingActivity";
    public static final String praiseMeActivity = routerPathPrefix + "/PraiseMeActivity";

    /**
     * From here on the paths are full literals that repeat the prefix text instead of using
     * routerPathPrefix, so changing that constant would not reach these entries.
     */
    public static final String rattingNotifacationActivity = "/RouterPathConstants/RattingNotifacationActivity";

    public static final String settingActivity = "/RouterPathConstants/SettingActivity";
    public static final String sexActivity = "/RouterPathConstants/SexActivity";
    public static final String selectPicClipActivity = "/RouterPathConstants/SelectPicClipActivity";
    public static final String selectPartnerTypeActivity = "/RouterPathConstants/SelectPartnerTypeActivity";

    public static final String videoItemPlayerActivity = "/RouterPathConstants/VideoItemPlayerActivity";
    public static final String videoPlayerActivity = "/RouterPathConstants/VideoPlayerActivity";
    public static final String videoClipActivity = "/RouterPathConstants/VideoClipActivity";

    /**
     * vipNewActivity, vipNewActivity2 and vipNewActivity3 all hold this same string, so any of the
     * three names one path.
     */
    public static final String vipNewActivity = "/RouterPathConstants/VipNewActivity";

    public static final String webActivity = "/RouterPathConstants/WebActivity";
    public static final String weiboShareActivity = "/RouterPathConstants/WeiboShareActivity";
    public static final String withDrawActivity = "/RouterPathConstants/WithDrawActivity";

    public static final String urlViewerActivity = "/RouterPathConstants/UrlViewerActivity";
    public static final String uploadImageActivity = "/RouterPathConstants/UploadImageActivity";
    public static final String uploadAuthImageActivity = "/RouterPathConstants/UploadAuthImageActivity";
    public static final String userPhotoMainActivity = "/RouterPathConstants/UserPhotoMainActivity";
    public static final String userAllVideoActivity = "/RouterPathConstants/UserAllVideoActivity";
    public static final String userDetailActivity = "/RouterPathConstants/UserDetailActivity";
    public static final String userMaleDetailActivity = "/RouterPathConstants/UserMaleDetailActivity";
    public static final String userFemaleDetailActivity = "/RouterPathConstants/UserFemaleDetailActivity";
    public static final String userPhotoActivity = "/RouterPathConstants/UserPhotoActivity";
    public static final String userReportActivity = "/RouterPathConstants/UserReportActivity";
    /**
     * Sits among the user entries, but its value follows the same prefix-plus-name form as the
     * rest.
     */
    public static final String oneLoginActivity = "/RouterPathConstants/OneLoginActivity";

    /**
     * The path text VideoConverSelecteActivity is kept exactly as spelled, like the other names
     * here.
     */
    public static final String videoConverSelecteActivity = "/RouterPathConstants/VideoConverSelecteActivity";

    /**
     * Equal to vipNewActivity; changing one without the others would split them onto different
     * paths.
     */
    public static final String vipNewActivity2 = "/RouterPathConstants/VipNewActivity";

    public static final String tagSelectActivity = "/RouterPathConstants/TagSelectActivity";
    /**
     * These three use lowercase, underscore-separated names after the prefix, unlike the
     * class-style names above.
     */
    public static final String inviteMain = "/RouterPathConstants/activity_invite_main";
    public static final String inviteList = "/RouterPathConstants/activity_invite_list";
    public static final String inviteDetail = "/RouterPathConstants/activity_invite_detail";
    /**
     * Equal to vipNewActivity and vipNewActivity2.
     */
    public static final String vipNewActivity3 = "/RouterPathConstants/VipNewActivity";
}

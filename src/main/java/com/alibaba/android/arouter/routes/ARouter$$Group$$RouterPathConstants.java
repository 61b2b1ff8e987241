/*
 * Registers the activity routes of the RouterPathConstants group with ARouter. loadInto receives
 * ARouter's route map and calls the private activity helper once per path string. The helper looks
 * up the class name through this class's loader and, when it is found, stores a RouteMeta of type
 * ACTIVITY keyed by that path. The root table maps the group name RouterPathConstants to this
 * class, and every path here starts with that same segment, which is how a path leads ARouter to
 * this group. Class names that cannot be found add nothing, so the map can end up with fewer
 * entries than calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "RouterPathConstants", in the shape arouter-compiler generates: one entry for each
 * {@code @Route} class of the sources (path, class; the @Autowired fields are injected by the decompiled
 * X$$ARouter$$Autowired classes). A class that the build leaves out (left-out.txt) has no route.
 */
public class ARouter$$Group$$RouterPathConstants implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each path string is the key other code navigates with, so changing one here without
        // changing its callers leaves that navigation with no route. Paths are matched character
        // for character, including case and the exact spelling of every segment. Every entry is a
        // put into a map keyed by path, so a path listed twice would keep only the class from the
        // later line.
        activity(atlas, "/RouterPathConstants/AboutActivity", "com.raldaro.activity.activity.profile.edit.AboutActivity");
        activity(atlas, "/RouterPathConstants/AccountSafeActivity", "com.raldaro.activity.activity.main.setting.AccountSafeActivity");
        activity(atlas, "/RouterPathConstants/AddInfoToSecondPageActivity", "com.raldaro.activity.activity.profile.AddInfoToSecondPageActivity");
        activity(atlas, "/RouterPathConstants/AllDynamicTopicActivity", "com.raldaro.activity.activity.dynamic.AllDynamicTopicActivity");
        activity(atlas, "/RouterPathConstants/ApplyLogoffActivity", "com.raldaro.activity.activity.main.setting.ApplyLogoffActivity");
        activity(atlas, "/RouterPathConstants/BlackListActivity", "com.raldaro.activity.activity.main.setting.blacklist.BlackListActivity");
        activity(atlas, "/RouterPathConstants/CancellationActivity", "com.raldaro.activity.activity.main.setting.CancellationActivity");
        activity(atlas, "/RouterPathConstants/ChatBuyCountActivity", "com.raldaro.activity.activity.ChatBuyCountActivity");
        activity(atlas, "/RouterPathConstants/ChatRecordActivity", "com.raldaro.activity.activity.message.ChatRecordActivity");
        activity(atlas, "/RouterPathConstants/CityDynamicActivity", "com.raldaro.activity.activity.message.CityDynamicActivity");
        activity(atlas, "/RouterPathConstants/CommentMeActivity", "com.raldaro.activity.activity.dynamic.comment.CommentMeActivity");
        activity(atlas, "/RouterPathConstants/ConfirmPhotoActivity", "com.raldaro.activity.activity.auth.ConfirmPhotoActivity");
        activity(atlas, "/RouterPathConstants/CustomServiceActivity", "com.raldaro.activity.activity.message.CustomServiceActivity");
        activity(atlas, "/RouterPathConstants/DutaChaterActivity", "com.raldaro.activity.activity.wallet.DutaChaterActivity");
        activity(atlas, "/RouterPathConstants/DynamicDetailActivity", "com.raldaro.activity.activity.dynamic.DynamicDetailActivity");
        activity(atlas, "/RouterPathConstants/DynamicImgVideoSelecterActivity", "com.raldaro.activity.activity.dynamic.DynamicImgVideoSelecterActivity");
        activity(atlas, "/RouterPathConstants/DynamicPraiseListActivity", "com.raldaro.activity.activity.dynamic.DynamicPraiseListActivity");
        activity(atlas, "/RouterPathConstants/DynamicTopicListActivity", "com.raldaro.activity.activity.dynamic.DynamicTopicListActivity");
        activity(atlas, "/RouterPathConstants/EditPartnerActivity", "com.raldaro.activity.activity.partner.EditPartnerActivity");
        activity(atlas, "/RouterPathConstants/EditProfileActivity", "com.raldaro.activity.activity.profile.edit.EditProfileActivity");
        activity(atlas, "/RouterPathConstants/FaceAuthActivity", "com.raldaro.activity.activity.auth.FaceAuthActivity");
        activity(atlas, "/RouterPathConstants/FaceMainActivity", "com.raldaro.activity.activity.auth.FaceMainActivity");
        activity(atlas, "/RouterPathConstants/FeedBackActivity", "com.raldaro.activity.activity.main.setting.FeedBackActivity");
        activity(atlas, "/RouterPathConstants/HomeNewPersonASuggestActivity", "com.raldaro.activity.activity.detailcard.HomeNewPersonASuggestActivity");
        activity(atlas, "/RouterPathConstants/HomeSearchActivity", "com.raldaro.activity.activity.main.search.HomeSearchActivity");
        activity(atlas, "/RouterPathConstants/InputActivity", "com.raldaro.activity.activity.profile.edit.InputActivity");
        activity(atlas, "/RouterPathConstants/JurisdictionMoreActivity", "com.raldaro.activity.activity.main.setting.JurisdictionMoreActivity");
        activity(atlas, "/RouterPathConstants/JurisdictionSettingActivity", "com.raldaro.activity.activity.main.setting.JurisdictionSettingActivity");
        activity(atlas, "/RouterPathConstants/LaunchActivity", "com.raldaro.activity.activity.LaunchActivity");
        activity(atlas, "/RouterPathConstants/LikeOrDisKLikeActivity", "com.raldaro.activity.activity.detailcard.homerecommend.LikeOrDisKLikeActivity");
        activity(atlas, "/RouterPathConstants/LogOutReasonActivity", "com.raldaro.activity.activity.main.setting.LogOutReasonActivity");
        activity(atlas, "/RouterPathConstants/MainActivity", "com.raldaro.activity.activity.MainActivity");
        activity(atlas, "/RouterPathConstants/MakeTaskActivity", "com.raldaro.activity.activity.main.setting.MakeTaskActivity");
        activity(atlas, "/RouterPathConstants/MalePushPayActivity", "com.raldaro.activity.activity.MalePushPayActivity");
        activity(atlas, "/RouterPathConstants/MessageListActivity", "com.raldaro.activity.activity.message.MessageListActivity");
        // Here the path name differs from the class: /RouterPathConstants/MobileActivity opens
        // MobileLoginActivity, so searching for the class name will not find the path callers use.
        activity(atlas, "/RouterPathConstants/MobileActivity", "com.raldaro.activity.activity.MobileLoginActivity");
        activity(atlas, "/RouterPathConstants/MultiImageActivity", "com.raldaro.activity.activity.upload.MultiImageActivity");
        activity(atlas, "/RouterPathConstants/MyDuCoinDetailActivity", "com.raldaro.activity.activity.wallet.MyDuCoinDetailActivity");
        activity(atlas, "/RouterPathConstants/MyDynamicListActivity", "com.raldaro.activity.activity.dynamic.MyDynamicListActivity");
        activity(atlas, "/RouterPathConstants/MyWalletActivity", "com.raldaro.activity.activity.wallet.MyWalletActivity");
        activity(atlas, "/RouterPathConstants/MyWalletCoinActivity", "com.raldaro.activity.activity.wallet.MyWalletCoinActivity");
        activity(atlas, "/RouterPathConstants/MyWalletCoinChangeActivity", "com.raldaro.activity.activity.wallet.MyWalletCoinChangeActivity");
        activity(atlas, "/RouterPathConstants/NotifyOpenActivity", "com.raldaro.activity.activity.main.setting.NotifyOpenActivity");
        activity(atlas, "/RouterPathConstants/OneLoginActivity", "com.raldaro.activity.activity.OneLoginActivity");
        activity(atlas, "/RouterPathConstants/PartnerDetailActivity", "com.raldaro.activity.activity.partner.PartnerDetailActivity");
        activity(atlas, "/RouterPathConstants/PartnerMyDetailActivity", "com.raldaro.activity.activity.partner.PartnerMyDetailActivity");
        activity(atlas, "/RouterPathConstants/PerfectInfoActivity", "com.raldaro.activity.activity.profile.PerfectInfoActivity");
        activity(atlas, "/RouterPathConstants/PraiseMeActivity", "com.raldaro.activity.activity.message.PraiseMeActivity");
        activity(atlas, "/RouterPathConstants/PrivacySettingActivity", "com.raldaro.activity.activity.main.setting.PrivacySettingActivity");
        activity(atlas, "/RouterPathConstants/PublishDynamicActivity", "com.raldaro.activity.activity.dynamic.PublishDynamicActivity");
        activity(atlas, "/RouterPathConstants/PublishPartnerActivity", "com.raldaro.activity.activity.partner.PublishPartnerActivity");
        activity(atlas, "/RouterPathConstants/RattingNotifacationActivity", "com.raldaro.activity.activity.message.RattingNotifacationActivity");
        activity(atlas, "/RouterPathConstants/SelectPartnerTypeActivity", "com.raldaro.activity.activity.partner.SelectPartnerTypeActivity");
        activity(atlas, "/RouterPathConstants/SelectPicClipActivity", "com.raldaro.activity.activity.clip.SelectPicClipActivity");
        activity(atlas, "/RouterPathConstants/SettingActivity", "com.raldaro.activity.activity.main.setting.SettingActivity");
        activity(atlas, "/RouterPathConstants/SexActivity", "com.raldaro.activity.activity.profile.SexActivity");
        activity(atlas, "/RouterPathConstants/TagSelectActivity", "com.raldaro.activity.activity.profile.edit.TagSelectActivity");
        activity(atlas, "/RouterPathConstants/UploadAuthImageActivity", "com.raldaro.activity.activity.upload.UploadAuthImageActivity");
        activity(atlas, "/RouterPathConstants/UserAllVideoActivity", "com.raldaro.activity.activity.detailcard.UserAllVideoActivity");
        activity(atlas, "/RouterPathConstants/UserFemaleDetailActivity", "com.raldaro.activity.activity.detailcard.female.UserFemaleDetailActivity");
        activity(atlas, "/RouterPathConstants/UserMaleDetailActivity", "com.raldaro.activity.activity.detailcard.male.UserMaleDetailActivity");
        activity(atlas, "/RouterPathConstants/UserPhotoMainActivity", "com.raldaro.activity.activity.detail.UserPhotoMainActivity");
        activity(atlas, "/RouterPathConstants/UserReportActivity", "com.raldaro.activity.activity.UserReportActivity");
        // Class names must be fully qualified binary names, since a nested class would need a $
        // separator for Class.forName to find it.
        activity(atlas, "/RouterPathConstants/VideoClipActivity", "com.raldaro.activity.activity.upload.clip.VideoClipActivity");
        activity(atlas, "/RouterPathConstants/VideoConverSelecteActivity", "com.raldaro.activity.activity.upload.clip.VideoConverSelecteActivity");
        activity(atlas, "/RouterPathConstants/VideoItemPlayerActivity", "com.raldaro.activity.activity.preview.VideoItemPlayerActivity");
        activity(atlas, "/RouterPathConstants/VideoPlayerActivity", "com.raldaro.activity.activity.preview.VideoPlayerActivity");
        activity(atlas, "/RouterPathConstants/VipNewActivity", "com.raldaro.activity.activity.VipNewActivity");
        activity(atlas, "/RouterPathConstants/WebActivity", "com.raldaro.activity.activity.webview.WebActivity");
        activity(atlas, "/RouterPathConstants/WithDrawActivity", "com.raldaro.activity.activity.wallet.WithDrawActivity");
        // These three paths use lowercase snake-case keys instead of the class names they open.
        // For example, activity_invite_list opens InviteFriendListActivity and
        // activity_invite_main opens InviteMainActivity.
        activity(atlas, "/RouterPathConstants/activity_invite_detail", "com.raldaro.activity.activity.invite.InviteDetailActivity");
        activity(atlas, "/RouterPathConstants/activity_invite_list", "com.raldaro.activity.activity.invite.InviteFriendListActivity");
        activity(atlas, "/RouterPathConstants/activity_invite_main", "com.raldaro.activity.activity.invite.InviteMainActivity");
        // Entries from here on are out of alphabetical order. Order has no effect, because each
        // line is an independent map put keyed by path.
        activity(atlas, "/RouterPathConstants/UploadImageActivity", "com.raldaro.activity.activity.upload.UploadImageActivity");
        activity(atlas, "/RouterPathConstants/UrlViewerActivity", "com.raldaro.activity.activity.preview.UrlViewerActivity");
        // Another path that differs from its class: UserPhotoActivity opens UserDataActivity in
        // the userdata package, which is a different class from the one behind
        // UserPhotoMainActivity.
        activity(atlas, "/RouterPathConstants/UserPhotoActivity", "com.raldaro.activity.activity.userdata.UserDataActivity");
    }

    /**
     * Adds one activity route. Class.forName is told not to initialize the class, so the
     * activity's static initializers do not run while the table is built. The loader used is the
     * one that loaded this route class, so an activity must be visible to it to get a route. Every
     * entry gets the same RouteMeta arguments: type ACTIVITY, the class, the path, the group name,
     * no parameter-type map, priority -1 and Integer.MIN_VALUE as the extra value.
     */
    private static void activity(Map<String, RouteMeta> atlas, String path, String className) {
        // Only ClassNotFoundException is caught. A name that does not resolve is skipped quietly,
        // loadInto moves on to the next line, and a later navigation to that path finds no entry.
        // Linkage errors from Class.forName are not caught here.
        try {
            Class<?> destination = Class.forName(className, false, ARouter$$Group$$RouterPathConstants.class.getClassLoader());
            // The group argument repeats the first path segment and the root table's key, and the
            // three agree for every entry here.
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, "RouterPathConstants", null, -1, -2147483648));
        } catch (ClassNotFoundException notInTheBuild) {
            // left out of the build: no route
        }
    }
}

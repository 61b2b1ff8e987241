/*
 * Builds the full endpoint address strings for the app's network calls by joining one base host,
 * picked once from AppConfig.useTestServer, with a fixed path per endpoint. Endpoints are grouped
 * into nested holder classes by server area, and every constant in them is computed as
 * getBaseUrl() plus its path. Because a method call is involved, none of these are compile-time
 * constants. Each nested class fills in its strings when it is first touched, and that first
 * triggers ApiUrls' own static setup so baseUrl is already set. The host choice is frozen at that
 * moment, so flipping the flag later leaves every string already built unchanged.
 */
package com.raldaro.activity.network;

import com.raldaro.activity.AppConfig;

/**
 * Static-only holder: the private constructor stops instances, and the nested classes reach the
 * host only through getBaseUrl.
 */
public class ApiUrls {
    // Test host when the flag is set, production host otherwise
    private static final String baseUrl = AppConfig.useTestServer ? "http://test.service.example" : "https://api.service.example";

    /**
     * Private so the class is used only through its static members and nested holders.
     */
    private ApiUrls() {
    }

    /**
     * Package-private, so only code in this network package can read the bare host; code elsewhere
     * uses the finished constants. It returns the value fixed when the class loaded, which has no
     * trailing slash, and that is why every path below begins with a slash.
     */
    static String getBaseUrl(){
        return baseUrl;
    }

    /**
     * Holds a single endpoint; like its siblings it only carries static strings and has no
     * behaviour of its own.
     */
    public static final class ActionApi {
        /**
         * Built on first access to ActionApi, not when ApiUrls loads; the result is the host
         * followed by the areaCode path under the v1 action segment.
         */
        public static final String areaCode = getBaseUrl() + "/api/v1/action/areaCode";
    }

    /**
     * Both paths share the accost segment; a new accost endpoint should keep the getBaseUrl() plus
     * path pattern so it follows the host switch like the others.
     */
    public static final class AccostApi {
        public static final String accostMessages = getBaseUrl() + "/api/v1/accost/messages";
        public static final String addMessageTime = getBaseUrl() + "/api/v1/accost/addMessageTime";
    }

    public static final class AccountApi {
        /**
         * The account routes share one segment, and the field names mirror their last path part,
         * for example accountLog ends in log.
         */
        public static final String accountIndex = getBaseUrl() + "/api/v1/account/index";
        public static final String accountLog = getBaseUrl() + "/api/v1/account/log";
        public static final String accountBind = getBaseUrl() + "/api/v1/account/bind";
        public static final String accountWithdrawal = getBaseUrl() + "/api/v1/account/withdrawal";
        /**
         * Unlike its siblings, this conversion endpoint is on the v2 level of the API, so a change
         * to the v1 account paths must leave it alone, and the other way round.
         */
        public static final String accountConvert = getBaseUrl() + "/api/v2/account/convert";
    }

    /**
     * Agent routes, all on v1, each named after its last path part with the agent prefix added.
     */
    public static final class AgentApi {
        public static final String agentIndex = getBaseUrl() + "/api/v1/agent/index";
        public static final String agentUsers = getBaseUrl() + "/api/v1/agent/users";
        public static final String agentEarning = getBaseUrl() + "/api/v1/agent/earning";
        public static final String agentInvites = getBaseUrl() + "/api/v1/agent/invites";
        public static final String agentRecruitApply = getBaseUrl() + "/api/v1/agent/recruitApply";
    }

    public static final class AlbumApi {
        public static final String albumList = getBaseUrl() + "/api/v1/album/list";
        /**
         * The server path uses an underscore (check_list) while the field is camelCase; the text
         * is sent as written, so only the field name may be restyled.
         */
        public static final String albumCheckList = getBaseUrl() + "/api/v1/album/check_list";
    }

    /**
     * Auth routes for image, album and save, all under the auth segment rather than under album.
     */
    public static final class AuthApi {
        public static final String authImage = getBaseUrl() + "/api/v1/auth/image";
        public static final String authAlbum = getBaseUrl() + "/api/v1/auth/album";
        public static final String authSave = getBaseUrl() + "/api/v1/auth/save";
    }

    /**
     * List, add and delete operations on one ban resource, distinguished only by the final path
     * part.
     */
    public static final class BanApi {
        public static final String banList = getBaseUrl() + "/api/v1/ban/list";
        public static final String banAdd = getBaseUrl() + "/api/v1/ban/add";
        public static final String banDelete = getBaseUrl() + "/api/v1/ban/delete";
    }

    /**
     * Card routes differ only in their final part: next, list and like.
     */
    public static final class CardApi {
        public static final String cardNext = getBaseUrl() + "/api/v1/card/next";
        public static final String cardList = getBaseUrl() + "/api/v1/card/list";
        public static final String cardLike = getBaseUrl() + "/api/v1/card/like";
    }

    public static final class CommentApi {
        /**
         * Add, list, like and delete follow the same resource-plus-action layout used in MomentApi
         * and BanApi.
         */
        public static final String commentAdd = getBaseUrl() + "/api/v1/comment/add";
        public static final String commentList = getBaseUrl() + "/api/v1/comment/list";
        public static final String commentLike = getBaseUrl() + "/api/v1/comment/like";
        public static final String commentDelete = getBaseUrl() + "/api/v1/comment/delete";
        /**
         * Comment reports have their own reportAdd route here, separate from the general one in
         * ReportApi and the one in MomentApi.
         */
        public static final String commentReportAdd = getBaseUrl() + "/api/v1/comment/reportAdd";
        /**
         * The path part comment_list keeps its underscore, while the field uses camelCase.
         */
        public static final String commentCommentList = getBaseUrl() + "/api/v1/comment/comment_list";
    }

    public static final class CommonApi {
        /**
         * Most common routes sit under the v1 common segment, but this class also holds a service
         * route and several root-level pages.
         */
        public static final String testApi = getBaseUrl() + "/api/v1/common/test_api";
        public static final String uploadFile = getBaseUrl() + "/api/v1/common/uploadFile";
        /**
         * Grouped with the common endpoints, yet its path lies under the service segment, not
         * under common.
         */
        public static final String serviceQuestions = getBaseUrl() + "/api/v1/service/questions";
        public static final String deleteFile = getBaseUrl() + "/api/v1/common/deleteFile";
        /**
         * This and the next three pages hang straight off the host root, without the versioned api
         * prefix that the other endpoints carry.
         */
        public static final String agreementHtml = getBaseUrl() + "/agreement.html";
        public static final String fangzhaHtml = getBaseUrl() + "/fangzha.html";
        public static final String privacyHtml = getBaseUrl() + "/privacy.html";
        public static final String faqHtml = getBaseUrl() + "/faq.html";
        public static final String welcome = getBaseUrl() + "/api/v1/common/welcome";
        /**
         * The update, backup and check file routes sit beside uploadFile and deleteFile under
         * common; registerUploadFile below is yet another upload route.
         */
        public static final String updateFile = getBaseUrl() + "/api/v1/common/updateFile";
        public static final String backupFile = getBaseUrl() + "/api/v1/common/backupFile";
        public static final String checkFile = getBaseUrl() + "/api/v1/common/checkFile";
        public static final String registerUploadFile = getBaseUrl() + "/api/v1/common/registerUploadFile";
    }

    public static final class DocumentApi {
        /**
         * Document routes for recharge, share and posterShare, all on v1.
         */
        public static final String documentRecharge = getBaseUrl() + "/api/v1/document/recharge";
        public static final String documentShare = getBaseUrl() + "/api/v1/document/share";
        public static final String documentPosterShare = getBaseUrl() + "/api/v1/document/posterShare";
    }

    public static final class GiftApi {
        /**
         * The send route's last part is sendGift, while the field is just sendGift with no gift
         * prefix, unlike giftList.
         */
        public static final String giftList = getBaseUrl() + "/api/v1/gift/list";
        public static final String sendGift = getBaseUrl() + "/api/v1/gift/sendGift";
    }

    public static final class GoodsApi {
        public static final String goodsList = getBaseUrl() + "/api/v1/goods/list";
    }

    public static final class GroupApi {
        /**
         * GroupApi mixes three path roots, group_type, group and group_apply, so match the root
         * when adding an endpoint instead of assuming the group segment.
         */
        public static final String groupTypeHot = getBaseUrl() + "/api/v1/group_type/hot";
        public static final String groupJoin = getBaseUrl() + "/api/v1/group/join";
        public static final String groupReport = getBaseUrl() + "/api/v1/group/report";
        public static final String groupTypeInfo = getBaseUrl() + "/api/v1/group_type/info";
        public static final String groupInfo = getBaseUrl() + "/api/v1/group/info";
        public static final String groupEdit = getBaseUrl() + "/api/v1/group/edit";
        public static final String groupTypeList = getBaseUrl() + "/api/v1/group_type/list";
        public static final String groupAudit = getBaseUrl() + "/api/v1/group/audit";
        public static final String groupAdd = getBaseUrl() + "/api/v1/group/add";
        public static final String groupApplyHide = getBaseUrl() + "/api/v1/group_apply/hide";
        /**
         * Field name is myGroup, but the path ends in the plain my part under group, the same
         * layout that TeamApi.myTeam uses.
         */
        public static final String myGroup = getBaseUrl() + "/api/v1/group/my";
        public static final String groupApplyList = getBaseUrl() + "/api/v1/group_apply/list";
        public static final String groupList = getBaseUrl() + "/api/v1/group/list";
        public static final String groupClose = getBaseUrl() + "/api/v1/group/close";
    }

    public static final class HomeApi {
        /**
         * Home routes all share the v1 home segment except suggestList at the end of this class.
         */
        public static final String homeIndex = getBaseUrl() + "/api/v1/home/index";
        public static final String homePre = getBaseUrl() + "/api/v1/home/pre";
        public static final String homeLocationCity = getBaseUrl() + "/api/v1/home/locationCity";
        public static final String homeSuggestList = getBaseUrl() + "/api/v1/home/suggestList";
        public static final String homeSayHi = getBaseUrl() + "/api/v1/home/sayHi";
        public static final String homeCheckGift = getBaseUrl() + "/api/v1/home/checkGift";
        public static final String homeSuggestWoman = getBaseUrl() + "/api/v1/home/suggestWoman";
        /**
         * The V2 here is part of the last path name, still under the v1 prefix; it is not the v2
         * API level used by accountConvert.
         */
        public static final String homeSuggestWomanV2 = getBaseUrl() + "/api/v1/home/suggestWomanV2";
        public static final String homeActive = getBaseUrl() + "/api/v1/home/active";
        public static final String homeSuggestMan = getBaseUrl() + "/api/v1/home/suggestMan";
        /**
         * Although it sits in HomeApi, this path is under the suggest segment, so it is a
         * different route from homeSuggestList above.
         */
        public static final String suggestList  = getBaseUrl() + "/api/v1/suggest/list";
    }

    public static final class ImApi {
        /**
         * Both instant-messaging routes are on v1 under the im segment.
         */
        public static final String imAddGroup = getBaseUrl() + "/api/v1/im/addGroup";
        public static final String imHistoryList = getBaseUrl() + "/api/v1/im/historyList";
    }

    public static final class LogApi {
        /**
         * The field is clickLog, but the path is the click route under log.
         */
        public static final String clickLog = getBaseUrl() + "/api/v1/log/click";
    }

    public static final class MomentApi {
        public static final String momentList = getBaseUrl() + "/api/v1/moment/list";
        /**
         * Moment reporting uses two steps of routes: reportOption to fetch choices and reportAdd
         * to submit, both under moment.
         */
        public static final String momentReportOption = getBaseUrl() + "/api/v1/moment/reportOption";
        public static final String momentAdd = getBaseUrl() + "/api/v1/moment/add";
        public static final String momentLike = getBaseUrl() + "/api/v1/moment/like";
        public static final String momentReportAdd = getBaseUrl() + "/api/v1/moment/reportAdd";
        public static final String momentDelete = getBaseUrl() + "/api/v1/moment/delete";
        /**
         * The paths from here to notify_list use underscores (banner_list, like_list, check_box,
         * open_box, notify_list), while the fields are camelCase.
         */
        public static final String momentBannerList = getBaseUrl() + "/api/v1/moment/banner_list";
        public static final String momentLikeList = getBaseUrl() + "/api/v1/moment/like_list";
        public static final String momentInfo = getBaseUrl() + "/api/v1/moment/info";
        public static final String momentCheckBox = getBaseUrl() + "/api/v1/moment/check_box";
        public static final String momentOpenBox = getBaseUrl() + "/api/v1/moment/open_box";
        public static final String momentNotifyList = getBaseUrl() + "/api/v1/moment/notify_list";
    }

    public static final class NotifyApi {
        /**
         * Info and update share the notify segment and differ only in the last part.
         */
        public static final String notifyInfo = getBaseUrl() + "/api/v1/notify/info";
        public static final String notifyUpdate = getBaseUrl() + "/api/v1/notify/update";
    }

    public static final class OpinionApi {
        public static final String opinionAdd = getBaseUrl() + "/api/v1/opinion/add";
    }

    public static final class OrderApi {
        /**
         * The only order route; its path part addAppPay matches the field name exactly.
         */
        public static final String addAppPay = getBaseUrl() + "/api/v1/order/addAppPay";
    }

    public static final class ReportApi {
        /**
         * General report routes, separate from the moment and comment report routes in their own
         * classes.
         */
        public static final String reportOption = getBaseUrl() + "/api/v1/report/option";
        public static final String reportAdd = getBaseUrl() + "/api/v1/report/add";
    }

    public static final class TagApi {
        public static final String tagList = getBaseUrl() + "/api/v1/tag/list";
        public static final String tagHot = getBaseUrl() + "/api/v1/tag/hot";
        public static final String tagAll = getBaseUrl() + "/api/v1/tag/all";
        public static final String tagInfo = getBaseUrl() + "/api/v1/tag/info";
    }

    public static final class TeamApi {
        /**
         * Team routes all sit under v1 team; myTeam uses the short my path part, as myGroup does.
         */
        public static final String teamSuggest = getBaseUrl() + "/api/v1/team/suggest";
        public static final String teamShow = getBaseUrl() + "/api/v1/team/show";
        public static final String teamList = getBaseUrl() + "/api/v1/team/list";
        public static final String teamJoin = getBaseUrl() + "/api/v1/team/join";
        public static final String teamAdd = getBaseUrl() + "/api/v1/team/add";
        public static final String teamTag = getBaseUrl() + "/api/v1/team/tag";
        public static final String teamMessage = getBaseUrl() + "/api/v1/team/message";
        public static final String myTeam = getBaseUrl() + "/api/v1/team/my";
        public static final String teamDelete = getBaseUrl() + "/api/v1/team/delete";
    }

    public static final class TaskApi {
        /**
         * The path repeats the word task: the segment is task and the last part is taskList.
         */
        public static final String taskList = getBaseUrl() + "/api/v1/task/taskList";
        public static final String userSignIn = getBaseUrl() + "/api/v1/task/userSignIn";
    }

    public static final class UserApi {
        /**
         * User routes all share the v1 user segment, and each field name matches its final path
         * part.
         */
        public static final String userLogin = getBaseUrl() + "/api/v1/user/login";
        public static final String completeData = getBaseUrl() + "/api/v1/user/completeData";
        public static final String sendCode = getBaseUrl() + "/api/v1/user/sendCode";
        /**
         * Logout and logoff are different routes with different path parts, so they must not be
         * merged.
         */
        public static final String logout = getBaseUrl() + "/api/v1/user/logout";
        public static final String logoff = getBaseUrl() + "/api/v1/user/logoff";
        public static final String parameter = getBaseUrl() + "/api/v1/user/parameter";
        public static final String userInfo = getBaseUrl() + "/api/v1/user/info";
        public static final String iconList = getBaseUrl() + "/api/v1/user/iconList";
        public static final String userMy = getBaseUrl() + "/api/v1/user/my";
        public static final String information = getBaseUrl() + "/api/v1/user/information";
        public static final String logoffOption = getBaseUrl() + "/api/v1/user/logoffOption";
        public static final String share = getBaseUrl() + "/api/v1/user/share";
        public static final String updatePushToken = getBaseUrl() + "/api/v1/user/updatePushToken";
        public static final String checkImCount = getBaseUrl() + "/api/v1/user/checkImCount";
    }

    public static final class VersionApi {
        public static final String versionCheck = getBaseUrl() + "/api/v1/version/check";
        /**
         * From here on the version paths use underscores, while the fields use camelCase.
         */
        public static final String versionChannelOption = getBaseUrl() + "/api/v1/version/channel_option";
        public static final String versionReportChannel = getBaseUrl() + "/api/v1/version/report_channel";
        public static final String versionScoreList = getBaseUrl() + "/api/v1/version/score_list";
        public static final String versionReportLeadScore = getBaseUrl() + "/api/v1/version/report_lead_score";
        public static final String versionReportScore = getBaseUrl() + "/api/v1/version/report_score";
        public static final String versionReportLeadMoment = getBaseUrl() + "/api/v1/version/report_lead_moment";
        public static final String versionReportLeadAction = getBaseUrl() + "/api/v1/version/report_lead_action";
    }

    public static final class VisitApi {
        /**
         * Visit routes; the send routes keep camelCase path parts, unlike the underscored ones in
         * VersionApi.
         */
        public static final String visitList = getBaseUrl() + "/api/v1/visit/list";
        public static final String visitAdd = getBaseUrl() + "/api/v1/visit/add";
        public static final String visitSendManMessage = getBaseUrl() + "/api/v1/visit/sendManMessage";
        public static final String visitSendActionMessage = getBaseUrl() + "/api/v1/visit/sendActionMessage";
        public static final String visitWeChat = getBaseUrl() + "/api/v1/visit/weChat";
    }

    /**
     * Pairs a v1 wechat route with a v2 coin route; the coin one shares the v2 level with
     * AccountApi.accountConvert.
     */
    public static final class WechatCoinApi {
        public static final String wechatPermission = getBaseUrl() + "/api/v1/wechat/permission";
        public static final String coinUpdate = getBaseUrl() + "/api/v2/coin/update";
    }
}

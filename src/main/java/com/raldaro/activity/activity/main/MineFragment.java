/*
 * Shows the signed-in user's profile page: a header with avatar, nickname, VIP state, review
 * status and coin card, plus a list of menu entries that each open another screen. Each time the
 * fragment becomes visible, loadUserInfo requests the profile, and bindUserInfo paints the header
 * from the returned data and stores it in UserSessionManager. Header clicks are ignored while
 * userData is null. Otherwise they and the menu rows navigate through Router by path. Page
 * tracking starts and ends from visible, onPause and onResume, and onResume passes itself to the
 * analytics aspect as a join point built from a static part prepared at class load.
 */
package com.raldaro.activity.activity.main;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.aspectj.runtime.reflect.Factory;
import app.core.analytics.Analytics;
import app.image.load.ImageLoader;
import app.lifecycle.AppContext;
import app.route.params.RouteParams;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.aop.aspect.UmengAnalysisAspect;
import com.business.base.RootFragment;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.partner.MyPartnerActivity;
import com.raldaro.activity.activity.share.ShareDialogFragment;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.AddGuideRequest;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.UserMyResponse;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.UserSessionManager;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

public class MineFragment extends RootFragment {
    /**
     * Menu type codes; SettingAdapter's click handler dispatches on these values, so each must
     * stay distinct and match a branch there.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRIVACY = 3;
    private static final int TYPE_SERVICE = 4;
    private static final int TYPE_SETTING = 5;
    private static final int TYPE_WALLET = 6;
    private static final int TYPE_DYNAMIC = 7;
    private static final int TYPE_COIN_BOOST = 8;
    private static final int TYPE_TEAM = 9;
    private static final int TYPE_SHARE = 10;
    private static final int TYPE_PARTNER = 11;
    private static final int TYPE_FACE_AUTH = 12;

    /**
     * 更新资料
     */
    private static final String UPDATE_INFO_ACTION = "update_info";
    /**
     * Possible values of pendingAction; onClick compares them as constant.equals(pendingAction),
     * so a null pendingAction makes the update buttons do nothing.
     */
    private static final String CONFIRM_REALITY_ACTION = "confirm_reality";
    private static final String TO_ALBUM_ACTION = "to_album";
    /**
     * Both lists are filled once in the static block below during class initialisation, so their
     * contents, including the checkAccess(1) result, are fixed for the life of the process and
     * shared by every instance.
     */
    private static final List<MenuItem> MENU_ITEMS_NORMAL = new ArrayList<>();
    private static final List<MenuItem> MENU_ITEMS_AUDITED = new ArrayList<>();
    private static final MenuItem TEAM_ITEM;
    private static final MenuItem COIN_BOOST_ITEM;
    //头像提示的显示与隐藏
    private static final int MSG_SHOW_TIPS = 2;
    private static final int MSG_HIDE_TIPS = 1;

    static {
        // The wallet entry is left out when checkAccess(1) is true; the same test guards both
        // lists so they stay in step.
        if (!UserSessionManager.getInstance().checkAccess(1)) {
            MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_wallet, "我的钱包", TYPE_WALLET));
        }
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_wddz, "我的搭子", TYPE_PARTNER));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_dynamic, "我的动态", TYPE_DYNAMIC));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_photo, "我的相册", TYPE_PHOTO));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_video, "我的视频", TYPE_VIDEO));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_service, "星桥客服", TYPE_SERVICE));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.ic_me_share, "分享", TYPE_SHARE));
        MENU_ITEMS_NORMAL.add(new MenuItem(R.drawable.seting, "设置", TYPE_SETTING));

        // The audited list equals the normal one with a face-auth entry placed first.
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_zrrz, "真人认证", TYPE_FACE_AUTH));
        if (!UserSessionManager.getInstance().checkAccess(1)) {
            MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_wallet, "我的钱包", TYPE_WALLET));
        }
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_wddz, "我的搭子", TYPE_PARTNER));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_dynamic, "我的动态", TYPE_DYNAMIC));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_photo, "我的相册", TYPE_PHOTO));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_video, "我的视频", TYPE_VIDEO));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_service, "星桥客服", TYPE_SERVICE));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.ic_me_share, "分享", TYPE_SHARE));
        MENU_ITEMS_AUDITED.add(new MenuItem(R.drawable.seting, "设置", TYPE_SETTING));

        // Built apart from both lists; the adapter still handles their types if they are added.
        TEAM_ITEM = new MenuItem(R.drawable.ic_me_wdtd, "我的团队", TYPE_TEAM);
        COIN_BOOST_ITEM = new MenuItem(R.drawable.ic_me_ltjcb, "聊天加次包", TYPE_COIN_BOOST);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mineRefreshLayout)
    SwipeRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_zrrz)
    ImageView ivZrrz;
    @BindView(R.id.image)
    QMUIRadiusImageView image;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.image_masker)
    QMUIRadiusImageView imageMasker;
    @BindView(R.id.shstatus)
    TextView shstatus;

    @BindView(R.id.me_edit)
    ImageView meEdit;
    @BindView(R.id.tv_left_card_title)
    TextView tvLeftCardTitle;
    @BindView(R.id.tv_left_card_sub_title)
    TextView tvCoinBalance;
    @BindView(R.id.tv_right_card_title)
    TextView tvRightCardTitle;
    @BindView(R.id.tv_right_card_sub_title)
    TextView tvRightCardSubTitle;
    @BindView(R.id.tv_progress_info)
    TextView tvInfoProgress;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tag)
    ImageView tag;
    @BindView(R.id.tagRight)
    LinearLayout tagRight;
    @BindView(R.id.fl_check_fail)
    FrameLayout flCheckFail;
    @BindView(R.id.fl_update_info)
    FrameLayout flUpdateInfo;
    @BindView(R.id.fl_avatar_tips)
    FrameLayout flAvatarTips;
    @BindView(R.id.ll_task)
    ShapeConstraintLayout llTask;
    @BindView(R.id.task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_more_task)
    TextView tvMoreTask;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_task)
    TextView tvTask;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_my_coin)
    LinearLayout llMyCoin;
    /**
     * Chosen once when the instance is built from the session's isMale; bindUserInfo later updates
     * the isMale field but not this list.
     */
    List<MenuItem> menuItems = UserSessionManager.getInstance().isMale() ? MENU_ITEMS_AUDITED : MENU_ITEMS_NORMAL;
    UserMyResponse.Data userData;
    SettingAdapter settingAdapter;

    /**
     * 点击“立即更新”时要执行的动作
     */
    String pendingAction;
    /**
     * Starts from the session and is overwritten in bindUserInfo from data.sex, which then drives
     * the placeholder choice and the progress text.
     */
    private boolean isMale = UserSessionManager.getInstance().isMale();

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        // Avatar tips appear after a delay of 1000 and onHandleMessage hides them again after
        // 3000.
        if (UserSessionManager.getInstance().shouldShowAvatarTips()) {
            sendMessageDelay(MSG_SHOW_TIPS, 1000);
        }
        // The edit dot shows only when user info exists and lead_update is 0; tapping me_edit
        // hides it again.
        if (UserSessionManager.getInstance().getUserInfo() != null && UserSessionManager.getInstance().getUserInfo().lead_update == 0) {
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.GONE);
        }
        // Pull-to-refresh reloads the same profile request that visible(true) makes.
        smartRefreshLayout.setOnRefreshListener(this::loadUserInfo);
    }

    @OnClick({R.id.btn_update_now, R.id.me_home, R.id.fl_image, R.id.tv_update_now, R.id.iv_close, R.id.ll_my_coin, R.id.tag, R.id.tv_more_task, R.id.tagRight, R.id.me_edit})
    public void onClick(View view) {
        if (userData == null) {
            //用户数据未加载时忽略点击
            return;
        }
        switch (view.getId()) {
            // Reports guide type 11 and hides the update banner at once, without waiting for the
            // request.
            case R.id.iv_close: {
                AddGuideRequest request = new AddGuideRequest();
                request.type = 11;
                startTask(request);
                flUpdateInfo.setVisibility(View.GONE);
            }
            break;
            case R.id.ll_my_coin: {
                Router.navigate(new RouteParams("/RouterPathConstants/MyWalletCoinActivity"));
            }
            break;
            case R.id.btn_update_now:
            case R.id.tv_update_now: {
                // The branch is picked by pendingAction; an unmatched or null value navigates
                // nowhere.
                if (CONFIRM_REALITY_ACTION.equals(pendingAction)) {
                    RouteParams params = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                    params.nameParam = userData.is_confirmed;
                    params.checked = true;
                    Router.navigate(params);
                } else if (TO_ALBUM_ACTION.equals(pendingAction)) {
                    RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                    params.nameParam = 1;
                    Router.navigate(params);
                } else if (UPDATE_INFO_ACTION.equals(pendingAction)) {
                    RouteParams params = new RouteParams("/RouterPathConstants/EditProfileActivity");
                    params.checked = false;
                    Router.navigate(params);
                }
            }
            break;
            // Both the left and right VIP badges open the same route, tagged with from "1".
            case R.id.tag:
            case R.id.tagRight: {
                RouteParams params;
                if (UserSessionManager.getInstance().isMale()) {
                    params = new RouteParams("/RouterPathConstants/VipNewActivity");
                } else {
                    params = new RouteParams("/RouterPathConstants/VipNewActivity");
                }
                params.from = "1";
                Router.navigate(params);
            }
            break;
            // Opens the user's own detail page, with the route chosen from the session's isMale
            // rather than the isMale field.
            case R.id.fl_image:
            case R.id.me_home: {
                RouteParams params;
                if (UserSessionManager.getInstance().isMale()) {
                    params = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
                } else {
                    params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
                }
                params.nameParam = UserSessionManager.getInstance().getUserId();
                params.from = "4";
                Router.navigate(params);
            }
            break;
            case R.id.tv_more_task: {
                Router.navigate(new RouteParams("/RouterPathConstants/MakeTaskActivity"));
            }
            break;
            // Reports guide type 4 and clears the edit dot before opening the profile editor.
            case R.id.me_edit: {
                AddGuideRequest request = new AddGuideRequest();
                request.type = 4;
                startTask(request);
                ivPoint.setVisibility(View.GONE);
                RouteParams params = new RouteParams("/RouterPathConstants/EditProfileActivity");
                params.checked = false;
                Router.navigate(params);
            }
            break;
        }

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // Sent 3000 after the show message, so the tips stay up for that long.
            case MSG_HIDE_TIPS:
                flAvatarTips.setVisibility(View.GONE);
                break;
            case MSG_SHOW_TIPS:
                // The tip is recorded as dismissed at the moment it is shown, so the session state
                // changes even if the user never sees it for long.
                UserSessionManager.getInstance().dismissAvatarTips();
                flAvatarTips.setVisibility(View.VISIBLE);
                sendMessageDelay(MSG_HIDE_TIPS, 3000);
                break;

        }
    }

    /**
     * 我的页面菜单项
     */
    public static class MenuItem {
        public final int iconRes;
        public final String title;
        public final int type;

        public MenuItem(int iconRes, String title, int type) {
            this.iconRes = iconRes;
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Binds MenuItem rows to item_me_setting_new and routes row clicks by item type.
     */
    class SettingAdapter extends BaseRecycleAdapter<MenuItem> {

        public SettingAdapter(@NonNull List<MenuItem> items) {
            super(items);
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holderHelper, int position) {
            holderHelper.setText(R.id.tv_name, getItem(position).title);
            ImageView icon = (ImageView) holderHelper.getView(R.id.iv_icon);
            icon.setImageResource(getItem(position).iconRes);
            // The listener captures the bound position and reads the type from items when clicked,
            // and userData is read only at that point.
            holderHelper.itemView.setOnClickListener(v -> {
                int type = items.get(position).type;
                if (type == TYPE_SETTING) {
                    RouteParams params = new RouteParams("/RouterPathConstants/SettingActivity");
                    // Settings receives the chat count from the loaded profile.
                    params.nameParam = userData.chat_count;
                    Router.navigate(params);
                } else if (type == TYPE_PHOTO) {
                    RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                    params.nameParam = 1;
                    Router.navigate(params);
                } else if (type == TYPE_VIDEO) {
                    RouteParams params = new RouteParams("/RouterPathConstants/UserPhotoActivity");
                    params.nameParam = 2;
                    Router.navigate(params);
                } else if (type == TYPE_WALLET) {
                    Router.navigate(new RouteParams("/RouterPathConstants/MyWalletActivity"));
                } else if (type == TYPE_SERVICE) {
                    Router.navigate(new RouteParams("/RouterPathConstants/CustomServiceActivity"));
                } else if (type == TYPE_PRIVACY) {
                    //隐私设置
                    Router.navigate(new RouteParams("/RouterPathConstants/PrivacySettingActivity"));
                } else if (type == TYPE_DYNAMIC) {
                    // The dynamics list is given the current user id through data instead of
                    // nameParam.
                    RouteParams params = new RouteParams("/RouterPathConstants/MyDynamicListActivity");
                    params.data = UserSessionManager.getInstance().getUserId();
                    Router.navigate(params);
                } else if (type == TYPE_COIN_BOOST) {
                    //聊天加次包暂无跳转
                } else if (type == TYPE_TEAM) {
                    RouteParams params = new RouteParams("/RouterPathConstants/activity_invite_list");
                    params.from = "2";
                    Router.navigate(params);
                } else if (type == TYPE_SHARE) {
                    // Share shows a dialog in this fragment's child manager and records a click
                    // event.
                    ShareDialogFragment.show(getChildFragmentManager());
                    Analytics.getInstance().trackClick("1710");
                } else if (type == TYPE_PARTNER) {
                    MyPartnerActivity.Companion.start(getActivity());
                } else if (type == TYPE_FACE_AUTH) {
                    RouteParams params = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                    params.nameParam = userData.is_confirmed;
                    params.checked = true;
                    Router.navigate(params);
                }
            });

        }

        @Override
        protected int getItemLayout(int viewType) {
            return R.layout.item_me_setting_new;
        }
    }

    /**
     * The response is handled by MineUserInfoCallback, which gets this fragment.
     */
    private void loadUserInfo() {
        startTask(new EmptyRequest(ApiUrls.UserApi.userMy), new MineUserInfoCallback(this));
    }

    /**
     * Fills the header from one profile response and then copies it into UserSessionManager.
     */
    void bindUserInfo(UserMyResponse.Data data) {
        nickname.setText(data.nickname);
        // Sets isMale from the response before it is used below for the placeholder choice and the
        // progress row.
        isMale = UserSessionManager.getInstance().isMaleValue(data.sex);
        ImageLoader.load(image, data.avatar_url, new ImageLoader.Options.Builder()
                .setPlaceholderResId(isMale ? R.drawable.ic_me_famaletx : R.drawable.ic_me_maletx)
                .build());
        tvLeftCardTitle.setText("我的渡币");
        // VIP users see their expiry date followed by a suffix; others see a prompt to join.
        tvRightCardSubTitle.setText(data.is_vip == 1 ? data.vip_overdue + "到期" : "会员可享更多权益~");
        if (isMale) {
            // Resource 0 gives the badge no image for non-VIP users, in both branches.
            tag.setImageResource(data.is_vip == 1 ? R.drawable.ic_home_mlxs : 0);
            tvInfoProgress.setVisibility(View.VISIBLE);
            tvInfoProgress.setText("资料完成度" + data.complete_ratio + "%");
        } else {
            tag.setImageResource(data.is_vip == 1 ? R.drawable.ic_home_mlxs : 0);
        }
        // The real-person icon is set only when confirmed and sex is 1; otherwise ivZrrz keeps
        // whatever it showed before.
        if (data.is_confirmed == 1 && data.sex == 1) {
            ivZrrz.setImageResource(R.drawable.ic_home_zrrz);
        }
        UserSessionManager.getInstance().updateUserInfo(data);
        UserSessionManager.getInstance().setRealCheck(data.is_confirmed == 1);
        // Status 1 shows "under review" and status 2 shows "review failed", both with the avatar
        // mask; any other value hides both.
        if(1 == data.status){
            shstatus.setText("审核中");
            imageMasker.setVisibility(View.VISIBLE);
            shstatus.setVisibility(View.VISIBLE);
        }else if(2 == data.status){
            shstatus.setText("审核失败");
            shstatus.setVisibility(View.VISIBLE);
            imageMasker.setVisibility(View.VISIBLE);
        }else {
            shstatus.setVisibility(View.GONE);
            imageMasker.setVisibility(View.GONE);
        }
    }

    /**
     * Static target that receives the fragment and join point. It calls super.onResume through
     * callSuperOnResume, because a static method cannot use super, then starts or ends page
     * tracking by current visibility.
     */
    static final void onResumeTracked(MineFragment __self, JoinPoint __joinPoint) {
        __self.callSuperOnResume();
        __self.trackPageState(__self.isVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageState(false);
    }

    //onResume 经由埋点切面执行
    @Override
    public void onResume() {
        // Instead of running inline, onResume wraps this and a join point in a state array and
        // passes a closure over them to the aspect's recordActivePage.
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            UmengAnalysisAspect aspect = UmengAnalysisAspect.getInstance();
            Object[] state = new Object[]{this, joinPoint};
            aspect.recordActivePage(new MineFragmentCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Gives code outside the instance, such as onResumeTracked, a way to reach RootFragment's
     * onResume.
     */
    private void callSuperOnResume() {
        super.onResume();
    }

    /**
     * Each time the fragment becomes visible the profile is reloaded, and page tracking is started
     * or ended to match visibility.
     */
    @Override
    protected void visible(boolean visible) {
        super.visible(visible);
        if (visible) {
            loadUserInfo();
        }
        trackPageState(visible);
    }

    /**
     * Start and end calls use the fixed page name "mine" and pair up with onPause and
     * onResumeTracked.
     */
    private void trackPageState(boolean visible) {
        if (visible) {
            UmengAnalytics.onPageStart("mine");
        } else {
            UmengAnalytics.onPageEnd("mine");
        }
    }

    //不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set in the static block below, which runs during class initialisation before any onResume
     * can use it.
     */
    private static final JoinPoint.StaticPart onResumeStaticPart;

    //埋点切面所需的 onResume 连接点信息
    static {
        // Describes onResume as a public void method-execution join point of this class for the
        // aspect.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.raldaro.activity.activity.main.MineFragment", "", "", "", "void"), 336);
    }

    @Override
    public String eventName() {
        return "1600";
    }
}

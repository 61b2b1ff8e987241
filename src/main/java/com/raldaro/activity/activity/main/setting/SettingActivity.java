/*
 * Shows the settings screen as a list of SettingItem rows and sends taps on each row to other
 * screens, chosen by the row's type code. initData builds the rows in display order, binds them to
 * SettingAdapter and starts a version check with SettingVersionCallback. The check-update row uses
 * updateInfo to choose between an update dialog and an up-to-date toast. The logout button asks
 * for confirmation through CommonDialog, and SettingLogoutListener handles the answer.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.update.DutaUpdateDialog;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

import app.route.params.RouteParams;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/SettingActivity")
public class SettingActivity extends BaseActivity {

    /**
     * These codes only identify rows; display order comes from the add calls in initData, not from
     * these values.
     */
    private static final int TYPE_BLACK_LIST = 1;
    private static final int TYPE_FEEDBACK = 4;
    private static final int TYPE_USER_AGREEMENT = 5;
    private static final int TYPE_ACCOUNT_SAFE = 7;
    private static final int TYPE_PERMISSION_SETTING = 10;
    private static final int TYPE_WEB_OTHER = 2;
    private static final int TYPE_CHECK_UPDATE = 8;
    private static final int TYPE_NOTIFY_SWITCH = 3;
    private static final int TYPE_PRIVACY_SETTING = 12;
    private static final int TYPE_PRIVACY_POLICY = 6;
    private static final int TYPE_CHAT_TIMES = 11;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.logout_simple_item_view)
    QMUIButton logoutSimpleItemView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private final List<SettingItem> settingItems = new ArrayList<>();
    private static final int TYPE_MESSAGE_SETTING = 9;
    /**
     * Read when the check-update row is tapped; while it is null, that tap always shows the
     * up-to-date toast.
     */
    AppUpdateResponse updateInfo;
    /**
     * Filled from the "name" route extra and must be injected before initData runs, because
     * initData reads it once to decide on the bonus row.
     */
    @Autowired(name = "name")
    int chatBonusCount;

    @Override
    protected void initData() {
        super.initData();
        // Only a positive count adds the bonus row, which then comes first; e.g. 3 gives the
        // right-hand text "剩余3次", while 0 or a negative count adds nothing.
        if (chatBonusCount > 0) {
            settingItems.add(new SettingItem(TYPE_CHAT_TIMES, "聊天加次包", "剩余" + chatBonusCount + "次"));
        }
        // The privacy row is added only when UserSessionManager.isMale returns true, and it comes
        // after the bonus row when both exist.
        if (UserSessionManager.getInstance().isMale()) {
            settingItems.add(new SettingItem(TYPE_PRIVACY_SETTING, "隐私设置", ""));
        }

        settingItems.add(new SettingItem(TYPE_BLACK_LIST, "黑名单", ""));
        settingItems.add(new SettingItem(TYPE_NOTIFY_SWITCH, "通知开关", ""));
        settingItems.add(new SettingItem(TYPE_FEEDBACK, "意见反馈", ""));
        settingItems.add(new SettingItem(TYPE_USER_AGREEMENT, "用户使用协议", ""));
        settingItems.add(new SettingItem(TYPE_PRIVACY_POLICY, "用户隐私政策", ""));
        settingItems.add(new SettingItem(TYPE_ACCOUNT_SAFE, "账号安全", ""));
        settingItems.add(new SettingItem(TYPE_PERMISSION_SETTING, "隐私权限设置", ""));
        settingItems.add(new SettingItem(TYPE_CHECK_UPDATE, "检查新版本", "当前版本:" + AppUtils.getVersionName()));

        // The adapter wraps this same settingItems list, so all rows must be added before this
        // point; anything added later would need an adapter notification to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SettingAdapter(settingItems));

        titleBar.setCenterText("设置");

        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        startTask(new EmptyRequest(ApiUrls.VersionApi.versionCheck), new SettingVersionCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @OnClick(R.id.logout_simple_item_view)
    void logout_simple_item_view() {
        // The dialog's button actions go to SettingLogoutListener; the logout work runs there, not
        // in this method.
        CommonDialog.showWithButtons(getSupportFragmentManager(), new SettingLogoutListener(this), "确定退出登录吗?", "确定", "取消");
    }

    /**
     * Row model fixed at construction: itemId selects the icon and tap action, title is the left
     * text, and subtitle is the optional right-hand text.
     */
    private static class SettingItem {
        public final int itemId;
        public final String title;
        public final String subtitle;

        private SettingItem(int itemId, String title, String subtitle) {
            this.itemId = itemId;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    private class SettingAdapter extends BaseRecycleAdapter<SettingItem> {
        public SettingAdapter(@NonNull List<SettingItem> items) {
            super(items);
        }

        @Override
        protected void bindItem(@NonNull CommonViewHolder holder, int i) {
            SettingItem item = getItem(i);

            SimpleItemView itemView = holder.getView(R.id.simpleItemView);

            itemView.setTitle(item.title);
            // Only TYPE_MESSAGE_SETTING rows get this icon; every other type shares the one in the
            // else branch.
            if (item.itemId == TYPE_MESSAGE_SETTING) {
                itemView.setRightIcon(R.drawable.ic_setting_zhxx);
            } else {
                itemView.setRightIcon(R.drawable.ic_xgzl_nc);
            }

            // The empty-text branch is needed because a recycled holder may still show the
            // subtitle of the row it held before.
            if (!TextUtils.isEmpty(item.subtitle)) {
                itemView.setRightText(item.subtitle);
            } else {
                itemView.setRightText("");
            }

            // The lambda captures this row's item, so each bind replaces any listener left on a
            // recycled view with one that matches its new row.
            itemView.setOnClickListener(v -> {
                // Codes with no case, such as TYPE_CHAT_TIMES, fall to default and do nothing when
                // tapped.
                switch (item.itemId) {
                    default:
                        break;
                    case TYPE_PRIVACY_SETTING:
                        Router.navigate(new RouteParams("/RouterPathConstants/PrivacySettingActivity"));
                        break;
                    case TYPE_ACCOUNT_SAFE:
                        Router.navigate(new RouteParams("/RouterPathConstants/AccountSafeActivity"));
                        break;
                    case TYPE_WEB_OTHER:

                        RouteParams routeParams = new RouteParams("/RouterPathConstants/WebActivity");
                        routeParams.nameParam = ApiUrls.CommonApi.faqHtml;
                        Router.navigate(routeParams);

                        break;
                    case TYPE_USER_AGREEMENT:

                        RouteParams routeParams1 = new RouteParams("/RouterPathConstants/WebActivity");
                        routeParams1.nameParam = ApiUrls.CommonApi.agreementHtml;
                        Router.navigate(routeParams1);

                        break;
                    case TYPE_PRIVACY_POLICY:
                        RouteParams routeParams2 = new RouteParams("/RouterPathConstants/WebActivity");
                        routeParams2.nameParam = ApiUrls.CommonApi.privacyHtml;
                        Router.navigate(routeParams2);

                        break;
                    case TYPE_PERMISSION_SETTING:
                        Router.navigate(new RouteParams("/RouterPathConstants/JurisdictionSettingActivity"));
                        break;
                    case TYPE_BLACK_LIST:
                        Router.navigate(new RouteParams("/RouterPathConstants/BlackListActivity"));
                        break;
                    case TYPE_FEEDBACK:
                        Router.navigate(new RouteParams("/RouterPathConstants/FeedBackActivity"));
                        break;
                    case TYPE_CHECK_UPDATE:
                        // The dialog appears only when updateInfo exists, its result is 1 and the
                        // offered version_code is above 3020100; e.g. a version_code of exactly
                        // 3020100 shows the toast instead.
                        if (updateInfo != null && updateInfo.data.result == 1 && updateInfo.data.info.version_code > 3020100) {
                            DutaUpdateDialog.showUpdate(getSupportFragmentManager(), updateInfo);
                        } else {
                            ToastUtils.showToast("当前是最新版本!");
                        }
                        break;
                    case TYPE_NOTIFY_SWITCH:
                        Router.navigate(new RouteParams("/RouterPathConstants/NotifyOpenActivity"));
                        break;
                }
            });
        }

        @Override
        protected int getItemLayout(int i) {
            // Every row uses the same layout, whatever its position.
            return R.layout.item_setting;
        }
    }
}

/*
 * Shows a centered prompt built from a server UserPermissionDialogResponse and runs the action
 * tied to whichever button the user taps. A static factory copies the response and caller context
 * into fields and then calls show, so those fields must be set before layoutId and onDialogCreated
 * read them. The response's iconType picks both the layout and the bind routine that fills it.
 * Each bind routine stores a Contents item in a button's tag, and onClick passes that tag to
 * handleContentAction, which switches on the item's event string to navigate, pay, share, chat,
 * copy or close. Event-bus messages in mainEvent close the dialog once an outside flow such as
 * payment, authentication or publishing reports back.
 */
package com.raldaro.activity.activity.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.event.subscriber.EventMessage;
import app.image.load.ImageLoader;
import app.route.params.RouteParams;
import app.util.DensityUtil;
import app.util.NumberUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.business.base.RootDialogFragment;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.auth.AuthResult;
import com.raldaro.activity.activity.detail.ActionEvent;
import com.raldaro.activity.activity.detail.VipOpenEvent;
import com.raldaro.activity.activity.detailcard.CommonDetailActivity;
import com.raldaro.activity.activity.dynamic.DynamicSimpleCallback;
import com.raldaro.activity.activity.dynamic.PublishFDTEvent;
import com.raldaro.activity.activity.share.ShareDialogFragment;
import com.raldaro.activity.activity.share.SharePosterDialogFragment;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import com.raldaro.activity.pay.CoinConsumeEvent;
import com.raldaro.activity.pay.TrackingHelper;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.utils.PermissionHelper;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

import org.jetbrains.annotations.Nullable;

/**
 * Takes its input from fields that the static factories assign directly, not from an arguments
 * bundle. Style, close behaviour and the caller context all live in instance state read later by
 * the fragment callbacks.
 */
public class UsePermissionDialog extends RootDialogFragment {

    /**
     * Placeholder only; every factory overwrites it with the style resolved from the response's
     * iconType.
     */
    private DialogStyleTyp styleType = DialogStyleTyp.TYP_STYLE_CAT_SMILE;
    /**
     * Decides whether the dialog can be cancelled and whether most actions dismiss it. Factories
     * always set a non-null value through getCloseEventType.
     */
    private CloseEventType closeEventType = CloseEventType.TYPE_DISMISS;
    private UserPermissionDialogResponse permissionResponse;
    /**
     * Only showDialogNoClose can set this. When true, every bind routine hides the close icon.
     */
    private boolean closeHidden = false;

    /**
     * Does nothing if the response or activity is null or the activity is finishing. It reads
     * resp.data.permission without checks, so data and permission must both be present. The
     * openType stored is the enum's numeric type, which later drives covertOpenType and the
     * share/poster type mapping. The fragment is shown under its simple class name as the tag.
     */
    public static void showDialog(FragmentActivity activity, UserPermissionDialogResponse resp, int targetId, String title, PermissionHelper.OPEN_TYPE openType, int entryType) {
        if (resp == null || activity == null || activity.isFinishing()) {
            return;
        }
        UsePermissionDialog dialog = new UsePermissionDialog();
        dialog.activity = activity;
        dialog.styleType = DialogStyleTyp.getStyleType(resp.data.permission.iconType);
        dialog.closeEventType = CloseEventType.getCloseEventType(resp.data.permission.closeType);

        dialog.permissionResponse = resp;
        dialog.targetId = targetId;
        dialog.chatTitle = title;
        dialog.openType = openType.type;
        dialog.entryType = entryType;
        dialog.show(activity.getSupportFragmentManager(), UsePermissionDialog.class.getSimpleName());
    }

    /**
     * Same as showDialog, except openType and entryType stay 0. As a result covertOpenType is 0,
     * VIP and order clicks skip their click tracking, and the VIP "from" value is "2".
     */
    public static void showDialogForTarget(FragmentActivity activity, UserPermissionDialogResponse resp, int targetId, String title) {
        if (resp == null || activity == null || activity.isFinishing()) {
            return;
        }
        UsePermissionDialog dialog = new UsePermissionDialog();
        dialog.activity = activity;
        dialog.styleType = DialogStyleTyp.getStyleType(resp.data.permission.iconType);
        dialog.closeEventType = CloseEventType.getCloseEventType(resp.data.permission.closeType);
        dialog.permissionResponse = resp;
        dialog.targetId = targetId;
        dialog.chatTitle = title;
        dialog.show(activity.getSupportFragmentManager(), UsePermissionDialog.class.getSimpleName());
    }

    /**
     * No target or chat title is given, so targetId stays 0 and the to_chat and VIP actions use 0
     * as the target. It also takes a raw int openType instead of the enum.
     */
    public static void showDialogNoClose(AppCompatActivity activity, UserPermissionDialogResponse resp, int openType, boolean closeHidden) {
        if (resp == null || activity == null || activity.isFinishing()) {
            return;
        }
        UsePermissionDialog dialog = new UsePermissionDialog();
        dialog.activity = activity;
        dialog.openType = openType;
        dialog.closeHidden = closeHidden;
        dialog.styleType = DialogStyleTyp.getStyleType(resp.data.permission.iconType);
        dialog.closeEventType = CloseEventType.getCloseEventType(resp.data.permission.closeType);
        dialog.permissionResponse = resp;
        dialog.show(activity.getSupportFragmentManager(), UsePermissionDialog.class.getSimpleName());
    }

    /**
     * Maps the server's iconType number to a visual style. Number 7 has no constant, so it falls
     * to the default in getStyleType.
     */
    public enum DialogStyleTyp {

        TYPE_STYLE_CAT_TIME(1),
        TYP_STYLE_CAT_SMILE(2),
        TYPE_STYLE_CAT_CRY(3),
        TYPE_STYLE_FEMALE_WX(4),
        TYPE_STYLE_MALE_WX(5),
        TYPE_STYLE_MALE_NOTE(6),
        TYPE_STYLE_CAT_START(8),
        TYPE_STYLE_CAT_ZAN(9),
        TYPE_STYLE_NO_AVATAR(10),
        TYPE_STYLE_NO_CONFIRM(11);

        private final int type;

        DialogStyleTyp(int type) {
            this.type = type;
        }

        /**
         * Scans the constants linearly for a matching type. Any unmatched number, such as 0 or 7,
         * yields TYPE_STYLE_CAT_TIME rather than the field's initial TYP_STYLE_CAT_SMILE.
         */
        public static DialogStyleTyp getStyleType(int type) {
            DialogStyleTyp[] styles = values();
            DialogStyleTyp result = TYPE_STYLE_CAT_TIME;
            for (DialogStyleTyp eventType : styles) {
                if (eventType.type == type) {
                    result = eventType;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Server closeType values that control cancelability, what the close icon does, and whether
     * actions dismiss the dialog.
     */
    public enum CloseEventType {

        TYPE_DISMISS(1),
        TYPE_FINISH(2),
        TYPE_NOT_DISMISS(3);

        private final int type;

        CloseEventType(int type) {
            this.type = type;
        }

        /**
         * Only 1 and 3 map to their own constants. Every other value, including 0, negatives and
         * 2, becomes TYPE_FINISH. For example, 7 becomes TYPE_FINISH, so tapping the close icon
         * also finishes most host activities.
         */
        public static CloseEventType getCloseEventType(int type) {
            CloseEventType tempType;
            if (type == TYPE_DISMISS.type) {
                tempType = TYPE_DISMISS;
            } else if (type == TYPE_NOT_DISMISS.type) {
                tempType = TYPE_NOT_DISMISS;
            } else {
                tempType = TYPE_FINISH;
            }
            return tempType;
        }
    }

    /**
     * The following constants are the values of Contents.event that handleContentAction switches
     * on. An event string not among them matches no case, so the tap does nothing and the dialog
     * stays open.
     */
    private static final String EVENT_UPDATE_INFO = "update_info"; // 完善资料
    private static final String EVENT_ADD_MOMENT = "add_moment"; // 发动态
    private static final String EVENT_CONFIRM_REALITY = "confirm_reality"; // 确认是否是真人
    private static final String EVENT_MAKE_ORDER = "make_order"; // 下单
    private static final String EVENT_CHARGE_VIP = "charge_vip"; // 开通VIP
    private static final String EVENT_CHARGE_VIP_IM = "charge_vip_im"; // 开通VIP
    private static final String EVENT_CHARGE_VIP_GROUP = "charge_vip_group"; // 开通群VIP
    private static final String EVENT_COPY_WECHAT = "copy_wechat"; // 复制微信
    private static final String EVENT_TO_MOMENT = "to_moment"; // 去动态
    private static final String EVENT_TO_CHAT = "to_chat"; // 聊天
    private static final String EVENT_TO_SHARE = "to_share"; // 分享
    private static final String EVENT_TO_POSTER = "to_poster";
    private static final String EVENT_TO_HOME = "to_home"; // 到首页
    private static final String EVENT_TO_WECHAT = "to_wechat";
    private static final String EVENT_CHARGE_CHAT = "charge_chat"; // 开通聊天
    private static final String EVENT_COIN_ORDER = "coin_order";
    private static final String EVENT_CLOSE = "close";
    //消耗类型的事件 ----------------
    private static final String EVENT_CONSUME_COIN = "consume_coin";
    /**
     * The host passed to the factory, used for sourceType, the package lookup and finish(). The
     * to_chat action uses getActivity() instead.
     */
    private Activity activity;
    @BindView(R.id.iv_close)
    @Nullable
    ImageView ivClose;
    @BindView(R.id.iv_icon_cat)
    @Nullable
    ImageView ivIconCat;
    @BindView(R.id.iv_head)
    @Nullable
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tv_title)
    @Nullable
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    @Nullable
    TextView tvSubTitle;
    @BindView(R.id.ll_first_btn)
    @Nullable
    QMUILinearLayout llFirstBtn; // VIP
    @BindView(R.id.iv_btn_left_icon)
    @Nullable
    ImageView ivBtnLeftIcon;
    @BindView(R.id.tv_vip)
    @Nullable
    TextView tvVip;
    @BindView(R.id.btn_1)
    @Nullable
    QMUIRoundButton btn1;
    @BindView(R.id.btn_go)
    @Nullable
    QMUIRoundButton btnGo;
    @BindView(R.id.ll_copy_wechat)
    @Nullable
    QMUILinearLayout llCopyWechat; // 复制微信布局
    @BindView(R.id.tv_wechat)
    @Nullable
    TextView tvWechat; // 复制微信号
    @BindView(R.id.tv_copy)
    @Nullable
    TextView tvCopy; // 复制微信
    @BindView(R.id.iv_bg)
    @Nullable
    ImageView ivBg; //背景图片
    @BindView(R.id.btn_second)
    @Nullable
    QMUIRoundButton btnSecond; //副按钮
    @BindView(R.id.rl_share)
    @Nullable
    RelativeLayout rlShare; //分享按钮
    @BindView(R.id.tv_share_text)
    @Nullable
    TextView tvShareText; //分享文案
    /**
     * Sent as the "title" extra when the to_chat action opens a conversation.
     */
    private String chatTitle; // 聊天对象的昵称
    /**
     * Set only by bindCatContent when exactly one button exists. A non-zero value adds a "groupId"
     * extra to the chat bundle and fires the 8010 click event.
     */
    private int groupId;
    private int targetId;
    /**
     * Values 1 and 2 are swapped into covertOpenType. Value 4 switches the moment, share and
     * poster tracking ids. It also selects the share and poster type.
     */
    private int openType;
    private int sourceType; //来源页面 1-首页，2-个人主页，3-聊天页
    /**
     * Zero suppresses the 6002 and 6003 click tracking. A value of 2 sends "3" as the VIP page's
     * from value; anything else sends "2". bindCatContent reports it as the show-event position.
     */
    private int entryType;

    /**
     * The base class inflates whatever this returns, so styleType must already be set by a
     * factory.
     */
    @Override
    protected int layoutId() {
        return resolveLayoutRes();
    }

    /**
     * Groups the ten styles into four layouts: three head styles, five cat styles, and one each
     * for avatar and confirm. A null style returns 0.
     */
    private int resolveLayoutRes() {
        if (styleType == null) {
            return 0;
        }
        switch (styleType) {
            case TYPE_STYLE_FEMALE_WX:
            case TYPE_STYLE_MALE_WX:
            case TYPE_STYLE_MALE_NOTE:
                return R.layout.dialog_permission_style_head;
            case TYPE_STYLE_CAT_CRY:
            case TYP_STYLE_CAT_SMILE:
            case TYPE_STYLE_CAT_TIME:
            case TYPE_STYLE_CAT_START:
            case TYPE_STYLE_CAT_ZAN:
                return R.layout.dialog_permission_style_cat;
            case TYPE_STYLE_NO_AVATAR:
                return R.layout.dialog_permission_style_avatar;
            case TYPE_STYLE_NO_CONFIRM:
                return R.layout.dialog_permission_style_confirm;
            default:
                return 0;
        }
    }

    /**
     * Each branch here dismisses with state loss allowed, because the message can arrive while the
     * fragment is in the background. Payment counts only when result is 1 and authentication only
     * when type is 1; the other listed message types dismiss unconditionally.
     */
    @Override
    public void mainEvent(EventMessage message) {
        super.mainEvent(message);
        if (message instanceof PayResultEvent && ((PayResultEvent) message).result == 1) {
            dismissAllowingStateLoss();
        } else if (message instanceof AuthResult && ((AuthResult) message).type == 1) {
            dismissAllowingStateLoss();
        } else if (message instanceof VipOpenEvent) {
            dismissAllowingStateLoss();
        } else if (message instanceof ActionEvent) {
            // TYPE_SECOND is turned into a synthetic to_chat action, which opens the conversation
            // before the dismiss below. Every ActionEvent dismisses, whatever its type.
            if (((ActionEvent) message).actionType == ActionEvent.TYPE_SECOND) {
                // Only event is filled in, so the to_chat case reads nothing else from this item.
                // It uses the dialog's own chatTitle, groupId and targetId instead.
                UserPermissionDialogResponse.Data.Permission.Contents temp = new UserPermissionDialogResponse.Data.Permission.Contents();
                temp.event = EVENT_TO_CHAT;
                handleContentAction(temp);
            }
            dismissAllowingStateLoss();
        } else if (message instanceof PublishFDTEvent) {
            dismissAllowingStateLoss();
        } else if (message instanceof CreateDynamicCallback) {
            dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_first_btn, R.id.btn_1, R.id.tv_copy, R.id.btn_go, R.id.btn_second, R.id.rl_share})
    @Optional
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the contact number shown in the row rather than re-reading it from the
                // response.
                copyAndOpenWechat(tvWechat.getText().toString(), getContext());
                break;
            case R.id.btn_go:
                handleContentAction((UserPermissionDialogResponse.Data.Permission.Contents) btnGo.getTag());
                break;
            case R.id.btn_1:
                handleContentAction((UserPermissionDialogResponse.Data.Permission.Contents) btn1.getTag());
                break;
            case R.id.ll_first_btn:
                handleContentAction((UserPermissionDialogResponse.Data.Permission.Contents) llFirstBtn.getTag());
                break;
            case R.id.iv_close:
                // TYPE_DISMISS only closes the dialog. TYPE_FINISH and TYPE_NOT_DISMISS both close
                // it and also finish the host, unless the host is the main screen or a
                // conversation screen.
                if (closeEventType != null && closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismissAllowingStateLoss();
                } else {
                    dismiss();
                    if (!(activity instanceof MainActivity) && !(activity instanceof RongConversationActivity)) {
                        activity.finish();
                    }
                }
                break;
            case R.id.btn_second:
                handleContentAction((UserPermissionDialogResponse.Data.Permission.Contents) btnSecond.getTag());
                break;
            case R.id.rl_share:
                handleContentAction((UserPermissionDialogResponse.Data.Permission.Contents) rlShare.getTag());
                break;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Sets the window width to the screen width minus 15dp on each side. For example, a
     * 1080px-wide screen at density 3 gives 1080 − 45 × 2 = 990px. Height wraps the content and
     * the window is centered.
     */
    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        // Fills the bound views from the response. Cancelability is set after this, so a bind
        // routine that dismisses early is not affected by it.
        applyStyle();
        // Both the dialog and the fragment flags are set, so the back key and outside touches
        // close the dialog only for TYPE_DISMISS.
        dialog.setCancelable(closeEventType == CloseEventType.TYPE_DISMISS);
        dialog.setCanceledOnTouchOutside(closeEventType == CloseEventType.TYPE_DISMISS);
        setCancelable(closeEventType == CloseEventType.TYPE_DISMISS);
    }

    /**
     * Ignores the requested arguments and always applies STYLE_NORMAL with the bottom_dialog
     * theme.
     */
    @Override
    public void setStyle(int style, int theme) {
        super.setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_dialog);
    }

    /**
     * Derives sourceType from the host class: 1 for the main screen, 2 for the detail screen, 3
     * for a conversation, otherwise it stays 0. This must happen before binding, because
     * bindHeadContent and later click tracking report it. Head styles set the background image,
     * and cat styles set the cat icon.
     */
    private void applyStyle() {
        if (activity instanceof MainActivity) {
            sourceType = 1;
        } else if (activity instanceof CommonDetailActivity) {
            sourceType = 2;
        } else if (activity instanceof RongConversationActivity) {
            sourceType = 3;
        }
        switch (styleType) {
            case TYPE_STYLE_FEMALE_WX:
                ivBg.setImageResource(R.drawable.pic_pop_female_wx);
                bindHeadContent();
                break;
            case TYPE_STYLE_MALE_WX:
                ivBg.setImageResource(R.drawable.pic_pop_male_wx);
                bindHeadContent();
                break;
            case TYPE_STYLE_MALE_NOTE:
                ivBg.setImageResource(R.drawable.pic_pop_male_note);
                bindHeadContent();
                break;
            case TYPE_STYLE_CAT_CRY:
                ivIconCat.setImageResource(R.drawable.pic_pop_wrz_cat);
                bindCatContent();
                break;
            case TYP_STYLE_CAT_SMILE:
                ivIconCat.setImageResource(R.drawable.pic_pop_rz_cat);
                bindCatContent();
                break;
            case TYPE_STYLE_CAT_TIME:
                ivIconCat.setImageResource(R.drawable.pic_pop_check);
                bindCatContent();
                break;
            case TYPE_STYLE_CAT_START:
                ivIconCat.setImageResource(R.drawable.pic_pop_xy);
                bindCatContent();
                break;
            case TYPE_STYLE_CAT_ZAN:
                ivIconCat.setImageResource(R.drawable.pic_pop_dtdz);
                bindCatContent();
                break;
            case TYPE_STYLE_NO_AVATAR:
                bindAvatarContent();
                break;
            case TYPE_STYLE_NO_CONFIRM:
                bindConfirmContent();
                break;
        }
    }

    /**
     * The colored title uses "#780DF2" as its fallback color. The contact row appears only when
     * userContact is non-empty, and null contents dismiss the dialog at once. One item goes on
     * btnGo and sets groupId. Two items put the first on btnGo and the second on btn1. With three
     * or more, no button is tagged, so tapping one dismisses.
     */
    private void bindCatContent() {
        if (permissionResponse == null) return;
        UserPermissionDialogResponse.Data.Permission permission = permissionResponse.data.permission;
        if (closeHidden) {
            ivClose.setVisibility(View.GONE);
        }
        tvTitle.setText(TextSpanUtil.boldColorRange(permission.title, permission.titleColor, "#780DF2"));
        if (!TextUtils.isEmpty(permissionResponse.data.userContact)) {
            llCopyWechat.setVisibility(View.VISIBLE);
            tvWechat.setText(permissionResponse.data.userContact);
        } else {
            llCopyWechat.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(permission.msg)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(permission.msg);
            // The styled subtitle replaces the plain text only when msgColor has exactly two
            // entries. Any other length keeps the plain message.
            if (permission.msgColor != null && permission.msgColor.length == 2) {
                tvSubTitle.setText(TextSpanUtil.boldColorRange(permission.msg, permission.msgColor, "#302E35"));
            }
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        if (permission.contents == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (permission.contents.size() == 1) { // 一个按钮
            btnGo.setText(permission.contents.get(0).text);
            btnGo.setTag(permission.contents.get(0));
            groupId = permission.contents.get(0).group_id;
        } else if (permission.contents.size() == 2) {
            btn1.setVisibility(View.VISIBLE);
            btn1.setText(permission.contents.get(1).text);
            btn1.setTag(permission.contents.get(1));
            btnGo.setText(permission.contents.get(0).text);
            btnGo.setTag(permission.contents.get(0));
        }
        // Fires one 6001 show event per item whose event is make_order or charge_vip, so two such
        // items report twice. The position here is entryType, while bindHeadContent reports
        // sourceType.
        for (UserPermissionDialogResponse.Data.Permission.Contents content : permission.contents) {
            if (content.event.equals(EVENT_MAKE_ORDER) || content.event.equals(EVENT_CHARGE_VIP)) {
                EventBuilder builder = EventBuilder.create();
                builder.put("position", entryType + "");
                Analytics.getInstance().trackShow("6001", builder);
            }
        }
    }

    /**
     * Uses only the first content item, which is tied to the first button and its label. There is
     * no subtitle or contact row in this style.
     */
    private void bindConfirmContent() {
        if (permissionResponse == null) return;
        UserPermissionDialogResponse.Data.Permission permission = permissionResponse.data.permission;
        if (closeHidden) {
            ivClose.setVisibility(View.GONE);
        }
        llFirstBtn.setTag(permission.contents.get(0));
        tvVip.setText(permission.contents.get(0).text);
        tvTitle.setText(TextSpanUtil.boldColorRange(permission.title, permission.titleColor, "#780DF2"));
    }

    /**
     * Shows the current user's avatar and the plain, uncolored title. Only the first content item
     * is used, and it is tied to the first button.
     */
    private void bindAvatarContent() {
        if (permissionResponse == null) return;
        UserPermissionDialogResponse.Data.Permission permission = permissionResponse.data.permission;
        if (closeHidden) {
            ivClose.setVisibility(View.GONE);
        }
        String oldAvatar = UserSessionManager.getInstance().getLoginResponse().data.avatar_url;
        // Prefers the live user info's avatar and falls back to the one from the login response
        // when user info is null.
        String newAvatar = UserSessionManager.getInstance().getUserInfo() != null ? UserSessionManager.getInstance().getUserInfo().avatar_url : oldAvatar;
        ImageLoader.load(ivHead, newAvatar);
        llFirstBtn.setTag(permission.contents.get(0));
        tvVip.setText(permission.contents.get(0).text);
        tvTitle.setText(permission.title);
    }

    /**
     * Lays out up to three actions. The first always goes on the icon button, the second on
     * btnSecond, and the third on the share row with its own label. More than three items leaves
     * every button untagged, so any tap dismisses.
     */
    private void bindHeadContent() {
        if (permissionResponse == null) return;
        UserPermissionDialogResponse.Data.Permission permission = permissionResponse.data.permission;
        if (closeHidden) {
            ivClose.setVisibility(View.GONE);
        }
        tvTitle.setText(TextSpanUtil.boldColorRange(permission.title, permission.titleColor, "#780DF2"));
        if (!TextUtils.isEmpty(permission.msg)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(permission.msg);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        if (permission.contents == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (permission.contents.size() == 1) { // 一个按钮
            bindLeftIcon(permission.contents.get(0).iconType);
            tvVip.setText(permission.contents.get(0).text);
            llFirstBtn.setTag(permission.contents.get(0));
        } else if (permission.contents.size() == 2) {
            btnSecond.setVisibility(View.VISIBLE);
            btnSecond.setText(permission.contents.get(1).text);
            btnSecond.setTag(permission.contents.get(1));
            bindLeftIcon(permission.contents.get(0).iconType);
            tvVip.setText(permission.contents.get(0).text);
            llFirstBtn.setTag(permission.contents.get(0));
        } else if (permission.contents.size() == 3) {
            btnSecond.setVisibility(View.VISIBLE);
            btnSecond.setText(permission.contents.get(1).text);
            btnSecond.setTag(permission.contents.get(1));
            bindLeftIcon(permission.contents.get(0).iconType);
            tvVip.setText(permission.contents.get(0).text);
            llFirstBtn.setTag(permission.contents.get(0));
            rlShare.setVisibility(View.VISIBLE);
            rlShare.setTag(permission.contents.get(2));
            tvShareText.setText(permission.contents.get(2).text);
        }
        // Same show tracking as bindCatContent, but the position is sourceType, which applyStyle
        // has already set.
        for (UserPermissionDialogResponse.Data.Permission.Contents content : permission.contents) {
            if (content.event.equals(EVENT_MAKE_ORDER) || content.event.equals(EVENT_CHARGE_VIP)) {
                EventBuilder builder = EventBuilder.create();
                builder.put("position", sourceType + "");
                Analytics.getInstance().trackShow("6001", builder);
            }
        }
    }

    /**
     * Icon types 1 to 4 select a drawable. Any other value leaves resId at 0, which clears the
     * left icon.
     */
    private void bindLeftIcon(int type) {
        int resId = 0;
        switch (type) {
            case 1:
                resId = R.drawable.ic_pop_fire;
                break;
            case 2:
                resId = R.drawable.ic_pop_vip;
                break;
            case 3:
                resId = R.drawable.ic_profile_share;
                break;
            case 4:
                resId = R.drawable.ic_pop_fdt;
                break;
        }
        ivBtnLeftIcon.setImageResource(resId);
    }

    /**
     * A null item dismisses the dialog, but an empty event returns with the dialog left open.
     */
    private void handleContentAction(UserPermissionDialogResponse.Data.Permission.Contents content) {
        if (content == null) {
            dismissAllowingStateLoss();
            return;
        }
        String event = content.event;
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // Swaps openType 1 and 2 for the pages opened below. For example, openType 1 sends
        // nameParam 2, and openType 4 sends 0.
        int covertOpenType = 0;
        if (openType == 1) {
            covertOpenType = 2;
        } else if (openType == 2) {
            covertOpenType = 1;
        } else {
            covertOpenType = 0;
        }
        // Most cases dismiss only under TYPE_DISMISS. Otherwise the dialog stays open behind the
        // new screen until mainEvent or the close control removes it.
        switch (event) {
            case EVENT_COPY_WECHAT:
                if (permissionResponse != null) {
                    copyAndOpenWechat(permissionResponse.data.userContact, getContext());
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            case EVENT_TO_WECHAT:
                if (permissionResponse != null) {
                    copyAndOpenWechat(permissionResponse.data.permission.weChat, getContext());
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            case EVENT_UPDATE_INFO:
                RouteParams params1 = new RouteParams("/RouterPathConstants/EditProfileActivity");
                params1.checked = true;
                Router.navigate(params1);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Same as charge_vip, but also passes targetId as the page data. Click tracking runs
            // only when entryType is non-zero.
            case EVENT_CHARGE_VIP_IM: // 开通VIP
                if (entryType != 0) {
                    EventBuilder builder = EventBuilder.create();
                    builder.put("position", sourceType + "");
                    Analytics.getInstance().trackClick("6003", builder);
                }
                if (UserSessionManager.getInstance().isMale()) {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = covertOpenType;
                    params2.data = targetId;
                    Router.navigate(params2);
                } else {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = covertOpenType;
                    params2.data = targetId;
                    Router.navigate(params2);
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // The from value is "3" when entryType is 2 and "2" otherwise. For example,
            // showDialogForTarget leaves entryType 0, so it sends "2" with nameParam 0 and no
            // click event.
            case EVENT_CHARGE_VIP: // 开通VIP
                if (entryType != 0) {
                    EventBuilder builder = EventBuilder.create();
                    builder.put("position", sourceType + "");
                    Analytics.getInstance().trackClick("6003", builder);
                }
                if (UserSessionManager.getInstance().isMale()) {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = covertOpenType;
                    Router.navigate(params2);
                } else {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = covertOpenType;
                    Router.navigate(params2);
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Opens the chat-count purchase page with from fixed at "2" and the converted open
            // type.
            case EVENT_CHARGE_CHAT:
                RouteParams chatParams = new RouteParams("/RouterPathConstants/ChatBuyCountActivity");
                chatParams.nameParam = covertOpenType;
                chatParams.from = "2";
                Router.navigate(chatParams);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // The nameParam here is fixed at 3 whatever openType is, and targetId is passed as the
            // page data.
            case EVENT_CHARGE_VIP_GROUP: //群vip
                if (UserSessionManager.getInstance().isMale()) {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = 3;
                    params2.data = targetId;
                    Router.navigate(params2);
                } else {
                    RouteParams params2 = new RouteParams("/RouterPathConstants/VipNewActivity");
                    params2.from = entryType == 2 ? "3" : "2";
                    params2.nameParam = 3;
                    params2.data = targetId;
                    Router.navigate(params2);
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Never dismisses here; an AuthResult of type 1 reaching mainEvent closes the dialog
            // later.
            case EVENT_CONFIRM_REALITY: // 去认证
                RouteParams params3 = new RouteParams("/RouterPathConstants/FaceAuthActivity");
                params3.nameParam = 0;
                params3.checked = false;
                Router.navigate(params3);
                break;
            // Tracks 2003 when opened with openType 4 and 1809 otherwise, then navigates to the
            // praise list.
            case EVENT_TO_MOMENT:
                if (openType == 4) {
                    Analytics.getInstance().trackClick("2003");
                } else {
                    Analytics.getInstance().trackClick("1809");
                }
                Router.navigate(new RouteParams("/RouterPathConstants/DynamicPraiseListActivity"));
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            case EVENT_ADD_MOMENT:
                Analytics.getInstance().trackClick("1808");
                UserSessionManager.getInstance().openPublishDynamic(false);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // goods_id is parsed as an int and the raw price string is passed to the pay dialog.
            // Both the original openType and the swapped value are sent. A PayResultEvent with
            // result 1 later dismisses this dialog if it is still open.
            case EVENT_MAKE_ORDER: // 下单
                if (entryType != 0) {
                    EventBuilder builder = EventBuilder.create();
                    builder.put("position", sourceType + "");
                    Analytics.getInstance().trackClick("6002", builder);
                }
                if (permissionResponse != null) {
                    UserPayDialog.showPayDialog(getParentFragmentManager(), Integer.parseInt(content.goods_id), targetId, openType, content.price, covertOpenType);
                }
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Opens a private conversation keyed by targetId as a string. The groupId extra and
            // its tracking are added only when bindCatContent stored a non-zero groupId.
            case EVENT_TO_CHAT:
                Bundle bundle = new Bundle();
                bundle.putString("title", chatTitle);
                if (groupId != 0) {
                    bundle.putInt("groupId", groupId);
                    EventBuilder builder = EventBuilder.create();
                    builder.put("position", "1");
                    Analytics.getInstance().trackClick("8010", builder);
                }
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, String.valueOf(targetId), bundle);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Maps openType to the share type: 1 → 2, 2 → 3, 4 → 4, anything else → 1. Every
            // branch except openType 2 fires a click event.
            case EVENT_TO_SHARE:
                int shareType = 0;
                if (openType == 1) {
                    Analytics.getInstance().trackClick("1804");
                    shareType = 2;
                } else if (openType == 2) {
                    shareType = 3;
                } else if (openType == 4) {
                    Analytics.getInstance().trackClick("2004");
                    shareType = 4;
                } else {
                    Analytics.getInstance().trackClick("1805");
                    shareType = 1;
                }
                ShareDialogFragment.showFromActivity(getParentFragmentManager(), true, shareType);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            case EVENT_TO_POSTER:
                // The initial 2 survives only for openType 1; every other branch reassigns it.
                // This gives the same mapping as to_share.
                int postType = 2;
                if (openType == 1) {
                    Analytics.getInstance().trackClick("1804");
                } else if (openType == 2) {
                    postType = 3;
                } else if (openType == 4) {
                    Analytics.getInstance().trackClick("2004");
                    postType = 4;
                } else {
                    Analytics.getInstance().trackClick("1805");
                    postType = 1;
                }
                SharePosterDialogFragment.Companion.show(getParentFragmentManager(), true, postType);
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            case EVENT_TO_HOME:
                Router.navigate(new RouteParams("/RouterPathConstants/MainActivity"));
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                }
                break;
            // Unlike the close icon, any non-TYPE_DISMISS type here finishes the host whatever its
            // class.
            case EVENT_CLOSE:
                if (closeEventType == CloseEventType.TYPE_DISMISS) {
                    dismiss();
                } else {
                    dismiss();
                    activity.finish();
                }
                break;
            // Items whose event_value is "moment" or "group" post DynamicSimpleCallback and close
            // without any coin request. For other items the target comes from the host
            // conversation's mTargetId, or 0 for any other host, and the price goes through
            // parseMoney.
            case EVENT_CONSUME_COIN:
                if ("moment".equals(content.event_value)) {
                    sendEvent(new DynamicSimpleCallback());
                    dismissAllowingStateLoss();
                    break;
                }
                if ("group".equals(content.event_value)) {
                    sendEvent(new DynamicSimpleCallback());
                    dismissAllowingStateLoss();
                    break;
                }
                int payTargetId = 0;
                if (this.activity instanceof RongConversationActivity) {
                    RongConversationActivity conversationActivity = ((RongConversationActivity) (activity));
                    payTargetId = NumberUtils.toInt(conversationActivity.mTargetId);
                }
                // The dialog stays open until the request's callback runs; the callback dismisses
                // it and then posts a CoinConsumeEvent carrying the response. The lambda returns
                // null because the callback type expects a return value.
                TrackingHelper.INSTANCE.requestCoinUpdate(content.consume_type, parseMoney(content.price).doubleValue(), response -> {
                    dismissAllowingStateLoss();
                    sendEvent(new CoinConsumeEvent(content.consume_type, response));
                    return null;
                }, payTargetId);
                break;
        }
    }

    /**
     * Copying and launching sit in separate try blocks, so a clipboard failure still lets the
     * launch run. getLaunchIntentForPackage returns null when the hard-coded package has no launch
     * activity. Any exception from the lookup or the launch shows the failure toast, and the
     * dialog's state is left unchanged.
     */
    private void copyAndOpenWechat(String contact, Context ctx) {
        Context context = ctx;
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", contact));
            ToastUtils.showToast("微信已复制");
        } catch (Exception e) {
            ToastUtils.showToast("复制失败,请手动输入");
        }
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("打开微信失败");
        }
    }

    /**
     * Trims and parses the price string. A null or malformed value falls back to zero because
     * NullPointerException and NumberFormatException are both RuntimeExceptions. For example, "
     * 12.50 " yields 12.50 and "abc" yields 0.
     */
    private static java.math.BigDecimal parseMoney(String price) {
        try {
            return new java.math.BigDecimal(price.trim());
        } catch (RuntimeException e) {
            return java.math.BigDecimal.ZERO;
        }
    }
}

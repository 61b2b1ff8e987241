/*
 * Shows a set of notification switches, loads their current state through a settings request, and
 * saves each change at once. initData registers this activity as the listener for every switch,
 * tagging each with its own int id, and onCheckChanged maps that id back to one field of a single
 * shared SetNotifySettingRequest. Each change writes 1 or 0 into its field, updates the switch,
 * and sends the whole shared request, so every save carries all fields as last set on that object.
 */
package com.raldaro.activity.activity.main.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.GetPrivacySettingRequest;
import com.raldaro.activity.network.reqeust.SetNotifySettingRequest;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.CheckItemView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/NotifyOpenActivity")
public class NotifyOpenActivity extends BaseActivity implements CheckItemView.OnCheckChangeListener {

    /**
     * One request object reused for every save; this class only writes its fields and never resets
     * them.
     */
    final SetNotifySettingRequest notifySettingRequest = new SetNotifySettingRequest();
    /**
     * Ids passed to setCheckChangeListener and handed back to onCheckChanged; they must stay
     * distinct, since the switch statement picks the field by id.
     */
    private static final int CHAT_ITEM = 1;
    private static final int SYSTEM_ITEM = 2;
    private static final int WALLET_ITEM = 3;
    private static final int STRANGER_ITEM = 4;
    private static final int INDIVIDUATION_ITEM = 5;
    private static final int COMMENT_ITEM = 6;
    private static final int LIKE_ITEM = 7;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.chat_simple_item_view)
    CheckItemView chatSimpleItemView;
    @BindView(R.id.xtxx_simple_item_view)
    CheckItemView xtxxSimpleItemView;
    @BindView(R.id.sytx_simple_item_view)
    CheckItemView sytxSimpleItemView;
    @BindView(R.id.sklw_simple_item_view)
    CheckItemView sklwSimpleItemView;
    @BindView(R.id.gxh_simple_item_view)
    CheckItemView gxhSimpleItemView;
    @BindView(R.id.pltz_simple_item_view)
    CheckItemView pltzSimpleItemView;
    @BindView(R.id.dztz_simple_item_view)
    CheckItemView dztzSimpleItemView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_open;
    }

    private void initModuleTwo() {
        request(new GetPrivacySettingRequest(), new NotifySettingCallback(this));
    }

    private void saveNotifySettings() {
        request(notifySettingRequest, new NotifyOpenCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());


        boolean male = UserSessionManager.getInstance().isMale();
        // For male users the sytx switch is hidden, but its listener is still registered below.
        sytxSimpleItemView.setVisibility(male ? View.GONE : View.VISIBLE);


        chatSimpleItemView.setCheckChangeListener(this, CHAT_ITEM);
        xtxxSimpleItemView.setCheckChangeListener(this, SYSTEM_ITEM);
        sklwSimpleItemView.setCheckChangeListener(this, STRANGER_ITEM);
        // The sytx view is paired with WALLET_ITEM, so its changes go to msg_wallet.
        sytxSimpleItemView.setCheckChangeListener(this, WALLET_ITEM);
        gxhSimpleItemView.setCheckChangeListener(this, INDIVIDUATION_ITEM);
        pltzSimpleItemView.setCheckChangeListener(this, COMMENT_ITEM);
        dztzSimpleItemView.setCheckChangeListener(this, LIKE_ITEM);
        initModuleTwo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckChanged(int id, boolean isChecked) {
        // An id with no case is ignored: nothing is written or sent.
        switch (id) {
            case CHAT_ITEM:
                // Example: unchecking the chat switch sets msg_private to 0, marks the view
                // unselected, then sends the request with that 0 and every other field's current
                // value.
                notifySettingRequest.msg_private = isChecked ? 1 : 0;
                chatSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;
            case SYSTEM_ITEM:
                notifySettingRequest.msg_system = isChecked ? 1 : 0;
                xtxxSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;

            case WALLET_ITEM:
                notifySettingRequest.msg_wallet = isChecked ? 1 : 0;
                sytxSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;

            case STRANGER_ITEM:
                notifySettingRequest.msg_stranger = isChecked ? 1 : 0;
                sklwSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;

            case INDIVIDUATION_ITEM:
                notifySettingRequest.individuation = isChecked ? 1 : 0;
                gxhSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;

            case COMMENT_ITEM:
                notifySettingRequest.msg_comment = isChecked ? 1 : 0;
                pltzSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;

            case LIKE_ITEM:
                notifySettingRequest.msg_like = isChecked ? 1 : 0;
                dztzSimpleItemView.setSelect(isChecked);
                saveNotifySettings();
                break;
        }
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

}

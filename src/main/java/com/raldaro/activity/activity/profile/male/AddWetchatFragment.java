/*
 * Collects an optional WeChat id from a text field into the request's wechat field. The next
 * button is enabled only while the field has text, and it records a click event before advancing.
 * The skip button records a different event and advances through the base next directly, so the
 * override's event is not logged. commitStep never blocks, isSkippable returns true, and
 * fillRequest copies a non-empty wechat value from a login response.
 */
package com.raldaro.activity.activity.profile.male;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.analytics.Analytics;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddWetchatFragment extends ProfileBaseFragment {
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.skip)
    QMUIRoundButton skip;
    @BindView(R.id.add_head_image)
    TextView addHeadImage;
    @BindView(R.id.input_nickname)
    EditText inputWechat;
    @BindView(R.id.ll_wechat_tips)
    LinearLayout llWechatTips;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_wechat;
    }

    @Override
    protected boolean commitStep() {
        // No validation is done here: whatever prepareStep copied, including an empty string, is
        // accepted.
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        String wechat = inputWechat.getText().toString();
        getCompleteRequest().wechat = wechat;
    }

    @Override
    public void next() {
        Analytics.getInstance().trackClick("1265");
        super.next();
    }

    @OnTextChanged(R.id.input_nickname)
    void onChange() {
        // Runs on each text change of the input; an empty field disables next.
        String nickname = inputWechat.getText().toString();
        next.setEnabled(!nickname.isEmpty());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tips row is hidden for users who pass checkAccess(1); everyone else keeps seeing it.
        if (UserSessionManager.getInstance().checkAccess(1)) {
            llWechatTips.setVisibility(View.GONE);
        }
        skip.setOnClickListener(v -> {
            Analytics.getInstance().trackClick("1264");
            // super.next() here is the base implementation, so skipping bypasses this class's next
            // override and its "1265" event.
            super.next();
        });
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.wechat)) {
            request.wechat = response.data.wechat;
        }
        return !TextUtils.isEmpty(response.data.wechat);
    }

    @Override
    protected boolean isSkippable() {
        return true;
    }

    @Override
    protected int getStep() {
        return 12;
    }

    @Override
    public String eventName() {
        return "1262";
    }
}

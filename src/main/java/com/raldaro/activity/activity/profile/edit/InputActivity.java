/*
 * Single-line text entry screen, opened by route, that hands the entered text back to its caller.
 * The "from" extra picks the mode: "2" sets up a nickname field with a 0/10 counter, and "1" sets
 * up a contact field plus, for male users, a two-option visibility picker. Tapping the right title
 * text validates the input, then returns the text under "data" and the visibility under "name"
 * with RESULT_OK. The back icon finishes without setting a result.
 */
package com.raldaro.activity.activity.profile.edit;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import app.util.ToastUtils;

@Route(path = "/RouterPathConstants/InputActivity")
public class InputActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.input)
    CommonItemView input;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.ll_select_wx)
    LinearLayout ll_wx;

    @BindView(R.id.iv_state)
    ImageView ivState;

    @BindView(R.id.iv_state1)
    ImageView ivState1;

    @BindView(R.id.rl_visit_agree)
    RelativeLayout rl_visible_agree;

    @BindView(R.id.rl_visit_all)
    RelativeLayout rl_visible_all;

    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    /**
     * Mode code from the "from" extra. Only "1" and "2" are checked, so any other value gets
     * neither mode's title, hint or tips.
     */
    @Autowired(name = "from")
    String inputType;

    /**
     * Visibility choice: 0 means nothing is picked yet, rl_visible_all sets 1 and rl_visible_agree
     * sets 2. It is read from "name" at launch and sent back under the same key.
     */
    @Autowired(name = "name")
    int visibleType;

    /**
     * Text that prefills the input box when initData runs.
     */
    @Autowired(name = "data")
    String initialText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each option selects its own indicator and clears the other, so after any tap exactly one
        // of ivState and ivState1 shows as selected.
        rl_visible_agree.setOnClickListener(v -> {
            ivState.setSelected(false);
            ivState1.setSelected(true);
            visibleType = 2;
        });
        rl_visible_all.setOnClickListener(v -> {
            ivState.setSelected(true);
            ivState1.setSelected(false);
            visibleType = 1;
        });
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        input.setText(initialText);
        input.setIsTextView(false);
        titleBar.setRightText("完成", v -> {
            // Empty input blocks completion. The prompt asks for the contact entry in mode "1" and
            // for the nickname in every other mode.
            if (TextUtils.isEmpty(input.getText())) {
                if (TextUtils.equals(inputType, "1")) {
                    ToastUtils.showToast("请填写微信");
                } else {
                    ToastUtils.showToast("请填写昵称");
                }
                return;
            }

            // Only male users in mode "1" must pick a visibility, so everyone else can return with
            // visibleType still 0.
            if (UserSessionManager.getInstance().isMale()) {
                if (visibleType == 0 && TextUtils.equals(inputType, "1")) {
                    ToastUtils.showToast("请选择可见方式");
                    return;
                }
            }

            // The caller reads the result with the same keys it used to launch this screen: "data"
            // for the text and "name" for the visibility.
            Intent intent = new Intent();
            intent.putExtra("data", input.getText());
            intent.putExtra("name", visibleType);
            setResult(RESULT_OK, intent);
            finish();
        });

        if (TextUtils.equals(inputType, "2")) {
            titleBar.setCenterText("昵称");
            input.setLeftIcon(R.drawable.ic_register_nickname_n);
            input.inputEdit.setHint("请输入您的昵称");
            tips.setText("昵称设置后需要人工审核后才能显示");
            tips.setTextColor(Color.parseColor("#FFB9B9B9"));
            input.setRightText("0/10");
        } else {
            if (TextUtils.equals(inputType, "1")) {
                tips.setText("填写错误的微信将无法通过审核，请慎重填写 ~");
                input.setLeftIcon(R.drawable.ic_register_wechat);
                input.inputEdit.setHint("请输入您的微信号");
                tips.setTextColor(Color.parseColor("#FFFB5B5A"));
                titleBar.setCenterText("微信");
                // The picker row is made visible only for male users, matching the check in the
                // done handler.
                if (UserSessionManager.getInstance().isMale()) {
                    ll_wx.setVisibility(View.VISIBLE);
                    // Restores the choice passed in at launch. With 0, neither indicator is
                    // selected until the user taps one.
                    if (visibleType == 1) {
                        ivState.setSelected(true);
                        ivState1.setSelected(false);
                    } else if (visibleType == 2) {
                        ivState1.setSelected(true);
                        ivState.setSelected(false);
                    }
                }
            }
        }

        // The watcher is attached after the hint and counter text are set, and it receives this
        // activity.
        input.inputEdit.setTextWatcher(new InputLimitWatcher(this));
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}

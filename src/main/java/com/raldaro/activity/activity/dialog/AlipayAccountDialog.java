/*
 * Collects an Alipay account and real name, optionally prefilled, and sends them to the server as
 * an AccountBindRequest. showAccount builds the dialog, stores the initial values and the
 * listener, then shows it. onDialogCreated sizes the window and copies any non-empty initial
 * values into the edit fields. Confirming trims and validates both inputs and stops with a toast
 * at the first empty one. Otherwise it starts the request with an AlipayBindCallback built from
 * this dialog and the two entered values. The sure branch does not dismiss the dialog.
 */
package com.raldaro.activity.activity.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import app.network.HttpClientFactory;
import app.util.DensityUtil;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.AccountBindRequest;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AlipayAccountDialog extends RootDialogFragment {

    /**
     * Callback type for an account and username pair; showAccount stores one in the listener
     * field.
     */
    public interface AccountBindListener {
        void onAccountBound(String account, String username);
    }

    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.edit_name)
    AppCompatEditText editName;

    @OnClick({R.id.btn_sure, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Trimming makes input of only spaces count as empty in the checks below.
                String account = editAccount.getText().toString().trim();
                String realName = editName.getText().toString().trim();
                // The account is checked first, so when both fields are empty only the account
                // toast appears.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast("请输入支付宝账户");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast("请输入支付宝姓名");
                    return;
                }
                AccountBindRequest request = new AccountBindRequest();
                request.account = account;
                request.username = realName;
                // The dialog stays open after this call. The callback receives the dialog and the
                // trimmed values, not the initial ones.
                HttpClientFactory.request(request, new AlipayBindCallback(this, account, realName));
                break;

            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @BindView(R.id.btn_sure)
    QMUIButton btnSure;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Prefill values set by showAccount before show.
     */
    String initialName;
    String initialAccount;

    @Override
    protected int layoutId() {
        return R.layout.dialog_alipay_account;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the screen width minus 15dp on each side. For example, a 1080px screen
            // where dp2px(15f) returns 45 gives 1080 − 90 = 990px.
            lp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15f) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // Null or empty initial values leave the fields as the layout defines them.
        if (!TextUtils.isEmpty(initialAccount)) editAccount.setText(initialAccount);
        if (!TextUtils.isEmpty(initialName)) editName.setText(initialName);
    }

    AccountBindListener listener;

    /**
     * Fields are assigned before show, so they are already set when onDialogCreated reads them.
     */
    public static void showAccount(String account, String name, FragmentManager fragmentManager, AccountBindListener listener) {
        AlipayAccountDialog dialog = new AlipayAccountDialog();
        dialog.initialAccount = account;
        dialog.initialName = name;
        dialog.listener = listener;
        dialog.show(fragmentManager, AlipayAccountDialog.class.getSimpleName());
    }
}

/*
 * Shows a bottom sheet where the user picks WeChat, Alipay or balance payment for an order, then
 * starts that payment. showPayDialog stores the order fields on a new instance before showing it.
 * onDialogCreated then creates the PayManager, labels the commit button with the price, restores
 * the last chosen pay type, requests the user's info and highlights the selection. Clicks only
 * change payType and the highlight until the commit button passes everything to PayManager. A
 * PayResultEvent with result 1 closes the dialog.
 */
package com.raldaro.activity.activity.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.pay.PayManager;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.event.subscriber.EventMessage;

public class UserPayDialog extends RootDialogFragment {

    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.iv_balance_pay)
    ImageView ivBalancePay;
    @BindView(R.id.ll_balance_pay)
    LinearLayout llBalancePay;
    @BindView(R.id.btn_pay_commit)
    QMUIRoundButton btnPayCommit;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Passed unchanged to payWithExtra together with targetId, targetType and extra; all four are
     * set only by showPayDialog.
     */
    private int balanceUnused;
    private int targetId;
    private int targetType;
    private int extra;
    /**
     * Shown verbatim in the commit button text; a null price appears as the text null.
     */
    String price;

    int payType = 1; // 1微信支付，2支付宝支付，3余额支付

    /**
     * Created in onDialogCreated, before any click can reach onClick.
     */
    private PayManager payManager;

    @Override
    protected int layoutId() {
        return R.layout.dialog_user_pay;
    }

    /**
     * Fetches the user's own info through UserPayBalanceCallback, which receives this dialog.
     */
    private void requestPayInfo() {
        startTask(new EmptyRequest(ApiUrls.UserApi.userMy), new UserPayBalanceCallback(this));
    }

    @Override
    public void mainEvent(EventMessage event) {
        // Only result 1 dismisses the dialog; any other result leaves it open so the user can pick
        // again.
        if (event instanceof PayResultEvent) {
            int status = ((PayResultEvent) event).result;
            if (status == 1) {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Each payment method's row and its icon map to the same payType, so tapping either one has
     * the same effect.
     */
    @OnClick({R.id.ll_wechat_pay, R.id.ll_ali_pay, R.id.ll_balance_pay, R.id.btn_pay_commit, R.id.iv_wx_pay, R.id.iv_ali_pay, R.id.iv_balance_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
            case R.id.iv_wx_pay:
                payType = 1;
                updatePayTypeSelection();
                break;
            case R.id.ll_ali_pay:
            case R.id.iv_ali_pay:
                payType = 2;
                updatePayTypeSelection();
                break;
            case R.id.ll_balance_pay:
            case R.id.iv_balance_pay:
                payType = 3;
                updatePayTypeSelection();
                break;
            case R.id.btn_pay_commit:
                // Uses the current payType, which is the value restored in onDialogCreated if the
                // user never tapped a method; the final argument is always 0.
                payManager.payWithExtra(payType, targetId, balanceUnused, targetType, extra,0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDialogCreated(final Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = MATCH_PARENT;
            attributes.height = WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
        }
        // PayManager is built from the hosting activity before the button text and selection are
        // set up.
        payManager = new PayManager(getActivity());
        btnPayCommit.setText("¥" + price + "元立即支付");
        // Restores the stored pay scene; 0 means nothing is stored and falls back to 1. A value
        // outside 1 to 3 leaves every icon unselected and is still sent on commit.
        payType = UserSessionManager.getInstance().getPayScenes();
        if (payType == 0) {
            payType = 1;
        }
        requestPayInfo();
        // Runs after payType is final so the highlight matches what commit would send.
        updatePayTypeSelection();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * The fields are set directly on the new instance before show, so price and the target values
     * are in place when onDialogCreated and commit read them.
     */
    public static void  showPayDialog(
            final FragmentManager fm,
            final int targetId,
            final int targetType,
            final int balanceUnused,
            final String price,
            final int extra
    ) {
        final UserPayDialog dialog = new UserPayDialog();
        dialog.targetId = targetId;
        dialog.targetType = targetType;
        dialog.balanceUnused = balanceUnused;
        dialog.price = price;
        dialog.extra = extra;
        dialog.show(fm,UserPayDialog.class.getSimpleName());

    }

    /**
     * Selects exactly the icon for payType 1, 2 or 3 and clears the other two.
     */
    final void updatePayTypeSelection() {
        ivWxPay.setSelected(payType == 1);
        ivAliPay.setSelected(payType == 2);
        ivBalancePay.setSelected(payType == 3);
    }
}

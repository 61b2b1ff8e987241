package com.raldaro.activity.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dialog.AlipayAccountDialog;
import com.raldaro.activity.activity.main.MineFragment;
import com.raldaro.activity.activity.main.setting.MakeTaskActivity;
import com.raldaro.activity.activity.main.setting.MakeTaskDialog;
import com.raldaro.activity.activity.main.setting.MakeTaskResultDialog;
import com.raldaro.activity.activity.main.setting.NewPersonFuliDialog;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceUtils;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Coins, the earnings wallet and withdrawal, and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends FreshInstall {
    private Store.User user;
    private Store.Account account;

    @Before
    public void logIn() throws Exception {
        com.raldaro.activity.activity.PayTest.appBus().removeAllStickyEvents();
        // Sex 0 and a fixed number; the next line looks the user up by the same number, so the two
        // must match.
        TestSupport.logInCompleteUser(backend, "13700000016", 0);
        user = backend.store().userByMobile("13700000016");
        // The balance asserts below read this record's fields after the app's requests, with no
        // fresh lookup.
        account = backend.store().account(user);
        // Screens.startMain sets the same flag before starting the app as a returning user whose
        // first-launch consent is given.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
    }

    /** The app's event bus and toast queue are statics: a test starts with no sticky event and no toast pending. */
    private static DialogFragment showing(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of the given type whose dialog exists, or null when none is
        // open; the cast assumes type is a DialogFragment class, as every caller passes.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose dialog has not been created has none and is passed over.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Idles the main looper, forces a full-screen layout, then looks for text as a substring of
     * the joined list of visible texts, so shows(coins, "20.0") would also hold on a screen
     * showing 120.0.
     */
    private static boolean shows(Activity activity, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // lists fill on a layout pass, which a paused main looper may not have run yet
        View root = activity.getWindow().getDecorView();
        // Exactly 1080 by 1920, so a RecyclerView gets a size to bind its rows into; without this
        // pass its rows may be missing from the texts.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return Screens.texts(activity).toString().contains(text);
    }

    /**
     * Opens MainActivity, selects the last tab, which hosts MineFragment, clicks the view with the
     * given id in that fragment and starts the activity the click asked for.
     */
    private static Activity fromMine(int id) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // awaitMain reruns this lambda on every poll, so the click is repeated until an
                // activity start is recorded.
                TestSupport.awaitMain(() -> {
                    f.getView().findViewById(id).performClick();
                    return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
                });
            }
        }
        // When no MineFragment is among the fragments, no click is made and this returns null.
        return Screens.followNext();
    }

    @Test
    public void coins_packWithABonus_paidLater_historyAndConvertEarnings() throws Exception {
        // The goods record's coins field is set to 6; the pack row then reads 60 with 6.0 extra,
        // and paying for it raises 20 coins to 86.
        backend.store().addGoods(6, "60渡币", 6).coins = 6;
        // Starting balances are 20 coins and 30 earnings; the coin entry's label is what the
        // history page is later searched for.
        backend.store().addCoins(user, 20, "测试充值");
        backend.store().addEarnings(user, 30, "礼物收益");
        MyWalletCoinActivity coins = (MyWalletCoinActivity) fromMine(R.id.ll_my_coin);
        TestSupport.awaitMain(() -> shows(coins, "20.0"));
        RecyclerView packs = coins.findViewById(R.id.rv_list);
        // Only the one pack added above is listed.
        TestSupport.awaitMain(() -> packs.getAdapter().getItemCount() == 1);

        // no pack chosen: the app's own message
        Screens.tap(coins.findViewById(R.id.iv_charge));
        // Checked before any row is tapped, since tapping a row selects that pack.
        TestSupport.awaitMain(() -> ShadowToast.showedToast("未选中"));
        // WeChat: the order is made and stays unpaid
        packs.measure(1080, 1920);
        // Lays out the list so findViewHolderForAdapterPosition has a holder for row 0; it returns
        // null for rows not laid out.
        packs.layout(0, 0, 1080, 1920);
        View pack = packs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("60", ((TextView) pack.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("额外送6.0", ((TextView) pack.findViewById(R.id.tv_zs)).getText().toString());
        // Selecting the row and then tapping charge sends the order request.
        pack.performClick();
        Screens.tap(coins.findViewById(R.id.iv_charge));
        // One order in the store means the request arrived; it stays unpaid and the coins stay at
        // 20 until the payment notice.
        TestSupport.awaitMain(() -> backend.store().orders.size() == 1);
        assertFalse(backend.store().orders.get(0).paid);
        assertEquals(20, account.coin, 0.001);
        // paid later (the provider's notice): the pack gives what its row shows, 60 and 6 more
        backend.store().markPaid(backend.store().orders.get(0).id);
        // A new activity is opened so the balance is loaded again after markPaid: 20 + 60 + 6 =
        // 86.
        Activity paid = fromMine(R.id.ll_my_coin);
        TestSupport.awaitMain(() -> shows(paid, "86.0"));

        // history
        Screens.tap(coins.findViewById(R.id.title_bar).findViewById(R.id.right_text_view));
        // The detail page that the title bar's right text opens; the first coins activity is still
        // alive to be tapped.
        Activity detail = Screens.followNext();
        TestSupport.awaitMain(() -> shows(detail, "测试充值"));

        // convert: the field takes no more than my earnings, then 10 go from earnings to coins
        Screens.tap(coins.findViewById(R.id.iv_change_money));
        MyWalletCoinChangeActivity change = (MyWalletCoinChangeActivity) Screens.followNext();
        // The convert page shows the 30 earnings.
        TestSupport.awaitMain(() -> shows(change, "30.0"));
        ((EditText) change.findViewById(R.id.edit)).setText("50");
        // 50 is more than the 30 earnings, so the field refuses the text and stays empty.
        assertEquals("", ((EditText) change.findViewById(R.id.edit)).getText().toString());
        Screens.tap(change.findViewById(R.id.iv_change));
        TestSupport.awaitMain(() -> ShadowToast.showedToast("请输入正确金额"));
        ((EditText) change.findViewById(R.id.edit)).setText("10");
        Screens.tap(change.findViewById(R.id.iv_change));
        TestSupport.awaitMain(() -> ShadowToast.showedToast("兑换成功"));
        // 10 is moved at one coin per unit of earnings: earnings 30 - 10 = 20, coins 86 + 10 = 96.
        assertEquals(20, account.earnings, 0.001);
        assertEquals(96, account.coin, 0.001);
    }

    @Test
    public void wallet_bindAlipay_thenWithdraw_refusedWithoutAccountOrAmount() throws Exception {
        // 100 earnings, with a record whose label then shows in the wallet list.
        backend.store().addEarnings(user, 100, "礼物收益");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.awaitMain(() -> shows(wallet, "礼物收益"));

        // withdrawing with no account bound
        Screens.tap(wallet.findViewById(R.id.ll_withdraw));
        // The withdraw page, with the available amount reading 100.0.
        Activity first = Screens.followNext();
        TestSupport.awaitMain(() -> shows(first, "100.0"));
        ((EditText) first.findViewById(R.id.edit)).setText("10");
        Screens.tap(first.findViewById(R.id.btn_withdraw));
        // A valid amount of 10 is refused because no Alipay account is bound yet.
        TestSupport.awaitMain(() -> ShadowToast.showedToast("请先填写支付宝账号"));

        Screens.tap(wallet.findViewById(R.id.ll_show_input));
        // Screens.tap has idled the looper, so the dialog is open when it is looked up.
        DialogFragment bind = showing((FragmentActivity) wallet, AlipayAccountDialog.class);
        ((EditText) bind.getDialog().findViewById(R.id.edit_account)).setText("pay@example.com");
        ((EditText) bind.getDialog().findViewById(R.id.edit_name)).setText("张三");
        Screens.tap(bind.getDialog().findViewById(R.id.btn_sure));
        // Waits until the bind request has reached the store.
        TestSupport.awaitMain(() -> "pay@example.com".equals(account.alipayAccount));

        // A new wallet activity loads the account that was just bound.
        Activity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TestSupport.awaitMain(() -> shows(again, "pay@example.com"));
        Screens.tap(again.findViewById(R.id.ll_withdraw));
        Activity withdraw = Screens.followNext();
        ((EditText) withdraw.findViewById(R.id.edit)).setText("4.0.0");
        assertEquals("a pasted amount that is no number is refused", "", ((EditText) withdraw.findViewById(R.id.edit)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.edit)).setText("0");
        // Zero is refused with the wrong-amount toast.
        Screens.tap(withdraw.findViewById(R.id.btn_withdraw));
        TestSupport.awaitMain(() -> ShadowToast.showedToast("请输入正确金额"));
        ((EditText) withdraw.findViewById(R.id.edit)).setText("40");
        Screens.tap(withdraw.findViewById(R.id.btn_withdraw));
        // A valid 40 closes the page; afterwards earnings are 100 - 40 = 60 and the first
        // withdrawal recorded is 40.
        TestSupport.awaitMain(withdraw::isFinishing);
        assertEquals(60, account.earnings, 0.001);
        assertEquals(Double.valueOf(40), account.withdrawals.get(0));
    }

    @Test
    public void tasks_signInOnceADay_fromThePopupAndTheTaskCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start-up popups come one after another: the daily sign-in one comes after the guides
        TestSupport.awaitMain(() -> {
            // Each poll dismisses every other open dialog fragment, so the guides in front of the
            // sign-in popup are closed as they appear.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && !(f instanceof MakeTaskDialog) && ((DialogFragment) f).getDialog() != null) {
                    ((DialogFragment) f).dismiss();
                }
            }
            return showing(main, MakeTaskDialog.class) != null;
        });
        // Signing in from the popup brings up the result dialog, and the account, which started
        // with no coins, then holds 5.
        Screens.tap(showing(main, MakeTaskDialog.class).getDialog().findViewById(R.id.iv_signin));
        TestSupport.awaitMain(() -> showing(main, MakeTaskResultDialog.class) != null);
        assertEquals(5, account.coin, 0.001);

        MakeTaskActivity tasks = Robolectric.buildActivity(MakeTaskActivity.class).setup().get();
        // The task centre shows a one-day streak, and then its task list once that has loaded.
        TestSupport.awaitMain(() -> shows(tasks, "已经连续签到1日~"));
        TestSupport.awaitMain(() -> shows(tasks, "上传头像"));
        // A second sign-in on the same day is refused, and the balance stays at 5.
        Screens.tap(tasks.findViewById(R.id.iv_start_signin));
        TestSupport.awaitMain(() -> ShadowToast.showedToast("今天已经签到过了"));
        assertEquals(5, account.coin, 0.001);
    }

    @Test
    public void welfareBox_fromTheFirstPostOfTheDay_opensToFreeChats() throws Exception {
        // a returning user (guides and today's sign-in popup seen) who posted today: check_box answers status 2
        UserSessionManager.getInstance().markGuidePartnerShown();
        UserSessionManager.getInstance().markSignedToday();
        // Today's first post, on which the popup below depends.
        backend.store().addMoment(user.id, "今天第一条");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The welfare popup opens by itself when the app starts.
        TestSupport.awaitMain(() -> showing(main, NewPersonFuliDialog.class) != null);
        Dialog box = showing(main, NewPersonFuliDialog.class).getDialog();
        // iv_chat reveals layout_dialog inside the same dialog, whose text offers three free chats
        // a day.
        Screens.tap(box.findViewById(R.id.iv_chat));
        TestSupport.awaitMain(() -> box.findViewById(R.id.layout_dialog).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) box.findViewById(R.id.variableColorTextView)).getText().toString().contains("每日3次免费"));
        // After the tap, the backend's user record holds 3 free chats.
        assertEquals(3, user.freeChats);
        // btn_chat closes the popup.
        Screens.tap(box.findViewById(R.id.btn_chat));
        TestSupport.awaitMain(() -> showing(main, NewPersonFuliDialog.class) == null);
    }
}

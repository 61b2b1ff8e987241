/*
 * Drives the pay screens under Robolectric against an in-process backend whose Store seeds goods
 * and coins and records the orders and accounts that result. Before each test, logIn clears sticky
 * events through appBus, signs in one user and stores FIRST_INSTALL as false. The static helpers
 * order and buyVip post AddAppPayRequest straight to the backend, with no screen involved.
 * openVipFromMine reaches VipNewActivity from the main screen's last tab and waits until its plan
 * list has rows. The tests then read the Store: orders in placement order, account coins and VIP
 * state.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.activity.main.MineFragment;
import com.raldaro.activity.activity.main.HomeFragment;
import com.raldaro.activity.activity.main.HomeListsTest;
import com.raldaro.activity.activity.main.MaleRecommendFragment;
import com.raldaro.activity.activity.wallet.DutaChaterActivity;
import com.raldaro.activity.network.reqeust.AddAppPayRequest;
import com.raldaro.activity.network.response.AddAppPayResponse;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PreferenceUtils;
import backend.DutaBackend;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Buying VIP and chat packs (balance, WeChat, Alipay) and the server's paywall dialog with its events. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends FreshInstall {
    /**
     * The Store record of the user signed in by logIn; the tests read its account back after
     * paying.
     */
    private Store.User user;

    @Before
    public void logIn() throws Exception {
        // Without this, sticky events left by an earlier test would reach screens built in this
        // one.
        appBus().removeAllStickyEvents();
        TestSupport.logInCompleteUser(backend, "13700000015", 1);
        user = backend.store().userByMobile("13700000015");
        // Stored before any activity is built, so every screen created later reads false.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
    }

    /** The app's event bus and toast queue are statics: a test starts with no sticky event and no toast pending. */
    public static org.greenrobot.eventbus.EventBus appBus() throws Exception {
        // Both fields are private statics reached by reflection; if either is renamed,
        // getDeclaredField throws and every test in the class fails in setup.
        java.lang.reflect.Field bus = app.event.EventDispatcher.class.getDeclaredField("bus");
        bus.setAccessible(true);
        java.lang.reflect.Field pending = Class.forName("app.util.ToastUtils$InnerHandler").getDeclaredField("pendingHashes");
        pending.setAccessible(true);
        ((java.util.Set<?>) pending.get(null)).clear();
        // Returns the bus instance the app itself posts to, so callers can read or clear its
        // sticky events.
        return (org.greenrobot.eventbus.EventBus) bus.get(null);
    }

    /** Orders goods as PayManager does (pay_type 1 balance, 2 WeChat, 3 Alipay) for the signed-in user. */
    public static AddAppPayResponse order(Store.Goods goods, int payType) throws Exception {
        // The test tells TestSupport.send's null result apart from a real response; buyVip asserts
        // non-null as the sign that the order was accepted.
        AddAppPayRequest request = new AddAppPayRequest();
        request.pay_type = payType;
        request.goods_id = goods.id;
        return TestSupport.send(request, AddAppPayResponse.class);
    }

    /** The operator publishes a VIP plan giving a day these cards, new chats and partner applications; the signed-in
     *  user buys it with the balance. */
    public static Store.Goods buyVip(DutaBackend backend, Store.User user, int cards, int chats, int applies) throws Exception {
        // Goods type 1 is what the VIP pages list (every VIP plan in these tests is seeded this
        // way; chat packs use type 4). The perks are set on the returned plan.
        Store.Goods plan = backend.store().addGoods(1, "月度会员", 30);
        plan.vipDays = 30;
        plan.cardCount = cards;
        plan.openChats = chats;
        plan.groupApply = applies;
        // 30 coins exactly covers the plan's price of 30, so the balance payment (pay_type 1) can
        // go through.
        backend.store().addCoins(user, 30, "测试充值");
        assertNotNull(order(plan, 1));
        return plan;
    }

    /**
     * Returns the first attached fragment of the type that still has a dialog, or null if there is
     * none. The cast assumes that type is a DialogFragment subclass.
     */
    private static DialogFragment showing(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Drains the main looper first, so text set by posted callbacks is on screen before
     * Screens.texts gathers it. It is meant to be polled inside awaitMain.
     */
    private static boolean shows(Activity activity, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Screens.texts(activity).toString().contains(text);
    }

    private VipNewActivity openVipFromMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last tab is Mine. Idling the looper lets its fragment attach before the fragment
        // list is searched.
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // If several MineFragment instances are attached, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        View tag = mine.getView().findViewById(R.id.tag);
        // The click is repeated on each poll until a started activity is queued.
        // peekNextStartedActivity leaves that intent queued for Screens.followNext to run.
        TestSupport.awaitMain(() -> {
            tag.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        VipNewActivity vip = (VipNewActivity) Screens.followNext();
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Plans arrive from the backend asynchronously; the page is returned only once its adapter
        // has at least one row.
        TestSupport.awaitMain(() -> plans.getAdapter().getItemCount() > 0);
        return vip;
    }

    @Test
    public void buyVip_withCoins_theCheaperPlanTapped_andShowsOnMine() throws Exception {
        // There are two plans: a month (30 for 30 days) and a quarter (98 for 90 days, 5 free
        // chats a day). The page first shows the quarter's price and perks.
        Store.Goods month = backend.store().addGoods(1, "月度会员", 30);
        month.vipDays = 30;
        Store.Goods quarter = backend.store().addGoods(1, "尊享季卡", 98);
        quarter.vipDays = 90;
        quarter.openChats = 5;
        backend.store().publishRechargeText("充值说明", "会员购买后立即生效", "余额支付从渡币中扣除");
        // 100 coins covers either plan, so the balance option stays visible. Paying for the month
        // leaves 100 − 30 = 70, which is checked below.
        backend.store().addCoins(user, 100, "测试充值");
        VipNewActivity vip = openVipFromMine();
        // The balance option shows the coin count as yuan: 100 shows as 100.0.
        TestSupport.awaitMain(() -> shows(vip, "余额支付(100.0元)"));
        TestSupport.awaitMain(() -> shows(vip, "￥98立即开通"));
        // the recommended plan's perks and the recharge text the operator published
        TestSupport.awaitMain(() -> shows(vip, "每日可免费私聊5人"));
        TestSupport.awaitMain(() -> shows(vip, "会员购买后立即生效\n余额支付从渡币中扣除"));
        Screens.show("vip_new", vip);

        // the recommended plan is selected first; the one tapped is the one ordered and paid
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // A RecyclerView lays out no children until it has a size, so
        // findViewHolderForAdapterPosition(0) would return null. An explicit 1080×400 pass creates
        // the first rows.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 1080, 400);
        Screens.tap(plans.findViewHolderForAdapterPosition(0).itemView);
        // Tapping row 0 (the month plan) switches the button price from 98 to 30.
        TestSupport.awaitMain(() -> shows(vip, "￥30立即开通"));
        // yueBg selects balance payment and ljopen submits; the page finishes once the payment
        // succeeds.
        Screens.tap(vip.findViewById(R.id.yueBg));
        Screens.tap(vip.findViewById(R.id.ljopen));
        TestSupport.awaitMain(vip::isFinishing);
        TestSupport.awaitMain(() -> ShadowToast.showedToast("恭喜成为会员"));
        Store.Account account = backend.store().account(user);
        assertTrue(account.vip());
        // Only one order exists, and its goods being month proves the tapped plan was charged, not
        // the one first shown.
        assertEquals(month, backend.store().orders.get(0).goods);
        assertEquals(70, account.coin, 0.001);

        // A fresh MainActivity loads the Mine tab again, which now shows text containing 到期.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        TestSupport.awaitMain(() -> shows(main, "到期"));
    }

    @Test
    public void vip_wechatAndAlipayEndUnpaid_andShortCoinsHideTheBalance() throws Exception {
        backend.store().addGoods(1, "月度会员", 30).vipDays = 30;
        // 10 coins is below the plan's 30, so the balance row (yue) is hidden from the start.
        backend.store().addCoins(user, 10, "测试充值");
        VipNewActivity vip = openVipFromMine();
        assertEquals(View.GONE, vip.findViewById(R.id.yue).getVisibility());

        Screens.tap(vip.findViewById(R.id.wxPay));
        Screens.tap(vip.findViewById(R.id.ljopen));
        // Waiting for each order to be recorded keeps the second submit from starting before the
        // first has reached the server.
        TestSupport.awaitMain(() -> backend.store().orders.size() == 1);
        Screens.tap(vip.findViewById(R.id.alPay));
        Screens.tap(vip.findViewById(R.id.ljopen));
        TestSupport.awaitMain(() -> backend.store().orders.size() == 2);
        // Orders are kept in placement order: WeChat (2) first, then Alipay (3).
        assertEquals(2, backend.store().orders.get(0).payType);
        assertEquals(3, backend.store().orders.get(1).payType);
        // Both attempts end with the cancelled-payment toast and unpaid orders, and the page stays
        // open.
        TestSupport.awaitMain(() -> ShadowToast.showedToast("你取消了支付"));
        for (Store.Order order : backend.store().orders) {
            assertFalse(order.paid);
        }
        assertFalse(backend.store().account(user).vip());
        assertFalse(vip.isFinishing());

        // WeChat's answer (the user left the payment) comes back through WXPayEntryActivity as a failed PayResultEvent
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is the answer the entry activity must turn into RESULT_FAILURE; extData
        // travels in the same bundle.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = "1";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields as intent extras, the form the entry activity reads
        // back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The extras copy the shape of a response intent from the WeChat app, including a checksum
        // over the content, SDK version and package, so WXPayEntryActivity takes it as a delivered
        // PayResp.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.VERSION.SDK_INT, "com.tencent.mm"));
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        // The result is posted as a sticky event, which is why it can still be read after the
        // activity has been set up.
        PayResultEvent event = appBus().getStickyEvent(PayResultEvent.class);
        assertEquals(PayResultEvent.TYPE_WECHAT, event.type);
        assertEquals(PayResultEvent.RESULT_FAILURE, event.result);
        // Draining the looper delivers the failure to any subscriber; the VIP page must still be
        // open afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());
    }

    @Test
    public void chatPacks_boughtWithCoins_addChats_andTheVipPageOpensAfter() throws Exception {
        // Type 4 goods are chat packs: 10 chats for 10 coins and 30 for 25. 40 coins pays for the
        // first and leaves 40 − 10 = 30.
        backend.store().addGoods(4, "10次", 10).chats = 10;
        backend.store().addGoods(4, "30次", 25).chats = 30;
        backend.store().addCoins(user, 40, "测试充值");
        ChatBuyCountActivity buy = Robolectric.buildActivity(ChatBuyCountActivity.class).setup().get();
        // The balance row only shows once the page knows the coins are enough, so the test waits
        // for it before choosing it.
        TestSupport.awaitMain(() -> buy.findViewById(R.id.yue).getVisibility() == View.VISIBLE);
        // iv_buy_one picks the first pack, the 10-chat one.
        Screens.tap(buy.findViewById(R.id.iv_buy_one));
        Screens.tap(buy.findViewById(R.id.yue));
        Screens.tap(buy.findViewById(R.id.ljopen));
        TestSupport.awaitMain(() -> backend.store().account(user).chats == 10);
        assertEquals(30, backend.store().account(user).coin, 0.001);
        TestSupport.awaitMain(() -> ShadowToast.showedToast("支付成功"));

        // the VIP page opened afterwards shows its plans: the chat pack's payment is not its own
        backend.store().addGoods(1, "月度会员", 30).vipDays = 30;
        VipNewActivity vip = openVipFromMine();
        // Draining the looper lets any payment event still pending reach the new page before
        // isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());
        TestSupport.awaitMain(() -> shows(vip, "￥30立即开通"));
    }

    @Test
    public void paywall_recruitNeedsVip_payWithCoins_orGoToVip_andAnApprovedChatterGetsTheActivePage() throws Exception {
        // recruitCoins is the operator's price for applying as a chatter. 60 coins pays it once
        // and leaves 30.
        backend.store().recruitCoins = 30;
        backend.store().addCoins(user, 60, "测试充值");
        DutaChaterActivity chater = Robolectric.buildActivity(DutaChaterActivity.class).setup().get();
        Screens.tap(chater.findViewById(R.id.iv_chater));
        // With no VIP, tapping iv_chater gets the paywall dialog in reply.
        TestSupport.awaitMain(() -> showing(chater, UsePermissionDialog.class) != null);
        TestSupport.awaitMain(() -> shows(chater, "开通会员即可申请成为聊主"));

        // charge_vip: to the VIP page
        showing(chater, UsePermissionDialog.class).getDialog().findViewById(R.id.btn_go).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After btn_go the dialog is gone and the VIP page is the next started activity.
        // getNextStartedActivity removes it from the queue.
        assertTrue(showing(chater, UsePermissionDialog.class) == null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipNewActivity.class.getName(), next.getComponent().getClassName());

        // consume_coin: coin/update takes the operator's price, as the paywall offered it, and records the application
        Screens.tap(chater.findViewById(R.id.iv_chater));
        TestSupport.awaitMain(() -> showing(chater, UsePermissionDialog.class) != null);
        TestSupport.awaitMain(() -> shows(chater, "30渡币申请"));
        // btn_1 pays with coins; the server records the application and the dialog closes.
        showing(chater, UsePermissionDialog.class).getDialog().findViewById(R.id.btn_1).performClick();
        TestSupport.awaitMain(() -> backend.store().account(user).recruitApplied);
        assertEquals(30, backend.store().account(user).coin, 0.001);
        TestSupport.awaitMain(() -> showing(chater, UsePermissionDialog.class) == null);

        // A third tap meets the already-applied state instead of the paywall.
        Screens.tap(chater.findViewById(R.id.iv_chater));
        TestSupport.awaitMain(() -> shows(chater, "你已提交申请"));

        // the operator approves her: user/my makes her a chatter, and the next start shows 活跃 and the chatters' 推荐
        assertTrue(backend.store().approveChatter(user));
        // This first start refreshes the session from the server. The test waits until the session
        // reports recruiting before building a second MainActivity, whose home shows the chatter
        // layout.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.awaitMain(() -> com.raldaro.activity.utils.UserSessionManager.getInstance().isRecruiting());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = HomeListsTest.find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        // The recommendation child fragment is added asynchronously, so the test waits for it
        // before reading texts. Its loading view turning GONE marks the end of its load.
        HomeListsTest.await(() -> HomeListsTest.find(home.getChildFragmentManager().getFragments(), MaleRecommendFragment.class) != null);
        assertTrue(HomeListsTest.texts(home.getView()).contains("活跃"));
        MaleRecommendFragment recommend = HomeListsTest.find(home.getChildFragmentManager().getFragments(), MaleRecommendFragment.class);
        HomeListsTest.await(() -> recommend.getView().findViewById(R.id.iv_loading).getVisibility() == View.GONE);
    }

    @Test
    public void olderVipPages_openWithTheirPlans() throws Exception {
        backend.store().addGoods(1, "月度会员", 30).vipDays = 30;
        // Each of the three older VIP pages must list exactly the one plan seeded. VipActivity
        // uses recycler_view and the other two use rv_list.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        TestSupport.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        for (Class<? extends Activity> type : java.util.Arrays.asList(MaleVipActivity.class, MalePushPayActivity.class)) {
            Activity page = Robolectric.buildActivity(type).setup().get();
            RecyclerView plans = page.findViewById(R.id.rv_list);
            TestSupport.awaitMain(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        }
    }
}

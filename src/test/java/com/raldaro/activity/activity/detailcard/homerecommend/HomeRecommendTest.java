/*
 * Robolectric tests of a woman's Home tab, the new-user suggestion page and the today's-fate
 * dialog, run against the store held in backend. registerMenAndLogInAsWoman sets up three accounts
 * of sex 0 and one of sex 1, and each test then tunes the store's card quota, goods and coins
 * before building MainActivity. Screens are reached by waiting with HomeListsTest.await until
 * HomeFragment has added its nested HomeCardFragment, which cards() looks up. Assertions read
 * screen texts and store records such as cardPicks and greetings.
 * HomeListsTest.drainStartedActivities runs before each tap that opens a new screen, so
 * Screens.followNext gets that screen.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.VipNewActivity;
import com.raldaro.activity.activity.detailcard.HomeNewPersonASuggestActivity;
import com.raldaro.activity.activity.dialog.GuideMaleDialog;
import com.raldaro.activity.activity.dialog.TodayFateDialog;
import com.raldaro.activity.activity.main.HomeFragment;
import com.raldaro.activity.activity.main.HomeListsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.route.params.RouteParams;
import backend.Store;
import com.business.navigation.Router;
import duta.FreshInstall;
import duta.Screens;

/** A woman's Home tab: the recommendation cards of men and their history; the new-user suggestions and today's fate. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendTest extends FreshInstall {

    /**
     * Registration order matters: the suggestion list and today's fate are expected newest first,
     * so 小张, registered last among the three men, leads both lists. The greeting assertion uses
     * the last account as the sender.
     */
    private void registerMenAndLogInAsWoman() throws Exception {
        HomeListsTest.register(backend, "13800000001", 0, "小刚", "1996-01-01", 1101);
        HomeListsTest.register(backend, "13800000002", 0, "小林", "1997-01-01", 1101);
        HomeListsTest.register(backend, "13800000003", 0, "小张", "1998-01-01", 3101);
        HomeListsTest.register(backend, "13800000009", 1, "小雪", "1990-01-01", 1101);
    }

    /**
     * Waits until item animations end and the row is bound; tapping earlier could hit a null view
     * holder or a view that is still moving.
     */
    private static void tapItem(RecyclerView list, int position) throws InterruptedException {
        HomeListsTest.await(() -> !list.isAnimating() && list.findViewHolderForAdapterPosition(position) != null);
        Screens.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads the id the store gave the account, so the asserts don't depend on the order in which
     * ids are assigned.
     */
    private int id(String mobile) {
        return backend.store().userByMobile(mobile).id;
    }

    @Test
    public void likeAndPassMoveToTheNextCard_theQuotaEndsInTheVipPanel_andTheHistoryListsBoth() throws Exception {
        registerMenAndLogInAsWoman();
        // A quota of 2 means the like and the pass below use up the day's cards.
        backend.store().cardQuota = 2;
        // The goods' cardCount is 2, the same number that appears in the panel text asserted after
        // the quota runs out.
        backend.store().addGoods(1, "月度会员", 30).cardCount = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = HomeListsTest.find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        // HomeCardFragment lives in HomeFragment's child manager and is added later, so the test
        // polls for it before reading its view.
        HomeListsTest.await(() -> HomeListsTest.find(home.getChildFragmentManager().getFragments(), HomeCardFragment.class) != null);
        View cards = HomeListsTest.find(home.getChildFragmentManager().getFragments(), HomeCardFragment.class).getView();
        ViewPager pager = cards.findViewById(R.id.vp_home_card);
        HomeListsTest.await(() -> HomeListsTest.texts(cards).contains("小刚"));

        Screens.tap(cards.findViewById(R.id.iv_like));
        // A like moves the pager on to the second card, which shows the second man.
        HomeListsTest.await(() -> pager.getCurrentItem() == 1 && HomeListsTest.texts(cards).contains("小林"));
        // Lets any delayed work from the like run for a second of looper time before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the second pick uses up the day's quota: the countdown and the "open VIP" panel of a user without VIP
        Screens.tap(cards.findViewById(R.id.iv_next));
        HomeListsTest.await(() -> cards.findViewById(R.id.not_vip_empty).getVisibility() == View.VISIBLE);
        assertTrue(HomeListsTest.texts(cards).containsAll(Arrays.asList("今日推荐次数已用完，开通会员每天多看2位", "开通会员")));
        assertEquals(View.GONE, cards.findViewById(R.id.vip_empty).getVisibility());
        // Picks are stored in tap order; this assertion reads type 1 for the like and 0 for the
        // pass.
        assertEquals(2, backend.store().cardPicks.size());
        Store.CardPick liked = backend.store().cardPicks.get(0);
        Store.CardPick passed = backend.store().cardPicks.get(1);
        assertEquals(Arrays.asList(id("13800000001"), 1, id("13800000002"), 0),
                Arrays.asList(liked.targetId, liked.type, passed.targetId, passed.type));

        // the heart icon: liked and passed cards in two tabs
        HomeListsTest.drainStartedActivities();
        Screens.tap(home.getView().findViewById(R.id.fl_like));
        LikeOrDisKLikeActivity history = (LikeOrDisKLikeActivity) Screens.followNext();
        assertNotNull(history);
        // The history tabs are reached through a static accessor on the companion, not through the
        // activity's fragment manager; tab 0 lists liked cards and tab 1 passed ones.
        List<Fragment> tabs = LikeOrDisKLikeActivity.Companion.getFragments();
        HomeListsTest.await(() -> HomeListsTest.texts(tabs.get(0).getView()).contains("小刚"));
        assertFalse(HomeListsTest.texts(tabs.get(0).getView()).contains("小林"));
        ((ViewPager) history.findViewById(R.id.vp_view)).setCurrentItem(1);
        HomeListsTest.await(() -> HomeListsTest.texts(tabs.get(1).getView()).contains("小林"));
        assertFalse(HomeListsTest.texts(tabs.get(1).getView()).contains("小刚"));
    }

    /**
     * The same lookup as the first test, but without the wait for the first card, which callers do
     * themselves.
     */
    private static View cards(MainActivity main) throws InterruptedException {
        HomeFragment home = HomeListsTest.find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        HomeListsTest.await(() -> HomeListsTest.find(home.getChildFragmentManager().getFragments(), HomeCardFragment.class) != null);
        return HomeListsTest.find(home.getChildFragmentManager().getFragments(), HomeCardFragment.class).getView();
    }

    @Test
    public void vipBoughtWithTheBalanceFromTheCardsPanel_givesTheCardsOfItsGoods_thenTheVipPanel() throws Exception {
        registerMenAndLogInAsWoman();
        // With a quota of 1, the first pass already exhausts the day and shows the non-VIP panel.
        backend.store().cardQuota = 1;
        Store.Goods plan = backend.store().addGoods(1, "月度会员", 30);
        plan.vipDays = 30;
        plan.cardCount = 1;
        // The woman gets 30 coins, the same figure passed to addGoods, so the purchase is paid
        // from the balance.
        backend.store().addCoins(backend.store().userByMobile("13800000009"), 30, "测试充值");
        View cards = cards(Robolectric.buildActivity(MainActivity.class).setup().get());
        HomeListsTest.await(() -> HomeListsTest.texts(cards).contains("小刚"));
        Screens.tap(cards.findViewById(R.id.iv_next));
        HomeListsTest.await(() -> cards.findViewById(R.id.not_vip_empty).getVisibility() == View.VISIBLE);

        HomeListsTest.drainStartedActivities();
        Screens.tap(cards.findViewById(R.id.tv_open_vip));
        VipNewActivity vip = (VipNewActivity) Screens.followNext();
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Waits for the single plan to load and for its yue view to show before choosing it.
        HomeListsTest.await(() -> plans.getAdapter().getItemCount() == 1 && vip.findViewById(R.id.yue).getVisibility() == View.VISIBLE);
        Screens.tap(vip.findViewById(R.id.yueBg));
        Screens.tap(vip.findViewById(R.id.ljopen));
        // The VIP screen finishing itself marks the purchase as done.
        HomeListsTest.await(vip::isFinishing);

        // the next start: one more card today, as the goods say, then the VIP's panel
        View again = cards(Robolectric.buildActivity(MainActivity.class).setup().get());
        HomeListsTest.await(() -> HomeListsTest.texts(again).contains("小林"));
        Screens.tap(again.findViewById(R.id.iv_next));
        HomeListsTest.await(() -> again.findViewById(R.id.vip_empty).getVisibility() == View.VISIBLE);
        // After that extra card the VIP panel shows, not the one that offers to open VIP.
        assertEquals(View.GONE, again.findViewById(R.id.not_vip_empty).getVisibility());
    }

    @Test
    public void newUserSuggestionsList_andTodaysFateSaysHiToTheChosenOnly() throws Exception {
        registerMenAndLogInAsWoman();
        // MainActivity is built first so its start-up popups are already queued while the
        // suggestion page is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears screens that start-up launched, so followNext returns the suggestion activity.
        HomeListsTest.drainStartedActivities();
        Router.navigate(new RouteParams("/RouterPathConstants/HomeNewPersonASuggestActivity"));
        HomeNewPersonASuggestActivity suggest = (HomeNewPersonASuggestActivity) Screens.followNext();
        assertNotNull(suggest);
        RecyclerView list = suggest.findViewById(R.id.rv_list);
        // the newest user first
        HomeListsTest.await(() -> list.getChildCount() == 3);
        assertTrue(HomeListsTest.texts(list.getChildAt(0)).contains("小张"));

        // closing the guide popup brings today's fate (after the other start-up popups): the men, newest first
        HomeListsTest.await(() -> HomeListsTest.showing(main, GuideMaleDialog.class) != null);
        Screens.tap(HomeListsTest.showing(main, GuideMaleDialog.class).getDialog().findViewById(R.id.iv_sure));
        // Each poll dismisses any other dialog still showing, so the test does not depend on the
        // order of the start-up popups, and stops once today's fate appears.
        HomeListsTest.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && !(f instanceof TodayFateDialog) && ((DialogFragment) f).getDialog() != null) {
                    ((DialogFragment) f).dismiss();
                }
            }
            return HomeListsTest.showing(main, TodayFateDialog.class) != null;
        });
        TodayFateDialog fate = (TodayFateDialog) HomeListsTest.showing(main, TodayFateDialog.class);
        // The dialog's views are searched through its window's decor view.
        View dialog = fate.getDialog().getWindow().getDecorView();
        RecyclerView people = dialog.findViewById(R.id.rv_list);
        HomeListsTest.await(() -> people.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        // The order is read from the adapter's data through the companion accessor, not from the
        // screen, and is the reverse of registration.
        TodayFateDialog.Companion.getAdapter(fate).getData().forEach(item -> names.add(item.getNickname()));
        assertEquals(Arrays.asList("小张", "小林", "小刚"), names);

        // nobody chosen: the app's own message, and no greeting
        tapItem(people, 0);
        tapItem(people, 1);
        tapItem(people, 2);
        Screens.tap(dialog.findViewById(R.id.btn_hi));
        // With nobody chosen, the app shows its toast and sends nothing.
        assertEquals("请选择一个男生", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().greetings.isEmpty());

        // Choosing only the second row makes the greeting go from the woman to that man, recorded
        // by the store as "sender->receiver".
        tapItem(people, 1);
        Screens.tap(dialog.findViewById(R.id.btn_hi));
        HomeListsTest.await(() -> !backend.store().greetings.isEmpty());
        assertEquals(Arrays.asList(id("13800000009") + "->" + id("13800000002")), backend.store().greetings);
    }
}

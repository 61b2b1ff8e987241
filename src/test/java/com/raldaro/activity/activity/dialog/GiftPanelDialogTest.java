/*
 * Runs one Robolectric scenario of sending a gift from a user's detail page, reusing
 * UserDetailTest.openDetail and showing. The store gets two gifts, the viewer gets exactly the
 * heart's price in coins, and the panel's balance text is awaited before any tap. Fragment
 * lifecycle callbacks on the detail page's manager record when GiftShowDialog starts and is
 * destroyed, so the test can check that the show played and closed. A second send with zero
 * balance must open DuCoinChargeDialog inside the panel and record no new gift.
 */
package com.raldaro.activity.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.detailcard.UserDetailTest;
import com.raldaro.activity.activity.detailcard.male.UserMaleDetailActivity;
import com.raldaro.activity.activity.main.HomeListsTest;
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Sending a gift from a user's page: the coins leave my balance for her earnings; without enough, the top-up opens. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelDialogTest extends FreshInstall {

    @Test
    public void aHeart_takesMyTenCoins_showsAndCloses_thenTheTopUpOpens() throws Exception {
        // The rose is added first, so it sits at adapter position 0 and the heart, priced 10, at
        // position 1.
        backend.store().addGift("玫瑰", 1);
        Store.Gift heart = backend.store().addGift("爱心", 10);
        TestSupport.logInCompleteUser(backend, "13400000002", 1);
        TestSupport.logInCompleteUser(backend, "13400000001", 0);
        Store.User me = backend.store().userByMobile("13400000001");
        Store.User she = backend.store().userByMobile("13400000002");
        // The balance equals the heart's price, so one send leaves exactly zero.
        backend.store().addCoins(me, 10, "充值");

        UserMaleDetailActivity detail = UserDetailTest.openDetail(she.id);
        TestSupport.awaitMain(() -> detail.getUserDetail() != null);
        Screens.tap(detail.findViewById(R.id.ll_gift));
        GiftPanelDialog panel = UserDetailTest.showing(detail, GiftPanelDialog.class);
        assertNotNull(panel);
        TextView balance = panel.getDialog().findViewById(R.id.tv_balance);
        // The panel shows the balance with one decimal place, so 10 coins read "10.0".
        TestSupport.awaitMain(() -> "10.0".equals(balance.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();

        // the rose, then the heart (10 coins): only the heart is highlighted
        ViewPager pages = panel.getDialog().findViewById(R.id.vp_gift);
        RecyclerView gifts = pages.getChildAt(0).findViewById(R.id.rv_list);
        Screens.tap(gifts.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(gifts.findViewHolderForAdapterPosition(1).itemView);
        // A forced measure and layout bind the adapter changes from the two taps before the
        // highlight visibility is read.
        gifts.measure(1080, 1920);
        gifts.layout(0, 0, 1080, 1920);
        assertFalse(gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_bg).isShown());
        assertTrue(gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_bg).isShown());
        List<String> show = new ArrayList<>();
        // Every fragment event is recorded, other fragments as "", so the first "shown" and the
        // first "closed" can be compared by index. Passing false leaves child fragment managers
        // unobserved.
        detail.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                show.add(f instanceof GiftShowDialog ? "shown" : "");
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                show.add(f instanceof GiftShowDialog ? "closed" : "");
            }
        }, false);
        Screens.tap(panel.getDialog().findViewById(R.id.iv_send));
        // The store records the send before the show's order is checked.
        TestSupport.awaitMain(() -> backend.store().sentGifts.size() == 1);
        // the gift's served picture loads, it plays and the show closes
        HomeListsTest.await(() -> show.contains("closed"));
        // The show must start before it is destroyed.
        assertTrue(show.indexOf("shown") < show.indexOf("closed"));
        assertEquals(0, backend.store().account(me).coin, 0);
        // The ten coins land in her earnings, not in her coin balance, which stays 0.
        assertEquals(10, backend.store().account(she).earnings, 0);
        assertEquals(0, backend.store().account(she).coin, 0);
        assertEquals(1, backend.store().sentGifts.size());
        assertEquals(heart.id, backend.store().sentGifts.get(0).giftId);
        assertEquals(1, backend.store().sentGifts.get(0).quantity);

        // no coins left: the server says so and the app opens its top-up
        Screens.tap(detail.findViewById(R.id.ll_gift));
        GiftPanelDialog again = UserDetailTest.showing(detail, GiftPanelDialog.class);
        TextView left = again.getDialog().findViewById(R.id.tv_balance);
        TestSupport.awaitMain(() -> "0.0".equals(left.getText().toString()));
        Screens.tap(again.getDialog().findViewById(R.id.iv_send));
        // The top-up dialog is looked for in the panel's own child fragment manager, not in the
        // activity's.
        TestSupport.awaitMain(() -> {
            for (Fragment f : again.getChildFragmentManager().getFragments()) {
                if (f instanceof DuCoinChargeDialog) {
                    return true;
                }
            }
            return false;
        });
        // The refused send adds no record, so the count stays at the one gift sent earlier.
        assertEquals(1, backend.store().sentGifts.size());
        assertTrue(Screens.texts(detail).size() > 0);
    }
}

/*
 * Robolectric tests that drive the Home tab against the test backend. Each test registers users
 * through the helpers here, builds MainActivity, then waits on the main looper until the list
 * fragments show the rows it expects. register leaves the session on the user it creates, so
 * whoever is registered last is the viewer. await moves the looper's clock forward in small steps
 * while replies arrive, and texts, itemWithText, find and showing read the view and fragment trees
 * to tell when a state has been reached. drainStartedActivities clears the activities queued at
 * start-up, so that Screens.followNext returns the one a tap opened.
 */
package com.raldaro.activity.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.PayTest;
import com.raldaro.activity.activity.detailcard.UserDetailTest;
import com.raldaro.activity.activity.detailcard.female.UserFemaleDetailActivity;
import com.raldaro.activity.activity.dialog.SelectCitySexDialogFragment;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.activity.main.search.HomeSearchActivity;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.DensityUtil;
import backend.DutaBackend;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** The Home tab's lists as a man sees them: recommendations, nearby, the filter, the paywall, the survey, search, a page opened. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest extends FreshInstall {

    /** A user who registered and filled in the profile steps (nickname, birthday, city), logged in. */
    public static LoginResponse register(DutaBackend backend, String mobile, int sex, String nickname, String birthday, int cityId)
            throws Exception {
        TestSupport.logInCompleteUser(backend, mobile, sex);
        CompleteDataRequest profile = new CompleteDataRequest();
        profile.nickname = nickname;
        profile.birthday = birthday;
        profile.city_id = cityId;
        // The profile request is sent after logInCompleteUser, and its reply replaces the session
        // on the next line, so the caller ends up logged in as this user with nickname, birthday
        // and city set.
        LoginResponse response = TestSupport.send(profile, LoginResponse.class);
        UserSessionManager.getInstance().login(response);
        return response;
    }

    /** Waits as TestSupport.awaitMain does, letting the main looper's clock run (delayed loads, frames, animations). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The 15-second deadline is wall-clock time, while each round moves the looper's clock 100
        // ms, so delayed posts fire quickly; the short real sleep gives other threads time to
        // deliver replies. The deadline is checked before each idle, so a condition that never
        // holds fails with the timeout message instead of hanging.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Collects the non-empty text of every visible TextView under the view, depth first in child
     * order; an empty list means nothing visible carries text.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A null view, or one that is INVISIBLE or GONE, ends the walk for its whole subtree, so
        // the text of hidden rows and panels is never collected.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Returns the first fragment in list order that is an instance of type (subclasses included),
     * cast to it, or null when there is none.
     */
    public static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns the first attached fragment of type whose dialog exists and is showing, or null.
     * Type must name a DialogFragment subclass, because every match is cast to one. A dismissed
     * dialog or one not yet shown yields null, which the tests poll on.
     */
    public static DialogFragment showing(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Only the rows the RecyclerView currently holds as children are searched, so an item scrolled
     * out of view is not found; text must equal the whole text of one visible TextView.
     */
    public static View itemWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Drops the activities the start-up asked for, so that the next one is the user's. */
    public static void drainStartedActivities() {
        // getNextStartedActivity removes the intent it returns, and each idle may let posted work
        // queue another, so the loop stops only once the queue is empty at a check.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Registers four users, and the session ends on the last one, a man born 1997 in city 1101. Of
     * the two women, the one in his city is made VIP and the other lives in city 3101; the other
     * man was born 1950. setup() takes the activity through create, start and resume.
     */
    private MainActivity startAsMan() throws Exception {
        register(backend, "13700000001", 1, "阿美", "1995-05-01", 1101);
        PayTest.buyVip(backend, backend.store().userByMobile("13700000001"), 0, 0, 0);
        register(backend, "13700000002", 1, "王姐", "1980-05-01", 3101);
        register(backend, "13700000003", 0, "王爷爷", "1950-05-01", 1101);
        register(backend, "13700000009", 0, "小军", "1997-05-01", 1101);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void recommendAndNearbyLists_filterPaywallAndChannelSurvey() throws Exception {
        MainActivity main = startAsMan();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        assertNotNull(home);

        // 推荐: the women registered, whatever their city
        await(() -> find(home.getChildFragmentManager().getFragments(), FemaleRecommendFragment.class) != null);
        FemaleRecommendFragment recommend = find(home.getChildFragmentManager().getFragments(), FemaleRecommendFragment.class);
        // Both women must be listed, and the older man must not be, since the recommendations hold
        // only women for a male viewer.
        await(() -> texts(recommend.getView()).contains("王姐") && texts(recommend.getView()).contains("阿美"));
        assertFalse(texts(recommend.getView()).contains("王爷爷"));
        // she bought VIP: her badge shows, not on the other
        RecyclerView women = recommend.getView().<com.raldaro.activity.widget.EmptyRecyclerView>findViewById(R.id.empty_recycler_view).recyclerView;
        // The row is found by nickname, and the VIP icon is read from inside that row only.
        assertEquals(View.VISIBLE, itemWithText(women, "阿美").findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, itemWithText(women, "王姐").findViewById(R.id.iv_vip).getVisibility());

        // 附近: only the women of his city; without an avatar the list is blurred and a tap opens the paywall
        home.viewpager.setCurrentItem(1);
        // The nearby fragment is polled for because it may not be attached until the looper has
        // run after the page switch.
        await(() -> find(home.getChildFragmentManager().getFragments(), ChannelIndexFragment.class) != null);
        ChannelIndexFragment nearby = find(home.getChildFragmentManager().getFragments(), ChannelIndexFragment.class);
        // the tab strip follows the page: 附近 is the large title now, 推荐 no longer
        TextView nearbyTab = home.tabLayout.getTabAt(1).findViewById(R.id.text);
        // Compares the pixel text sizes of tab 1 and tab 0: the selected tab's title must be
        // strictly larger.
        assertTrue(nearbyTab.getTextSize() > ((TextView) home.tabLayout.getTabAt(0).findViewById(R.id.text)).getTextSize());
        await(() -> itemWithText(nearby.recyclerView.recyclerView, "阿美") != null);
        // The woman from city 3101 is missing here, although the recommendations showed her.
        assertFalse(texts(nearby.getView()).contains("王姐"));
        itemWithText(nearby.recyclerView.recyclerView, "阿美").performClick();
        await(() -> showing(main, UsePermissionDialog.class) != null);
        assertTrue(Screens.texts(main).contains("上传真实头像后才能查看TA的照片"));
        showing(main, UsePermissionDialog.class).dismiss();

        // the filter: men of 18-60 nearby; the only other man is older, so the empty page shows
        Screens.tap(home.icHomeSelect);
        DialogFragment filter = showing(main, SelectCitySexDialogFragment.class);
        assertNotNull(filter);
        View decor = filter.getDialog().getWindow().getDecorView();
        // the age slider is as tall as its layout says, with no padding added on top of that
        assertEquals(DensityUtil.dp2px(72f), decor.findViewById(R.id.slide).getHeight());
        // Picking the male icon and confirming should switch the nearby list to sex 0.
        Screens.tap(decor.findViewById(R.id.iv_male));
        Screens.tap(decor.findViewById(R.id.btn_confirm));
        await(() -> {
            ChannelIndexFragment men = find(home.getChildFragmentManager().getFragments(), ChannelIndexFragment.class);
            // The fragment is looked up afresh on every check, so an instance replaced after the
            // filter is also found; sex 0 shows the new filter took effect before the empty text
            // is trusted.
            return men != null && men.sex == 0 && men.getView() != null && texts(men.getView()).contains("暂无内容");
        });

        // the channel survey: its options come from the server, the answer is kept and the panel goes
        await(() -> home.llChannel.getVisibility() == View.VISIBLE && itemWithText(home.rvList, "抖音") != null);
        // The channel row is tapped by its label, which must appear among the rows the server
        // supplied.
        itemWithText(home.rvList, "抖音").performClick();
        await(() -> home.llChannel.getVisibility() == View.GONE);
        // The saved answer is keyed by the viewer's user id, which is looked up through the last
        // registered mobile.
        int me = backend.store().userByMobile("13700000009").id;
        assertEquals("抖音", backend.store().fromChannels.get(me));
    }

    /** A man with an avatar taps a woman of his city (苏州市) in 附近: her page, the one the app opens for sex 1, shows her profile and city. */
    @Test
    public void aWomanTappedNearby_herPageShowsHerProfileAndCity() throws Exception {
        // The woman registers first, and her session is still active when the request below sends
        // her signature and body type.
        register(backend, "13700000011", 1, "小雪", "1996-09-01", 3205);
        CompleteDataRequest profile = new CompleteDataRequest();
        profile.signature = "周末爱爬山";
        profile.bodily = "匀称";
        TestSupport.send(profile, LoginResponse.class);
        // Registering the man moves the session to him; his avatar upload then logs him in again
        // with the reply that carries the avatar.
        register(backend, "13700000012", 0, "阿哲", "1994-03-02", 3205);
        CompleteDataRequest avatar = new CompleteDataRequest();
        avatar.avatar_id = UserDetailTest.upload("me.jpg").itemId;
        UserSessionManager.getInstance().login(TestSupport.send(avatar, LoginResponse.class));

        // Built after all the registrations, so the activity starts with the man's session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        home.viewpager.setCurrentItem(1);
        await(() -> find(home.getChildFragmentManager().getFragments(), ChannelIndexFragment.class) != null);
        ChannelIndexFragment nearby = find(home.getChildFragmentManager().getFragments(), ChannelIndexFragment.class);
        await(() -> itemWithText(nearby.recyclerView.recyclerView, "小雪") != null);
        View her = itemWithText(nearby.recyclerView.recyclerView, "小雪");
        assertTrue(texts(her).contains("苏州市"));
        // Start-up intents are cleared first, so followNext below returns the page this tap
        // opened.
        drainStartedActivities();
        her.performClick();
        UserFemaleDetailActivity page = (UserFemaleDetailActivity) Screens.followNext();
        // The page loads her details after it opens, so the text checks wait until getUserDetail
        // is filled in.
        await(() -> page.getUserDetail() != null);
        Screens.show("her-page", page);
        List<String> shown = Screens.texts(page);
        // The age is computed from today's date, so the expected text holds on any run: full years
        // only, one less until this year's birthday has passed.
        int age = Period.between(LocalDate.of(1996, 9, 1), LocalDate.now()).getYears();
        assertTrue(shown.contains(age + "岁/ 苏州市/ 处女座"));
        assertTrue(shown.contains("周末爱爬山"));
        assertTrue(shown.contains("匀称"));
    }

    @Test
    public void searchFindsOnlyMatchingNicknames_andNoMatchShowsTheEmptyPage() throws Exception {
        MainActivity main = startAsMan();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        // Runs the pending start-up work, then clears the activities it started, so followNext
        // returns the search screen.
        shadowOf(Looper.getMainLooper()).idle();
        drainStartedActivities();
        Screens.tap(home.homeSearch);
        HomeSearchActivity search = (HomeSearchActivity) Screens.followNext();
        assertNotNull(search);

        TextView input = search.findViewById(R.id.search_edit_text);
        // This single character is in the nicknames of one woman and one man, so the search is not
        // limited by sex and exactly two rows are expected.
        input.setText("王");
        Screens.tap(search.findViewById(R.id.search_view));
        // Results appear in the search activity's own ChannelIndexFragment subclass, which is
        // found once and reused for both queries.
        ChannelIndexFragment results =
                find(search.getSupportFragmentManager().getFragments(), HomeSearchActivity.InnerChannelIndexFragment.class);
        await(() -> itemWithText(results.recyclerView.recyclerView, "王姐") != null
                && itemWithText(results.recyclerView.recyclerView, "王爷爷") != null);
        assertEquals(2, results.adapter.getData().size());

        // A query that matches no one must clear the earlier results, leaving the adapter empty
        // and showing the empty-result text.
        input.setText("没有这个人");
        Screens.tap(search.findViewById(R.id.search_view));
        await(() -> texts(results.getView()).contains("没有找到相关结果"));
        assertEquals(0, results.adapter.getData().size());
    }

    @Test
    public void listsPageTwentyAtATime_andAFailedReloadShowsTheNetworkErrorPage() throws Exception {
        // Twenty-two women in city 1101 make one full page of 20 and a second page of 2.
        for (int i = 0; i < 22; i++) {
            register(backend, String.valueOf(13700000100L + i), 1, "女生" + i, "1990-01-01", 1101);
        }
        register(backend, "13700000009", 0, "小军", "1997-05-01", 1101);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        await(() -> find(home.getChildFragmentManager().getFragments(), FemaleRecommendFragment.class) != null);
        FemaleRecommendFragment recommend = find(home.getChildFragmentManager().getFragments(), FemaleRecommendFragment.class);
        // The first load must stop at exactly 20 items.
        await(() -> recommend.adapter != null && recommend.adapter.getData().size() == 20);

        // scrolling to the end loads the next page, which is the last
        recommend.recyclerView.recyclerView.scrollToPosition(19);
        // Scrolling to index 19, the last row loaded, triggers load-more. The second page adds 2
        // rows, fewer than a full page, so the module must end with status End.
        await(() -> recommend.adapter.getData().size() == 22
                && recommend.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // the server is gone: tapping the Home tab again reloads, and the page says the network failed
        backend.stop();
        // Selecting the Home tab that is already selected reloads the list; with the server
        // stopped the request fails and the network error text appears.
        main.tabLayout.getTabAt(0).select();
        await(() -> texts(recommend.getView()).contains("网络不给力, 请检查网络后重试"));
    }
}

/*
 * Tests that reach post lists from three places and check their paging, refresh and empty state
 * against the fake backend. Each test registers users with DynamicFeedTest.register, seeds posts
 * in the backend store and starts MainActivity. It then reaches the list the way a user would: the
 * Mine menu entry, the router, or the paywall dialog's button. It waits on the main looper until
 * the adapter holds the expected rows. The lists are never laid out, so paging is driven by
 * calling loadMoreToLoading and refresh by building the screen's refresh listener and calling
 * onRefresh.
 */
package com.raldaro.activity.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.activity.main.MineFragment;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import com.raldaro.activity.widget.EmptyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.params.RouteParams;
import com.business.navigation.Router;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 20: my posts from Mine → 我的动态, a user's posts, and the post list the paywall's 去动态 opens. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicListTest extends FreshInstall {

    /**
     * Waits for all five tabs, since callers select tabs by index right after.
     */
    private static MainActivity startMain() throws Exception {
        MainActivity main = Screens.startMain();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() == 5);
        return main;
    }

    /** The post list's adapter (not laid out: a layout would page on by itself as the list's end shows). */
    private static DynamicFragmentRvAdapter posts(View screen) {
        // Reads the adapter through the EmptyRecyclerView's inner recyclerView; the cast expects
        // each screen used here to list its posts with a DynamicFragmentRvAdapter.
        return (DynamicFragmentRvAdapter) ((EmptyRecyclerView) screen.findViewById(R.id.empty_recycler_view)).recyclerView.getAdapter();
    }

    @Test
    public void myPostsFromMine_pagedAndRefreshed_andAUsersPosts() throws Exception {
        int her = DynamicFeedTest.register(backend, "13700000006", 1);
        backend.store().addMoment(her, "她的动态");
        int me = DynamicFeedTest.register(backend, "13600000017", 0);
        for (int i = 1; i <= 21; i++) {
            backend.store().addMoment(me, "我的动态" + i);
        }
        MainActivity main = startMain();
        // Index 4 is the tab whose page the loop below finds as MineFragment.
        main.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last MineFragment in the manager; with none, mine stays null and requireView
        // below throws.
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? (MineFragment) f : mine;
        }
        RecyclerView menu = mine.requireView().findViewById(R.id.recycler_view);
        // laidOut binds the menu's rows first, otherwise withText would find no row to match.
        TestSupport.awaitMain(() -> Screens.withText(DynamicFeedTest.laidOut(menu), "我的动态") != null);
        View entry = Screens.withText(menu, "我的动态");
        // The matched text view need not carry the click listener itself, so this climbs to the
        // first ancestor that does.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        Screens.tap(entry);
        MyDynamicListActivity page = (MyDynamicListActivity) Screens.followNext();
        View screen = page.findViewById(android.R.id.content);
        // Newest first: the first page holds 我的动态21 down to 我的动态2, and the second page brings only
        // 我的动态1, giving 21.
        TestSupport.awaitMain(() -> posts(screen).getData().size() == 20);
        assertEquals("我的动态21", posts(screen).getData().get(0).getContent());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_add_push).getVisibility());
        posts(screen).getLoadMoreModule().loadMoreToLoading();
        TestSupport.awaitMain(() -> posts(screen).getData().size() == 21);

        // a pull brings a new post in on top
        backend.store().addMoment(me, "刚发的");
        // The listener is built on the page and called directly, as a pull gesture would; the new
        // post is the newest, so it lands at index 0.
        new MyDynamicRefreshListener(page).onRefresh();
        TestSupport.awaitMain(() -> "刚发的".equals(posts(screen).getData().get(0).getContent()));

        // her posts, opened from her page the way the app does it: TA的动态, no publish button
        RouteParams params = new RouteParams("/RouterPathConstants/MyDynamicListActivity");
        // data carries her user id, which makes the same activity list her posts under the TA
        // title with publishing hidden.
        params.data = her;
        Router.navigate(params);
        MyDynamicListActivity hers = (MyDynamicListActivity) Screens.followNext();
        View herScreen = hers.findViewById(android.R.id.content);
        TestSupport.awaitMain(() -> posts(herScreen).getData().size() == 1);
        assertEquals("TA的动态", ((TextView) hers.findViewById(R.id.my_title)).getText().toString());
        assertEquals(View.GONE, hers.findViewById(R.id.ll_add_push).getVisibility());
    }

    @Test
    public void paywallGoToMomentsOpensThePostList_emptyShowsThePublishPage() throws Exception {
        int her = DynamicFeedTest.register(backend, "13700000008", 1);
        DynamicFeedTest.register(backend, "13600000018", 0);
        MainActivity main = startMain();
        // A paywall response parsed from JSON whose single content entry has the to_moment event
        // behind the 去动态 button.
        UserPermissionDialogResponse paywall = new Gson().fromJson("{\"data\":{\"permission\":{\"result\":3,\"closeType\":1,"
                + "\"iconType\":9,\"title\":\"今日聊天次数已用完\",\"msg\":\"给动态点赞可获得聊天次数\","
                + "\"contents\":[{\"text\":\"去动态\",\"event\":\"to_moment\"}]}}}", UserPermissionDialogResponse.class);
        UsePermissionDialog.showDialogNoClose(main, paywall, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        UsePermissionDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof UsePermissionDialog ? (UsePermissionDialog) f : dialog;
        }
        // btn_go is expected to act on that event and start DynamicPraiseListActivity.
        Screens.tap(dialog.getDialog().findViewById(R.id.btn_go));
        DynamicPraiseListActivity list = (DynamicPraiseListActivity) Screens.followNext();
        View screen = list.findViewById(android.R.id.content);
        // She has no posts yet, so the list ends with its empty view; laying it out afterwards
        // lets Screens.texts find the empty page's 去发布.
        TestSupport.awaitMain(() -> posts(screen).hasEmptyView());
        DynamicFeedTest.list(screen);
        assertTrue(Screens.texts(list).contains("去发布"));

        // the list is the other sex's posts: hers, as they come in, show on the next pull
        backend.store().addMoment(her, "第一条");
        // Only the refresh asks the backend again, so her new post shows up only after this call.
        new PraiseListRefreshListener(list).onRefresh();
        TestSupport.awaitMain(() -> posts(screen).getData().size() == 1);
    }
}

/*
 * Checks that one user's actions toward another show on the other's Message tab pages: a visit, a
 * like on his moment, a comment, a rating and a moment of her own. It also checks that a user with
 * no activity sees empty pages. Helpers find the Message tab by its title, move its ViewPager to a
 * page and return the child fragment of the wanted class. rows() forces a full-screen layout so
 * the conversation list has child views to read and tap. open() taps an entry by its shown title
 * and unread count, follows to the new page and leaves that page's list in the static field. The
 * requests go out while the second user is logged in, and the first user logs back in before the
 * app starts.
 */
package com.raldaro.activity.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.main.MessageFragment;
import com.raldaro.activity.network.reqeust.AddCommentRequest;
import com.raldaro.activity.network.reqeust.DynamicListLikeRequest;
import com.raldaro.activity.network.reqeust.UserUpRattingRequest;
import com.raldaro.activity.network.reqeust.VisitAddRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.HomeIndexResponse;
import com.raldaro.activity.network.response.PraiseMeListResponse;
import com.raldaro.activity.network.response.RattingListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.route.params.RouteParams;
import backend.Store;
import com.business.navigation.Router;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 15: who viewed me, liked and commented on my post, posted nearby and rated me; each page lists it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends FreshInstall {

    /**
     * Holds the rv_list of the page last opened by open(), so the test can lay out and tap its
     * rows afterwards. Each open() call overwrites it.
     */
    private static RecyclerView list;

    /** The rows of the Message tab's conversation list, as shown: the conversation and its unread count. */
    private static List<String> rows(RecyclerView entries) {
        // Exact specs fix the list at 1080×1920. Without a measure and layout pass the
        // RecyclerView has no child views, so getChildCount would be zero and the result empty.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Each row is read by position, child 1 as the title and child 2 as the count. That
            // gives strings such as "赞了我  (1)", which open() matches exactly.
            ViewGroup row = (ViewGroup) entries.getChildAt(i);
            rows.add(((TextView) row.getChildAt(1)).getText() + "  (" + ((TextView) row.getChildAt(2)).getText() + ")");
        }
        return rows;
    }

    /** Taps the entry of this system conversation on the Message tab; the page it opens, its list once the first page is in. */
    private static BaseQuickAdapter<?, ?> open(RecyclerView entries, String entry, int size) throws InterruptedException {
        // indexOf gives -1 when no row shows the entry with exactly one unread, and getChildAt(-1)
        // then returns null to the tap. The entry therefore needs that exact count.
        Screens.tap(entries.getChildAt(rows(entries).indexOf(entry + "  (1)")));
        // The page is the activity the tap asked the system to start.
        Activity page = Screens.followNext();
        list = page.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until the adapter holds exactly the expected number of entries and shows at least
        // one item.
        TestSupport.awaitMain(() -> adapter.getData().size() == size && adapter.getItemCount() > 0);
        return adapter;
    }

    /** The Message tab of the app started by a returning user. */
    private static MessageFragment messageTab() throws Exception {
        MainActivity main = Screens.startMain();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() >= 4);
        // Selects every tab titled with the Message string; there is no break. The idle below lets
        // the selected fragment attach before it is searched for.
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            if (main.getString(R.string.main_tab_message).contentEquals(
                    ((TextView) main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText())) {
                main.tabLayout.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        throw new AssertionError("no Message tab");
    }

    /** The Message tab's page: 0 消息 (the conversation list), 1 看了我. */
    private static <T extends Fragment> T page(MessageFragment tab, int page, Class<T> type) {
        // Moving the pager and idling the main looper lets that page's fragment create its view
        // before the child fragments are searched. The first child of the wanted class that has a
        // view is returned.
        pager(tab.requireView()).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getView() != null) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Depth-first search for the first ViewPager at or under the view; null when there is none.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views, so no
        // cast is tried on them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sends the request through TestSupport as the logged-in user and fails the test when no reply
     * of the type comes back.
     */
    private static <T> T as(Object request, Class<T> type) throws InterruptedException {
        T reply = TestSupport.send(request, type);
        assertNotNull(reply);
        return reply;
    }

    @Test
    public void anotherUsersVisitLikeCommentPostAndScore_showOnMyPages() throws Exception {
        int me = TestSupport.logInCompleteUser(backend, "13800000131", 0).data.id;
        Store.Moment mine = backend.store().addMoment(me, "我的动态");
        // Her expected nickname, matched on every page below.
        String her = "user" + "0132";
        // Logging in the second user here makes every request below go out as her. Her moment is
        // the one expected under 附近动态.
        backend.store().addMoment(TestSupport.logInCompleteUser(backend, "13800000132", 1).data.id, "同城的动态");
        VisitAddRequest visit = new VisitAddRequest();
        visit.type = 1;
        visit.target_id = me;
        as(visit, BaseResponse.class);
        DynamicListLikeRequest like = new DynamicListLikeRequest();
        like.id = mine.id;
        // The like count sent; the liked entry's memo is later checked for this number.
        like.number = 2;
        as(like, BaseResponse.class);
        AddCommentRequest comment = new AddCommentRequest();
        comment.moment_id = mine.id;
        comment.content = "拍得真好";
        as(comment, BaseResponse.class);
        UserUpRattingRequest score = new UserUpRattingRequest();
        score.score = 8;
        score.target_uid = me;
        as(score, BaseResponse.class);
        // The first user logs back in so the app starts on his pages, not hers.
        TestSupport.logInCompleteUser(backend, "13800000131", 0);

        MessageFragment tab = messageTab();
        VisitListFragment visits = page(tab, 1, VisitListFragment.class);
        // The visit sent above is the only one expected on the 看了我 page.
        TestSupport.awaitMain(() -> visits.adapter.getData().size() == 1);
        assertEquals(her, visits.adapter.getData().get(0).nickname);
        assertEquals(View.VISIBLE, visits.emptyRecyclerView.recyclerView.getVisibility());

        // each brought its system entry to my 消息 page, newest first with one unread: the score (8), the comment (7),
        // the like (6), her post in my city (2) and she, a new user (10), each titled as its page; tapping an entry opens it
        RecyclerView entries = ChatTest.views(page(tab, 0, DutaConversationListFragment.class).requireView(), RecyclerView.class).get(0);
        // The layout is redone on each check, so rows added after a refresh are read too.
        TestSupport.awaitMain(() -> rows(entries).equals(Arrays.asList("评分通知  (1)", "评论通知  (1)", "赞了我  (1)", "附近动态  (1)", "新人推荐  (1)")));
        PraiseMeListResponse.Data.Monent liked = (PraiseMeListResponse.Data.Monent) open(entries, "赞了我", 1).getData().get(0);
        assertEquals(her, liked.nickname);
        assertEquals(mine.id, liked.moment_id);
        // The memo is passed as the assertion message, so a failure prints it.
        assertTrue(liked.memo, liked.memo.contains("2"));
        // tapping the liked post opens it (moment/info, then DynamicDetailActivity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The view holder at position 0 exists only after the layout just above.
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_dynamic));
        TestSupport.awaitMain(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("DynamicDetailActivity");
        });
        // Pops the detail intent so it is not left pending when open() follows the next entry's
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        PraiseMeListResponse.Data.Monent commented = (PraiseMeListResponse.Data.Monent) open(entries, "评论通知", 1).getData().get(0);
        assertEquals(her, commented.nickname);
        assertEquals("拍得真好", commented.memo);

        BaseQuickAdapter<?, ?> nearby = open(entries, "附近动态", 1);
        PraiseMeListResponse.Data.Monent post = (PraiseMeListResponse.Data.Monent) nearby.getData().get(0);
        assertEquals("同城的动态", post.memo);
        assertEquals(her, post.nickname);

        RattingListResponse.Data.RattingData rated = (RattingListResponse.Data.RattingData) open(entries, "评分通知", 1).getData().get(0);
        assertEquals(her, rated.getNickname());
        // The score sent was 8, and the rating page must show the same value.
        assertEquals(8, rated.getScore());

        HomeIndexResponse.Data.ListData joined = (HomeIndexResponse.Data.ListData) open(entries, "新人推荐", 1).getData().get(0);
        assertEquals(her, joined.nickname);
    }

    @Test
    public void nothingYet_theEmptyPageShows() throws Exception {
        TestSupport.logInCompleteUser(backend, "13800000133", 1);
        VisitListFragment visits = page(messageTab(), 1, VisitListFragment.class);
        // For a user with no visits yet, the visits list's RecyclerView ends up GONE and its
        // adapter empty.
        TestSupport.awaitMain(() -> visits.emptyRecyclerView.recyclerView.getVisibility() == View.GONE);
        assertTrue(visits.adapter.getData().isEmpty());

        // No entry exists to tap, so the page is reached through its router path.
        Router.navigate(new RouteParams("/RouterPathConstants/CityDynamicActivity"));
        Activity page = Screens.followNext();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        // The single counted item is the adapter's empty view; the data list stays empty.
        TestSupport.awaitMain(() -> adapter.hasEmptyView() && adapter.getItemCount() == 1);
        assertTrue(adapter.getData().isEmpty());
    }
}

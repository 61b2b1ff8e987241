package com.raldaro.activity.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dialog.DynamicSexFilterDialog;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.EmptyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.PreferenceUtils;
import backend.DutaBackend;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 17: the Dynamic tab's feed (paging, sex filter, likes), its topics and the gift box header. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest extends FreshInstall {

    static int register(DutaBackend backend, String mobile, int sex) throws Exception {
        // Logs the user in and returns their id. Whoever registers last is the user the app runs
        // as.
        return TestSupport.logInCompleteUser(backend, mobile, sex).data.id;
    }

    /** A logged-in user starts the app and taps the Dynamic tab; its 推荐 feed once the first page is in. */
    static DynamicFragment openFeed() throws Exception {
        // Not a first install, so the launch goes on to MainActivity.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        // a fresh install's filter (the session keeps it in memory, as the app's process does)
        UserSessionManager.getInstance().setCheckType(DynamicSexFilterDialog.CheckType.TYPE_ALL);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) Screens.followNext();
        // Waits for all five tabs; index 1 is the Dynamic tab.
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() == 5);
        main.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        DynamicMainFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Stays null if no DynamicMainFragment is attached, and the next line then throws.
            tab = f instanceof DynamicMainFragment ? (DynamicMainFragment) f : tab;
        }
        DynamicFragment feed = tab.getDynamic();
        // The frame runs on every poll, so the ViewPager adds the feed's page; it always returns
        // true so it can sit in the condition.
        TestSupport.awaitMain(() -> frame(main) && feed.getView() != null && !feed.getRvAdapter().getData().isEmpty());
        return feed;
    }

    /** One frame of a phone screen: measures and lays the window out (the tab's ViewPager adds its pages then). */
    static boolean frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return true;
    }

    /** A list laid out on a tall screen, so that its items are bound as a user scrolls through them. */
    static RecyclerView laidOut(RecyclerView rv) {
        // At 20000 px tall, rows well past a phone screen get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static RecyclerView list(View screen) {
        return laidOut(((EmptyRecyclerView) screen.findViewById(R.id.empty_recycler_view)).recyclerView);
    }

    /** The post view (DynamicItemView) at a list position. */
    static View itemView(View screen, int adapterPosition) {
        return list(screen).findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(R.id.dynamic_item);
    }

    static DialogFragment showing(FragmentActivity activity, Fragment parent, Class<?> type) {
        // Copied so the parent's child fragments can be added; a dialog may be shown from either
        // manager.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        all.addAll(parent.getChildFragmentManager().getFragments());
        for (Fragment f : all) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        // Returns null rather than throwing, so callers can poll until the dialog appears.
        return null;
    }

    @Test
    public void feedPagesLikesAndFiltersBySex_anEmptyFilterShowsTheEmptyPage() throws Exception {
        int her = register(backend, "13700000002", 1);
        // Twenty-one posts fill one 20-post page and leave one for the next.
        for (int i = 1; i <= 21; i++) {
            backend.store().addMoment(her, "她的动态" + i);
        }
        register(backend, "13600000011", 0);
        DynamicFragment feed = openFeed();

        // newest first, 20 a page; the next page comes as the list scrolls to its end
        assertEquals(20, feed.getRvAdapter().getData().size());
        // Newest first: the last post added heads the feed.
        assertEquals("她的动态21", feed.getRvAdapter().getData().get(0).getContent());
        feed.getRvAdapter().getLoadMoreModule().loadMoreToLoading();
        TestSupport.awaitMain(() -> feed.getRvAdapter().getData().size() == 21);
        assertEquals("她的动态1", feed.getRvAdapter().getData().get(20).getContent());

        // the end: an empty page ends loading, and scrolling through the list asks for no more pages
        AtomicInteger asked = new AtomicInteger();
        // The array lets the handler reach the endpoint that register returns; it counts each
        // call, then passes it on.
        DutaBackend.Endpoint[] posts = new DutaBackend.Endpoint[1];
        posts[0] = backend.register("/api/v1/moment/list", (params, request) -> {
            asked.incrementAndGet();
            return posts[0].handle(params, request);
        });
        feed.getRvAdapter().getLoadMoreModule().loadMoreToLoading();
        TestSupport.awaitMain(() -> feed.getRvAdapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The number of requests once loading has ended, as a baseline.
        int pages = asked.get();
        // Rebinding and laying out every row, then letting time pass, would surface any load-more
        // the end of the list still triggers.
        feed.getRvAdapter().notifyDataSetChanged();
        list(feed.requireView());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pages, asked.get());

        // a like counts on the post and in the store; each tap adds one (the app allows ten)
        View item = itemView(feed.requireView(), feed.getRvAdapter().getHeaderLayoutCount());
        Screens.tap(item.findViewById(R.id.ll_agree));
        TextView likes = item.findViewById(R.id.tv_aggre_num);
        TestSupport.awaitMain(() -> "1".equals(likes.getText().toString()));
        // The store keeps posts in the order added, so index 20 is the newest post, the one at the
        // top of the feed.
        Store.Moment liked = backend.store().moments.get(20);
        // Likes are kept per liking user; after one tap, mine is 1.
        assertEquals(1, (int) liked.likeNumbers.values().iterator().next());
        Screens.tap(item.findViewById(R.id.ll_agree));
        TestSupport.awaitMain(() -> "2".equals(likes.getText().toString()));

        // the filter: 男 has no posts and shows the empty page, 女 brings hers back
        Screens.tap(feed.requireParentFragment().requireView().findViewById(R.id.iv_filter));
        DialogFragment filter = showing(feed.requireActivity(), feed.requireParentFragment(), DynamicSexFilterDialog.class);
        Screens.tap(filter.getDialog().findViewById(R.id.iv_male));
        Screens.tap(filter.getDialog().findViewById(R.id.btn_submit));
        TestSupport.awaitMain(() -> feed.getRvAdapter().getData().isEmpty() && feed.getRvAdapter().hasEmptyView());
        list(feed.requireView());
        assertTrue(Screens.texts(feed.requireActivity()).contains("去发布"));
        Screens.tap(feed.requireParentFragment().requireView().findViewById(R.id.iv_filter));
        filter = showing(feed.requireActivity(), feed.requireParentFragment(), DynamicSexFilterDialog.class);
        Screens.tap(filter.getDialog().findViewById(R.id.iv_female));
        Screens.tap(filter.getDialog().findViewById(R.id.btn_submit));
        // Back to the first page of 20, not the 21 loaded before.
        TestSupport.awaitMain(() -> feed.getRvAdapter().getData().size() == 20);
    }

    @Test
    public void hotTopicOpensItsPage_allTopicsList() throws Exception {
        int her = register(backend, "13700000003", 1);
        backend.store().addTag("晒晒日常", "记录生活里的小事", true);
        Store.Tag travel = backend.store().addTag("旅行日记", "走过的路，看过的风景", true);
        backend.store().addMoment(her, "去旅行了").tagIds.add(travel.id);
        backend.store().addMoment(her, "今天的午饭");
        register(backend, "13600000012", 0);
        DynamicFragment feed = openFeed();

        // the hot topics header: the topic with the most posts first
        TestSupport.awaitMain(() -> !feed.getTopicList().isEmpty());
        // 旅行日记 has one post and 晒晒日常 none.
        assertEquals("旅行日记", feed.getTopicList().get(0).name);
        RecyclerView topics = feed.getDynamicTopicView().findViewById(R.id.recycler_view);
        Screens.tap(laidOut(topics).findViewHolderForAdapterPosition(0).itemView);
        DynamicTopicListActivity page = (DynamicTopicListActivity) Screens.followNext();
        TestSupport.awaitMain(() -> page.getMAdapter().getData().size() == 1);
        assertEquals("去旅行了", page.getMAdapter().getData().get(0).getContent());
        // Opening a topic's page counts one view on it.
        assertEquals(1, travel.views);

        Screens.tap(feed.getDynamicTopicView().findViewById(R.id.all_topic));
        AllDynamicTopicActivity all = (AllDynamicTopicActivity) Screens.followNext();
        TestSupport.awaitMain(() -> AllDynamicTopicActivity.Companion.getAdapter(all).getData().size() == backend.store().tags.size());
        // Position 1 is 旅行日记, the only tag with a post.
        assertEquals(1, AllDynamicTopicActivity.Companion.getAdapter(all).getData().get(1).moment);
    }

    @Test
    public void giftBoxOfTheFirstPostOpensToFreeChats_onlyOnce() throws Exception {
        backend.store().addMoment(register(backend, "13600000014", 0), "他的动态");
        int me = register(backend, "13600000013", 1);
        backend.store().approvedUsers.add(me);
        DynamicFragment feed = openFeed();
        MainActivity main = (MainActivity) feed.requireActivity();
        // no post today: the header's invitation shows
        TestSupport.awaitMain(() -> feed.getRvAdapter().getHeaderLayoutCount() > 0 && list(feed.requireView()) != null
                && Screens.texts(main).contains("每日首发动态奖盲盒，开启后可"));

        // the day's first post from the tab's "+" (moment/add): back on the feed, the box it earned
        Screens.tap(main.findViewById(R.id.ll_add_push));
        PublishDynamicActivity publish = (PublishDynamicActivity) Screens.followNext();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("今天第一条");
        Screens.tap(publish.findViewById(R.id.ll_add_push));
        TestSupport.awaitMain(publish::isFinishing);
        Screens.back(main);
        TestSupport.awaitMain(() -> showing(main, feed, DynamicGifBoxDialog.class) != null);
        DialogFragment box = showing(main, feed, DynamicGifBoxDialog.class);
        // the closed box shows (300 ms after the dialog) before the user opens it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Screens.tap(box.getDialog().findViewById(R.id.open_box));
        TextView count = box.getDialog().findViewById(R.id.tv_chat_count);
        TestSupport.awaitMain(() -> count.getText().toString().contains("3 次 免费私聊机会"));
        assertEquals(3, backend.store().userById(me).freeChats);
        TestSupport.awaitMain(() -> box.getDialog().findViewById(R.id.layout_dialog).getVisibility() == View.VISIBLE);
        assertEquals(backend.store().boxTips, ((TextView) box.getDialog().findViewById(R.id.title_tips)).getText().toString());

        // the box is gone from the header once opened; a second open is refused by the server
        feed.requestBoxInfo();
        // Once opened, the box header is gone and one header remains.
        TestSupport.awaitMain(() -> feed.getRvAdapter().getHeaderLayoutCount() == 1);
        Screens.tap(box.getDialog().findViewById(R.id.open_box));
        TestSupport.awaitMain(() -> "盲盒已开启".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second open adds no free chats.
        assertEquals(3, backend.store().userById(me).freeChats);
    }
}

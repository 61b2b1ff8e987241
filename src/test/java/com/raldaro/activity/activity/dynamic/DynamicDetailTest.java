/*
 * Robolectric tests of a post's detail page, reached from the feed, and of the two video player
 * pages, checked against the store's comments, reports and moments. openFirstPost taps the first
 * post below the feed adapter's header rows and waits until the post, the comment list and its
 * header are loaded. comments and comment locate views in the laid-out comment list, send types
 * into the input and taps send, and dialog and tapRow find a showing sheet and tap a row by its
 * label once it appears. A test that ends with a finished detail page calls destroyed so the page
 * leaves the event bus.
 */
package com.raldaro.activity.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentReportDialog;
import com.raldaro.activity.activity.dynamic.video.DynamicVideoCommentDialog;
import com.raldaro.activity.activity.preview.VideoItemPlayerActivity;
import com.raldaro.activity.activity.preview.VideoPlayerActivity;
import com.raldaro.activity.network.reqeust.AddCommentRequest;
import com.raldaro.activity.network.response.DynamicCommentAddResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.event.EventDispatcher;
import app.route.params.RouteParams;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 18: a post opened from the feed, its comments and replies, likes, reports and deleting; video posts full screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest extends FreshInstall {

    /** Taps the first post of the feed and follows to its detail page, with the post and its comments loaded. */
    private static DynamicDetailActivity openFirstPost(DynamicFragment feed) throws Exception {
        // The first post row comes after the adapter's header rows, so its position equals the
        // header count.
        View item = DynamicFeedTest.itemView(feed.requireView(), feed.getRvAdapter().getHeaderLayoutCount());
        Screens.tap(item.findViewById(R.id.item_view));
        // The tap's navigation may happen later on the main thread, so the test waits until a
        // start has been recorded before following it.
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DynamicDetailActivity detail = (DynamicDetailActivity) Screens.followNext();
        // All three must hold: the post info, an adapter on the comment list, and the header text,
        // which starts with "全部评论" once counts are shown.
        TestSupport.awaitMain(() -> detail.getDynamicInfo() != null && comments(detail).getAdapter() != null
                && ((TextView) detail.findViewById(R.id.tv_comments)).getText().toString().startsWith("全部评论"));
        return detail;
    }

    private static RecyclerView comments(Activity detail) {
        // The list is returned only after DynamicFeedTest.laidOut has laid it out, so view holders
        // can be read right away.
        return DynamicFeedTest.laidOut(detail.findViewById(R.id.dynamic_comment).findViewById(R.id.rv_list));
    }

    private static View comment(Activity detail, int position, int id) {
        // Throws a NullPointerException if the row at that position is not bound.
        return comments(detail).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void send(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.et_content)).setText(text);
        Screens.tap(detail.findViewById(R.id.btn_send));
    }

    /**
     * Unlike UserDetailTest.showing, this also requires the dialog to be on screen, and it throws
     * an AssertionError naming the type instead of returning null.
     */
    private static DialogFragment dialog(Activity activity, Class<?> type) {
        List<Fragment> all = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (Fragment f : all) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row with the text in a dialog's list (the report and delete sheets), once it is there. */
    private static void tapRow(DialogFragment sheet, String text) throws InterruptedException {
        RecyclerView rows = sheet.getDialog().findViewById(R.id.rv_list);
        // A one-element array holds the match, because a local variable cannot be assigned inside
        // the lambda.
        View[] row = new View[1];
        TestSupport.awaitMain(() -> {
            // The list is laid out again on each poll, because rows can arrive later, as the
            // post's report reasons do from the server.
            DynamicFeedTest.laidOut(rows);
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View view = rows.findViewHolderForAdapterPosition(i).itemView;
                // When several rows carry the same label, the last one wins.
                row[0] = text.equals(((TextView) view.findViewById(R.id.tv_report)).getText().toString()) ? view : row[0];
            }
            return row[0] != null;
        });
        Screens.tap(row[0]);
    }

    @Test
    public void commentReplyAndLikeOnHerPost_reportHerCommentAndThePost_emptyCommentRefused() throws Exception {
        // Her post and her comment are created before the second account is registered, so the
        // page opens with one comment.
        int her = DynamicFeedTest.register(backend, "13700000005", 1);
        Store.Moment post = backend.store().addMoment(her, "周末一起看电影吗");
        AddCommentRequest hers = new AddCommentRequest();
        hers.moment_id = post.id;
        hers.content = "有人吗";
        TestSupport.send(hers, DynamicCommentAddResponse.class);
        int me = DynamicFeedTest.register(backend, "13600000015", 0);
        DynamicDetailActivity detail = openFirstPost(DynamicFeedTest.openFeed());
        assertEquals("全部评论 (1)", ((TextView) detail.findViewById(R.id.tv_comments)).getText().toString());

        // an empty or blank comment can't be sent: the send button is off
        ((EditText) detail.findViewById(R.id.et_content)).setText("   ");
        // Whitespace alone leaves the send button disabled, so a blank comment never reaches the
        // server.
        assertFalse(detail.findViewById(R.id.btn_send).isEnabled());

        // a comment goes on top, the count follows on the post
        send(detail, "我也想去");
        TestSupport.awaitMain(() -> "全部评论 (2)".equals(((TextView) detail.findViewById(R.id.tv_comments)).getText().toString()));
        // Stored comments keep creation order, so the new comment is the second one in the store
        // even though it shows first on the page.
        assertEquals(me, backend.store().comments.get(1).userId);

        // a reply to her comment (now second) sits under it
        Screens.tap(comment(detail, 1, R.id.tv_huifu));
        // Tapping reply turns the input hint into a reply hint, which starts with "回复user".
        assertTrue(((EditText) detail.findViewById(R.id.et_content)).getHint().toString().startsWith("回复user"));
        send(detail, "几点？");
        TestSupport.awaitMain(() -> backend.store().comments.size() == 3);
        Store.Comment reply = backend.store().comments.get(2);
        // The reply points at her comment as its parent and at her as the user it answers.
        assertEquals(backend.store().comments.get(0).id, reply.parentId);
        assertEquals(her, reply.toUserId);

        // like her comment
        Screens.tap(comment(detail, 1, R.id.ll_aggre));
        TestSupport.awaitMain(() -> backend.store().comments.get(0).likes.contains(me));

        // report her comment (not mine to delete): only 举报, then a reason
        comment(detail, 1, R.id.tv_content).performLongClick();
        // The long press posts the sheet, and idling lets it show before dialog() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = dialog(detail, DynamicCommentReportDialog.class);
        tapRow(sheet, "举报");
        tapRow(sheet, "广告骚扰");
        TestSupport.awaitMain(() -> backend.store().reports.size() == 1);
        assertEquals("comment", backend.store().reports.get(0).kind);

        // report the post: the reasons come from the server; the page closes after
        Screens.tap(detail.findViewById(R.id.dynamic_item).findViewById(R.id.iv_report));
        sheet = dialog(detail, ReportDynamicDialog.class);
        tapRow(sheet, "举报");
        tapRow(sheet, "色情低俗");
        // Reporting the post also finishes the page, and the test waits for both.
        TestSupport.awaitMain(() -> backend.store().reports.size() == 2 && detail.isFinishing());
        Store.Report report = backend.store().reports.get(1);
        assertEquals(post.id, report.targetId);
        assertEquals("色情低俗", report.content);
        // Robolectric only records the finish, so the page is taken off the event bus by hand.
        destroyed(detail);
    }

    @Test
    public void deleteMyCommentThenMyPost() throws Exception {
        // The post is her own, so the comment and post sheets offer delete.
        int me = DynamicFeedTest.register(backend, "13600000016", 1);
        backend.store().addMoment(me, "我的第一条动态");
        DynamicFragment feed = DynamicFeedTest.openFeed();
        DynamicDetailActivity detail = openFirstPost(feed);
        send(detail, "自己顶一下");
        // Waits for the stored comment and for its row and content view to be bound before the
        // long press.
        TestSupport.awaitMain(() -> backend.store().comments.size() == 1
                && comments(detail).findViewHolderForAdapterPosition(0) != null && comment(detail, 0, R.id.tv_content) != null);

        comment(detail, 0, R.id.tv_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(dialog(detail, DynamicCommentReportDialog.class), "删除");
        Screens.tap(dialog(detail, CommonDialog.class).getDialog().findViewById(R.id.next_button));
        // With no comments left the header drops its count and reads just "全部评论".
        TestSupport.awaitMain(() -> backend.store().comments.isEmpty()
                && "全部评论".equals(((TextView) detail.findViewById(R.id.tv_comments)).getText().toString()));

        Screens.tap(detail.findViewById(R.id.dynamic_item).findViewById(R.id.iv_report));
        tapRow(dialog(detail, ReportDynamicDialog.class), "删除");
        Screens.tap(dialog(detail, CommonDialog.class).getDialog().findViewById(R.id.next_button));
        TestSupport.awaitMain(() -> backend.store().moments.isEmpty() && detail.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // the feed follows on its next refresh: the post is gone and the empty page shows
        feed.refresh();
        TestSupport.awaitMain(() -> feed.getRvAdapter().getData().isEmpty());
        destroyed(detail);
    }

    @Test
    public void herVideoPost_fullScreen_likeAndComment() throws Exception {
        int her = DynamicFeedTest.register(backend, "13700000007", 1);
        Store.Moment post = backend.store().addMoment(her, "看我跳舞");
        // The video address is set straight on the stored moment, which turns it into a video post
        // in the feed.
        post.video = "http://oss.test.service.example/dance.mp4";
        int me = DynamicFeedTest.register(backend, "13600000018", 0);
        DynamicFragment feed = DynamicFeedTest.openFeed();
        View item = DynamicFeedTest.itemView(feed.requireView(), feed.getRvAdapter().getHeaderLayoutCount());
        Screens.tap(item.findViewById(R.id.video_style1));
        VideoItemPlayerActivity page = (VideoItemPlayerActivity) Screens.followNext();
        assertEquals(post.video, playing(page));
        // The player shows the nickname with a leading "@".
        assertEquals("@user0007", text(page, R.id.tv_nike_name));

        Screens.tap(page.findViewById(R.id.ll_dianzan));
        // The like count on the player is awaited before the store's like list is checked.
        TestSupport.awaitMain(() -> "1".equals(text(page, R.id.tv_likes)));
        assertTrue(post.likes.contains(me));

        // comments in a sheet; the count on the player follows
        Screens.tap(page.findViewById(R.id.ll_chat));
        DialogFragment sheet = dialog(page, DynamicVideoCommentDialog.class);
        Screens.tap(sheet.getDialog().findViewById(R.id.dialog_input));
        // The input is a dialog the sheet opens as its first child fragment, so it is found
        // through the sheet's child manager.
        DialogFragment input = (DialogFragment) sheet.getChildFragmentManager().getFragments().get(0);
        ((EditText) input.getDialog().findViewById(R.id.et_content)).setText("跳得真好");
        Screens.tap(input.getDialog().findViewById(R.id.btn_send));
        // The player's comment count follows the new comment, which is stored with the post's id.
        TestSupport.awaitMain(() -> "1".equals(text(page, R.id.comment_num)));
        assertEquals("跳得真好", backend.store().comments.get(0).content);
        assertEquals(post.id, backend.store().comments.get(0).momentId);
    }

    @Test
    public void aVideoByItsRoute_playsInVideoPlayerActivity() throws Exception {
        DynamicFeedTest.register(backend, "13600000019", 1);
        RouteParams params = new RouteParams("/RouterPathConstants/VideoPlayerActivity");
        params.nameParam = "http://oss.test.service.example/clip.mp4";
        Router.navigate(params);
        VideoPlayerActivity page = (VideoPlayerActivity) Screens.followNext();
        assertEquals("http://oss.test.service.example/clip.mp4", playing(page));
        // The back button finishes the page.
        Screens.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The address the page's player has handed to the platform's VideoView. */
    private static String playing(Activity page) {
        // The player puts a VideoView as the first child of surface_container, and Robolectric's
        // shadow reports the URI handed to it.
        View video = page.findViewById(R.id.surface_container);
        return shadowOf((VideoView) ((ViewGroup) video).getChildAt(0)).getVideoURIString();
    }

    /**
     * A finished page is destroyed and leaves the event bus (RootActivity.onDestroy); Robolectric only records the
     * finish, and the bus and DynamicCommentManager outlive a test, as they outlive a page in the app's process.
     */
    private static void destroyed(DynamicDetailActivity detail) {
        // Removes the page from the event dispatcher, which a real destroy would do, so it does
        // not keep receiving events in later tests.
        EventDispatcher.unregister(detail);
    }
}

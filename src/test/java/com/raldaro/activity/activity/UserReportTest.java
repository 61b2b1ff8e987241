/*
 * Tests reporting a user. The logged-in reporter opens the target's detail page, picks a reason,
 * writes a description and attaches screenshots through UploadImageActivity, then submits; the
 * Store's files and userReports are checked. Robolectric only records activity starts, so
 * addScreenshot chains the for-result starts by hand: report page to upload page to gallery pick,
 * with each result fed back. The second test posts AddReportRequest directly and shows that the
 * server refuses a reason outside its list and an unknown resource_id, and accepts resource_id 0.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.detailcard.UserDetailTest;
import com.raldaro.activity.activity.detailcard.male.UserMaleDetailActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.upload.UploadImageActivity;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Reporting a user from her page: a reason, a description and screenshots, one of them taken back. */
@RunWith(RobolectricTestRunner.class)
public class UserReportTest extends FreshInstall {

    /** A tap on the "add" tile: UploadImageActivity picks a screenshot from the gallery and uploads it. */
    private static void addScreenshot(UserReportActivity report, String name) throws Exception {
        File file = PublishDynamicActivityTest.MediaRows.photo(name, 225);
        Screens.tap(report.findViewById(R.id.add_view));
        // The report page's start-for-result is captured. The application-level record of the same
        // start is consumed, so later getNextStartedActivity calls don't see it.
        ShadowActivity.IntentForResult sent = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // UploadImageActivity is built from the captured intent. It in turn asks for a gallery
        // pick, which is answered with the file's Uri.
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, sent.intent).setup().get();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload page finishes once its upload is done; only then are its result code and
        // intent final.
        TestSupport.awaitMain(upload::isFinishing);
        // The upload page's result goes back to the report page as the answer to its original
        // request, as the system would deliver it on finish.
        shadowOf(report).receiveResult(sent.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }

    @Test
    public void reportHer_withTwoScreenshots_oneRemoved() throws Exception {
        TestSupport.logInCompleteUser(backend, "13500000002", 1);
        // The last login is the session in use, so me is the reporter and she is the target.
        TestSupport.logInCompleteUser(backend, "13500000001", 0);
        Store.User me = backend.store().userByMobile("13500000001");
        Store.User she = backend.store().userByMobile("13500000002");

        UserMaleDetailActivity detail = UserDetailTest.openDetail(she.id);
        TestSupport.awaitMain(() -> detail.getUserDetail() != null);
        UserDetailTest.tapMore(detail, R.id.report, "举报");
        UserReportActivity report = (UserReportActivity) Screens.followNext();
        RecyclerView reasons = report.findViewById(R.id.reportRecyclerView);
        // Seven reasons load from the server. Position 4 is the one submitted, and it is stored as
        // 诈骗.
        TestSupport.awaitMain(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 7);
        // Idling lets the rows be laid out, so findViewHolderForAdapterPosition can find them.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(reasons.findViewHolderForAdapterPosition(4).itemView);

        // the app's prompts: a description first, then a screenshot
        Screens.tap(report.findViewById(R.id.ok_gradient_button));
        assertEquals("请填写举报的原因描述", ShadowToast.getTextOfLatestToast());
        report.editText.setText("骗我充值");
        // Moves the main looper's clock 3 s forward between submit taps, so delayed work posted by
        // the first tap runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.tap(report.findViewById(R.id.ok_gradient_button));
        assertEquals("请添加截图", ShadowToast.getTextOfLatestToast());

        addScreenshot(report, "s1.jpg");
        addScreenshot(report, "s2.jpg");
        assertEquals(View.VISIBLE, report.findViewById(R.id.image_view_2).getVisibility());
        // Both uploads are recorded as the reporter's files under one shared resourceId, and
        // neither goes into her photo album.
        assertEquals(2, me.files.size());
        assertEquals(me.files.get(0).resourceId, me.files.get(1).resourceId);
        assertTrue("screenshots stay out of my album", me.photos.isEmpty());

        // the second one taken back: deleted on the server too
        Screens.tap(report.findViewById(R.id.image_view_2));
        // The confirm dialog's next_button removes the image. The server's file count drops to one
        // and the second slot hides.
        Screens.tap(UserDetailTest.showing(report, CommonDialog.class).getDialog().findViewById(R.id.next_button));
        TestSupport.awaitMain(() -> me.files.size() == 1 && report.findViewById(R.id.image_view_2).getVisibility() == View.GONE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.tap(report.findViewById(R.id.ok_gradient_button));
        TestSupport.awaitMain(report::isFinishing);
        // The one stored report carries the target, the reason text, the description and the
        // remaining screenshot's resourceId.
        Store.UserReport kept = backend.store().userReports.get(0);
        assertEquals(she.id, kept.targetId);
        assertEquals("诈骗", kept.reason);
        assertEquals("骗我充值", kept.memo);
        assertEquals(me.files.get(0).resourceId, kept.resourceId);
    }

    @Test
    public void theServerTakesOnlyItsReasons_andTheReportersOwnScreenshots() throws Exception {
        TestSupport.logInCompleteUser(backend, "13500000004", 1);
        TestSupport.logInCompleteUser(backend, "13500000003", 0);
        int she = backend.store().userByMobile("13500000004").id;
        com.raldaro.activity.network.reqeust.AddReportRequest request = new com.raldaro.activity.network.reqeust.AddReportRequest();
        request.uid = she;
        request.memo = "spam";
        request.content = "not a reason";
        // A content outside the server's reason list is refused, and send yields null.
        assertEquals(null, TestSupport.send(request, com.raldaro.activity.network.response.BaseResponse.class));
        request.content = "垃圾广告";
        // A valid reason with an unknown resource_id is still refused.
        request.resource_id = 424242;
        assertEquals(null, TestSupport.send(request, com.raldaro.activity.network.response.BaseResponse.class));
        // resource_id 0 attaches no screenshots and the report is accepted; only this one is
        // stored.
        request.resource_id = 0;
        assertTrue(TestSupport.send(request, com.raldaro.activity.network.response.BaseResponse.class) != null);
        assertEquals(1, backend.store().userReports.size());
    }
}

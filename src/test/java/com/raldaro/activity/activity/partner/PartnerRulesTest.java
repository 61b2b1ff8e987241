/*
 * Checks the backend's refusals for partner requests by sending most requests straight through
 * TestSupport.send rather than through screens. A screen is used only where its paywall dialog is
 * the thing under test. A refused request is expected to come back null and to leave its message
 * as the latest toast. Each test publishes as one user and then switches logins, so the same
 * requests run as organiser or as applicant, and the Store records are read afterwards to show
 * that a refused call changed nothing.
 */
package com.raldaro.activity.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.PayTest;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.activity.partner.request.GroupApplyListRequest;
import com.raldaro.activity.activity.partner.request.GroupAuditRequest;
import com.raldaro.activity.activity.partner.request.GroupCloseRequest;
import com.raldaro.activity.activity.partner.request.GroupEditRequest;
import com.raldaro.activity.activity.partner.request.GroupHideRequest;
import com.raldaro.activity.activity.partner.request.GroupJoinRequest;
import com.raldaro.activity.activity.partner.request.GroupReportRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.UserDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** The rules the partner jobs rest on: who may apply, report, edit, audit, close and hide, and the paywall. */
@RunWith(RobolectricTestRunner.class)
public class PartnerRulesTest extends FreshInstall {

    /**
     * Passes only if the response is null and the latest toast equals the given message exactly.
     */
    private static void refused(Object request, String message) throws Exception {
        assertNull(TestSupport.send(request, BaseResponse.class));
        TestSupport.awaitMain(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applying_andReporting_areRefusedOrPaywalledByTheRules() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000003", 0);
        // Five groups are published in order, and groups.get(i) is later read as the group with
        // ids[i].
        int[] ids = new int[5];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = PartnerFindTest.publish(backend.store(), "第" + i + "场：一起吃饭聊聊天吧");
        }
        GroupJoinRequest own = new GroupJoinRequest();
        own.account = String.valueOf(ids[0]);
        assertNull(TestSupport.send(own, UserDetailResponse.class));
        // An organiser applying to their own group gets no response and this message.
        TestSupport.awaitMain(() -> "不能报名自己发布的搭子".equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.logInCompleteUser(backend, "13700000004", 1);
        // The first three applications are free, and each returns join_result 1.
        for (int i = 0; i < 3; i++) {
            GroupJoinRequest join = new GroupJoinRequest();
            join.account = String.valueOf(ids[i]);
            assertEquals(1, TestSupport.send(join, UserDetailResponse.class).data.permission.join_result);
        }
        GroupJoinRequest again = new GroupJoinRequest();
        again.account = String.valueOf(ids[0]);
        assertNull(TestSupport.send(again, UserDetailResponse.class));
        // A second application to the same group is refused, even though it is within the free
        // count.
        TestSupport.awaitMain(() -> "您已申请过该搭子".equals(ShadowToast.getTextOfLatestToast()));

        // the fourth application is over the free ones: the paywall answers and UsePermissionDialog shows it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerDetailActivity.class).putExtra("name", ids[3]);
        PartnerDetailActivity detail = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("申请加入"));
        Screens.tap(detail.findViewById(R.id.ll_partner));
        // The paywall appears as UsePermissionDialog, found by its simple class name as tag. No
        // application is recorded for the fourth group.
        TestSupport.awaitMain(() -> detail.getSupportFragmentManager().findFragmentByTag(UsePermissionDialog.class.getSimpleName()) != null);
        assertTrue(backend.store().groups.get(3).applies.isEmpty());

        // with VIP bought from the balance, the applications a day its goods give: the fourth goes, the fifth is one too many
        PayTest.buyVip(backend, backend.store().userByMobile("13700000004"), 0, 0, 4);
        // A new detail activity is built from the same intent, so the screen loads again after the
        // VIP purchase.
        PartnerDetailActivity vipDetail = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        TestSupport.awaitMain(() -> Screens.texts(vipDetail).contains("申请加入"));
        Screens.tap(vipDetail.findViewById(R.id.ll_partner));
        TestSupport.awaitMain(() -> backend.store().groups.get(3).applies.size() == 1);
        GroupJoinRequest fifth = new GroupJoinRequest();
        fifth.account = String.valueOf(ids[4]);
        // The fifth application is answered with join_result 0 and a title instead of null. The
        // two values are compared as one list, so a failure shows both.
        UserDetailResponse.Data.Permission over = TestSupport.send(fifth, UserDetailResponse.class).data.permission;
        assertEquals(Arrays.asList(0, "今日报名次数已用完"), Arrays.asList(over.join_result, over.title));

        // a report with no reason chosen is refused
        GroupReportRequest report = new GroupReportRequest();
        // The report carries only the group id, with no reason chosen.
        report.group_id = ids[3];
        assertNull(TestSupport.send(report, BaseResponse.class));
        TestSupport.awaitMain(() -> "请选择举报原因".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store().groups.get(3).reports.isEmpty());
    }

    @Test
    public void onlyTheOrganiserManages_andAnAuditOrAClosedActivityIsFinal() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000005", 0);
        int id = PartnerFindTest.publish(backend.store(), "周末一起去吃火锅吧，AA制");
        Store.Group group = backend.store().groups.get(0);
        TestSupport.logInCompleteUser(backend, "13700000006", 1);
        GroupJoinRequest join = new GroupJoinRequest();
        join.account = String.valueOf(id);
        TestSupport.send(join, UserDetailResponse.class);
        // The applicant's uid is read from the stored application and used as the audit target.
        int applicant = group.applies.get(0).uid;

        // The applicant is still logged in here, so auditing, closing and listing applicants are
        // all refused as not the organiser.
        GroupAuditRequest audit = new GroupAuditRequest();
        audit.group_id = id;
        audit.target_uid = applicant;
        audit.status = 1;
        refused(audit, "只能管理自己发布的搭子");
        GroupCloseRequest close = new GroupCloseRequest();
        close.group_id = id;
        refused(close, "只能管理自己发布的搭子");
        GroupApplyListRequest applicants = new GroupApplyListRequest();
        applicants.group_id = id;
        refused(applicants, "只能管理自己发布的搭子");
        GroupHideRequest hide = new GroupHideRequest();
        // id + 1 refers to no stored group, so the hide request gets the not-found message.
        hide.group_id = id + 1;
        refused(hide, "搭子不存在");
        // None of the refused calls changed the application, which is still 0.
        assertEquals(0, group.applies.get(0).status);

        TestSupport.logInCompleteUser(backend, "13700000005", 0);
        GroupAuditRequest reject = new GroupAuditRequest();
        reject.group_id = id;
        reject.target_uid = applicant;
        // A rejection sets status -1. Any later audit of the same application is refused, so the
        // first decision stands.
        reject.status = -1;
        TestSupport.send(reject, BaseResponse.class);
        GroupAuditRequest accept = new GroupAuditRequest();
        accept.group_id = id;
        accept.target_uid = applicant;
        accept.status = 1;
        refused(accept, "该申请已处理");
        assertEquals(-1, group.applies.get(0).status);

        // The organiser's own close succeeds and sets the group status to -1.
        GroupCloseRequest closeMine = new GroupCloseRequest();
        closeMine.group_id = id;
        TestSupport.send(closeMine, BaseResponse.class);
        assertEquals(-1, group.status);
        GroupEditRequest edit = new GroupEditRequest();
        edit.group_id = id;
        // The edit carries the group's own cover id together with new content, and it is refused
        // only once the group is closed. The content stays as first published.
        edit.cover_id = group.coverId;
        edit.content = "关闭以后再改内容试试";
        refused(edit, "该搭子已结束");
        assertEquals("周末一起去吃火锅吧，AA制", group.content);
    }
}

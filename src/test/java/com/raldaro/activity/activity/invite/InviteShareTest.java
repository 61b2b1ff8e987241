/*
 * Drives the invitation and sharing screens against the test backend and checks what each screen
 * shows. Invited users are created by putting the inviter's uuid into the session's attribution
 * data before a login. Operator images are written to the backend's bucket. The tests move through
 * screens by taps or router navigation and then wait on the main looper. The session is a
 * singleton, so whoever logged in last is the user the screens load data for; that makes the order
 * of logins inside each test significant.
 */
package com.raldaro.activity.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.PayTest;
import com.raldaro.activity.activity.profile.PerfectInfoActivity;
import com.raldaro.activity.activity.share.ShareDialogFragment;
import com.raldaro.activity.activity.share.SharePosterDialogFragment;
import com.raldaro.activity.fragment.PermissionDialogFragment;
import com.raldaro.activity.network.reqeust.ShareRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.OpenInstallResponse;
import com.raldaro.activity.network.response.ShareResponse;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import app.route.params.RouteParams;
import backend.Store;
import com.business.navigation.Router;
import com.fm.openinstall.OpenInstall;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Invitations (the invite page, the invited users, my team, the earnings) and sharing the app or a poster. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest extends FreshInstall {

    /** A user registers through my invitation link: the attribution SDK hands the app my uuid before the login. */
    private Store.User registerInvitedBy(LoginResponse inviter, String mobile) throws Exception {
        // The attribution must be set before the login: the inviter is attached while the account
        // is created, so setting it afterwards would leave the new user with no inviter.
        OpenInstallResponse attribution = new OpenInstallResponse();
        attribution.inviter = inviter.data.uuid;
        UserSessionManager.getInstance().setOpenInstallData(attribution);
        TestSupport.logInCompleteUser(backend, mobile, 0);
        // Cleared so that later logins in the same test are not also attributed to this inviter.
        UserSessionManager.getInstance().setOpenInstallData(null);
        return backend.store().userByMobile(mobile);
    }

    /** A picture the operators put into the bucket. */
    private void putPicture(String key) {
        // A 60x80 image encoded as full-quality PNG bytes, stored in the "duta" bucket under the
        // given key with an image/png type.
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.store().putObject("duta", key, png.toByteArray(), "image/png");
    }

    /**
     * Runs the tap, waits until the app has asked to start an activity, then lets
     * Screens.followNext start and return it. An earlier request still queued would satisfy the
     * wait at once, which is why some tests clear the queue first.
     */
    private static Activity open(Runnable tap) throws Exception {
        tap.run();
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Screens.followNext();
    }

    /** As TestSupport.awaitMain, with the clock moving on: the poster is drawn on delayed messages. */
    private static void awaitWithClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestSupport.awaitMain(() -> {
            // Each poll advances the main looper clock by 50 ms before checking, so delayed
            // messages get delivered while the test waits.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void awaitText(Activity activity, String text) throws InterruptedException {
        TestSupport.awaitMain(() -> Screens.texts(activity).contains(text));
    }

    @Test
    public void invitePage_listsWhoRegisteredWithMyInvitation_andWhatTheyEarnedMe() throws Exception {
        // A 300-coin item in category 6. At the 10% rebate the rules page shows, my friend's
        // purchase of it earns me 300 × 10% = 30.00.
        Store.Goods coins = backend.store().addGoods(6, "300渡币", 300);
        Store.Goods small = backend.store().addGoods(6, "100渡币", 100);
        putPicture("rule/rebate.png");
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000001", 1);
        Store.User friend = registerInvitedBy(me, "13700000002");
        // my friend buys coins with the balance; the one my friend invited pays by WeChat (my friend's earning, not mine)
        backend.store().addCoins(friend, 300, "测试充值");
        // My friend is still logged in from registerInvitedBy, so this balance order is my
        // friend's, and its rebate goes to me.
        PayTest.order(coins, 1);
        // Logs my friend in again, then registers a third user whose inviter is my friend, not me.
        Store.User friendOfFriend = registerInvitedBy(TestSupport.logInCompleteUser(backend, "13700000002", 0), "13700000003");
        // The WeChat order stays unpaid until the backend marks it paid. Its 100 coins would earn
        // 10.00 for my friend, and my total must stay 30.00.
        backend.store().markPaid(PayTest.order(small, 2).data.order_id);
        TestSupport.logInCompleteUser(backend, "13700000004", 0); // registered without an invitation
        // Switching back to me is what makes the invite screens load my numbers instead of my
        // friend's.
        TestSupport.logInCompleteUser(backend, "13700000001", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity invite = open(() -> Screens.tap(main.findViewById(R.id.iv_invite)));
        assertTrue(invite instanceof InviteMainActivity);
        // Waits for 30.00, the single rebate from my friend's 300-coin order. The friend-of-friend
        // payment and the uninvited user add nothing here.
        TestSupport.awaitMain(() -> "30.00".contentEquals(((android.widget.TextView) invite.findViewById(R.id.tv_total_money)).getText()));
        // Only direct invitees are counted: my friend is counted, and neither the friend-of-friend
        // nor the uninvited user is.
        assertEquals("1", ((android.widget.TextView) invite.findViewById(R.id.tv_total_person)).getText().toString());
        assertEquals("1", ((android.widget.TextView) invite.findViewById(R.id.tv_proportion)).getText().toString()); // men: my friend

        // 具体规则: the rules of the rebates, under the operator's picture
        android.widget.TextView rules = invite.findViewById(R.id.tv_jlgz);
        ((android.text.Spanned) rules.getText()).getSpans(0, rules.length(), android.text.style.ClickableSpan.class)[0].onClick(rules);
        // The rules text appears through delayed messages, so the wait has to move the clock
        // forward.
        awaitWithClock(() -> Screens.texts(invite).toString().contains("你获得订单金额的10%"));

        // The invite list holds direct invitees only, which is why the friend-of-friend's nickname
        // must be absent.
        Activity list = open(() -> Screens.tap(invite.findViewById(R.id.ll_invite_list)));
        awaitText(list, friend.nickname);
        assertFalse(Screens.texts(list).contains(friendOfFriend.nickname));

        Activity detail = open(() -> Screens.tap(invite.findViewById(R.id.ll_invite_detail)));
        // The earnings detail has one entry, +30.00元, labelled with the paying friend's nickname.
        awaitText(detail, "+30.00元");
        assertTrue(Screens.texts(detail).contains(friend.nickname + "充值奖励"));

        // my team, as Mine's "我的团队" opens it: my friend and the one my friend invited
        RouteParams team = new RouteParams("/RouterPathConstants/activity_invite_list");
        // from "2" opens the list as the team view, which also reaches the second level. The test
        // below uses "1" for the plain invite list.
        team.from = "2";
        Activity teamList = open(() -> Router.navigate(team));
        awaitText(teamList, friendOfFriend.nickname);
        assertTrue(Screens.texts(teamList).contains(friend.nickname));
    }

    @Test
    public void myLinkOpenedBeforeTheInstall_theFriendRegistersOnTheLoginPage_andPaysMeTheRebate() throws Exception {
        Store.Goods coins = backend.store().addGoods(6, "300渡币", 300);
        TestSupport.logInCompleteUser(backend, "13700000041", 1);
        // The share request is sent as the inviter, so the returned link carries the inviter's
        // identity.
        String link = TestSupport.send(new ShareRequest(), ShareResponse.class).data.url;

        // my friend's phone: my link opened, then Duta installed, started and logged into by SMS
        UserSessionManager.getInstance().logoutToMain();
        // Sets up the friend's phone: no session, a fresh install, and an empty queue of started
        // activities, so that followNext sees only what the launch starts.
        TestSupport.freshInstall();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The link is registered before LaunchActivity starts, matching a link opened before the
        // app was installed.
        OpenInstall.openLinkForTesting(link);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Accepts any permission dialog the launch shows, so the start-up can move on to the login
        // page.
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialogFragment) {
                Screens.tap(((DialogFragment) f).getDialog().findViewById(R.id.next_button));
            }
        }
        Activity login = Screens.followNext();
        Screens.smsLogin(login, backend, "13700000042");
        // A user who registered by SMS has no profile yet, so the app opens the profile-completion
        // page next.
        assertTrue(Screens.followNext() instanceof PerfectInfoActivity);
        // Coins are added to the new user's balance so the 300-coin order can be paid. As with the
        // first test, this earns the inviter 30.00.
        backend.store().addCoins(backend.store().userByMobile("13700000042"), 300, "测试充值");
        PayTest.order(coins, 1);

        // The inviter logs back in so the invite page shows the inviter's totals.
        TestSupport.logInCompleteUser(backend, "13700000041", 1);
        Activity invite = open(() -> Router.navigate(new RouteParams("/RouterPathConstants/activity_invite_main")));
        TestSupport.awaitMain(() -> "30.00".contentEquals(((android.widget.TextView) invite.findViewById(R.id.tv_total_money)).getText()));
        assertEquals("1", ((android.widget.TextView) invite.findViewById(R.id.tv_total_person)).getText().toString());
    }

    @Test
    public void noInvitedUsers_showsTheEmptyPage() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000011", 1);
        RouteParams params = new RouteParams("/RouterPathConstants/activity_invite_list");
        params.from = "1";
        InviteFriendListActivity list = (InviteFriendListActivity) open(() -> Router.navigate(params));
        // The empty layout is created and shown only after the list request returns, so the wait
        // checks both conditions.
        TestSupport.awaitMain(() -> list.adapter.getEmptyLayout() != null && list.adapter.getEmptyLayout().isShown());
        assertEquals(0, list.adapter.getData().size());
    }

    @Test
    public void shareTheApp_linkIsMine_andWeChatOrQqWithoutTheirAppsSayNothingShared() throws Exception {
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000021", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentActivity activity = main;
        ShareDialogFragment.show(activity.getSupportFragmentManager());
        // Idling the looper commits the show transaction, so the fragment can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShareDialogFragment dialog = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        // The share URL is filled in asynchronously after the dialog appears, so the test waits
        // for both.
        TestSupport.awaitMain(() -> dialog.getDialog() != null && shareUrl(dialog) != null);
        assertTrue(shareUrl(dialog).endsWith("inviter=" + me.data.uuid));

        Screens.tap(dialog.getDialog().findViewById(R.id.wechat_share_item_view));
        Screens.tap(dialog.getDialog().findViewById(R.id.qq_share_item_view));
        // These taps must not produce a success toast when the WeChat and QQ apps are absent.
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String shareUrl(ShareDialogFragment dialog) {
        // Reads the dialog's private shareUrl field by reflection. A reflection failure becomes an
        // AssertionError, so callers inside lambdas do not need to handle checked exceptions.
        try {
            java.lang.reflect.Field url = ShareDialogFragment.class.getDeclaredField("shareUrl");
            url.setAccessible(true);
            return (String) url.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void poster_fromTheInvitePage_copiesMyLink_andSavesToThePictures() throws Exception {
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000031", 1);
        // The only image under the poster prefix, so the dialog is expected to list exactly one
        // poster.
        putPicture("poster/sex0/1.png");

        RouteParams params = new RouteParams("/RouterPathConstants/activity_invite_main");
        InviteMainActivity invite = (InviteMainActivity) open(() -> Router.navigate(params));
        Screens.tap(invite.findViewById(R.id.iv_share_recommend_poster));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The poster dialog is registered under ShareDialogFragment's class name, so that is the
        // tag used to look it up.
        SharePosterDialogFragment poster = (SharePosterDialogFragment) invite.getSupportFragmentManager()
                .findFragmentByTag(ShareDialogFragment.class.getName());
        TestSupport.awaitMain(() -> poster.getPosterShare() != null && poster.getImagePaths().size() == 1);

        // Copying the link works through delayed messages. The clipboard's first item must end
        // with my uuid as the inviter parameter.
        Screens.tap(poster.getDialog().findViewById(R.id.ll_link));
        awaitWithClock(() -> {
            ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
            return clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                    .endsWith("inviter=" + me.data.uuid);
        });

        Screens.tap(poster.getDialog().findViewById(R.id.ll_save));
        awaitWithClock(() -> "邀请海报已保存，可在相册中查看".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast alone is not enough: the test also queries MediaStore and expects
        // exactly one saved image.
        try (android.database.Cursor saved = invite.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(saved != null && saved.getCount() == 1);
        }
    }
}

/*
 * Drives the profile editor end to end under Robolectric. Each sub-page that the editor opens for
 * a result is built by hand from the recorded intent, filled in, and its result is fed back to the
 * editor. Tapping the editor's title-bar action then saves everything to the backend store. The
 * field sent carries the last result request from openForResult to done, so each page must be
 * opened before its result is returned. The first test reaches the editor from the main screen's
 * last tab and checks the saved values on Mine and on the user's own page. The second reaches it
 * from the account page, checks the validation toasts, and checks that a reopened editor shows
 * what was saved.
 */
package com.raldaro.activity.activity.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.detailcard.UserDetailTest;
import com.raldaro.activity.activity.dialog.AddHeadGuideEditDialog;
import com.raldaro.activity.activity.upload.UploadImageActivity;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.route.params.RouteParams;
import app.util.PreferenceUtils;
import backend.Store;
import com.business.navigation.Router;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Editing my profile (EditProfileActivity) from Mine and from the account page: the values are stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends FreshInstall {
    /**
     * The start-for-result taken most recently by openForResult. done and the manual receiveResult
     * calls reply to its intent, so it must not be replaced between opening a page and handing its
     * result back.
     */
    private ShadowActivity.IntentForResult sent;

    /** A user who registered earlier, with an avatar (a photo uploaded by the app's UploadImageActivity). */
    private Store.User userWithAvatar(String mobile, int sex) throws Exception {
        // Registers and logs in a complete user, uploads one photo, and makes the user's first
        // photo the avatar by writing its id and url straight onto the store record rather than
        // through the app.
        TestSupport.logInCompleteUser(backend, mobile, sex);
        Store.User user = backend.store().userByMobile(mobile);
        UserDetailTest.upload("first.jpg");
        user.avatar_id = user.photos.get(0).id;
        user.avatar_url = user.photos.get(0).url;
        return user;
    }

    /** The page the screen opened for a result (ARouter's other records skipped). */
    private Activity openForResult(Activity from) {
        // Takes the activity's own record of the start. The application keeps a second record of
        // the same start, and the empty loop drains it so that later next() and peek calls do not
        // see it.
        sent = shadowOf(from).getNextStartedActivityForResult();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the same start, as the application records it
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(sent.intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, sent.intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded means the editor started something the test cannot
            // build, and the test fails.
            throw new AssertionError(e);
        }
    }

    /** The page taps its "完成" and hands its result back to the screen that opened it. */
    private void done(Activity from, Activity page) throws Exception {
        // Pages use either titleBar or title as the id of their TitleBar; the first one found is
        // used.
        TitleBar bar = page.findViewById(R.id.titleBar) != null ? page.findViewById(R.id.titleBar) : page.findViewById(R.id.title);
        Screens.tap(bar.right_text_view);
        // Waits until the page finishes itself, after which its result code and data can be read.
        TestSupport.awaitMain(page::isFinishing);
        // The result is not routed between hand-built activities, so it is delivered to the opener
        // with the intent recorded in sent.
        shadowOf(from).receiveResult(sent.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /**
     * Reads the right-hand text of a SimpleItemView row, where the editor shows the current value
     * of each field.
     */
    private static String right(Activity activity, int item) {
        return ((SimpleItemView) activity.findViewById(item)).getRightText();
    }

    /** The next page of the type the app started (what it opened before is skipped). */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent;
        do {
            // Pops started intents in order and discards those for other classes until one for the
            // wanted class appears; the discarded starts are gone from the queue.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static EditProfileActivity started(String nickname) throws Exception {
        EditProfileActivity edit = next(EditProfileActivity.class);
        // Waiting until the nickname row shows the expected name makes sure the loaded profile is
        // on screen before any row is tapped.
        TestSupport.awaitMain(() -> nickname.equals(right(edit, R.id.nickname)));
        return edit;
    }

    @Test
    public void aManEditsHisProfileFromMine_mineAndHisPageShowIt() throws Exception {
        Store.User me = userWithAvatar("13600000171", 0);
        // Sets the FIRST_INSTALL preference to false before LaunchActivity starts, so its launch
        // flow reads it as not the first run.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // LaunchActivity hands over by starting another activity. The test waits for that start
        // and builds MainActivity from the same intent.
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainActivity main = mainController.get();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() > 0);
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        TestSupport.awaitMain(() -> Screens.texts(main).contains("user0171"));
        Screens.tap(main.findViewById(R.id.me_edit));
        EditProfileActivity edit = started("user0171");
        // Opening the editor is expected to have recorded lead action 4 for this user in the
        // backend store.
        assertTrue(backend.store().leadActions.get(me.id).contains(4));

        Screens.tap(edit.findViewById(R.id.nickname));
        Activity input = openForResult(edit);
        ((CommonItemView) input.findViewById(R.id.input)).setText("阿杰");
        done(edit, input);

        Screens.tap(edit.findViewById(R.id.about));
        Activity about = openForResult(edit);
        ((TextView) about.findViewById(R.id.et_content)).setText("爱旅行的程序员");
        done(edit, about);

        Screens.tap(edit.findViewById(R.id.xqah));
        Activity tags = openForResult(edit);
        RecyclerView tagList = tags.findViewById(R.id.recycler_view);
        // Taps the first and third tags; the saved interest is later asserted as the two names
        // joined by a comma.
        Screens.tap(tagList.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(tagList.findViewHolderForAdapterPosition(2).itemView);
        done(edit, tags);

        Screens.tap(edit.findViewById(R.id.zhiye));
        Activity job = openForResult(edit);
        RecyclerView jobs = job.findViewById(R.id.rv_list);
        // Picks the second job row, which is later asserted as the saved work value IT.
        Screens.tap(jobs.findViewHolderForAdapterPosition(1).itemView);
        // The job page closes through its own next button rather than the title bar, so done()
        // cannot be used and its result is handed back by hand.
        Screens.tap(job.findViewById(R.id.next));
        TestSupport.awaitMain(job::isFinishing);
        shadowOf(edit).receiveResult(sent.intent, shadowOf(job).getResultCode(), shadowOf(job).getResultIntent());

        Screens.tap(edit.findViewById(R.id.height));
        // Height is chosen in a dialog, not a page. Confirming with the platform's OK label keeps
        // the value the picker opens on, which is saved as 170 below.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tap(Screens.withText(picker, picker.getContext().getString(android.R.string.ok)));

        // a new avatar: the guide dialog, then a photo from the gallery through /UploadImageActivity
        Screens.tap(edit.findViewById(R.id.add_head));
        // The guide dialog is a child fragment of the editor's current fragment and is found by
        // its tag.
        AddHeadGuideEditDialog guide = (AddHeadGuideEditDialog) edit.currentFragment.getChildFragmentManager()
                .findFragmentByTag("UpPhotoRuleDialog");
        Screens.tap(guide.getDialog().findViewById(R.id.btn_edit));
        UploadImageActivity upload = (UploadImageActivity) openForResult(edit);
        // Copied before the gallery round trip so that the editor's reply below uses the request
        // that opened the upload page.
        ShadowActivity.IntentForResult toUpload = sent;
        File file = PublishDynamicActivityTest.MediaRows.photo("new-avatar.jpg", 300);
        // The upload page starts a picker of its own. Answering it with RESULT_OK and the file's
        // Uri is what choosing that photo would return.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.awaitMain(upload::isFinishing);
        shadowOf(edit).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());

        // The editor's title-bar action sends all edits at once. The assertions read the store's
        // user object, which the backend writes to.
        Screens.tap(((TitleBar) edit.findViewById(R.id.titleBar)).right_text_view);
        TestSupport.awaitMain(edit::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿杰", me.nickname);
        assertEquals("爱旅行的程序员", me.profile.get("signature"));
        assertEquals("旅行,音乐", me.profile.get("interest"));
        assertEquals("IT", me.profile.get("work"));
        assertEquals("170", me.profile.get("height"));
        assertTrue(me.avatar_url.endsWith(".jpg"));
        // The new avatar is the second photo in the list, after the one uploaded in
        // userWithAvatar.
        assertEquals(me.photos.get(1).url, me.avatar_url);

        // back on Mine, and on my page
        mainController.pause().resume();
        TestSupport.awaitMain(() -> Screens.texts(main).contains("阿杰"));
        Screens.tap(main.findViewById(R.id.me_home));
        Activity page = Screens.followNext();
        TestSupport.awaitMain(() -> Screens.texts(page).contains("阿杰"));
        ((RecyclerView) page.findViewById(R.id.rv_list)).scrollToPosition(2);
        TestSupport.awaitMain(() -> Screens.texts(page).contains("爱旅行的程序员"));
    }

    @Test
    public void aWomanFromTheAccountPage_emptyNicknameRefused_weChatNeedsAVisibility_wishesSaved() throws Exception {
        Store.User me = userWithAvatar("13600000172", 1);
        // Navigates to the account page by its route path, then builds the AccountSafeActivity
        // that the route started.
        Router.navigate(new RouteParams("/RouterPathConstants/AccountSafeActivity"));
        Activity account = next(com.raldaro.activity.activity.main.setting.AccountSafeActivity.class);
        // The itemView03 row of the account page opens the profile editor.
        Screens.tap(account.findViewById(R.id.itemView03));
        EditProfileActivity edit = started("user0172");

        Screens.tap(edit.findViewById(R.id.nickname));
        Activity input = openForResult(edit);
        ((CommonItemView) input.findViewById(R.id.input)).setText("");
        // With an empty nickname, the title-bar action only shows a toast and leaves the page
        // open. No result comes back, so the page is finished by hand.
        Screens.tap(((TitleBar) input.findViewById(R.id.titleBar)).right_text_view);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        input.finish();

        Screens.tap(edit.findViewById(R.id.wechat));
        input = openForResult(edit);
        ((CommonItemView) input.findViewById(R.id.input)).setText("wx_lily");
        // Saving a WeChat id before choosing who may see it is refused with a toast. Choosing
        // rl_visit_agree then lets done() complete.
        Screens.tap(((TitleBar) input.findViewById(R.id.titleBar)).right_text_view);
        assertEquals("请选择可见方式", ShadowToast.getTextOfLatestToast());
        Screens.tap(input.findViewById(R.id.rl_visit_agree));
        done(edit, input);
        // The editor's description line reflects the chosen visibility; the store later holds
        // visit_type 2 for it.
        assertEquals("已设置需经我同意后对方可见", ((TextView) edit.findViewById(R.id.tv_wx_desc)).getText().toString());

        Screens.tap(edit.findViewById(R.id.expect_image));
        Activity wish = openForResult(edit);
        RecyclerView figures = wish.findViewById(R.id.rv_list);
        Screens.tap(figures.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(figures.findViewHolderForAdapterPosition(2).itemView);
        // Like the job page, the wish page closes through its next button, and its result is
        // handed back by hand.
        Screens.tap(wish.findViewById(R.id.next));
        TestSupport.awaitMain(wish::isFinishing);
        shadowOf(edit).receiveResult(sent.intent, shadowOf(wish).getResultCode(), shadowOf(wish).getResultIntent());
        // The editor shows the two picked figures joined by a slash, while the store holds them
        // joined by a comma.
        assertEquals("阳光/幽默", right(edit, R.id.expect_image));

        Screens.tap(((TitleBar) edit.findViewById(R.id.titleBar)).right_text_view);
        TestSupport.awaitMain(edit::isFinishing);
        // The refused empty nickname never reached the store, so the nickname is unchanged.
        assertEquals("user0172", me.nickname);
        assertEquals("wx_lily", me.profile.get("wechat"));
        assertEquals("2", me.profile.get("visit_type"));
        assertEquals("阳光,幽默", me.profile.get("figure"));

        // opened again, the screen starts from what was saved
        Screens.tap(account.findViewById(R.id.itemView03));
        EditProfileActivity again = started("user0172");
        assertEquals("阳光/幽默", right(again, R.id.expect_image));
        assertEquals("wx_lily", right(again, R.id.wechat));
    }
}

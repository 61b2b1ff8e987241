/*
 * Checks UserMaleDetailActivity for another user and for the user's own page. Both users are
 * created in the fake backend, and photos are added through UploadImageActivity. Pages are opened
 * the way the app opens them, by route through Router and Screens.followNext or by tapping Mine's
 * home entry. After each action the test reads the backend store to see what the server recorded.
 * upload, openDetail, showing and tapMore are public static helpers that other tests also use.
 * openPhoto and viewerDelete reach into the banner and UrlViewerActivity to open a photo full
 * screen and find its delete button. The user logged in last is the one acting.
 */
package com.raldaro.activity.activity.detailcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.main.HomeListsTest;
import com.raldaro.activity.activity.main.MineFragment;
import com.raldaro.activity.activity.detail.UserPhotoMainActivity;
import com.raldaro.activity.activity.detailcard.female.PhotoListClickListener;
import com.raldaro.activity.activity.detailcard.male.RattingBarEvaluateDialogFragment;
import com.raldaro.activity.activity.detailcard.male.UserMaleDetailActivity;
import com.raldaro.activity.activity.preview.UrlViewerActivity;
import com.raldaro.activity.activity.upload.Image;
import com.raldaro.activity.activity.upload.UploadImageActivity;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.reqeust.UserUpRattingRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.route.params.RouteParams;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** A user's page: her album, like, rating, block, the visit, and her photos full screen; my own page from Mine. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest extends FreshInstall {

    /** A photo put into the OSS bucket and registered (common/uploadFile) by the app's UploadImageActivity. */
    public static Image upload(String name) throws Exception {
        // Makes a photo file of size 300 with the publishing test's helper, and starts
        // UploadImageActivity with the extra name set to 2.
        File file = PublishDynamicActivityTest.MediaRows.photo(name, 300);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadImageActivity.class).putExtra("name", 2);
        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, start).setup().get();
        // UploadImageActivity asks for a picture with ACTION_GET_CONTENT straight away. Answering
        // that request with the file's Uri plays the part of the user's pick.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestSupport.awaitMain(upload::isFinishing);
        // Empties the started-activity queue, so that later followNext calls do not pick up the
        // gallery intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the gallery it asked for
        }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The uploaded image comes back as a Serializable under "url", and its itemId identifies
        // the photo in later checks.
        return (Image) shadowOf(upload).getResultIntent().getSerializableExtra("url");
    }

    /** Opens UserMaleDetailActivity by its route for a user id (the app's lists open it for a user of sex 0). */
    public static UserMaleDetailActivity openDetail(int userId) throws Exception {
        // Navigates through the same Router the app uses, so the route table and the parameter
        // injection are covered, and nameParam carries the user id.
        RouteParams params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
        params.nameParam = userId;
        params.from = "1";
        Router.navigate(params);
        return (UserMaleDetailActivity) Screens.followNext();
    }

    public static <T extends DialogFragment> T showing(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Same rule as the other tests' helper: a fragment whose dialog has not been created
            // is not showing. Class.cast returns it typed.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static void tapMore(UserMaleDetailActivity detail, int id, String item) {
        Screens.tap(detail.findViewById(R.id.more));
        // The "more" menu is a PopupWindow, and Robolectric records the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // For the block entry the label is read from contentBlack while the tap goes to the black
        // view. For any other id the same view is both read and tapped.
        View entry = popup.getContentView().findViewById(id == R.id.black ? R.id.contentBlack : id);
        assertEquals(item, ((TextView) entry).getText().toString());
        Screens.tap(popup.getContentView().findViewById(id));
    }

    /** Opens the banner's page of realPosition full screen. */
    static UrlViewerActivity openPhoto(UserMaleDetailActivity detail, int position) {
        // Gives the banner looper time to finish its setup before its current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Banner<?, ?> banner = detail.findViewById(R.id.viewpager);
        // The offset is added to the banner's current item rather than counted from 0, so position
        // 1 is the page after the one showing.
        int page = banner.getCurrentItem() + position;
        banner.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // ViewPager2 holds its pages in a RecyclerView as its first child, so the page's view
        // holder can be found there and tapped.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A page with no view holder yet gets more looper time so ViewPager2 can bind it.
        if (pages.findViewHolderForAdapterPosition(page) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Screens.tap(pages.findViewHolderForAdapterPosition(page).itemView);
        return (UrlViewerActivity) Screens.followNext();
    }

    /** The viewer's own delete (its pages hold another iv_delete, for a video). */
    static View viewerDelete(UrlViewerActivity viewer) {
        // The viewer screen is the parent of tv_index. Only its direct children are searched, so
        // the iv_delete inside a page is ignored, and the last matching child wins.
        ViewGroup screen = (ViewGroup) viewer.findViewById(R.id.tv_index).getParent();
        View delete = null;
        for (int i = 0; i < screen.getChildCount(); i++) {
            delete = screen.getChildAt(i).getId() == R.id.iv_delete ? screen.getChildAt(i) : delete;
        }
        return delete;
    }

    @Test
    public void herPage_album_like_rate_block_andTheVisitIsKept() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000002", 1);
        Image first = upload("a.jpg");
        upload("b.jpg");
        // Sets the figure and interest tags while the second user is still the one logged in, so
        // they become her tags.
        CompleteDataRequest tags = new CompleteDataRequest();
        tags.figure = "阳光";
        tags.interest = "旅行";
        TestSupport.send(tags, LoginResponse.class);
        // From this login on, the user logging in here is the one acting in the rest of the test.
        TestSupport.logInCompleteUser(backend, "13700000001", 0);
        Store.User me = backend.store().userByMobile("13700000001");
        Store.User she = backend.store().userByMobile("13700000002");

        UserMaleDetailActivity detail = openDetail(she.id);
        TestSupport.awaitMain(() -> detail.getUserDetail() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.show("user-detail", detail);
        assertTrue(Screens.texts(detail).contains("user0002"));
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        // Scrolls to the last row so the row with her tags is bound and its text can be read.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("her figure, beside her interests", Screens.texts(detail).contains("阳光"));
        assertEquals(3, detail.getUserDetail().data.image_list.size());
        assertTrue(detail.findViewById(R.id.ll_chat).isShown() && detail.findViewById(R.id.ll_gift).isShown());
        assertFalse(detail.findViewById(R.id.ll_edit).isShown());

        // like
        Screens.tap(detail.findViewById(R.id.ll_like));
        TestSupport.awaitMain(() -> "已喜欢".contentEquals(((TextView) detail.findViewById(R.id.tv_like)).getText()));
        assertTrue(backend.store().likes.get(me.id).contains(she.id));

        // rate her 8
        Screens.tap(detail.findViewById(R.id.ll_ratting_main));
        RattingBarEvaluateDialogFragment rating = showing(detail, RattingBarEvaluateDialogFragment.class);
        assertNotNull(rating);
        Screens.tap(rating.getDialog().findViewById(R.id.rl_08));
        TestSupport.awaitMain(() -> backend.store().scores.containsKey(she.id));
        // Scores are kept per rated user and, under that, per rater.
        assertEquals(Integer.valueOf(8), backend.store().scores.get(she.id).get(me.id));
        UserUpRattingRequest again = new UserUpRattingRequest();
        again.score = 10;
        again.target_uid = she.id;
        // A second rating from the same rater gets a null response from send, which the test reads
        // as the refusal.
        assertNull("one score a rater", TestSupport.send(again, BaseResponse.class));

        // block from "more", then a like is refused by the page; unblock again
        tapMore(detail, R.id.black, "拉黑");
        // getBanned turns true once the answer to the block request has reached the page.
        TestSupport.awaitMain(() -> detail.getBanned());
        assertTrue(backend.store().userById(me.id).banned.contains(she.id));
        Screens.tap(detail.findViewById(R.id.ll_like));
        // While she is blocked, the page itself refuses the like with a toast.
        assertEquals("你已拉黑对方，无法喜欢", ShadowToast.getTextOfLatestToast());
        tapMore(detail, R.id.black, "取消拉黑");
        TestSupport.awaitMain(() -> !detail.getBanned());
        assertFalse(backend.store().userById(me.id).banned.contains(she.id));

        // her first photo full screen: the look is kept for her; swipe to the next
        UrlViewerActivity viewer = openPhoto(detail, 1);
        // Opening the photo full screen records exactly one visit, with me as the visitor and the
        // first upload's item id.
        TestSupport.awaitMain(() -> backend.store().visits.size() == 1);
        assertEquals(me.id, backend.store().visits.get(0).visitorId);
        assertEquals(first.itemId, backend.store().visits.get(0).itemId);
        TextView index = viewer.findViewById(R.id.tv_index);
        assertEquals("2/3", index.getText().toString());
        assertEquals(View.GONE, viewerDelete(viewer).getVisibility());
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.simple_view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());

        // her whole album, and the phone turns: its pages are rebuilt with her photos
        new PhotoListClickListener(detail.getUserDetail().data.image_list).onClick(null);
        // PhotoListClickListener is called directly with a null view, and the album activity is
        // built from the intent it started.
        ActivityController<UserPhotoMainActivity> album = Robolectric.buildActivity(UserPhotoMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // After the recreate, the first fragment's list must be rebuilt and hold all three items.
        album.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = album.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_list);
        assertEquals(3, all.getAdapter().getItemCount());
    }

    @Test
    public void myOwnPhoto_fromMinesHomePage_isDeletedInTheViewer() throws Exception {
        // Registers the user with the profile data that the page later shows in its age, city and
        // sign line.
        HomeListsTest.register(backend, "13700000003", 0, "阿杰", "1990-01-10", 3205);
        Image photo = upload("mine.jpg");
        Store.User me = backend.store().userByMobile("13700000003");

        // Mine -> my home page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps me_home in whichever MineFragment instance is found among the fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                Screens.tap(f.requireView().findViewById(R.id.me_home));
            }
        }
        UserMaleDetailActivity detail = (UserMaleDetailActivity) Screens.followNext();
        TestSupport.awaitMain(() -> detail.getUserDetail() != null);
        assertEquals(2, detail.getUserDetail().data.image_list.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the end of that line is fixed, because the age in front of it depends on today's
        // date.
        assertTrue(Screens.texts(detail).stream().anyMatch(t -> t.endsWith("岁/ 苏州市/ 摩羯座")));
        // my own page: the edit button, no chat, gift or like
        assertTrue(detail.findViewById(R.id.ll_edit).isShown());
        assertFalse(detail.findViewById(R.id.ll_chat).isShown() || detail.findViewById(R.id.ll_gift).isShown()
                || detail.findViewById(R.id.ll_like).isShown());

        // my photo full screen offers the delete; confirmed, the server removes it and the viewer closes
        UrlViewerActivity viewer = openPhoto(detail, 1);
        View delete = viewerDelete(viewer);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Screens.tap(delete);
        // The delete asks for confirmation in a CommonDialog, and next_button confirms it.
        Screens.tap(showing(viewer, CommonDialog.class).getDialog().findViewById(R.id.next_button));
        TestSupport.awaitMain(viewer::isFinishing);
        // On the server side, the photo with the upload's item id is gone from my photos.
        assertTrue(me.photos.stream().noneMatch(p -> p.id == photo.itemId));
        // Reopened through the route, the page now lists one item fewer.
        UserMaleDetailActivity again = openDetail(me.id);
        TestSupport.awaitMain(() -> again.getUserDetail() != null);
        assertEquals(1, again.getUserDetail().data.image_list.size());
    }

    @Test
    public void aUserTheServerDoesNotKnow_closesThePage() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000004", 1);
        // The store has no user with this id, so the page closes itself and keeps no detail.
        UserMaleDetailActivity detail = openDetail(999_999);
        TestSupport.awaitMain(detail::isFinishing);
        assertEquals(null, detail.getUserDetail());
    }
}

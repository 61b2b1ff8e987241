/*
 * Opens the user's album and video pages from the Mine tab under Robolectric and drives adding and
 * deleting media against the backend store. openFromMine finds the menu entry by its visible text,
 * climbs to the clickable row, builds UserDataActivity from the intent that row started, and waits
 * for the grid to load. grid() lays the RecyclerView out at 1080x1920 on every call so that its
 * view holders exist to be tapped. Photos come from the shared MediaRows list, and videos from a
 * file registered with the shadow metadata retriever; picker results are fed back by hand. The
 * @Before step clears the uploader singleton before each test.
 */
package com.raldaro.activity.activity.userdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.clip.SelectPicClipActivity;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;
import com.raldaro.activity.widget.TitleBar;
import com.raldaro.activity.activity.auth.FaceAuthActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Mine → 我的相册 / 我的视频: my photos and videos listed, added through the OSS stand-in, deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDataTest extends FreshInstall {

    /** The tests share one JVM: the OSS client made for an earlier test's backend is dropped. */
    @Before
    public void newOssClient() throws Exception {
        // Clears the static instance field of FileUploader through reflection, so the next use
        // creates a client for this test's backend.
        java.lang.reflect.Field uploader = com.raldaro.activity.utils.FileUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);
    }

    /** A video of the phone with the length the platform reports for it. */
    private static File video(String name, int durationMs) throws Exception {
        // Similar to the publisher test's helper, but it writes 100 000 bytes and registers no
        // rotation: only the duration, width 720 and height 1280 for the file's path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        byte[] bytes = new byte[100_000];
        // Seeding with the duration makes the content fixed per length, so the served bytes can be
        // compared with the file.
        new java.util.Random(durationMs).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        return file;
    }

    /**
     * Depth-first search for the first shown TextView whose characters equal text. It returns that
     * view if it has a click listener, otherwise its parent, and null when nothing matches.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.hasOnClickListeners() ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the launcher to Mine, then the menu entry; the page it opens, once its list has loaded. */
    private static UserDataActivity openFromMine(String entry) throws Exception {
        MainActivity main = Screens.startMain();
        // Waits for all five tabs, then selects the one at index 4, where the Mine entries are
        // looked for.
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() == 5);
        main.tabLayout.getTabAt(4).select();
        TestSupport.awaitMain(() -> row(main.getWindow().getDecorView(), entry) != null);
        View item = row(main.getWindow().getDecorView(), entry);
        // row() may return a parent that still has no click listener, so the search climbs until
        // it reaches a clickable view.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        Screens.tap(item);
        Intent next;
        // Skips started activities until it reaches the UserDataActivity start; any other starts
        // queued before it are discarded.
        while (!UserDataActivity.class.getName().equals((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName())) {
            assertTrue(next != null);
        }
        UserDataActivity page = Robolectric.buildActivity(UserDataActivity.class, next).setup().get();
        // The page counts as ready when the grid has items or, for an empty album, when the upload
        // button is shown.
        TestSupport.awaitMain(() -> grid(page).getAdapter().getItemCount() > 0 || page.findViewById(R.id.ll_up_img).isShown());
        return page;
    }

    private static RecyclerView grid(Activity page) {
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080x1920 before each use makes the grid bind its
        // view holders, which findViewHolderForAdapterPosition needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** Taps the video page's add cell and hands back what the phone's picker returns. */
    private static void pickVideo(UserDataActivity page, File file) {
        // Position 0 of the video grid is the add cell, which is expected to start a GET_CONTENT
        // picker.
        Screens.tap(grid(page).findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent.intent.getAction());
        // Returns the file's Uri with type video/mp4 as the picker's result, then runs the main
        // looper so the page handles it.
        shadowOf(page).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), "video/mp4"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myEmptyAlbum_aPhotoAdded_isListed_andSyncedToMyPosts() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000171", 1);
        Store.User me = backend.store().userByMobile("13700000171");
        backend.store().approvedUsers.add(me.id);
        UserDataActivity page = openFromMine("我的相册");
        assertTrue(Screens.texts(page).contains("我的相册"));
        assertTrue(page.findViewById(R.id.empty_tips).isShown());

        // Installs exactly one photo into the shared media rows, so the clip page's album lists
        // one item.
        PublishDynamicActivityTest.MediaRows.photos.clear();
        PublishDynamicActivityTest.MediaRows.photos.add(PublishDynamicActivityTest.MediaRows.photo("IMG_171.jpg", 600));
        PublishDynamicActivityTest.MediaRows.install();
        Screens.tap(page.findViewById(R.id.up_img));
        ShadowActivity.IntentForResult sent = shadowOf(page).getNextStartedActivityForResult();
        SelectPicClipActivity clip = Robolectric.buildActivity(SelectPicClipActivity.class, sent.intent).setup().get();
        RecyclerView album = clip.findViewById(R.id.recycler_view);
        TestSupport.awaitMain(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 1);
        Screens.tap(album.findViewHolderForAdapterPosition(0).itemView);
        // idleFor advances the main looper's clock so that delayed steps after selecting and
        // confirming get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Screens.tap(((TitleBar) clip.findViewById(R.id.title_bar)).right_text_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        TestSupport.awaitMain(clip::isFinishing);
        // The clip page's result is delivered to the album page with the request that opened it.
        shadowOf(page).receiveResult(sent.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        TestSupport.awaitMain(() -> grid(page).getAdapter().getItemCount() == 1);
        assertEquals(1, me.photos.size());
        assertEquals(1, me.photos.get(0).type);
        // 同步到动态, checked as the clip page starts: the photo is in my posts too
        assertEquals(1, backend.store().moments.size());
        assertEquals(java.util.Collections.singletonList(me.photos.get(0).url), backend.store().moments.get(0).images);
        // With one photo the empty tips are hidden, and up_img2 is shown in place of the
        // empty-state upload button.
        assertTrue(page.findViewById(R.id.up_img2).isShown());
        assertTrue(!page.findViewById(R.id.empty_tips).isShown());
        Screens.show("my-album", page);
    }

    /** 编辑, tick the first photo, 删除: the dialog the page shows, tapped on the button with that id. */
    private static void deleteFirst(UserDataActivity page, String message, int button) {
        // The title bar's right text is tapped once to enter edit mode and again, after ticking,
        // to delete. The dialog is then found as the first child fragment of the page's first
        // fragment.
        TextView manage = ((TitleBar) page.findViewById(R.id.title_bar)).right_text_view;
        Screens.tap(manage);
        Screens.tap(grid(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select));
        Screens.tap(manage);
        CommonDialog dialog = (CommonDialog) page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertEquals(message, ((TextView) dialog.getDialog().findViewById(R.id.center_message)).getText().toString());
        Screens.tap(dialog.getDialog().findViewById(button));
    }

    @Test
    public void deletingMyPhotos_theLastOneEndsMyFaceAuthentication() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000174", 1);
        Store.User me = backend.store().userByMobile("13700000174");
        FaceAuthActivityTest.addToAlbum(PublishDynamicActivityTest.MediaRows.photo("A.jpg", 600));
        FaceAuthActivityTest.addToAlbum(PublishDynamicActivityTest.MediaRows.photo("BB.jpg", 610));
        // Marks the user as face-confirmed through the store's is_confirmed profile value.
        me.profile.put("is_confirmed", "1");
        UserDataActivity page = openFromMine("我的相册");
        assertEquals(2, grid(page).getAdapter().getItemCount());

        // With two photos, the dialog is the plain confirmation, answered with next_button.
        deleteFirst(page, "确认删除图片", R.id.next_button);
        TestSupport.awaitMain(() -> grid(page).getAdapter().getItemCount() == 1);
        assertEquals(1, me.photos.size());
        assertEquals("1", me.profile.get("is_confirmed"));

        // Deleting the last photo shows the warning about losing authentication. Answering with
        // close still deletes the photo, and is_confirmed drops to 0.
        deleteFirst(page, "通过真人认证后相册至少保留1张本人照片，删除所有本人照片将会解除认证哦", R.id.close);
        TestSupport.awaitMain(() -> page.findViewById(R.id.empty_tips).isShown());
        assertTrue(me.photos.isEmpty());
        assertEquals("0", me.profile.get("is_confirmed"));
    }

    @Test
    public void aVideoOfEightSeconds_isUploadedToMyVideos() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000172", 0);
        Store.User me = backend.store().userByMobile("13700000172");
        File file = video("VID_172.mp4", 8000);
        UserDataActivity page = openFromMine("我的视频");
        // Before the upload the grid holds only the add cell, so the uploaded video lands at
        // position 1.
        assertEquals(1, grid(page).getAdapter().getItemCount());      // the add cell only

        pickVideo(page, file);
        TestSupport.awaitMain(() -> grid(page).getAdapter().getItemCount() == 2);
        assertEquals(1, me.photos.size());
        Store.Photo video = me.photos.get(0);
        // Type 2 marks a video, and width 720 is the value registered for the file.
        assertEquals(2, video.type);
        assertEquals(720, video.width);
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(video.url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), served.body().bytes());
        }
        // The new cell at position 1 shows the video icon.
        assertEquals(View.VISIBLE, grid(page).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_icon).getVisibility());
    }

    @Test
    public void aVideoLongerThanFifteenSeconds_isRefused() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000173", 0);
        File file = video("VID_173.mp4", 20000);
        UserDataActivity page = openFromMine("我的视频");
        pickVideo(page, file);
        // A 20000 ms video is outside the range named in the toast, so it is refused.
        assertEquals("视频时长只支持3~15S", ShadowToast.getTextOfLatestToast());
        // Sleeps and idles the main looper so that any late work would have reached the store
        // before the test checks that nothing was added.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.store().userByMobile("13700000173").photos.isEmpty());
        assertEquals(1, grid(page).getAdapter().getItemCount());
    }
}

/*
 * Runs a first launch from start to finish. JVerificationInterface is set to offer one-click login
 * for a number, LaunchActivity's permission dialog is accepted, and the backend's new user record
 * is checked after each profile step. The steps are fragments swapped inside one
 * PerfectInfoActivity, and next waits until getCurrentFragment has the expected class. The avatar
 * step reads the album through the Album provider registered for MediaStore.AUTHORITY and runs the
 * chosen photo through SelectPicClipActivity by hand. At the end, the avatar served at the user's
 * avatar_url must match the cropped file byte for byte.
 */
package com.raldaro.activity.activity.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.clip.SelectPicClipActivity;
import com.raldaro.activity.fragment.PermissionDialogFragment;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import com.raldaro.activity.activity.dynamic.PublishDynamicActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import backend.Store;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** A new user registers by one-click login from LaunchActivity, completes the profile steps and lands in MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectInfoActivityTest extends FreshInstall {
    /** Opens a picker with a tap on the item and confirms what it shows first. */
    private static void pick(View step, int item) {
        // The tap opens a picker dialog. Its OK button, found by the platform's ok string, accepts
        // the values the picker shows first.
        Screens.tap(step.findViewById(item));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tap(Screens.withText(picker, picker.getContext().getString(android.R.string.ok)));
    }

    /** The next step's button: the steps' submit is guarded against taps less than a second apart. */
    private static void next(PerfectInfoActivity activity, String nextStep) throws Exception {
        // Sleeping 1100 ms clears the one-second window by 100 ms.
        Thread.sleep(1100);
        Screens.tap(activity.getCurrentFragment().requireView().findViewById(R.id.next));
        // Waits until the activity has swapped in the fragment whose simple class name is
        // nextStep.
        TestSupport.awaitMain(() -> activity.getCurrentFragment().getClass().getSimpleName().equals(nextStep));
    }

    @Test
    public void oneClickRegistration_thenTheProfileSteps() throws Exception {
        // One-click verification is made available for this number, so launching logs in without
        // typing a code.
        JVerificationInterface.setVerifyAvailableForTesting("13900001111");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Only a PermissionDialogFragment that is present gets its next_button tapped. If none is
        // showing, the loop does nothing.
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialogFragment) {
                Screens.tap(((DialogFragment) f).getDialog().findViewById(R.id.next_button));
            }
        }
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Store.User user = backend.store().userByMobile("13900001111");
        // The session token that the app stored is the one the backend issued to the new user.
        assertEquals(user.token, UserSessionManager.getInstance().getSystemToken());
        PerfectInfoActivity activity = (PerfectInfoActivity) Screens.followNext();

        View step1 = activity.getCurrentFragment().requireView();
        Screens.tap(step1.findViewById(R.id.tv_gender_female));
        ((CommonItemView) step1.findViewById(R.id.item_nickname)).inputEdit.setText("小雨");
        pick(step1, R.id.item_birthday);
        // next stays disabled after gender, nickname and birthday are set, and is enabled only
        // once a city is picked as well.
        assertFalse(step1.findViewById(R.id.next).isEnabled());
        pick(step1, R.id.item_city);
        assertTrue(step1.findViewById(R.id.next).isEnabled());
        Screens.show("profile-step1", activity);
        next(activity, "RegisterStep2Fragment");
        assertEquals(1, user.sex);                                // the step sends 1 for 女生
        assertEquals("小雨", user.nickname);
        // The city picker's first shown choice is stored as city id 3101.
        assertEquals(3101, user.city_id);

        View step2 = activity.getCurrentFragment().requireView();
        // Step 2 needs all four pickers, each accepted at its first value.
        for (int item : new int[]{R.id.item_height, R.id.item_weight, R.id.item_work, R.id.item_ganqing}) {
            pick(step2, item);
        }
        next(activity, "RegisterStep3Fragment");

        View step3 = activity.getCurrentFragment().requireView();
        ((EditText) step3.findViewById(R.id.input_nickname)).setText("wx_xiaoyu");
        Screens.tap(step3.findViewById(R.id.rl_visible_all));
        next(activity, "RegisterStep4Fragment");
        // The WeChat id typed in step 3 is stored under "wechat" in the user's profile map.
        assertEquals("wx_xiaoyu", user.profile.get("wechat"));

        // step 4: a photo from the album, cropped and uploaded by SelectPicClipActivity, becomes the avatar
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The photo file comes from PublishDynamicActivityTest.MediaRows. It is added before the
        // provider is created so that the first query already returns it.
        Album.photos.add(PublishDynamicActivityTest.MediaRows.photo("IMG_0001.jpg", 600));
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        RecyclerView photos = activity.getCurrentFragment().requireView().findViewById(R.id.recycler_view);
        // The album photo sits at adapter position 1 of the step's list.
        Screens.tap(photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image));
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen's intent is also recorded as a plain started activity, and this check
        // consumes that entry.
        assertEquals(sent.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SelectPicClipActivity clip = Robolectric.buildActivity(SelectPicClipActivity.class, sent.intent).setup().get();
        RecyclerView album = clip.findViewById(R.id.recycler_view);
        TestSupport.awaitMain(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 1);
        Screens.tap(album.findViewHolderForAdapterPosition(0).itemView);
        // The short idles let work that the clip screen posts after each tap run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Screens.tap(((TitleBar) clip.findViewById(R.id.title_bar)).right_text_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        TestSupport.awaitMain(clip::isFinishing);
        // The clip screen's result is passed back to the profile activity, as the framework would
        // deliver it.
        shadowOf(activity).receiveResult(sent.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Screens.show("profile-step4", activity);

        Thread.sleep(1100);
        Screens.tap(activity.getCurrentFragment().requireView().findViewById(R.id.next));
        // The last submit marks the profile complete in the store and then starts the next
        // activity.
        TestSupport.awaitMain(() -> user.complete_info == 1);
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The cropped file is the first file in the clip screen's external files directory whose
        // name starts with "upload".
        File cropped = clip.getExternalFilesDir(null).listFiles((dir, name) -> name.startsWith("upload"))[0];
        // The avatar URL is fetched over HTTP with OkHttp, and its bytes must equal the cropped
        // file's bytes.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(user.avatar_url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), avatar.body().bytes());
        }
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // the title's back after the last step, with no step left to go back to, asks before leaving
        Screens.tap(activity.findViewById(R.id.backActivity));
        assertTrue(Screens.texts(activity).contains("资料未完善，将退出登录账号"));
    }

    /** The phone's photo album: MediaStore.Images rows (_id, _data) of the files the test puts there. */
    public static class Album extends ContentProvider {
        /**
         * Static, so the test can fill it before Robolectric builds the provider instance.
         */
        static final List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the _ID and DATA columns are returned; projection, selection and sort are
            // ignored. Row ids start at 1 in list order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < photos.size(); i++) {
                cursor.addRow(new Object[]{i + 1, photos.get(i).getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as image/jpeg.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not stored: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

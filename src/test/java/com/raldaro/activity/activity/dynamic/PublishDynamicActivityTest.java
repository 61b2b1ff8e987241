/*
 * Tests that publish posts and check the rules a post must pass. They seed a media store served by
 * the MediaRows content provider, then open the publish screen from the Dynamic tab's "+" or
 * through UserSessionManager. Topics are picked in DynamicAddTopicDialog and photos in
 * DynamicImgVideoSelecterActivity. The picker is built by hand from the intent the publish screen
 * sent, and its result is handed back with receiveResult. Checks read the backend store's moments,
 * the feed response and the uploaded image bytes. The helpers reach private fields and fragments
 * and fail with AssertionError when these are absent.
 */
package com.raldaro.activity.activity.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Publishing a post with photos and a topic, and the rules a post must pass. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest extends FreshInstall {

    /**
     * The photo and video lists are static and outlive a test, so each test starts with an empty
     * store and sees only the files it adds.
     */
    @org.junit.Before
    public void emptyMediaStore() {
        MediaRows.photos.clear();
        MediaRows.videos.clear();
    }

    @Test
    public void photosAndTopic_fromTheDynamicTab_areStoredAsAPost() throws Exception {
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000121", 0);
        Store.Tag tag = backend.store().addTag("周末去哪儿");
        // Approval lets the publish screen stay open; the second test shows an unapproved profile
        // being turned away.
        backend.store().approvedUsers.add(me.data.id);
        // Side 600 gives 600x800 pictures, large enough to pick, unlike the 80-pixel one in the
        // rules test.
        MediaRows.photos.add(MediaRows.photo("IMG_1.jpg", 600));
        MediaRows.photos.add(MediaRows.photo("IMG_2.jpg", 600));
        // Called after the rows are added, so the loaders, reset here, read these files when the
        // picker queries.
        MediaRows.install();

        // Dynamic tab, "+": the publish screen
        MainActivity main = Screens.startMain();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() == 5);
        main.tabLayout.getTabAt(1).select();
        TestSupport.awaitMain(() -> main.findViewById(R.id.ll_add_push) != null);
        Screens.tap(main.findViewById(R.id.ll_add_push));
        PublishDynamicActivity publish = (PublishDynamicActivity) Screens.followNext();
        // Waits until the screen has loaded topics into its private selectedTopics list, read by
        // reflection, before opening the topic dialog.
        TestSupport.awaitMain(() -> !((List<?>) field(publish, "selectedTopics")).isEmpty());

        ((EditText) publish.findViewById(R.id.edit_content)).setText("周末去爬山");
        Screens.tap(publish.findViewById(R.id.ll_add_theme));
        DialogFragment topics = showing(publish, DynamicAddTopicDialog.class);
        RecyclerView topicList = topics.getDialog().findViewById(R.id.rv_list);
        // The store's only tag, 周末去哪儿, is the first row; tv_complete confirms the choice onto the
        // post.
        Screens.tap(topicList.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(topics.getDialog().findViewById(R.id.tv_complete));

        // "+": the gallery picker, two photos, uploaded to the bucket and checked
        RecyclerView media = publish.findViewById(R.id.rv_photo);
        // Position 0 of the media grid holds the add button.
        Screens.tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add));
        ShadowActivity.IntentForResult sent = shadowOf(publish).getNextStartedActivityForResult();
        // getNextStartedActivity also takes the picker's intent off the application's queue, so
        // later followNext calls don't meet it.
        assertEquals(sent.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Robolectric doesn't start the picker, so it is built from the sent intent and runs its
        // own setup.
        DynamicImgVideoSelecterActivity picker = Robolectric.buildActivity(DynamicImgVideoSelecterActivity.class, sent.intent).setup().get();
        DynamicUploadImgFragment photos = fragment(picker, DynamicUploadImgFragment.class);
        TestSupport.awaitMain(() -> photos.recyclerView.getAdapter() != null && photos.recyclerView.getAdapter().getItemCount() == 2);
        Screens.tap(photos.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(photos.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        // The title bar's right text confirms the two selections and finishes the picker with a
        // result.
        Screens.tap(photos.titleBar.right_text_view);
        TestSupport.awaitMain(picker::isFinishing);
        // Hands the picker's result code and intent to the publish screen as its activity result.
        shadowOf(publish).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three cells: the two chosen photos and one more, as the add cell was before.
        assertEquals(3, media.getAdapter().getItemCount());
        Screens.show("publish-photos", publish);

        Screens.tap(publish.findViewById(R.id.ll_add_push));
        TestSupport.awaitMain(publish::isFinishing);
        Store.Moment moment = backend.store().moments.get(0);
        assertEquals(me.data.id, moment.userId);
        assertEquals("周末去爬山", moment.content);
        assertEquals(java.util.Collections.singletonList(tag.id), moment.tagIds);
        assertEquals(2, moment.images.size());
        // the feed the Dynamic tab asks for (moment/list, from_type 1) starts with it
        com.raldaro.activity.network.reqeust.DynamicListRequest feed = new com.raldaro.activity.network.reqeust.DynamicListRequest();
        feed.from_type = "1";
        feed.sex = -1;
        feed.pageIndex = 1;
        feed.pageSize = 20;
        // The feed lists newest first, so the new post must be the first entry.
        assertEquals("周末去爬山", TestSupport.send(feed, com.raldaro.activity.network.response.DynamicListResponse.class)
                .getData().getList().iterator().next().getContent());
        // Downloads the first stored image URL; either local file is accepted, so the check holds
        // whichever order the uploads were stored in.
        try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(moment.images.get(0)).build()).execute()) {
            byte[] served = photo.body().bytes();
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(MediaRows.photos.get(0).toPath()), served)
                    || java.util.Arrays.equals(Files.readAllBytes(MediaRows.photos.get(1).toPath()), served));
        }
    }

    @Test
    public void rules_approval_mediaOrText_andPictureSize() throws Exception {
        // a profile still under review: the wait message, and the screen closes
        LoginResponse me = TestSupport.logInCompleteUser(backend, "13700000122", 0);
        UserSessionManager.getInstance().openPublishDynamic(false);
        PublishDynamicActivity waiting = (PublishDynamicActivity) Screens.followNext();
        // An unapproved profile gets the review toast and the screen closes itself.
        TestSupport.awaitMain(waiting::isFinishing);
        assertEquals("请等待资料审核通过!", ShadowToast.getTextOfLatestToast());

        // approved: text without a photo or video can't be published (a man, sex 0, must show media)
        backend.store().approvedUsers.add(me.data.id);
        UserSessionManager.getInstance().openPublishDynamic(false);
        PublishDynamicActivity publish = (PublishDynamicActivity) Screens.followNext();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("只有文字");
        // For a sex 0 user, text alone leaves the publish button disabled.
        assertFalse(publish.findViewById(R.id.ll_add_push).isEnabled());

        // a picture whose sides are too small can't be picked
        MediaRows.photos.add(MediaRows.photo("SMALL.jpg", 80));
        MediaRows.install();
        RecyclerView media = publish.findViewById(R.id.rv_photo);
        Screens.tap(media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add));
        ShadowActivity.IntentForResult sent = shadowOf(publish).getNextStartedActivityForResult();
        DynamicImgVideoSelecterActivity picker = Robolectric.buildActivity(DynamicImgVideoSelecterActivity.class, sent.intent).setup().get();
        DynamicUploadImgFragment photos = fragment(picker, DynamicUploadImgFragment.class);
        TestSupport.awaitMain(() -> photos.recyclerView.getAdapter() != null && photos.recyclerView.getAdapter().getItemCount() == 1);
        Screens.tap(photos.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("尺寸过小,请重新选择", ShadowToast.getTextOfLatestToast());
        // The refused tap selects nothing.
        assertTrue(photos.imageAdapter.getSelectedImages().isEmpty());

        // from a topic page, a woman (sex 1) may post text only, but not nothing: the button waits for text
        LoginResponse other = TestSupport.logInCompleteUser(backend, "13700000123", 1);
        backend.store().approvedUsers.add(other.data.id);
        Store.Tag topic = backend.store().addTag("读书");
        for (String name : new String[]{"旅行", "美食", "电影"}) backend.store().addTag(name);
        // Opened from a topic, so 读书 is chosen before the user picks anything.
        UserSessionManager.getInstance().openPublishDynamicWithTopic(false, topic.name, topic.id);
        PublishDynamicActivity text = (PublishDynamicActivity) Screens.followNext();
        // three topics at most: with 读书 chosen, a fourth is refused with the app's toast
        TestSupport.awaitMain(() -> ((List<?>) field(text, "selectedTopics")).size() == 4);
        Screens.tap(text.findViewById(R.id.ll_add_theme));
        DialogFragment topics = showing(text, DynamicAddTopicDialog.class);
        RecyclerView topicList = topics.getDialog().findViewById(R.id.rv_list);
        // Tapping each unselected row of the four adds topics beside the preset 读书, until the pick
        // that would make a fourth choice is refused.
        for (int i = 0; i < 4; i++) {
            android.view.View item = topicList.findViewHolderForAdapterPosition(i).itemView;
            if (!item.isSelected()) Screens.tap(item);
        }
        assertEquals("不要贪心哦,最多只能选择3个话题", ShadowToast.getTextOfLatestToast());
        // Dismissed without tv_complete, so the taps above don't reach the post; its tagIds hold
        // only the preset topic.
        topics.dismiss();
        // A sex 1 user may post text alone, but the empty text still keeps the button disabled
        // until content is typed.
        assertFalse(text.findViewById(R.id.ll_add_push).isEnabled());
        ((EditText) text.findViewById(R.id.edit_content)).setText("今天天气不错");
        assertTrue(text.findViewById(R.id.ll_add_push).isEnabled());
        Screens.tap(text.findViewById(R.id.ll_add_push));
        TestSupport.awaitMain(text::isFinishing);
        // One moment only: neither the refused nor the text-only attempt stored anything.
        assertEquals(1, backend.store().moments.size());
        assertEquals("今天天气不错", backend.store().moments.get(0).content);
        assertEquals(other.data.id, backend.store().moments.get(0).userId);
        assertEquals(java.util.Collections.singletonList(topic.id), backend.store().moments.get(0).tagIds);
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses; a missing field
     * turns into an AssertionError.
     */
    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first fragment of the type that has a dialog, looking only in the activity's
     * manager and not checking isShowing; throws instead of returning null.
     */
    static DialogFragment showing(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    /**
     * First fragment of the type in the activity's manager; a missing one fails the test.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not there");
    }

    /** The phone's media store: MediaStore.Images and MediaStore.Video rows (_id, _data) of files the test puts there. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; query reads these
         * lists whatever instance serves it.
         */
        public static final List<File> photos = new ArrayList<>();
        public static final List<File> videos = new ArrayList<>();

        /** Grants the storage permissions and serves the rows; the app's loaders forget what they read before. */
        public static void install() throws Exception {
            // Each loader is a singleton that caches its results, so its list is cleared and its
            // loaded flag reset for the next query to read the current rows.
            for (String loader : new String[]{"MultiImageLoader", "VideoLoader"}) {
                Object instance = Class.forName("com.raldaro.activity.activity.upload." + loader).getMethod("getInstance").invoke(null);
                ((List<?>) field(instance, loader.equals("VideoLoader") ? "videos" : "images")).clear();
                Field loaded = instance.getClass().getDeclaredField("loaded");
                loaded.setAccessible(true);
                loaded.set(instance, false);
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Registering under MediaStore.AUTHORITY routes the app's media store queries to this
            // provider.
            Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
        }

        public static File photo(String name, int side) throws Exception {
            // The picture is side x side*4/3; the fill colour uses side % 256, so photos of equal
            // size give identical files.
            Bitmap bitmap = Bitmap.createBitmap(side, side * 4 / 3, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(side % 256, 120, 200));
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI whose path holds "video" is served the videos, any other the photos;
            // projection, selection and sort are ignored, and ids start at 1.
            List<File> files = uri.getPath().contains("video") ? videos : photos;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            for (int i = 0; i < files.size(); i++) {
                cursor.addRow(new Object[]{i + 1, files.get(i).getPath()});
            }
            return cursor;
        }

        /**
         * The provider only answers queries: type, insert, delete and update do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

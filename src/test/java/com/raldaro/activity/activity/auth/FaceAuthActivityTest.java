/*
 * Runs real-person authentication end to end against the fake backend. A JPEG drawn in the test is
 * put into the user's album, and the same bytes are handed to FaceSDKManager as the camera frame.
 * The chain FaceAuthActivity, FaceMainActivity, DutaFaceLivenessActivity is then built step by
 * step from the intent each one starts. The outcome depends on the frame and the album: a match
 * finishes the liveness screen with result true, no match leads to ConfirmPhotoActivity, and a
 * stopped backend makes the capture fail. The toFaceMain field carries the intent from
 * startCapture to the result a test passes back.
 */
package com.raldaro.activity.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.UploadFileRequest;
import com.raldaro.activity.network.response.UploadFileResponse;
import com.raldaro.activity.network.response.UserMyResponse;
import com.raldaro.activity.utils.OssUploadManager;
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
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Real-person (face) authentication from Mine → 真人认证: the camera's image against my album. */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthActivityTest extends FreshInstall {

    /**
     * A new process: the tests share one JVM, so the sticky result of an earlier capture and the OSS client made for
     * the earlier test's backend are dropped.
     */
    @org.junit.Before
    public void newProcess() throws Exception {
        // Reaches the private static bus field of EventDispatcher by reflection. If the field
        // names do not match the classes, getDeclaredField throws NoSuchFieldException and every
        // test in this class fails in setup.
        java.lang.reflect.Field bus = app.event.EventDispatcher.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((org.greenrobot.eventbus.EventBus) bus.get(null)).removeAllStickyEvents();
        java.lang.reflect.Field uploader = com.raldaro.activity.utils.FileUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        // Nulls the static instance field, so the FileUploader kept from an earlier test is no
        // longer reachable through it.
        uploader.set(null, null);
    }

    /** A JPEG on the phone: a light background with a dark block where the face is. */
    private static File picture(String name, int background, int face) throws Exception {
        // Draws a 300 by 400 bitmap with a block from x 90 to 209 and y 100 to 259. The two colour
        // arguments let one call draw "me" and another call draw a different picture with the
        // colours turned round.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        for (int y = 100; y < 260; y++) {
            for (int x = 90; x < 210; x++) {
                bitmap.setPixel(x, y, face);
            }
        }
        // Written under the app's external DCIM files directory, so the upload code reads it from
        // a real file path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Puts a photo into my album as the album screen does: OSS upload, then common/uploadFile. */
    public static void addToAlbum(File photo) throws Exception {
        // Null means still waiting. An upload error stores an empty string instead, so the wait
        // ends either way, and the URL sent on may then be empty.
        AtomicReference<String> url = new AtomicReference<>();
        OssUploadManager.getInstance().uploadFile(RuntimeEnvironment.getApplication(), new OssUploadManager.FileUploadListener() {
            @Override
            public void onUploadError(String message) {
                url.set("");
            }

            @Override
            public void onUploadSuccess(String u) {
                url.set(u);
            }

            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
            }
        }, "album-" + photo.getName(), photo.getPath());
        TestSupport.awaitMain(() -> url.get() != null);
        UploadFileRequest request = new UploadFileRequest();
        // Registers the uploaded URL with the backend, using the from_type and type values this
        // helper always sends for album photos.
        request.file_url.add(url.get());
        request.from_type = "2";
        request.type = "1";
        TestSupport.send(request, UploadFileResponse.class);
    }

    /** The logged-in user opens Mine (loaded: my nickname shows) and taps 真人认证; the FaceAuthActivity it opens. */
    private static FaceAuthActivity openFaceAuthFromMine(String nickname) throws Exception {
        MainActivity main = Screens.startMain();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() > 0);
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        AtomicReference<View> row = new AtomicReference<>();
        TestSupport.awaitMain(() -> {
            // The row is looked up again on each poll because Mine fills its list asynchronously.
            // The nickname check makes sure the profile has loaded before the tap.
            row.set(rowWithText(main.getWindow().getDecorView(), "真人认证"));
            return row.get() != null && Screens.texts(main).contains(nickname);
        });
        Screens.tap(row.get());
        return started(FaceAuthActivity.class);
    }

    /** Waits until the app starts an activity of the type, and runs it (other pages it opened meanwhile are skipped). */
    private static <T extends Activity> T started(Class<T> type) throws Exception {
        // Drains the started-activity queue, dropping intents for other classes, until one for the
        // wanted class appears. Intents skipped this way are lost to any later check.
        AtomicReference<Intent> intent = new AtomicReference<>();
        TestSupport.awaitMain(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    intent.set(next);
                    return true;
                }
            }
            return false;
        });
        // Builds the activity from the app's own intent, so its extras are the ones the app sent.
        return Robolectric.buildActivity(type, intent.get()).setup().get();
    }

    /** The list row (a RecyclerView child) showing the text. */
    private static View rowWithText(View view, String text) {
        // Only a shown TextView with exactly this text matches. Its ancestors are climbed to the
        // direct child of a RecyclerView, and a match outside any RecyclerView yields null, which
        // lets the search go on in the other branches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Set by startCapture, so that a test can later hand the liveness result back to
     * FaceAuthActivity under the same intent.
     */
    private Intent toFaceMain;

    /** Taps 开始认证, grants the camera, and lets the liveness screen take what the camera gives. */
    private DutaFaceLivenessActivity startCapture(FaceAuthActivity auth) throws Exception {
        // Granted before the tap, so the tap leads straight to FaceMainActivity with no permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tap(auth.btnStartConfire);
        ShadowActivity.IntentForResult toMain = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(FaceMainActivity.class.getName(), toMain.intent.getComponent().getClassName());
        toFaceMain = toMain.intent;
        // Robolectric starts no activity by itself, so each screen in the chain is built from the
        // intent for result its parent recorded.
        FaceMainActivity faceMain = Robolectric.buildActivity(FaceMainActivity.class, toMain.intent).setup().get();
        ShadowActivity.IntentForResult toLiveness = shadowOf(faceMain).getNextStartedActivityForResult();
        DutaFaceLivenessActivity liveness = Robolectric.buildActivity(DutaFaceLivenessActivity.class, toLiveness.intent)
                .setup().get();
        return liveness;
    }

    @Test
    public void theCameraSeesTheFaceOfMyAlbumPhoto_iAmAuthenticated() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000017", 1);
        Store.User user = backend.store().userByMobile("13700000017");
        File me = picture("me.jpg", Color.WHITE, Color.DKGRAY);
        addToAlbum(me);
        FaceAuthActivity auth = openFaceAuthFromMine("user0017");
        assertEquals("开始认证", auth.btnStartConfire.getText().toString());

        // the front camera sees me (the run hands the liveness SDK the frame)
        FaceSDKManager.getInstance().onCameraFrame(Files.readAllBytes(me.toPath()));
        DutaFaceLivenessActivity liveness = startCapture(auth);
        // The liveness screen finishes by itself once the upload and the comparison have answered.
        TestSupport.awaitMain(liveness::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(liveness).getResultIntent().getBooleanExtra("result", false));
        assertTrue(backend.store().faceCaptures.containsKey(user.id));
        // The backend keeps the capture apart from the album, which still holds only the one photo
        // added at the start.
        assertEquals(1, user.photos.size());

        // back on the auth centre, and userMy now says I am authenticated
        shadowOf(auth).receiveResult(toFaceMain, Activity.RESULT_OK,
                shadowOf(liveness).getResultIntent());
        // The result reaches FaceAuthActivity through receiveResult on its shadow. userMy then
        // confirms the server side as well.
        assertEquals("已认证", auth.btnStartConfire.getText().toString());
        assertFalse(auth.btnStartConfire.isEnabled());
        UserMyResponse my = TestSupport.send(new EmptyRequest(ApiUrls.UserApi.userMy), UserMyResponse.class);
        assertEquals(1, my.data.is_confirmed);
    }

    @Test
    public void noAlbumPhotoShowsMe_submittingWithNoPhotoMarkedIsRefused() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000018", 1);
        Store.User user = backend.store().userByMobile("13700000018");
        // The album photo is the inverse picture, black ground with a white block, so it differs
        // from the frame the camera is given.
        addToAlbum(picture("someone.jpg", Color.BLACK, Color.WHITE));
        FaceAuthActivity auth = openFaceAuthFromMine("user0018");

        FaceSDKManager.getInstance().onCameraFrame(Files.readAllBytes(picture("me.jpg", Color.WHITE, Color.DKGRAY).toPath()));
        startCapture(auth);
        // With no matching album photo the app goes on to ConfirmPhotoActivity, and started skips
        // any other page opened meanwhile.
        ConfirmPhotoActivity confirm = started(ConfirmPhotoActivity.class);

        Screens.tap(((TitleBar) confirm.findViewById(R.id.titleBar)).right_text_view);
        assertEquals("当前相册没有认证照片,无法提交", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        // The profile has no is_confirmed key at all, not merely a zero, so the refused submit
        // wrote nothing.
        assertNull(user.profile.get("is_confirmed"));
        UserMyResponse my = TestSupport.send(new EmptyRequest(ApiUrls.UserApi.userMy), UserMyResponse.class);
        assertEquals(0, my.data.is_confirmed);
    }

    @Test
    public void theUploadFails_theCaptureSaysSoAndCloses() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000019", 1);
        File me = picture("me.jpg", Color.WHITE, Color.DKGRAY);
        addToAlbum(me);
        FaceAuthActivity auth = openFaceAuthFromMine("user0019");
        FaceSDKManager.getInstance().onCameraFrame(Files.readAllBytes(me.toPath()));
        // Stopping the backend after the album upload and the page load leaves only the capture's
        // own request to fail.
        backend.stop();
        DutaFaceLivenessActivity liveness = startCapture(auth);
        TestSupport.awaitMain(() -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(liveness.isFinishing());
        // The default given is true, so this passes only when the result extra is present and
        // false.
        assertFalse(shadowOf(liveness).getResultIntent().getBooleanExtra("result", true));
    }
}

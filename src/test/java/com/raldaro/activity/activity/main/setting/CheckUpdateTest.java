/*
 * Runs the settings screen's version check against three backend states: no newer release, an
 * optional release, and the same release made mandatory by raising the minimum version code. For
 * the mandatory case it finds the request recorded by Robolectric's ShadowDownloadManager and
 * copies the served file to the request's destination itself. It then broadcasts
 * ACTION_DOWNLOAD_COMPLETE with that id and checks that the app starts an installer intent with a
 * content URI from the app's file provider.
 */
package com.raldaro.activity.activity.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.update.DutaUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Settings → "检查新版本": up to date, an optional update, and a forced one downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: every row of the lists is laid out
public class CheckUpdateTest extends FreshInstall {

    /**
     * Waits until the screen has loaded updateInfo, because an earlier tap would check against
     * nothing. It returns the update dialog found by its class's simple name as the fragment tag,
     * or null when none is shown, as in the up-to-date case.
     */
    private static DutaUpdateDialog checkForUpdate(SettingActivity settings) throws InterruptedException {
        TestSupport.awaitMain(() -> settings.updateInfo != null);
        SettingActivityTest.tapText(settings, "检查新版本");
        return (DutaUpdateDialog) settings.getSupportFragmentManager().findFragmentByTag(DutaUpdateDialog.class.getSimpleName());
    }

    @Test
    public void upToDate_optional_thenForcedUpdateIsDownloadedAndInstalled() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000021", 0);
        SettingActivity settings = SettingActivityTest.openSettings();
        DutaUpdateDialog none = checkForUpdate(settings);
        assertEquals(null, none);
        assertEquals("当前是最新版本!", ShadowToast.getTextOfLatestToast());

        // a newer release: its notes, and "later" (the close button) is offered
        backend.store().latestRelease = new Store.Release(3030000, "3.3.0", "修复了一些问题", false);
        // A fresh settings screen is opened so the check runs against the changed store.
        settings = SettingActivityTest.openSettings();
        DutaUpdateDialog optional = checkForUpdate(settings);
        assertEquals("修复了一些问题", ((TextView) optional.getDialog().findViewById(R.id.message_text_view)).getText().toString());
        View close = optional.getDialog().findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        Screens.tap(close);
        assertFalse(optional.isAdded());

        // this build is below the server's minimum: no way out but updating
        backend.store().minimumVersionCode = 3030000;
        settings = SettingActivityTest.openSettings();
        DutaUpdateDialog forced = checkForUpdate(settings);
        assertEquals(View.GONE, forced.getDialog().findViewById(R.id.iv_close).getVisibility());
        // A dialog that is not cancelable cannot be dismissed with back or an outside touch.
        assertFalse(forced.isCancelable());
        Screens.tap(forced.getDialog().findViewById(R.id.ok_text_view));

        // the system's DownloadManager fetches the APK the stand-in serves, then says the download is complete
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download id is not handed to the test, so it scans upward from 0 for the first id
        // that has a request. With exactly one request asserted above, this finds that one.
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(id));
        assertTrue(request.getUri().toString().endsWith("/duta-3.3.0.apk"));
        File apk = new File(request.getDestination().getPath());
        // Streams the URL into the destination in 8 KB chunks until read returns no more bytes, so
        // the app later finds the file where it asked for it.
        try (InputStream in = new URL(request.getUri().toString()).openStream(); OutputStream out = Files.newOutputStream(apk.toPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // The body names both the version and the code, which ties the file to the release set
        // above.
        assertEquals("Duta 3.3.0 (3030000)", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Older started activities are cleared, so the wait below sees only what the completion
        // broadcast starts.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri data = install.getData();
        assertNotNull(data);
        assertEquals("com.raldaro.activity.fileprovider", data.getAuthority());
        // After the download the dialog stays up and its button switches to the install label.
        assertEquals("立即安装", ((TextView) forced.getDialog().findViewById(R.id.ok_text_view)).getText().toString());
    }
}

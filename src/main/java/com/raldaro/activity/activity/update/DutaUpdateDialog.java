/*
 * Shows an app-update prompt in a dialog fragment, downloads the APK through the system
 * DownloadManager and then opens it for installation. showUpdate hands the update info straight to
 * the new instance, and onDialogCreated then sets the forced-update mode and fills in the message.
 * The OK button enqueues a download into the app's external files directory; a content observer on
 * the downloads table redraws the progress bar, and a DownloadCompleteEvent delivered to mainEvent
 * stores the completion intent and starts the install. The receiver and the observer are
 * registered in onCreate and removed in onDestroy, so both live exactly as long as the fragment.
 */
package com.raldaro.activity.activity.update;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.event.subscriber.EventMessage;
import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.SystemServices;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.utils.UserSessionManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 更新对话框
 */
public class DutaUpdateDialog extends RootDialogFragment {

    /**
     * Layout inflated by the base class; the bound views below come from it.
     */
    @Override
    protected int layoutId() {
        return R.layout.update_dialog_app;
    }

    @BindView(R.id.message_text_view)
    TextView messageTextView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_text_view)
    TextView progressTextView;
    @BindView(R.id.download_view)
    LinearLayout downloadView;
    @BindView(R.id.ok_text_view)
    TextView okTextView;
    // 关闭按钮
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Id returned by enqueue; the progress query and the install check both use it to pick out
     * this app's download.
     */
    private long downloadId;
    /**
     * When true, the dialog cannot be cancelled, and the close button logs the user out instead of
     * dismissing.
     */
    private boolean forceUpdate;
    // 更新信息
    private AppUpdateResponse updateResponse;
    /**
     * Stays null until a DownloadCompleteEvent arrives. The OK button reads it to tell a finished
     * file from a leftover one.
     */
    private Intent completeIntent;

    public static final int GRANT_FLAGS = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
    /**
     * Process-wide cache for findBrowserPackage; it stays null when no known browser is found, so
     * the scan runs again on the next call.
     */
    private static String browserPackage = null;
    protected static final String[] KNOWN_BROWSER_PACKAGES = {
            "org.mozilla.firefox",
            "com.android.chrome",
            "com.opera.browser",
            "org.mozilla.firefox_beta",
            "com.chrome.beta",
            "com.opera.browser.beta",
    };

    /**
     * Its handling is not shown here. It is registered for ACTION_DOWNLOAD_COMPLETE in onCreate
     * and unregistered in onDestroy.
     */
    private final UpdateReceiver downloadReceiver = new UpdateReceiver();

    private final DownloadObserver downloadObserver = new DownloadObserver();

    /**
     * Receives change notifications for the whole my_downloads tree, which can include downloads
     * other than this one; updateProgress filters by downloadId.
     */
    private class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            // 覆盖默认的线程运行类 确保在主线程运行
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Runs on the main thread because of the handler passed to the constructor, so the
            // views can be touched directly.
            updateProgress();
        }
    }

    @OnClick({R.id.iv_close, R.id.ok_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (forceUpdate) {
                    // A forced update offers no way to keep using the current version, so closing
                    // ends the session rather than the dialog.
                    UserSessionManager.getInstance().logoutToMain();
                } else {
                    sendEvent(new DismissEvent());
                    dismiss();
                }

                break;
            case R.id.ok_text_view:
                // Same path and name that startDownload passes to
                // setDestinationInExternalFilesDir.
                File file = new File(getActivity().getExternalFilesDir(null), "duta_update.apk");
                // 假如下载完成
                if (file.exists() && completeIntent != null) {
                    // File present and completion seen: go straight to the install flow.
                    showInstallButton();
                } else if (file.exists() && completeIntent == null) {
                    // 用户重新选择下载
                    file.delete();
                    // A file with no completion intent may be partial or stale, so it is deleted
                    // first and then downloaded again.
                    startDownload();// 开始下载
                } else {
                    startDownload();// 开始下载
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both listeners are attached before the dialog views are bound, which is why
        // updateProgress checks its views for null.
        super.onCreate(savedInstanceState);
        // 监听下载完成的广播
        getContext().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // 监听 Uri 的内容
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口比例
            WindowManager.LayoutParams params = window.getAttributes();
            // Screen width minus 15dp on each side; e.g. 1080px at density 3 gives 1080 - 45*2 =
            // 990px.
            params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 2;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        // 系统重建的弹窗没有更新信息
        if (updateResponse == null) {
            // updateResponse is set only as a field by showUpdate, so an instance rebuilt from
            // saved state has none and closes itself.
            dismissAllowingStateLoss();
            return;
        }
        // 强制更新：当前版本号 3020100 低于最低支持版本，或服务端要求强制更新
        forceUpdate = 3020100 < updateResponse.data.info.mini_code || updateResponse.data.info.constraint == 1;
        showUpdateMessage();
        // 去掉 dialog 默认的 padding
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Cancellation is disabled on both the Dialog and the fragment, so Back and outside taps
        // are blocked together.
        dialog.setCancelable(!forceUpdate);
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        setCancelable(!forceUpdate);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations from onCreate; keeping them would leak the fragment through the
        // resolver and the context.
        getContext().getContentResolver().unregisterContentObserver(downloadObserver);
        getContext().unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    /**
     * 用已安装的已知浏览器打开链接
     */
    public void openInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Restricts the view intent to the cached browser package, found by findBrowserPackage.
        intent.setPackage(findBrowserPackage(getContext()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Returns the first enabled installed app whose package is in KNOWN_BROWSER_PACKAGES. The
     * order is that of the installed-apps list, not of the array.
     */
    public static String findBrowserPackage(Context context) {
        if (browserPackage != null)
            return browserPackage;
        List<String> knownBrowsers = Arrays.asList(KNOWN_BROWSER_PACKAGES);
        List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : installedApps) {

            // Disabled apps are skipped even if their package matches.
            if (appInfo.enabled && knownBrowsers.contains(appInfo.packageName)) {
                browserPackage = appInfo.packageName;
                break;
            }
        }
        return browserPackage;
    }


    /**
     * 开始下载
     */
    private void startDownload() {
        // The button stays disabled until showInstallButton re-enables it, which blocks a second
        // enqueue while a download runs.
        okTextView.setEnabled(false);
        downloadView.setVisibility(View.VISIBLE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateResponse.data.info.apk_url));
        request.setTitle(getContext().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(getContext(), null, "duta_update.apk");
        request.setMimeType("application/vnd.android.package-archive");
        // The new id replaces any earlier one, so progress and completion are tracked only for the
        // latest download.
        downloadId = SystemServices.getDownloadManager().enqueue(request);
    }

    public static void showUpdate(FragmentManager fragmentManager, AppUpdateResponse updateResponse) {
        DutaUpdateDialog updateDialog = new DutaUpdateDialog();
        // Passed as a plain field rather than as arguments, so it does not survive fragment
        // recreation.
        updateDialog.updateResponse = updateResponse;
        updateDialog.show(fragmentManager, DutaUpdateDialog.class.getSimpleName());
    }


    /**
     * 安装下载好了的 apk
     */
    private void installDownloadedApk() {
        // Each guard below returns silently: no completion intent, the wrong action, or an id from
        // some other download.
        if (completeIntent == null)
            return;
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(completeIntent.getAction()))
            return;
        // Defaults to -1 when the extra is missing, which never equals an id returned by enqueue.
        long downloadId = completeIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId != this.downloadId)
            return;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri targetUri = null;
        if (AppUtils.isNougatOrLater()) {
            File file = new File(getActivity().getExternalFilesDir(null), "duta_update.apk");
            // 7.0
            targetUri = FileProvider.getUriForFile(getContext(), AppUtils.getPackageName() + ".fileprovider", file);
            // Lets the installer read the content URI from the FileProvider; without the grant it
            // could not open the file.
            intent.addFlags(GRANT_FLAGS);
        } else if (AppUtils.isMarshmallowOrLater()) {
            //6.0 ~  7.0
            DownloadManager.Query q = new DownloadManager.Query();
            File targetFile = null;
            Cursor c = null;
            try {
                // Looks up the local URI the DownloadManager recorded for this id and turns it
                // into a plain File.
                c = SystemServices.getDownloadManager().query(q.setFilterById(downloadId));
                if (c != null && c.moveToFirst()) {
                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(localUri)) {
                        String path = Uri.parse(localUri).getPath();
                        if (path != null)
                            targetFile = new File(path);
                    }
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            if (targetFile != null) {
                targetUri = Uri.fromFile(targetFile);
            }
        } else {
            //6.0以下  从SystemServices.getDownloadManager()里面拿到downloadID
            targetUri = SystemServices.getDownloadManager().getUriForDownloadedFile(downloadId);
        }
        // Reached when no URI could be resolved on any of the three paths; the user is told to get
        // the new version another way.
        if (targetUri == null) {
            ToastUtils.showToast("下载失败，请从官网下载新版本");
            return;
        }
        intent.setDataAndType(targetUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 按钮显示立即安装
     */
    private void showInstallButton() {
        okTextView.setText("立即安装");
        okTextView.setEnabled(true);
        // Starts the installer at once; the enabled button lets the user run it again later.
        installDownloadedApk();
    }


    /**
     * 显示更新信息
     */
    private void showUpdateMessage() {
        messageTextView.setText(updateResponse.data.info.content);
        // 不可以关闭
        if (forceUpdate) {
            // The close button is hidden for forced updates, as well as its click being redirected
            // in onClick.
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新下载进度条
     */
    private void updateProgress() {
        // Guards against observer callbacks that arrive while the views are not bound.
        if (progressBar == null || progressTextView == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = SystemServices.getDownloadManager().query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Percentage from the byte counts; e.g. 2,500,000 of 10,000,000 bytes gives 0.25 *
                // 100 = 25.
                int progress = (int) ((float) downloaded / (float) total * 100);
                progressBar.setProgress(progress);
                progressTextView.setText("更新中...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    @Override
    public void mainEvent(EventMessage message) {
        if (message instanceof DownloadCompleteEvent) {
            // Keeps the intent so installDownloadedApk can check its action and download id, and
            // so a later OK tap installs instead of downloading again.
            completeIntent = ((DownloadCompleteEvent) message).intent;
            showInstallButton();
        }
    }
}

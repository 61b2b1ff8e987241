/*
 * Shows a centered, non-cancellable dialog explaining why a group of permissions is needed, then
 * either requests them or opens the app's system settings page, and reports the outcome to a
 * listener under the caller's key. The type chosen by the caller selects a title and description
 * from a static table. A runtime request result and a return from settings both end in
 * resultPersmission, which rechecks the grant state and dismisses. The caller's data is set on the
 * new instance before it is shown.
 */
package com.raldaro.activity.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.lifecycle.AppContext;
import app.util.DensityUtil;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.base.RootDialogFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.utils.AppHelper;

import java.util.HashMap;

public class GetPermissionDialogFragment extends RootDialogFragment {
    /**
     * These type values are the keys of PERMISSION_INFO; LOCATION and LOCATION_CHAT share a title
     * but carry different descriptions.
     */
    public static final int LOCATION = 1;
    public static final int CAMERA = 2;
    public static final int MICROPHONE = 3;
    public static final int STORAGE = 4;
    public static final int INSTALL = 5;
    public static final int CAMERA_MIC_MEDIA = 6;
    public static final int LOCATION_CHAT = 7;
    public static final int CAMERA_MEDIA = 8;
    /**
     * Tells the runtime permission request apart from the settings-page round trip.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_SETTINGS = 2;
    private static final HashMap<Integer, PermissionInfo> PERMISSION_INFO = new HashMap<>();

    static {
        PERMISSION_INFO.put(LOCATION, new PermissionInfo("位置信息", "需要获取位置信息，用以填写城市或推荐附近的用户与动态功能使用"));
        PERMISSION_INFO.put(CAMERA, new PermissionInfo("相机", "需要获取相机授权，用以保证真人认证功能正常使用"));
        PERMISSION_INFO.put(MICROPHONE, new PermissionInfo("麦克风", "需要获取麦克风授权，保障私聊时发送语音功能正常使用"));
        PERMISSION_INFO.put(STORAGE, new PermissionInfo("媒体和文件", "需要获取媒体与文件授权，以保证你能正常上传照片、视频及发布动态"));
        PERMISSION_INFO.put(INSTALL, new PermissionInfo("应用内安装", "需要获取应用内安装其他应用授权，用以检测更新及安装最新App版本"));
        PERMISSION_INFO.put(CAMERA_MIC_MEDIA, new PermissionInfo("相机与麦克风、媒体", "需要获取相机与麦克风、媒体权限，保障私聊时发送视频功能正常使用"));
        PERMISSION_INFO.put(LOCATION_CHAT, new PermissionInfo("位置信息", "需要获取位置信息，以保障私聊发送位置功能正常使用"));
        PERMISSION_INFO.put(CAMERA_MEDIA, new PermissionInfo("相机与媒体", "需要获取相机与媒体权限,保障拍照录制视频或发送图片视频等功能正常使用"));
    }

    @BindView(R.id.permission_desc)
    TextView permission_desc;
    @BindView(R.id.title)
    TextView titleView;
    private int permissionType;
    private String[] permissions;
    private PermissionResultListener resultListener;
    private String key;

    /**
     * When every permission is already granted, the listener is called at once with true and no
     * dialog appears, so resultListener must be non-null on that path.
     */
    public static void showPermissionDialog(FragmentManager manager, String[] permissions, String key, int permissionType, PermissionResultListener resultListener) {
        if (AppHelper.hasAllPermissions(permissions)) {
            resultListener.onPermissionsResult(key, true);
            return;
        }
        GetPermissionDialogFragment fragment = new GetPermissionDialogFragment();
        fragment.permissionType = permissionType;
        fragment.permissions = permissions;
        fragment.resultListener = resultListener;
        fragment.key = key;
        fragment.show(manager, GetPermissionDialogFragment.class.getSimpleName());
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_permission_fragment;
    }

    /**
     * Stored timestamps are keyed by the permission string itself; with nothing stored the default
     * 0 lets the first call through. If any one permission qualifies, the whole array is
     * requested.
     */
    private void requestPermission() {
        boolean allowRequest = false;
        long time = System.currentTimeMillis();
        // each permission is requested directly at most once every 48 hours, otherwise the settings page is opened
        for (String permission : permissions) {
            // 48 * 60 * 60 * 1000 = 172,800,000 ms; only permissions past that window get their
            // timestamp refreshed.
            if (time - PreferenceUtils.getValue(permission, 0L) > 48 * 60 * 60 * 1000L) {
                PreferenceUtils.putValue(permission, time);
                allowRequest = true;
            }
        }
        if (allowRequest) {
            requestPermissions(permissions, REQUEST_PERMISSION);
        } else {
            try {
                // Opens this package's app-details settings page; the return arrives in
                // onActivityResult with REQUEST_SETTINGS.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + AppContext.getApplication().getPackageName())), REQUEST_SETTINGS);
            } catch (ActivityNotFoundException e) {
                // Here the listener is not called and the dialog stays open, so the user can tap
                // again.
                ToastUtils.showToast("无法正常启动权限请求页面，请在系统设置中手动开启权限");
            }
        }
    }

    @OnClick(R.id.ok)
    void ok() {
        requestPermission();
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // Cancelling always reports false, whatever the current grant state.
        if (resultListener != null) {
            resultListener.onPermissionsResult(key, false);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            resultPersmission();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Success is recomputed from the live grant state rather than from grantResults, so the same
     * check works after a return from settings, where no results are delivered.
     */
    private void resultPersmission() {
        if (resultListener != null && permissions != null) {
            resultListener.onPermissionsResult(key, AppHelper.hasAllPermissions(permissions));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            resultPersmission();
        }
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // With an unknown type the dialog dismisses itself and the listener is never called.
        PermissionInfo permissionInfo = PERMISSION_INFO.get(permissionType);
        if (permissionInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Back presses and outside taps are ignored, so the dialog closes only through ok, cancel
        // or a result.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {//对dialog进行居中等设置
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Fixed 330dp width, converted to pixels for the current screen density.
            lp.width = DensityUtil.dp2px(330.0F);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        permission_desc.setText(permissionInfo.description);
        // The title is the table entry with a fixed suffix appended.
        titleView.setText(permissionInfo.title + "权限申请");
    }

    private void addDevicePermission(int keyboardHidden, int hardKeyboardHidden) {
       
    }

    /**
     * Immutable pair of the dialog title and description for one permission type.
     */
    private static class PermissionInfo {
        private final String title;
        private final String description;

        private PermissionInfo(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    /**
     * The key given to showPermissionDialog is passed back, so one listener can tell several
     * requests apart.
     */
    public static interface PermissionResultListener {
        void onPermissionsResult(@NonNull String key, boolean success);
    }
}

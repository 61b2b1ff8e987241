/*
 * Static helpers that all work through the application context from AppContext: reading the
 * UMENG_CHANNEL meta-data, launching WeChat, checking runtime permissions, finding the current
 * process name, and lazily building the WeChat and QQ SDK objects. The two SDK objects are kept in
 * static fields, created on first access and reused for the rest of the process.
 * joinCustomerService and createGroupChat each send an AddGroupRequest through HttpClientFactory,
 * and their callbacks open a RongIM group chat from the returned group id.
 */
package com.raldaro.activity.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.lifecycle.AppContext;
import app.util.AppUtils;
import app.network.HttpClientFactory;

import com.raldaro.activity.network.reqeust.AddGroupRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * App 帮助类
 */

public class AppHelper {
    /**
     * Set by the first getWxApi call, which also registers the app with it once; getTencent fills
     * the field below the same way.
     */
    private static IWXAPI wxApi;
    private static Tencent tencent;

    /**
     * Only static members, so instances are never needed.
     */
    private AppHelper() {
    }

    /**
     * 获取友盟渠道
     *
     * @return 友盟渠道
     */
    public static String getUmengChannel() {
        return AppUtils.getMetaData("UMENG_CHANNEL");
    }

    /**
     * 是否是vivo或oppo
     */
    public static boolean isVivoOrOppo() {
        // Exact, case-sensitive match, so "Vivo" or a null channel gives false.
        return "vivo".equals(getUmengChannel()) || "oppo".equals(getUmengChannel());
    }

    /**
     * 打开微信
     */
    public static void openWeChat() {
        // Returns null when WeChat is not installed or has no launcher entry, in which case
        // nothing is started.
        Intent launchIntent = AppContext.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launchIntent != null) {
            AppContext.getApplication().startActivity(launchIntent);//null pointer check in case package name was not found
        }
    }

    /**
     * 判断是否具有所有权限
     *
     * @param permissions 权限数组
     * @return 是否具有所有权限
     */
    public static boolean hasAllPermissions(String[] permissions) {
        // A null array gives false, but an empty array falls through the loop and gives true.
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Created on first call and then returned unchanged.
     */
    public static Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.getApplication());
        }
        return tencent;
    }

    /**
     * 是否具有权限
     *
     * @param permission 权限
     * @return 是否具有权限
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否具有全部权限
     *
     * @param permissions 权限
     * @return 是否具有全部权限
     */
    public static boolean hasPermissions(String[] permissions) {
        // Same check as hasAllPermissions but without the null guard, so permissions must not be
        // null; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The non-null promise holds because the API object is created whenever the field is still
     * empty.
     */
    @NonNull
    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppContext.getApplication(), "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public static void joinCustomerService(Context context) {
        AddGroupRequest request = new AddGroupRequest();
        // Member list is the target user id first, then the current user's numeric id converted to
        // a string.
        request.uids = new String[]{UserSessionManager.getInstance().getTargetUserId(), String.valueOf(UserSessionManager.getInstance().getUserId())};
        HttpClientFactory.request(request, new CustomerServiceChatCallback(context));
    }

    /**
     * Get the process name
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Finds this process's entry by matching its pid; an unavailable ActivityManager or no
            // match falls through to the empty string.
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * Determine if it is in the main process
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // The main process is named exactly after the package, so a secondary process such as
        // "pkg:push" gives false.
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    public static void createGroupChat(Context context, String uid) {
        AddGroupRequest request = new AddGroupRequest();
        ArrayList<String> uids = new ArrayList<>();
        uids.add("4");
        uids.add(uid);
        // The request gets the two members in order: "4", then the given uid.
        request.uids = uids.toArray(new String[]{});
        HttpClientFactory.request(request, new GroupChatCallback(context));
    }
}

/*
 * Static helpers for the running app: SDK level checks, package metadata lookups, process, thread
 * and environment checks, settings and share intents, resource and theme lookups, reveal-animation
 * geometry and a click throttle. Nearly all of them reach the application through
 * AppContext.getApplication(), so they must not run before it is available. Two pieces of static
 * state exist: staticPart, built in the static initializer and used by getCurrentProcessNameSafe,
 * and lastClickTime, owned by isRapidClick. isMainProcess goes through getCurrentProcessNameSafe
 * and aroundTryCatch to getCurrentProcessName, so a failing lookup yields null rather than an
 * exception.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import app.lifecycle.AppContext;
import org.aspectj.runtime.reflect.Factory;

import com.business.aop.annotation.TryCatchHandler;
import com.business.aop.aspect.TryCatchAspect;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class AppUtils {
    /**
     * Join point descriptor for the process-name lookup; the static initializer must set it before
     * getCurrentProcessNameSafe builds a join point from it.
     */
    private static JoinPoint.StaticPart staticPart;

    public static boolean isLollipopMr1OrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Shared comparison behind the isXxxOrLater checks: true when SDK_INT is at least the given
     * level, so asking for 26 on a device at 28 returns true.
     */
    private static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    static {
        // Runs when the class loads, before any static method can be called, so staticPart is set
        // before its first use.
        initJoinPoints();
    }

    private AppUtils() {}

    /**
     * 初始化 currentProcessName 方法执行的 AspectJ 连接点
     */
    private static void initJoinPoints() {
        // Describes the process-name method as a method-execution join point; the descriptor is
        // built once and reused on every call.
        Factory factory = new Factory("AppUtils.java", AppUtils.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("a", "currentProcessName", "org.social.common.utils.AppUtils", "", "", "", "java.lang.String"), 133);
    }

    public static String generateUuid() {
        // Random UUID with its dashes removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getNotificationStatus() {
        // Returns "1" when notifications are enabled for this app and "0" otherwise.
        return NotificationManagerCompat.from(AppContext.getApplication()).areNotificationsEnabled() ? "1" : "0";
    }

    /**
     * 动态获取meta-data中设置的值
     *
     * @param key key值
     * @return String
     */
    @NonNull
    public static String getMetaData(@NonNull String key) {
        // Every missing piece yields "": no PackageManager, no application info, no meta-data
        // bundle, no value for the key, or any exception. Values that are not strings go through
        // String.valueOf, so an int 5 returns "5".
        try {
            PackageManager packageManager = AppContext.getApplication().getPackageManager();
            if (packageManager == null) {
                return "";
            }
            ApplicationInfo info = packageManager.getApplicationInfo(AppContext.getApplication().getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                Object result = info.metaData.get(key);
                return result != null ? String.valueOf(result) : "";
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAppLabel() {
        PackageManager packageManager = AppContext.getApplication().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package; a NameNotFoundException gives "", and otherwise the
            // label string resource is resolved through the application.
            packageInfo = packageManager.getPackageInfo(AppContext.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return AppContext.getApplication().getString(packageInfo.applicationInfo.labelRes);
    }

    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApplication().startActivity(intent);
    }

    public static void openLocationSettingsForResult(FragmentActivity fragmentActivity, int requestCode) {
        // No NEW_TASK here because an activity starts it, and the result comes back to that
        // activity under requestCode.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragmentActivity.startActivityForResult(intent, requestCode);
    }

    public static boolean isMarshmallowOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.M);
    }

    /**
     * 获取CPU架构
     *
     * @return CPU架构
     */
    public static String getCpuAbi() {
        // Runs getprop in a child process and reads the first line of its output, then maps it to
        // one of three names. Anything containing x86 gives "x86", armeabi-v7a or arm64-v8a both
        // give "armeabi-v7a", and everything else gives "armeabi". A failed exec, or a null first
        // line that makes contains throw, also falls back to "armeabi".
        String perfixFilename = "getprop ro.product.cpu.abi";
        try {
            Process p = Runtime.getRuntime().exec(perfixFilename);
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String ret = r.readLine();
            if(ret.contains("x86")){
                return "x86";
            }else if(ret.contains("armeabi-v7a") || ret.contains("arm64-v8a")){
                return "armeabi-v7a";
            }else{
                return "armeabi";
            }
        }catch (Exception e) {
            return "armeabi";
        }
    }
    public static boolean isOreoOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.O);
    }

    public static boolean isSafeEnvironment() {
        // True only when the files directory is at one of the two expected private paths and the
        // current stack shows none of the blocked framework names.
        return isInPrivateDataDir() && isNotHooked();
    }

    /**
     * 判断当前进程是否为主进程。
     *
     * @return 当前进程是否为主进程。
     */
    public static boolean isMainProcess() {
        // Compares the package name with the name of the process this code runs in. A null from
        // getCurrentProcessNameSafe or an empty name never equals the package name, so a failed
        // lookup reports false.
        return TextUtils.equals(AppContext.getApplication().getPackageName(), getCurrentProcessNameSafe());
    }

    @TryCatchHandler
    private static String getCurrentProcessNameSafe() {
        // Builds a join point with no target or arguments and runs the lookup through
        // aroundTryCatch; the cast relies on the returned join point also implementing
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null);
        return (String) aroundTryCatch(joinPoint,TryCatchAspect.getInstance(),(ProceedingJoinPoint) joinPoint);
    }

    /**
     * TryCatchAspect 的环绕处理：异常时调用注解指定的 afterMethod 并返回 null
     */
    private static final Object aroundTryCatch(JoinPoint joinPoint, TryCatchAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Any Throwable from getCurrentProcessName is absorbed here. The afterMethod step needs a
        // MethodSignature with a resolvable Method that carries the annotation, and it is skipped
        // if any of these is missing. The target passed to MethodInvoker is the join point's own
        // target, which is null for the join point built in getCurrentProcessNameSafe.
        Logger.log("BaseAspect", "TryCatchAspect");
        try {
            return getCurrentProcessName(proceedingJoinPoint);
        } catch (Throwable e) {
            org.aspectj.lang.Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null) {
                    TryCatchHandler annotation = method.getAnnotation(TryCatchHandler.class);
                    if (annotation != null) {
                        String afterMethod = annotation.afterMethod();
                        if (!TextUtils.isEmpty(afterMethod)) {
                            MethodInvoker.invokeMethod(proceedingJoinPoint.getTarget(), afterMethod, null, null);
                        }
                    }
                }
            }
            e.printStackTrace();
            return null;
        }
    }

    private static final String getCurrentProcessName(JoinPoint thisJoinPoint) {
        // Finds this process by matching its pid in the list of running app processes and skips
        // null entries. A missing ActivityManager, a null or empty list, or no matching entry each
        // give "".
        ActivityManager activityManager =
                (ActivityManager) AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return "";
        }

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process == null) {
                continue;
            }
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return "";
    }

    public static boolean isOne(int input) {
        // True only for exactly 1; 0, negatives and any other value give false.
        return input == 1;
    }

    public static boolean isAndroidPOrLater() {
        return AppUtils.isSdkAtLeast(Build.VERSION_CODES.P);
    }

    /**
     * Compares the absolute files directory with the two forms of this package's private data
     * path, such as /data/data/<package>/files. Any other location, including another user's
     * directory, returns false.
     */
    private static boolean isInPrivateDataDir() {
        //安装在data/data下安全
        String path = AppContext.getApplication().getFilesDir().getAbsolutePath();
        String packageName = AppContext.getApplication().getPackageName();
        String dirPath1 = "/data/data/" + packageName + "/files";
        String dirPath2 = "/data/user/0/" + packageName + "/files";
        if(dirPath1.equals(path) || dirPath2.equals(path)) {
            return true;
        }
        return false;
    }

    /**
     * Throws and catches its own exception only to capture the current call stack as text. It
     * returns false if that text contains any blocked framework name, using a case-sensitive
     * substring search over the whole trace.
     */
    private static boolean isNotHooked(){
        try{
            throw new NullPointerException("check");
        }catch (Exception e){
            String s = getStackTraceString(e);
            for(String str: blockedFrameworks){
                if(s.contains(str)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lower-case substrings that isNotHooked looks for in the stack trace; adding an entry widens
     * the cases in which isSafeEnvironment returns false.
     */
    private static final String[] blockedFrameworks = new String[]{"xposed", "morgoo", "droidplugin"};

    /**
     * Prints the full trace, causes included, into memory and decodes it as UTF-8; null input or a
     * decoding failure gives "". Both streams are closed in finally whatever the outcome.
     */
    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        t.printStackTrace(ps);
        try {
            return baos.toString("UTF-8");
        } catch (Throwable t2) {
            t2.printStackTrace();
            return "";
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(ps);
        }
    }


    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNougatMr1OrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.N_MR1);
    }

    public static boolean isOreoMr1OrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.O_MR1);
    }

    public static boolean isNougatOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.N);
    }

    /**
     * 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionName() {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(AppContext.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        // versionName can be null when the manifest sets none; a failed lookup gives "".
        return pInfo.versionName;
    }

    /**
     * 获取应用签名
     */
    public static String getPackageSignature() {
        try {
            // Requests this package's signing data and returns the first signature as a character
            // string; a failed lookup gives "".
            PackageInfo pi = AppContext.getApplication().getPackageManager().getPackageInfo(AppUtils.getPackageName(), PackageManager.GET_SIGNATURES);
            @SuppressLint("PackageManagerGetSignatures")
            Signature[] signatures = pi.signatures;
            return signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPackageName() {
        return AppContext.getApplication().getPackageName();
    }

    public static long getVersionCode() {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(AppContext.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        // The compat helper returns the full long version code, including the major part on newer
        // SDKs; a failed lookup gives 0.
        return PackageInfoCompat.getLongVersionCode(pInfo);
    }

    /**
     * 主线程
     */
    public static boolean isMainThread() {
        // True only on the thread whose Looper is the main one; a worker thread without a Looper
        // gets null from myLooper and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isGpsEnabled() {
        // Checks only the GPS provider, while isLocationEnabled also accepts the network provider.
        LocationManager lm = SystemServices.getLocationManager();
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static int[] getRevealCoordinates(View view, double scale, int titleBarHeight) {
        // Returns {centerX, centerY, radius}: the view's center in window coordinates with
        // titleBarHeight subtracted from y, and a radius of half the view's diagonal times scale.
        // For a 300x400 view at (100, 200) with titleBarHeight 50 and scale 1.5, x = 250, y = 350,
        // the half diagonal is 250 and the radius is 375. A null view returns null.
        int[] center = new int[3];
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            center[0] = location[0] + view.getWidth() / 2;
            center[1] = location[1] + view.getHeight() / 2 - titleBarHeight;

            int distance = (int) (Math.hypot(view.getWidth(), view.getHeight()) / 2);
            center[2] = (int) (distance * scale);
            return center;
        }
        return null;
    }

    static void clearCircle(Bitmap mskBitmap, int[] coordinates, int radius) {
        // CLEAR mode sets every pixel the circle covers to transparent, punching a hole in the
        // mask at coordinates[0], coordinates[1]. Only the first two entries are read, which
        // matches the layout from getRevealCoordinates.
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas canvas = new Canvas(mskBitmap);
        canvas.drawCircle(coordinates[0], coordinates[1], radius, clearPaint);
    }

    /**
     * Minimum gap, in milliseconds, between two accepted clicks.
     */
    private static final int RAPID_CLICK_INTERVAL_MS = 500;
    /**
     * Time of the last accepted click. It starts at class load, so a click within 500 ms of the
     * class loading is already treated as rapid.
     */
    private static long lastClickTime = System.currentTimeMillis();

    /**
     * 连点拦截
     *
     * @return true:拦截
     */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        // Only a gap strictly over 500 ms is accepted and moves the timestamp. Blocked clicks
        // leave it unchanged, so the window always runs from the last accepted click: with that
        // click at 1000, a click at 1400 is blocked and one at 1600 is accepted.
        if ((now - lastClickTime) > RAPID_CLICK_INTERVAL_MS) {
            lastClickTime = now;
            return false;
        } else {
            return true;
        }
    }

    /**
     * 发送设置 widget 广播
     */
    public static final void sendSettingsWidgetBroadcast(Context context) {
        // 添加设置widget广播
        Intent intent = new Intent();
        // Explicit intent to the settings widget provider class named here. It is wrapped in a
        // broadcast PendingIntent and sent at once, and a cancelled PendingIntent is only logged.
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 位置服务是否开启--获取GPS NET 判断
     */
    public static final boolean isLocationEnabled(Context context) {
        // Location counts as on when either the GPS or the network provider is enabled.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enableGps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enableNet = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (enableGps || enableNet);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;

        // Looks up the platform dimension by name; if no resource id is found, the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 是否有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar;

        Resources rs = context.getResources();

        // Starts from the platform's config value, or false when that resource is missing.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        } else {
            hasNavigationBar = false;
        }

        try {
            // The system property, read by reflection on the hidden SystemProperties class,
            // overrides the resource: "1" forces false, "0" forces true, and any other value keeps
            // the resource value. Any reflection failure is swallowed and the resource value
            // stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * 分享文本
     */
    public static void shareText(Context context, String text) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            // The text goes in as EXTRA_TEXT with a plain-text type, and the system chooser is
            // shown every time; failures, such as no app to handle the intent, are only logged.
            context.startActivity(Intent.createChooser(shareIntent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据属性 id 获取主题中对应的颜色
     *
     * @param context context
     * @param attr    属性 id
     * @return 颜色值
     */
    @ColorInt
    public static int getThemeColor(Context context, @AttrRes int attr) {
        // Resolves the attribute against the context's theme, returning 0 when it is missing or
        // not a color; recycle must come after the read because the array cannot be used
        // afterwards.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        @ColorInt int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    public static String getString(int resId) {
        return AppContext.getApplication().getString(resId);
    }

    public static String getStringFormat(int resId, String... content) {
        // The array is passed as the varargs array itself, so each element fills one format
        // argument in order.
        return AppContext.getApplication().getString(resId, content);
    }

    @ColorInt
    public static int getColorRes(int resId) {
        return AppContext.getApplication().getResources().getColor(resId);
    }

    /**
     * 判断文本字节长度是否超过限制
     *
     * @param content:    要判断的文本文件
     * @param maxByteLength: 判断的长度
     * @return 返回true表示超过, 否则不超过
     */
    public static boolean isTextLengthExceeded(String content, int maxByteLength) {
        // Null or empty text never counts as exceeding. The byte count uses the charset named
        // "unicode", and UTF-8 if the runtime does not know that name; only a count strictly
        // greater than maxByteLength returns true.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        int length = 0;
        try {
            length = content.getBytes("unicode").length;
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            length = content.getBytes(StandardCharsets.UTF_8).length;
        }
        return length > maxByteLength;
    }

    /**
     * 计算放大为ratio后的scaledSrc
     */
    public static final int computeScaledHeight(int scaledSrc, float ratio) {
        // Takes the usable screen height as a 16:9 height from the screen width minus the status
        // bar, then subtracts that height divided by ratio from scaledSrc. With width 1080, a 60
        // px status bar, ratio 2 and scaledSrc 1000: 1920 - 60 = 1860, 1860 / 2 = 930, and the
        // result is 70. The result is negative when scaledSrc is small.
        int width = DensityUtil.getScreenWidth();
        int screenTrueHeight = (int) (width * (16 / 9f)); //整个屏幕可用的高度
        int titleBarHeight = getStatusBarHeight(AppContext.getApplication());
        screenTrueHeight -= titleBarHeight;
        int backHeight = (int) (scaledSrc - ((screenTrueHeight * 1.0f) / ratio));
        System.err.println(scaledSrc + "  " + screenTrueHeight + "  " + backHeight + "   结果");
        return backHeight;
    }
}

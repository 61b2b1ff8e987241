package com.business.navigation;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.lifecycle.AppContext;

import com.alibaba.android.arouter.facade.service.PretreatmentService;

/**
 * 路由跳转入口
 */
public class Router {

    private Router() {
        // Utility class - no instances
    }

    /**
     * 初始化路由
     */
    public static void init(final Application application) {
        // Logging and debug mode are switched on before ARouter.init so they apply from
        // initialisation, and only when AppContext.debugEnabled is set.
        if (AppContext.debugEnabled) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        // The dispatcher is enabled only after ARouter.init returns, so earlier navigate and
        // inject calls are dropped. If init throws, it stays disabled.
        RouteDispatcher.setEnabled(true);
    }

    /**
     * 跳转路由
     * 用于无回调的跳转操作
     *
     * @param datum 目标路由和传递参数
     */
    public static void navigate(final Object datum) {
        RouteDispatcher.navigate(datum);
    }

    /**
     * 跳转路由
     * 用于需回调的跳转操作
     *
     * @param datum 目标路由和传递参数
     * @param requestCode requst code
     */
    public static void navigateForResult(final Object datum, final int requestCode) {
        RouteDispatcher.navigateForResult(datum, requestCode);
    }

    /**
     * 跳转路由
     * 用于需回调的跳转操作
     *
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     * @param enterAnim enter anim
     */
    public static void navigateForResult(final Object datum, final int requestCode, final int enterAnim) {
        RouteDispatcher.navigateForResult(datum, requestCode, enterAnim);
    }

    /**
     * 跳转路由
     * 用于需回调的跳转操作
     *
     * @param activity activity
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     */
    public static void navigateForResult(final Activity activity, final Object datum, final int requestCode) {
        RouteDispatcher.navigate(activity, datum, requestCode);
    }

    /**
     * 跳转路由
     * 用于需回调的跳转操作
     *
     * @param fragment fragment
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     */
    public static void navigateForResult(final Fragment fragment, final Object datum, final int requestCode) {
        RouteDispatcher.navigate(fragment, datum, requestCode);
    }

    /**
     * 跳转路由
     *
     * @param context activity
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     * @param enterAnim enter anim
     */
    public static void navigate(final Context context, final Object datum, final int requestCode, final int enterAnim) {
        RouteDispatcher.navigate(context, datum, requestCode, enterAnim);
    }

    /**
     * 跳转路由
     *
     * @param context activity
     * @param datum 目标路由和传递参数
     */
    public static void navigate(final Context context, final Object datum) {
        RouteDispatcher.navigate(context, datum);
    }

    /**
     * 跳转路由
     *
     * @param activity activity
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     */
    public static void navigate(final Activity activity, final Object datum, final int requestCode) {
        RouteDispatcher.navigate(activity, datum, requestCode);
    }

    /**
     * 跳转路由
     *
     * @param fragment fragment
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     */
    public static void navigate(final Fragment fragment, final Object datum, final int requestCode) {
        RouteDispatcher.navigate(fragment, datum, requestCode);
    }

    /**
     * 跳转路由
     *
     * @param fragment fragment
     * @param datum 目标路由和传递参数
     * @param requestCode request code
     * @param enterAnim enter anim
     */
    public static void navigate(final Fragment fragment, final Object datum, final int requestCode, final int enterAnim) {
        RouteDispatcher.navigate(fragment, datum, requestCode, enterAnim);
    }

    /**
     * 获取参数：属性注入
     *
     * @param datum 目标对象
     */
    public static void inject(final Object datum) {
        RouteDispatcher.inject(datum);
    }

    /**
     * 对路径做预处理并补全路由信息，成功返回true
     */
    public static boolean openPath(Context context, String path){
        // Only checks the path and never starts navigation; a missing PretreatmentService means no
        // pretreatment step.
        PretreatmentService service = ARouter.getInstance().navigation(PretreatmentService.class);
        // 预处理服务存在且拒绝该路径时不继续
        if (service != null && !service.onPretreatment(context, ARouter.getInstance().build(path))) {
            return false;
        }
        try {
            // Each build(path) makes a fresh postcard. Completion resolves it against the route
            // table, and any exception from it is reported as false.
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (final Exception ex) {
            return false;
        }
    }
}

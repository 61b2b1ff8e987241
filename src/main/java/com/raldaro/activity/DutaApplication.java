/*
 * Sets up process-wide state when the app starts: it stores the instance, initializes the app
 * context with the manifest's debuggable bit, builds the HTTP client, registers route tables and
 * then the router, wires analytics to a common-params supplier, and registers the IM message
 * types. The third-party SDKs in initSdks start only when that method is called, and a flag turns
 * repeat calls into no-ops. resetActivityStack finishes each task that the ActivityManager reports
 * for this app.
 */
package com.raldaro.activity;

import com.baidu.idl.face.platform.FaceSDKManager;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.core.analytics.Analytics;
import app.core.analytics.UmengAnalytics;
import app.image.load.ImageLoader;
import app.lifecycle.AppContext;
import app.network.HttpClientFactory;
import app.network.JsonUtils;
import app.util.AppUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.fm.openinstall.OpenInstall;
import com.raldaro.activity.activity.message.*;
import com.raldaro.activity.network.LoggingInterceptor;
import com.raldaro.activity.network.response.OpenInstallResponse;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class DutaApplication extends Application {
    /**
     * Assigned right after super.onCreate, so it reads null only before this Application object
     * has been created.
     */
    public static DutaApplication instance;

    /** Page-event upload of Analytics (the same bulkLogs service ProfileBaseFragment reports to). */
    private static final String LOG_UPLOAD_URL = "https://collect.analytics.example/report/api/bulkLogs";
    private static final String UMENG_KEY = "YOUR_UMENG_KEY";

    /**
     * ARouter's route tables: arouter-api's own (autowired and interceptor services) and the app's, in the
     * shape arouter-compiler generates. ARouter finds them by scanning dex files, which the JVM has not, so they
     * are registered the way the arouter-register plugin's generated code does, before ARouter.init.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    /**
     * Kept in memory only, so each new process starts with it false and initSdks runs again once
     * in that process.
     */
    private boolean sdksInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The flag is read from ApplicationInfo.flags, so it follows the build's debuggable
        // setting and not a hard-coded value.
        AppContext.init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // plain mode: no signing or encryption (that needs the native libnetworkutils)
        HttpClientFactory.ClientBuilder builder = new HttpClientFactory.ClientBuilder()
                .setRetryOnFailure(false)
                .addInterceptor(new LoggingInterceptor());
        HttpClientFactory.init(builder.build(this, builder, null));

        ImageLoader.setDefaultOptions(new ImageLoader.Options.Builder().build());
        registerRouteTables();
        Router.init(this);
        // A method reference is passed instead of a ready map, so Analytics can ask for fresh
        // values, such as the user id after login, each time it calls it.
        Analytics.init(this::commonParams, LOG_UPLOAD_URL);
        // IM types and providers are registered on every process start and are not gated behind
        // initSdks.
        registerIm();
    }

    /** The IM: the app's message types, their item providers (the text one with its clicks) and its input plug-ins. */
    private void registerIm() {
        // The IM client only decodes message kinds registered here, so a new custom message class
        // also has to be added to this list.
        RongIMClient.registerMessageType(Arrays.asList(DutaApplyMessage.class, DutaGiftMessage.class,
                DutaManClockMessage.class, DutaManMessage.class, DutaOfficalTextMessage.class,
                DutaPartnerTipsTextMessage.class, DutaProgressMessage.class, DutaTaskMessage.class, DutaTeamMessage.class,
                DutaTimeOutChatMessage.class, DutaWomenAccountMessage.class, DutawomanMessage.class));
        ConversationConfig config = RongConfigCenter.conversationConfig();
        config.addMessageProvider(new TextMessageClickProvider());
        config.addMessageProvider(new GiftMessageItemProvider());
        config.addMessageProvider(new OfficialTextMessageItemProvider());
        config.addMessageProvider(new PartnerTipsItemProvider());
        config.addMessageProvider(new TaskMessageItemProvider());
        config.addMessageProvider(new TeamMessageItemProvider());
        config.addMessageProvider(new WomanMessageItemProvider());
        config.addMessageProvider(new WxMessageItemProvider());
        RongExtensionManager.getInstance().setExtensionConfig(new DutaExtensionConfig());
    }

    /**
     * Calls ARouter's private LogisticsCenter.register(String) once for each entry, in array
     * order. Any reflection failure is rethrown as IllegalStateException, so startup stops and the
     * app does not run without routes.
     */
    private void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }

    /**
     * Builds a new map on each call. For example, manufacturer "Acme" and model "X1" give
     * device_model "Acme X1".
     */
    private HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserSessionManager.getInstance().getUserId()));
        params.put("channel", UmengAnalytics.getChannel());
        params.put("device_id", UmengAnalytics.getCachedOaid());
        params.put("version", String.valueOf(AppUtils.getVersionCode()));
        params.put("platform", "1");
        params.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
        return params;
    }

    /**
     * 用户同意隐私协议后初始化第三方 SDK
     */
    public void initSdks() {
        // The flag is set before any SDK call, so a throw part-way through still blocks a second
        // attempt.
        if (sdksInitialized) {
            return;
        }
        sdksInitialized = true;
        UmengAnalytics.init(this, UMENG_KEY, UmengAnalytics.getChannel());
        OneLoginManager.getInstance().init(this);
        FaceSDKManager.getInstance().initialize(this);
        // the invitation link this install came from: its inviter goes with the login (LoginRequest.inviter)
        OpenInstall.getInstall(data -> UserSessionManager.getInstance()
                .setOpenInstallData(JsonUtils.fromJson(data, OpenInstallResponse.class)));
    }

    /**
     * 关闭应用的所有页面（清空任务栈），例如退出登录后回到登录页之前
     */
    public void resetActivityStack() {
        // getSystemService may return null, and then nothing is finished.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // finishAndRemoveTask closes every activity of each task, including the caller's own, and
        // removes the task from recents.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}

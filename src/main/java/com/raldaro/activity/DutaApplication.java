package com.raldaro.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class DutaApplication extends Application {
    public static DutaApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 关闭应用的所有页面（清空任务栈），例如退出登录后回到登录页之前
     */
    public void resetActivityStack() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}

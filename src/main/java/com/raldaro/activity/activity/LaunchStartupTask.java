/*
 * A Runnable holding its LaunchActivity that reports one active event through Analytics when run.
 */
package com.raldaro.activity.activity;

import app.core.analytics.Analytics;

/**
 * 启动时在后台线程执行：上报一次活跃
 */
class LaunchStartupTask implements Runnable {

    final LaunchActivity activity;

    LaunchStartupTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Analytics.getInstance().trackActive();
    }
}

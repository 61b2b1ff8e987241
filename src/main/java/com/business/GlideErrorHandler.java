/*
 * Receives any throwable that escapes a task on Glide's disk-cache or source executor and passes
 * it to the app logger without rethrowing it.
 */
package com.business;

import app.util.Logger;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * <p>保存调试过程中有用的信息</p>
 */
class GlideErrorHandler implements GlideExecutor.UncaughtThrowableStrategy {
    final SocialGlideModule module;

    GlideErrorHandler(SocialGlideModule module) {
        this.module = module;
    }

    @Override
    public void handle(Throwable e) {
        Logger.logError(e);
    }
}

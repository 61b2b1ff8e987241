package com.business;

import app.util.Logger;

import com.bumptech.glide.load.engine.bBOE.bBOE_2;

/**
 * <p>保存调试过程中有用的信息</p>
 */
class GlideErrorHandler implements bBOE_2.aJaU_2 {
    final SocialGlideModule module;

    GlideErrorHandler(SocialGlideModule module) {
        this.module = module;
    }

    @Override
    public void a3Os(Throwable e) {
        Logger.logError(e);
    }
}

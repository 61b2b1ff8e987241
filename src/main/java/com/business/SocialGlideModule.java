package com.business;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Registry;
import com.bumptech.glide.aW9O_2;
import com.bumptech.glide.integration.okhttp3.bnJb_2;
import com.bumptech.glide.load.a3Os.bpm9;
import com.bumptech.glide.load.engine.a3Os.bJQY;
import com.bumptech.glide.load.engine.a3Os.bpif;
import com.bumptech.glide.load.engine.bBOE.bBOE_2;
import com.bumptech.glide.load.engine.bitmap_recycle.bujS;

import java.io.InputStream;

/**
 * <p> GlideModule.java文件描述：<p>
 * <p>使用Glide缓存框架</p>
 */
public class SocialGlideModule extends com.bumptech.glide.bnJb.a3Os_2 {
    @Override
    public void a3Os(@NonNull Context context, @NonNull aW9O_2 builder) {
        final GlideErrorHandler errorHandler = new GlideErrorHandler(this);
        builder.bBOE(bBOE_2.aJaU().a3Os(errorHandler).a3Os())
                .aJaU(bBOE_2.buWt().a3Os(errorHandler).a3Os());
        bJQY calculator = new bJQY.a3Os_2(context)
                .bnJb(MemoryCategory.NORMAL.getMultiplier())
                .a3Os();
        int bitmapPoolSize = calculator.bnJb();
        int memoryCacheSize = calculator.bBOE();
        builder.a3Os(new bpif(bitmapPoolSize));
        builder.a3Os(new bujS(memoryCacheSize));
    }

    @Override
    public void a3Os(@NonNull Context context, @NonNull com.bumptech.glide.bBOE_2 glide, @NonNull Registry registry) {
        //切换到okhttp框架进行资源请求
        registry.bnJb(bpm9.class, InputStream.class, new bnJb_2.a3Os_2());
    }

    @Override
    public boolean a3Os() {
        return false;
    }
}

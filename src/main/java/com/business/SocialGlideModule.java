/*
 * Configures Glide for the app. The disk-cache and source executors both report uncaught failures
 * through one shared error handler. The memory cache and bitmap pool are sized from a calculator
 * set to the normal memory category. Requests for GlideUrl models are served by OkHttp instead of
 * Glide's default URL loader. Scanning the manifest for module entries is turned off.
 */
package com.business;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Registry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import java.io.InputStream;

/**
 * <p> GlideModule.java文件描述：<p>
 * <p>使用Glide缓存框架</p>
 */
public class SocialGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // One handler instance serves both executors, so failures from disk-cache work and from
        // source fetching end up in the same log.
        final GlideErrorHandler errorHandler = new GlideErrorHandler(this);
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setUncaughtThrowableStrategy(errorHandler).build())
                .setSourceExecutor(GlideExecutor.newSourceBuilder().setUncaughtThrowableStrategy(errorHandler).build());
        // The calculator derives its byte budgets from the device's screen and memory; the
        // category multiplier sets how many screens' worth of pixels the memory cache may hold.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(MemoryCategory.NORMAL.getMultiplier())
                .build();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        // Both LRU structures take the calculated sizes in bytes, so changing the multiplier above
        // resizes the memory cache and the bitmap pool together.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
    }

    /**
     * replace, rather than append, removes the loaders already registered for GlideUrl to
     * InputStream, so these loads never fall back to them.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
        //切换到okhttp框架进行资源请求
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    /**
     * Returning false makes Glide skip looking for module declarations in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

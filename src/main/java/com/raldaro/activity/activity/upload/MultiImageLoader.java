/*
 * Keeps an in-memory, newest-first list of the device's external images and hands out copies of
 * it. If storage permissions are granted, the singleton registers a MediaStore change observer and
 * starts a background load. loadImages queries MediaStore on a worker thread, swaps the list under
 * lock, marks it loaded and answers a listener on the main thread. getImages answers from the
 * cache, starts a load while the list is still empty, or reports empty.
 */
package com.raldaro.activity.activity.upload;

import android.Manifest;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.lifecycle.AppContext;
import app.util.ThreadUtils;

import com.raldaro.activity.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiImageLoader {

    /**
     * The instance is created eagerly, so the constructor runs on first use of the class. If
     * permission is missing then, this class registers no observer and does no preload.
     */
    private static final MultiImageLoader instance = new MultiImageLoader();

    /**
     * Only the row id and file path columns are read; the load loop looks them up by name through
     * index 0 and 1.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
    };


    private MultiImageLoader() {
        if (AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            AppContext.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    new MediaChangeObserver2(this, new Handler(Looper.getMainLooper())));
            loadImages(null);

        }
    }

    /**
     * Filled by the worker thread and copied for readers; both the swap and the copy run under
     * lock.
     */
    private final ArrayList<MultilImage> images = new ArrayList<>();
    /**
     * Becomes true after a completed query; this lets getImages tell "loaded but empty" from "not
     * loaded yet".
     */
    private boolean loaded = false;

    private final Object lock = new Object();

    final void loadImages(final ImageLoadCallback listener) {
        // 未授权处理，回调，供上层去处理UI
        if (!AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // Without permission, the listener gets onEmpty at once, on the calling thread.
            if (null != listener) listener.onEmpty();
            return;
        }

        // 异步查询
        ThreadUtils.execute(() -> {
            // Rows are sorted ascending by date_added, so reading from the last row backward gives
            // newest first. Example: rows dated 1, 2, 3 end up in list order 3, 2, 1.
            Cursor cursor = AppContext.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added");
            // A null cursor ends the task quietly: the listener is not called and loaded is not
            // set.
            if (null == cursor) return;
            // cursor中切换对应的到移动到最后一条开始去获取，
            // 因为日期是从早到晚添加到集合中，所以moveToLast 说明查询的是最新日期对应的图片实例
            // 创建一个结果集列表，初始化大小，是指游标大小
            ArrayList<MultilImage> buffer = new ArrayList<>(cursor.getCount());

            if (cursor.moveToLast()) {
                do {
                    // ID
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    // 图片文件的绝对路径
                    String path = cursor.getString(cursor.getColumnIndex(projection[1]));

                    // 实例化对象，
                    MultilImage mri = new MultilImage();
                    mri.id = id;
                    mri.path = path;
                    // 添加到集合中
                    buffer.add(mri);
                } while (cursor.moveToPrevious());   // 循环，移动到上一对象，代表执行上一条数据
            }
            // 数据填充到集合完毕

            synchronized (lock) {
                // 清除当前图片实例对象，将新的buffer中的图片引用填充到当前对象
                images.clear();
                // The cache is replaced as a whole under the lock, so the copy loop in getImages
                // sees either the old list or the new one.
                images.addAll(buffer);
            }
            // 关闭cursor资源
            try {
                cursor.close();
            } catch (Exception ignored) {
            }

            // Set even when no rows were found, so a later getImages reports empty instead of
            // querying again.
            loaded = true; // 加载已完成

            // The answer goes through getImages on the main thread, so the listener gets copies,
            // or onEmpty when nothing was found.
            if (null != listener) {
// 通知界面加载完毕
                ThreadUtils.runOnMainThread(() -> getImages(listener));
            }
        });
    }

    public void getImages(@NonNull ImageLoadCallback callback) {
        // There are three cases. Cached images yield copies at once. An empty list with no
        // permission, or after a load, yields onEmpty. An empty list before any load starts
        // loadImages, which answers later on the main thread.
        if (images.isEmpty()) {
            // 当前图片实例对象为空
            if (!AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                    || loaded) {
                // 无权限，或已加载完成
                callback.onEmpty();
                return;
            }

            // 重新加载实例，并进行回调
            loadImages(callback);

        } else {
            synchronized (lock) {
                // 通过对象的copy对象，将当前images 克隆给我们的新ArrayList对象
                ArrayList<MultilImage> clone = new ArrayList<>();
                for (MultilImage mri : images) {
                    // Null entries are skipped, and each image is copied so callers can change
                    // their list without touching the cache.
                    if (null != mri) clone.add(mri.copy());
                }
                // 完成回调，将拷贝的实例返回出去
                callback.onLoaded(clone);
            }
        }
    }

    public interface ImageLoadCallback {
        void onLoaded(final List<MultilImage> videos);

        void onEmpty();
    }

    // 单例模式
    public static MultiImageLoader getInstance() {
        return instance;
    }
}

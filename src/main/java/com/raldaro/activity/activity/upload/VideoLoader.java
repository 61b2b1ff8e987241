/*
 * Keeps an in-memory, newest-first list of device videos, each with its duration, display size and
 * formatted length, and hands out copies. When storage permissions are granted, the eager
 * singleton registers a MediaContentObserver and preloads. loadVideos queries MediaStore on a
 * worker thread, reads each file's metadata, swaps the list under lock and answers on the main
 * thread. getVideos serves the cache, starts a load, or reports empty, and start repeats the
 * constructor's registration and reload.
 */
package com.raldaro.activity.activity.upload;

import android.Manifest;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.lifecycle.AppContext;
import app.util.Logger;
import app.util.NumberUtils;
import app.util.ThreadUtils;

import com.raldaro.activity.utils.AppHelper;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class VideoLoader {

    /**
     * Created on first use of the class; if permission is missing then, nothing is registered or
     * loaded until start is called.
     */
    private static final VideoLoader instance = new VideoLoader();

    private final String[] projection = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA
    };

    /**
     * True after any completed query, even one that found nothing, so getVideos then reports empty
     * without querying again.
     */
    private boolean loaded = false;

    private final Object lock = new Object();

    private VideoLoader() {
        if (AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            AppContext.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    new MediaContentObserver(this, new Handler(Looper.getMainLooper())));
            loadVideos(null);
        }
    }

    /**
     * Filled by the worker thread and copied by getVideos; both the swap and the copy run under
     * lock.
     */
    private ArrayList<MultiVideo> videos = new ArrayList<>();

    final void loadVideos(final VideoLoadCallback listener) {
        if (!AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // Without permission, onEmpty runs right away on the caller's thread.
            if (listener != null) listener.onEmpty();
            return;
        }

        ThreadUtils.execute(() -> {
            // Rows are sorted by date_added ascending and read from the last row backward, so the
            // newest video comes first.
            Cursor cursor = AppContext.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added");
            // A null cursor ends the task silently: there is no callback, and loaded stays
            // unchanged.
            if (null == cursor) return;

            ArrayList<MultiVideo> buffer = new ArrayList<>(cursor.getCount());

            if (cursor.moveToLast()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[1]));

                    MultiVideo mri = new MultiVideo();
                    mri.id = id;
                    mri.path = path;
                    // Metadata is read file by file on the worker thread, so load time grows with
                    // the number of videos.
                    parseVideoMetadata(path, mri);
                    buffer.add(mri);
                } while (cursor.moveToPrevious());
            }

            synchronized (lock) {
                videos.clear();
                videos.addAll(buffer);
            }

            try {
                cursor.close();
            } catch (Exception e) {
            }

            loaded = true;

            // The listener is answered through getVideos on the main thread, so it receives
            // copies, or onEmpty if nothing was found.
            if (null != listener) {
// 通知界面加载完毕
                ThreadUtils.runOnMainThread(() -> getVideos(listener));
            }
        });
    }

    public void getVideos(@NonNull VideoLoadCallback callback) {
        // Cached videos yield copies at once. An empty list with no permission, or after a
        // completed load, yields onEmpty. An empty list before any load starts loadVideos, which
        // answers later on the main thread.
        if (videos.isEmpty()) {
            // 当前视频实例对象为空
            if (!AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                    || loaded) {
                // 无权限，或已加载完成
                callback.onEmpty();
                return;
            }

            // 重新加载实例，并进行回调
            loadVideos(callback);

        } else {
            synchronized (lock) {
                // 通过对象的copy对象，将当前videos 克隆给我们的新ArrayList对象
                ArrayList<MultiVideo> clone = new ArrayList<>();
                for (MultiVideo multiVideo : videos) {
                    // Null entries are skipped and each video is copied, so callers can edit their
                    // list without touching the cache.
                    if (null != multiVideo) clone.add(multiVideo.copy());
                }
                // 完成回调，将拷贝的实例返回出去
                callback.onLoaded(clone);
            }
        }
    }

    public interface VideoLoadCallback {
        void onLoaded(final List<MultiVideo> videos);

        void onEmpty();
    }

    // 单例模式
    public static VideoLoader getInstance() {
        return instance;
    }


    // 注册媒体库变化监听，并重新加载视频数据
    public VideoLoader start() {
        // Returns the singleton so the call can be chained after getInstance. When permission is
        // missing, it only returns it.
        if (AppHelper.hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            AppContext.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                    new MediaContentObserver(this, new Handler(Looper.getMainLooper())));
            loadVideos(null);
        }
        return instance;
    }

    /**
     * 将毫秒时长格式化为 mm:ss 或 h:mm:ss
     */
    public String formatDuration(int duration) {
        // Zero, negative, or a day or more all print 00:00. Example: 3,725,000 ms gives total 3725
        // s, hour 1, minute 2, second 5, so the result is 1:02:05. 65,000 ms has no hours and
        // gives 01:05.
        if (duration <= 0 || duration >= 24 * 3600 * 1000)
            return "00:00";
        int total = duration / 1000;
        int second = total % 60;
        int minute = total / 60 % 60;
        int hour = total / 3600;
        Formatter formatter = new Formatter(new StringBuilder(),
                Locale.getDefault());
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, minute, second)
                    .toString();
        } else {
            return formatter.format("%02d:%02d", minute, second)
                    .toString();
        }

    }


    public void parseVideoMetadata(String videoPath, MultiVideo multiVideo) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            // parseInt throws when the duration tag is missing or not a number. The catch then
            // skips every field, so the entry keeps only its id and path.
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            Logger.logDebug(videoPath + "======" + rotation);
            Logger.logDebug("width" + width + "------height" + height);

            multiVideo.videoDuration = duration;
            multiVideo.rotation = rotation;
            // A rotation of 90 or 270 means the stored frame lies on its side, so width and height
            // are swapped to give the shown size. Example: stored 1920x1080 with rotation 90
            // becomes width 1080, height 1920.
            if (multiVideo.rotation != null && !multiVideo.rotation.isEmpty() && (NumberUtils.toInt(multiVideo.rotation) == 90 || NumberUtils.toInt(multiVideo.rotation) == 270)) {

                multiVideo.width = NumberUtils.toInt(height);
                multiVideo.height = NumberUtils.toInt(width);
            } else {
                multiVideo.width = NumberUtils.toInt(width);
                multiVideo.height = NumberUtils.toInt(height);
            }
            multiVideo.formatDuration = formatDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs even after a failure, and any error it throws is ignored.
                mmr.release();
            } catch (Exception e) {
            }
        }


    }
}

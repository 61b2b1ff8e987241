/*
 * Runs work on a shared background thread pool, or posts it to the main thread through a Handler
 * bound to the main Looper. A main-thread post can be delayed, or cancelled by passing the same
 * Runnable instance.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private ThreadUtils() {}

    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, 4 processors give max(8, 10) = 10 threads, and 8 give 16.
     */
    private final static int POOL_SIZE = Math.max(CPU_COUNT * 2, 10);

    private final static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Because the queue is unbounded, tasks wait in it once POOL_SIZE core threads are busy, and
     * the pool does not grow toward the maximum. The 60-second idle timeout applies only to
     * threads beyond the core.
     */
    private final static ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            POOL_SIZE,
            Integer.MAX_VALUE,
            60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new BackgroundThreadFactory());

    /* Public methods */

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnMainThread(Runnable r) {
        MAIN_HANDLER.post(r);
    }

    public static void cancelOnMainThread(Runnable r) {
        // Removes pending posts of this exact Runnable, including delayed ones; a run that has
        // already started is not stopped.
        MAIN_HANDLER.removeCallbacks(r);
    }

    public static void runOnMainThreadDelayed(Runnable r, long delay) {
        MAIN_HANDLER.postDelayed(r, delay);
    }
}

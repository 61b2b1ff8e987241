/*
 * Creates a new thread for each task it is given, and every thread it creates gets the same fixed
 * name.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

/**
 * 后台线程的线程工厂
 */
class BackgroundThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable r) {
        return new Thread(r, "thread_background");
    }
}

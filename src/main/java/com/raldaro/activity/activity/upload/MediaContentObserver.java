/*
 * Reloads VideoLoader's list whenever the watched content changes. The handler passed in decides
 * which thread runs onChange.
 */
package com.raldaro.activity.activity.upload;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class MediaContentObserver extends ContentObserver {
    final VideoLoader owner;

    MediaContentObserver(VideoLoader videoLoader, Handler handler) {
        super(handler);
        this.owner = videoLoader;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        // With a null listener the reload only refreshes the cache; the new list is read by the
        // next getVideos call.
        this.owner.loadVideos(null);
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        super.onChange(z, uri);
    }
}

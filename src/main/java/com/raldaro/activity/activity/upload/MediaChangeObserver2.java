package com.raldaro.activity.activity.upload;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class MediaChangeObserver2 extends ContentObserver {
    final MultiImageLoader owner;

    MediaChangeObserver2(MultiImageLoader multiImageLoader, Handler handler) {
        super(handler);
        this.owner = multiImageLoader;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        this.owner.loadImages(null);
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        super.onChange(z, uri);
    }
}

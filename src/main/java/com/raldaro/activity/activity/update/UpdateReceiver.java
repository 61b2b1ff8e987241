/*
 * Turns each download-complete broadcast into a sticky DownloadCompleteEvent, named with this
 * class as source. DutaUpdateDialog registers it for ACTION_DOWNLOAD_COMPLETE.
 */
package com.raldaro.activity.activity.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.EventDispatcher;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The download id is not checked here. installDownloadedApk compares it with its own
        // stored id.
        if (intent != null) {
            EventDispatcher.postSticky(new DownloadCompleteEvent(UpdateReceiver.class.getName(), intent));
        }
    }
}

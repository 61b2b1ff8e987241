/*
 * Wraps a download-complete broadcast as an event, keeping the original intent and the name of the
 * class that posted it.
 */
package com.raldaro.activity.activity.update;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.event.subscriber.EventMessage;

public final class DownloadCompleteEvent extends EventMessage {
    public final String source;
    public final Intent intent;

    /**
     * source holds a class name, as UpdateReceiver passes its own.
     */
    public DownloadCompleteEvent(@NonNull String source, @NonNull Intent intent) {
        this.source = source;
        this.intent = intent;
    }
}

// Stand-in for Mp4Composer (com.github.MasayukiSuda:Mp4Composer-android), which no registry serves: a media encoder
// can't run here, so "trimming" copies the chosen video file to the output path on a worker thread, reporting
// progress and completion through the app's Listener. Only the members Duta calls.
package com.daasuu.mp4compose.composer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {

    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private long trimStartMs;
    private long trimEndMs = -1;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * Only stored: compose copies the whole file regardless, and the bounds only feed one
     * onCurrentWrittenVideoTime call at the end (2000 to 5000 ms reports 3000000 µs), whereas the
     * library cuts the output to this window.
     */
    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        File src = new File(srcPath);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            long total = Math.max(1, src.length());
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null) {
                    listener.onProgress((double) written / total);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        if (listener != null) {
            if (trimEndMs > trimStartMs) {
                listener.onCurrentWrittenVideoTime((trimEndMs - trimStartMs) * 1000);
            }
            listener.onCompleted();
        }
    }
}

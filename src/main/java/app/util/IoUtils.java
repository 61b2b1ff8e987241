/*
 * Stream helpers for closing, reading, writing and copying data, with text defaulting to UTF-8.
 * None of the read, write or copy methods close the streams passed in, so callers must close them,
 * usually with closeQuietly. closeQuietly flushes output streams first and logs failures rather
 * than throwing them. deleteFile simply delegates to FileUtils.deleteRecursively.
 */
package app.util;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

public class IoUtils {
    private IoUtils() {}
    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * 安全关闭{@link Closeable}
     * @param closeable 要关闭的对象
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            // Flushing before close pushes out buffered bytes while errors can still be logged;
            // any Throwable from either call is caught.
            if (closeable instanceof OutputStream) ((OutputStream) closeable).flush();
            closeable.close();
        } catch (Throwable tr) {
            Logger.log(tr);
        }
    }

    public static String readString(InputStream input) throws IOException {
        return readString(input, DEFAULT_CHARSET);
    }

    /**
     * 安全关闭{@link Cursor}
     * @param cursor 要关闭的对象
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor == null) return;
        try {
            cursor.close();
        } catch (Throwable tr) {
            Logger.log(tr);
        }
    }

    public static byte[] readBytes(InputStream is) throws IOException {
        // Wraps the input only when it is not already buffered; the input stays open after reading
        // ends.
        BufferedInputStream bs = is instanceof BufferedInputStream ? (BufferedInputStream) is : new BufferedInputStream(is);
        ByteArrayOutputStream bas = null;
        try {
            bas = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bs.read(buffer)) != -1) {
                bas.write(buffer, 0, len);
            }
            return bas.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect on the array already returned.
            closeQuietly(bas);
        }
    }

    /**
     * Skips from bytes, then reads exactly len bytes. With from set to 10, skip may return 4 and
     * then 6 before reading starts.
     */
    public static byte[] readBytesAt(InputStream input, final long from, int len) throws IOException {
        // skip
        if (from > 0) {
            long toSkip = from;
            long skipped;
            // The loop stops if skip returns 0, so on a short stream reading may begin before the
            // intended offset.
            while (toSkip > 0 && ((skipped = input.skip(toSkip)) > 0)) {
                toSkip -= skipped;
            }
        }
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            int b = input.read();
            // A stream that ends before len bytes throws EOFException instead of returning a
            // partial array.
            if (b == -1) throw new EOFException();
            buffer[i] = (byte) b;
        }
        return buffer;
    }

    public static String readString(InputStream input, String charset) throws IOException {
        // A null or empty charset falls back to UTF-8.
        if (TextUtils.isEmpty(charset)) charset = DEFAULT_CHARSET;
        BufferedInputStream bufferedInput = (input instanceof BufferedInputStream)
                ? (BufferedInputStream) input : new BufferedInputStream(input);
        Reader reader = new InputStreamReader(bufferedInput, charset);
        StringBuilder result = new StringBuilder();
        char[] bs = new char[1024];
        int len;
        // read returns -1 only at end of stream, which ends the loop; the whole stream is held in
        // memory.
        while ((len = reader.read(bs)) >= 0) {
            result.append(bs, 0, len);
        }
        return result.toString();
    }

    /**
     * 写String对象到输出流
     * @param out 目标出书流
     * @param string 要写出的字符串
     * @param charset 文本字符集
     * @throws IOException IOE
     */
    public static void writeString(OutputStream out, String string, String charset) throws IOException{
        if (TextUtils.isEmpty(charset)) charset = DEFAULT_CHARSET;
        OutputStreamWriter writer = new OutputStreamWriter(out, charset);
        writer.write(string);
        // The writer is flushed but not closed, so out stays open for further writes.
        writer.flush();
    }

    public static void writeString(OutputStream out, String string) throws IOException{
        writeString(out, string, DEFAULT_CHARSET);
    }

    /**
     * Data moves in 1024-byte chunks through buffered wrappers. The final flush pushes the
     * wrapper's buffer through to out, and neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        InputStream bin = in instanceof BufferedInputStream ? in
                : new BufferedInputStream(in);
        OutputStream bos = out instanceof BufferedOutputStream ? out
                : new BufferedOutputStream(out);
        byte[] b = new byte[1024];
        int count;
        while ((count = bin.read(b)) != -1) {
            bos.write(b, 0, count);
        }
        bos.flush();
    }

    public static boolean deleteFile(File file) {
        return FileUtils.deleteRecursively(file);
    }
}

/*
 * File-system helpers for cache directories, free space, sizes, copying and recursive deletion.
 * getDiskCacheDir uses the external cache only when hasEnoughExternalSpace reports more than 10
 * MiB free on mounted external storage, and otherwise falls back to the internal cache. copyFile
 * clears its target through IoUtils.deleteFile, which routes back into deleteRecursively here.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 封装文件操作方法
 */
public class FileUtils {
    private FileUtils() {}

    /**
     * Returns a subdirectory named uniqueName under the chosen cache root, creating it if it is
     * missing.
     */
    @Nullable
    public static File getDiskCacheDir(Context context, String uniqueName) {
        if (context == null) return null;
        File cacheDir = null;
        if (hasEnoughExternalSpace()) {
            final File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) cacheDir = new File(externalCacheDir, uniqueName);
        }
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), uniqueName);
        }
        // Returns null when the directory neither exists nor can be created, so callers must check
        // the result.
        return !(cacheDir.exists() || cacheDir.mkdirs()) ? null : cacheDir;
    }

    public static long getAvailableExternalBytes() {
        if (!isExternalStorageMounted()) return 0;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes are blocks times block size in long arithmetic; 0 is returned when storage is
        // not mounted.
        return availableBlocks * blockSize;
    }

    public static boolean hasEnoughExternalSpace() {
        // 10 MiB is 10,485,760 bytes, and the comparison is strict.
        long minSpace = 1024 * 1024 * 10;
        return getAvailableExternalBytes() > minSpace;
    }

    public static Boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件或文件夹大小。
     * @param file file
     * @return file size in bytes.
     */
    public static long getFileSize(File file) {
        // Directories are summed recursively over their children. A missing file counts as 0, and
        // a directory whose listing is null adds nothing.
        if (!file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        File[] children = file.listFiles();
        long total = 0;
        if (children != null) {
            for (File child : children) total += getFileSize(child);
        }
        return total;
    }

    /**
     * 拷贝文件
     * @param fromFile from File path
     * @param toFile to file path
     * @return whether the file copied successfully.
     */
    public static boolean copyFile(String fromFile, String toFile) {
        File fromfute  = new File(fromFile);
        if (!fromfute.exists()) return false;
        File targetFile = new File(toFile);
        // Copying a file onto itself would delete the source in the next step, so identical
        // absolute paths return true without touching anything.
        if (fromfute.getAbsoluteFile().equals(targetFile.getAbsoluteFile())) return true;
        IoUtils.deleteFile(targetFile);
        File parentFile = targetFile.getParentFile();
        // Fails when the target has no parent, or when its parent directories cannot be created.
        if (parentFile == null || (!parentFile.exists() && !parentFile.mkdirs())) return false;
        boolean copied = false;
        InputStream in = null;
        OutputStream os = null;
        try {
            in = new FileInputStream(fromfute);
            os = new FileOutputStream(targetFile);
            IoUtils.copy(in, os);
            copied = true;
        } catch (Throwable e) {
            // Any failure while opening or copying is logged and leaves copied false; both streams
            // are closed whether or not the copy succeeded.
            Logger.log(e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(os);
        }
        return copied;
    }

    /**
     * 移除整个文件目录。如果file是一个文件，则会直接删除。
     * @param file 要移除的文件目录
     */
    public static boolean deleteRecursively(File file) {
        // A null or missing path counts as already deleted.
        if (file == null || !file.exists()) return true;
        if (file.isFile()) return file.delete();
        File[] files = file.listFiles();
        if (files != null) {
            for (File childFile : files) {
                // Results for children are ignored, but if any child remains, the final delete of
                // the directory fails and false is returned.
                deleteRecursively(childFile);
            }
        }
        return file.delete();
    }
}

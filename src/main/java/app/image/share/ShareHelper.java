/*
 * Writes a bitmap as a PNG to a fixed file in the app's external files directory and returns
 * either its absolute path or a content URI from the app's FileProvider. Both public methods go
 * through saveBitmap, and every call writes to the same file name.
 */
package app.image.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import app.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareHelper {

    @Nullable
    private static String saveBitmap(@NonNull Context context, @Nullable Bitmap bitmap, boolean shareMode) {
        if (bitmap == null) {
            return null;
        }

        FileOutputStream fileOutputStream = null;
        String result = null;
        // The shareData folder is created on first use; later calls reuse it.
        File dir = new File(context.getExternalFilesDir(null), "shareData");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            File file = new File(dir, "share.png");  //生成文件
            if (file.exists()) {
                file.deleteOnExit();
            }
            //写入文件
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

            if (shareMode) {
                result = grantFileUri(context, file);
            } else {
                result = file.getAbsolutePath();
            }
        } catch (Exception e) {
            // Any failure is printed and leaves result null, so callers get null rather than an
            // exception.
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }

        return result;
    }

    @Nullable
    public static String getShareUri(@NonNull Context context, @Nullable Bitmap bitmap) {
        return saveBitmap(context, bitmap, true);
    }

    public static String getSharePath(@NonNull Context context, @Nullable Bitmap bitmap) {
        return saveBitmap(context, bitmap, false);
    }

    private static String grantFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        } else {
            // The authority is the package name plus ".fileprovider". If no provider with that
            // authority is declared, getUriForFile throws and saveBitmap returns null.
            Uri uri = FileProvider.getUriForFile(context, AppUtils.getPackageName() + ".fileprovider", file);
            // Read access is granted to one fixed external package only.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
    }

}

/*
 * Bakes EXIF orientation into an image file. It reads the rotation and, when it is 90, 180 or 270
 * degrees, decodes the file, rotates the pixels and overwrites the same path as a JPEG at quality
 * 100. A failed decode or rotation returns before the file is opened for writing, leaving it as it
 * was.
 */
package app.media.picture.exif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExifRotator {
    private ExifRotator() {
    }

    public static ExifRotator create() {
        return new ExifRotator();
    }

    public void rotateImageFile(Context context, Uri uri) {
        // The Uri is turned into a path because ExifInterface and decodeFile here both read from a
        // file path.
        String filePath = UriUtils.getPath(context, uri);
        int rotate = readExifRotation(filePath);
        // Zero covers a normal orientation, a missing tag and an unreadable file, so none of those
        // rewrite anything.
        if (rotate == 0)
            return;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) return;
        bitmap = rotateBitmap(bitmap, rotate);
        if (bitmap == null) return;

        try {
            // The output is always JPEG, whatever format the source file had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(new File(filePath)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private int readExifRotation(String imageFile) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imageFile);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Mirrored orientations and any other value map to 0, so only plain rotations are
            // applied. Example: ORIENTATION_ROTATE_90 yields 90, then postRotate(90) turns the
            // image clockwise.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        Bitmap result = null;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);

        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // The input is recycled on this path too, so a caller must not use it after a null
            // return.
            bitmap.recycle();
            return null;
        }

        // When a new bitmap was made, the source is recycled; if the same instance comes back it
        // is kept, so the returned bitmap is never recycled.
        if (result == null) result = bitmap;
        if (bitmap != result) bitmap.recycle();

        return result;
    }
}

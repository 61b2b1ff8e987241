/*
 * Helpers convert Bitmaps to and from PNG bytes, Base64, Drawables and files, scale them with a
 * Matrix, and mask them to a circle. File-based JPEG compression works in two passes:
 * decodeSampledFile reads only the image bounds, calculateInSampleSize picks a subsampling factor,
 * and then the real decode runs. compressJpeg encodes that decoded Bitmap. compressToLimit repeats
 * the whole pipeline with falling quality until the bytes fit, and both compressFile overloads fix
 * the request size at 480 by 800.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 封装读写Bitmap类的方法
 */
public class BitmapUtils {
    private BitmapUtils() {}

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 85 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        byte[] bytes = outputStream.toByteArray();
        IoUtils.closeQuietly(outputStream);
        return bytes;
    }

    public static void recycle(Bitmap mBitmap) {
        // This guard turns null input and repeated calls into no-ops.
        if(mBitmap != null && !mBitmap.isRecycled()){
            try {
                mBitmap.recycle();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap toCircle(Bitmap bitmap) {
        int l = bitmap.getHeight();
        int w = bitmap.getWidth();
        Bitmap output = Bitmap.createBitmap(w, l, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, l);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);  // 把画布设为透明
        paint.setColor(Color.BLACK);
        // The circle is centred with radius w/2, using integer division. A 200x100 bitmap gets
        // centre (100,50) and radius 100, so a circle based on width alone is cut off top and
        // bottom when the bitmap is wider than it is tall.
        canvas.drawCircle(w/2, l/2, w/2, paint);
        // SRC_IN keeps source pixels only where the circle already gave the destination alpha. The
        // circle must therefore be drawn before the bitmap, and everything outside it stays
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        if (bitmap == null) return null;
        return new BitmapDrawable(bitmap);
    }

    public static String toBase64(Bitmap bitmap) {
        return Base64.encodeToString(toPngBytes(bitmap), Base64.DEFAULT);
    }

    public static Bitmap scale(Bitmap src, float scaleX, float scaleY) {
        if(src == null) return null;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // When the matrix is identity, createBitmap may return src itself rather than a new
        // Bitmap. The true flag turns on filtering for smoother scaling.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Bitmap decodeBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public byte[] compressJpeg(String filePath, int reqWidth, int reqHeight, int quality) {
        Bitmap bitmap = decodeSampledFile(filePath, reqWidth, reqHeight);
        if (bitmap == null) return null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Compress by JPEG and specify the quality
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        byte[] bytes = outputStream.toByteArray();
        // Recycling is allowed here because bytes already holds the encoded copy.
        bitmap.recycle();
        Logger.log("Bitmap compressed success, size: " + bytes.length);
        return bytes;
    }

    public static Bitmap fromDrawable(Drawable drawable) {
        if (drawable == null) return null;
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public static Bitmap resizeTo(Bitmap src, int screenWidth, int screenHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. A 100x50 source resized
        // to 300x300 uses factors 3 and 6.
        return scale(src, ((float) screenWidth) / src.getWidth(), ((float) screenHeight) / src.getHeight());
    }

    /**
     * Height comes before width in this parameter list.
     */
    public static Bitmap resizeAndRecycle(Bitmap src, boolean recycle, int newHeight, int newWidth) {
        int width = src.getWidth();
        int height = src.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bm = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        // The identity check matters because createBitmap can hand back src itself, and recycling
        // it would destroy the result.
        if (recycle && bm != src) src.recycle();
        return bm;
    }

    /**
     * 保存一个Bitmap到File，使用png无损格式
     * @param bitmap Bitmap
     * @param file File
     * @return 是否保存成功
     */
    public static boolean saveAsPng(Bitmap bitmap, File file) {
        if (bitmap == null) return false;
        FileOutputStream output = null;
        boolean success = true;
        try {
            // If the constructor throws, output stays null, and the finally block still calls
            // closeQuietly on it.
            output = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(output);
        }
        return success;
    }

    public static boolean saveAsPng(Bitmap bitmap, String file) {
        return saveAsPng(bitmap, new File(file));
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int origH = options.outHeight, origW = options.outWidth;
        int sampleSize = 0;
        // Worked example: a 4000x3000 image requested at 480x800 gives sizeH 3.75 and sizeW 8.33.
        // The minimum, 3.75, truncates to 3. The decoder rounds non-power-of-two factors down, so
        // it actually subsamples by 2.
        if (origH > reqHeight || origW > reqWidth) {
            final float sizeH = (float) origH / (float) reqHeight;
            final float sizeW = (float) origW / (float) reqWidth;
            sampleSize = (int) Math.min(sizeH, sizeW);
        }
        // Images already within the requested bounds leave sampleSize at 0, which this raises to
        // 1, meaning no subsampling.
        return Math.max(1, sampleSize);
    }

    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decode allocates no pixels and fills only outWidth and
        // outHeight.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This must be cleared, or the second decode would also return no Bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public byte[] compressToLimit(String filePath, int reqWidth, int reqHeight, int maxLength) {
        byte[] compressed = compressJpeg(filePath, reqWidth, reqHeight, 100);
        int quality = 100;
        // Quality halves with integer division: 50, 25, 12, 6, 3, 1, 0. The loop therefore does at
        // most seven more passes and stops after the pass at quality 0. Each pass decodes the file
        // again from disk.
        while (compressed.length > maxLength && quality > 0) {
            quality /= 2;
            compressed = compressJpeg(filePath, reqWidth, reqHeight, quality);
        }
        return compressed;
    }

    public byte[] compressFile(String filePath) {
        return compressJpeg(filePath, 480, 800, 50);
    }

    public byte[] compressFile(String filePath, int maxLength) {
        return compressToLimit(filePath, 480, 800, maxLength);
    }

    public static Bitmap resize(Bitmap bitmap, float targetWidth, float targetHeight) {
        if(bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // A zero width or height would make the scale factors divide by zero, so the input is
        // returned unchanged instead.
        if (w != 0 && h != 0) {
            // 计算缩放比例
            float scaleX = targetWidth / w;
            float scaleY = targetHeight / h;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // 得到新的图片
            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } else {
            return bitmap;
        }
    }
}

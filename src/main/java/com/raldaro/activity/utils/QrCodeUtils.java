/*
 * Builds QR code bitmaps with ZXing and can draw a logo, scaled to a fifth of the code's width, in
 * the centre. It can also save the result as a JPEG file. createQrCode encodes and renders the
 * code, overlayLogo composes the logo onto a new bitmap, and saveQrCode calls createQrCode and
 * then writes the file. Encoding, drawing and file errors are printed rather than thrown, giving
 * null or the unchanged code.
 */
package com.raldaro.activity.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeUtils {
    public static final int WHITE = 0xffffffff;
    public static final int BLACK = 0xff000000;
    public static final int LOGO_RATIO = 5; // 20 %
    //生成一个二维码，logo 为二维码图标
    public static Bitmap createQrCode(String url, int qrWidth, int qrHeight, Bitmap logo) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Highest error correction keeps the code readable with its centre covered by a logo;
            // zero margin removes the blank border.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix matrix = new MultiFormatWriter().encode(url,
                    BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            //二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];
            // Pixels are stored row-major with a stride of qrWidth, matching the stride passed to
            // createBitmap below.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and all others opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * qrWidth + x] = BLACK;
                    } else {
                        pixels[y * qrWidth + x] = WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(pixels, 0, qrWidth,
                    qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static File saveQrCode(String url, int qrWidth, int qrHeight, Bitmap logo, String path, String fileName) {
        File file = null;
        FileOutputStream outputStream = null;
        try {
            Bitmap bitmap = createQrCode(url, qrWidth, qrHeight, logo);
            // No bitmap means no folder or file is created.
            if (bitmap == null) {
                return null;
            }
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            file = new File(folder, fileName);
            outputStream = new FileOutputStream(file);
            // Written as JPEG at maximum quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    // The stream is closed whether or not writing succeeded.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    public static Bitmap overlayLogo(Bitmap qrcode, Bitmap logo) {
        if (qrcode == null || logo == null) {
            // Null or zero-sized inputs return the code unchanged.
            return qrcode;
        }
        int qrcodeHeight = qrcode.getHeight();
        int qrcodeWidth = qrcode.getWidth();
        int logoHeight = logo.getHeight();
        int logoWidth = logo.getWidth();
        if (qrcodeHeight == 0 || qrcodeWidth == 0 || logoHeight == 0 || logoWidth == 0) {
            return qrcode;
        }
        // Makes the logo one LOGO_RATIO-th of the code width: a 500px code and a 200px logo give
        // 500/5/200 = 0.5, so the logo ends up 100px wide.
        float scale = qrcodeWidth * 1.0F / LOGO_RATIO / logoWidth;
        Bitmap bmp = Bitmap.createBitmap(qrcodeWidth, qrcodeHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(qrcode, 0, 0, null);
            canvas.save();
            // Scaling about the centre keeps the centred logo centred: in the example it is drawn
            // at 150..350 and shrinks to 200..300.
            canvas.scale(scale, scale, qrcodeWidth / 2, qrcodeHeight / 2);
            canvas.drawBitmap(logo, (qrcodeWidth - logoWidth) / 2,
                    (qrcodeHeight - logoHeight) / 2, null);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            // On a drawing error the original code bitmap is returned without the logo.
            return qrcode;
        }
        return bmp;
    }
}

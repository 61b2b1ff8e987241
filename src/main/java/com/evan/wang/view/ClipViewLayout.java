/*
 * Lets the user position an image inside a centred square crop frame, then crops a list of images
 * using the position saved for each. setImage decodes the Uri and adopts the caller's Matrix, or
 * fits a new one once the view size is known. Drags and pinch-zooms change that same Matrix, which
 * snaps back on release so the image covers the frame. clipImages re-decodes each path and renders
 * the frame region through that image's own Matrix into a new bitmap. onSizeChanged rebuilds the
 * frame and mask, and dispatchDraw paints them over the child ImageView.
 */
package com.evan.wang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldaro.activity.activity.upload.MultilImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 图片裁剪控件: 裁剪框固定在中间 (正方形), 图片可拖动、双指缩放, 始终铺满裁剪框.
 * 每张图片的位置保存在它自己的 Matrix 里 (getmMatrix), 再次选中时用 setImage(uri, matrix) 还原;
 * clipImages 按各自的 Matrix 裁出裁剪框内的部分 (MultilImage.clipBitmap).
 */
public class ClipViewLayout extends RelativeLayout {
    /** 解码后图片的最长边, 防止大图占用过多内存 */
    private static final int MAX_DECODE_SIZE = 2048;
    /** 最大放大倍数 (相对铺满裁剪框) */
    private static final float MAX_SCALE = 4f;

    /**
     * Touch modes: NONE ignores moves, DRAG translates by finger motion, and ZOOM scales around
     * the two-finger midpoint.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final ImageView imageView;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF clipRect = new RectF();
    private final Path maskPath = new Path();

    /**
     * Owned by this view and recycled when setImage replaces it with a different bitmap. It is
     * null when decoding failed, which also turns off touch handling.
     */
    private Bitmap bitmap;
    private Matrix mMatrix = new Matrix();
    /**
     * Set when a new image has no saved Matrix but the frame may not be measured yet; fitIfReady
     * applies the fit once both the bitmap and the frame exist.
     */
    private boolean pendingFit;

    private int mode = NONE;
    private final PointF lastPoint = new PointF();
    private final PointF midPoint = new PointF();
    private float lastDistance;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(Color.parseColor("#99000000"));
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /**
     * 显示一张图片; matrix 为这张图片之前的位置 (null 时铺满裁剪框居中).
     * 之后 getmMatrix 返回的就是这张图片的 Matrix, 拖动、缩放都作用在它上面.
     */
    public void setImage(Uri uri, Matrix matrix) {
        Bitmap decoded = decode(uri);
        // The ImageView is cleared before recycle so it never draws a recycled bitmap.
        if (bitmap != null && bitmap != decoded) {
            imageView.setImageBitmap(null);
            bitmap.recycle();
        }
        bitmap = decoded;
        // The caller's Matrix is used as is, not copied, so later drags and zooms write into the
        // object passed in, which is how each image keeps its own position.
        mMatrix = matrix != null ? matrix : new Matrix();
        imageView.setImageBitmap(bitmap);
        if (matrix == null) {
            pendingFit = true;
            fitIfReady();
        }
        imageView.setImageMatrix(mMatrix);
    }

    /** 当前图片的 Matrix (同一个对象, 随拖动缩放更新) */
    public Matrix getmMatrix() {
        return mMatrix;
    }

    /** 按每张图片自己的 Matrix 裁出裁剪框内的部分, 结果放在 clipBitmap 里 */
    public ArrayList<MultilImage> clipImages(ArrayList<MultilImage> images) {
        for (MultilImage image : images) {
            Bitmap source = decode(Uri.fromFile(new File(image.path)));
            if (source == null) {
                image.clipBitmap = null;
                continue;
            }
            // Before layout, clipRect is empty and the whole source becomes the frame, so an image
            // with no saved Matrix comes out whole at scale 1.
            RectF frame = new RectF(clipRect);
            if (frame.isEmpty()) {
                frame.set(0, 0, source.getWidth(), source.getHeight());
            }
            // The saved Matrix is copied so cropping never moves the on-screen image; an image
            // that was never positioned gets the centred fill matrix.
            Matrix matrix = image.mMatrix != null ? new Matrix(image.mMatrix) : fitMatrix(source, frame);
            float scale = scaleOf(matrix);
            // The output size is the frame measured in bitmap pixels. With a 1080-pixel frame and
            // scale 1.08, the crop is 1080 / 1.08 = 1000 pixels square, and max(1, …) prevents a
            // zero size.
            int width = Math.max(1, Math.round(frame.width() / scale));
            int height = Math.max(1, Math.round(frame.height() / scale));
            Bitmap clip = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clip);
            // White shows wherever the image does not cover the frame.
            canvas.drawColor(Color.WHITE);
            // Canvas transforms apply to drawing in reverse of the calls. The bitmap goes through
            // its Matrix into view coordinates, is shifted so the frame's corner sits at the
            // origin, then is scaled by 1/scale back to bitmap resolution.
            canvas.scale(1 / scale, 1 / scale);
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(matrix);
            canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            image.clipBitmap = clip;
            // Only the temporary source is recycled, and the crop stays in clipBitmap for the
            // caller.
            source.recycle();
        }
        return images;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is the largest centred square: a 1080×1920 view gives side 1080 and a frame
        // from (0, 420) to (1080, 1500).
        float side = Math.min(w, h);
        clipRect.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        maskPath.reset();
        // Even-odd fill of the full view plus the frame leaves the frame as a hole, so only the
        // outside is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        maskPath.addRect(clipRect, Path.Direction.CW);
        // An image already placed is re-clamped to the new frame, while a pending one is fitted by
        // fitIfReady instead.
        if (!pendingFit && bitmap != null) {
            fixBounds();
        }
        fitIfReady();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the mask and border on top of the image.
        super.dispatchDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(clipRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once a finger lands on the
                // image.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                // Fingers closer than 10 pixels do not start a zoom, so the factor is never
                // divided by a near-zero start distance.
                if (lastDistance > 10f) {
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    mMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    if (distance > 10f) {
                        float factor = distance / lastDistance;
                        // Zoom is capped at MAX_SCALE times the fill scale. If the fill scale is
                        // 1.08, the Matrix scale stops at 4.32, with the factor cut to land on it
                        // exactly.
                        float maxScale = scaleOf(fitMatrix(bitmap, clipRect)) * MAX_SCALE;
                        float current = scaleOf(mMatrix);
                        if (current * factor > maxScale) {
                            factor = maxScale / current;
                        }
                        mMatrix.postScale(factor, factor, midPoint.x, midPoint.y);
                        lastDistance = distance;
                    }
                }
                imageView.setImageMatrix(mMatrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture, and the remaining finger moves
                // nothing until the next ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                // The snap-back happens only on release, so the image may leave the frame while it
                // is being dragged.
                fixBounds();
                break;
            default:
                break;
        }
        return true;
    }

    private void fitIfReady() {
        if (!pendingFit || bitmap == null || clipRect.isEmpty()) {
            return;
        }
        pendingFit = false;
        mMatrix.set(fitMatrix(bitmap, clipRect));
        imageView.setImageMatrix(mMatrix);
    }

    /** 铺满裁剪框并居中的 Matrix */
    private static Matrix fitMatrix(Bitmap source, RectF frame) {
        Matrix matrix = new Matrix();
        // The larger ratio makes the shorter side fill the frame. A 2000×1000 bitmap in a 1080
        // square scales by max(0.54, 1.08) = 1.08 and shifts left by 540 to centre.
        float scale = Math.max(frame.width() / source.getWidth(), frame.height() / source.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - source.getWidth() * scale / 2f,
                frame.centerY() - source.getHeight() * scale / 2f);
        return matrix;
    }

    /** 图片不能小于裁剪框, 也不能露出裁剪框的边 */
    private void fixBounds() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        float minScale = scaleOf(fitMatrix(bitmap, clipRect));
        float current = scaleOf(mMatrix);
        // Scales back up around the frame centre when the image was pinched below the fill scale.
        if (current < minScale) {
            mMatrix.postScale(minScale / current, minScale / current, clipRect.centerX(), clipRect.centerY());
        }
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // Each axis moves toward at most one edge. After the scale fix the image is at least as
        // large as the frame, so it cannot have a gap on both sides at once.
        if (bounds.left > clipRect.left) {
            dx = clipRect.left - bounds.left;
        } else if (bounds.right < clipRect.right) {
            dx = clipRect.right - bounds.right;
        }
        if (bounds.top > clipRect.top) {
            dy = clipRect.top - bounds.top;
        } else if (bounds.bottom < clipRect.bottom) {
            dy = clipRect.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(mMatrix);
    }

    private static float scaleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Uses the length of the first column so the scale stays correct under rotation, and a
        // zero length falls back to 1 to avoid dividing by zero.
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        return scale > 0 ? scale : 1f;
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** 按 MAX_DECODE_SIZE 采样解码, 并按 EXIF 方向转正; 读不了时返回 null */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes the first one.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // Doubles the sample size until the longest side fits: a 4000×3000 image needs 2,
            // giving 2000×1500.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                return null;
            }
            // A third stream reads the EXIF orientation. Only the three rotations are applied, and
            // other values such as mirroring count as 0.
            int degree = readDegree(uri);
            if (degree == 0) {
                return decoded;
            }
            Matrix rotate = new Matrix();
            rotate.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
            // createBitmap can return the same bitmap, which must not be recycled in that case.
            if (rotated != decoded) {
                decoded.recycle();
            }
            return rotated;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private int readDegree(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}

/*
 * Lets the user choose a rectangle of an image and turns it into a new bitmap, then into a JPEG
 * file. The image is decoded off the main thread and shown through the ImageView matrix built in
 * layoutImage. The crop frame is kept in image pixels in mCropRect, so it survives view resizes;
 * frameOnView maps it to view coordinates with mScale and mImageRect for drawing and hit testing.
 * Touches pick a corner or the interior, and finger deltas divided by mScale move mCropRect.
 * startCrop copies the bitmap reference, frame and output settings before it leaves the main
 * thread.
 */
package com.ixtano.wuliu.activity.library.cropView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixtano.wuliu.activity.library.cropView.callback.CropCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.LoadCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.SaveCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image view with a crop frame. The image is fitted into the view; a frame over it, at first the
 * whole image, can be resized by dragging its corners (FREE mode: any aspect ratio) and moved by
 * dragging inside it. Loading, cropping and saving run on a background thread and report back
 * on the main thread.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FREE
    }

    public enum RotateDegrees {
        /**
         * The values are degrees passed to Matrix.postRotate, positive being clockwise on screen.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Longest side a loaded image is decoded at. */
    private static final int MAX_LOAD_SIZE = 2048;
    /**
     * 0 to 3 are the corner indexes in findHandle's order; HANDLE_MOVE comes after them as 4 so it
     * cannot collide with a corner.
     */
    private static final int HANDLE_NONE = -1;
    private static final int HANDLE_MOVE = 4;

    /**
     * Worker threads post their results here, so callbacks and view changes always run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CropMode mCropMode = CropMode.FREE;
    /**
     * Read only when startCrop is called, so a later change does not affect a crop already
     * running.
     */
    private int mCompressQuality = 100;
    /**
     * 0, the default, means no limit in that direction; see crop.
     */
    private int mOutputMaxWidth;
    private int mOutputMaxHeight;

    private Bitmap mBitmap;
    /** Where the image is drawn, in view coordinates. */
    private final RectF mImageRect = new RectF();
    /** View pixels per image pixel. */
    private float mScale = 1f;
    /** The crop frame, in image pixels. */
    private final RectF mCropRect = new RectF();

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, HANDLE_MOVE, or HANDLE_NONE. */
    private int mTouchHandle = HANDLE_NONE;
    /**
     * Finger position from the previous touch event, in view coordinates, used to turn each
     * ACTION_MOVE into a delta.
     */
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw the bitmap with the matrix set in layoutImage, so the image
        // and the frame overlay share one mapping.
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(dp(1.5f));
        mHandlePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        invalidate();
    }

    /**
     * JPEG quality of the saved image, 0 to 100.
     */
    public void setCompressQuality(int quality) {
        mCompressQuality = quality;
    }

    /**
     * The cropped image is scaled down, keeping its aspect ratio, to fit within this size.
     */
    public void setOutputMaxSize(int width, int height) {
        mOutputMaxWidth = width;
        mOutputMaxHeight = height;
    }

    /**
     * The loaded (and rotated) image, or null before anything is loaded.
     */
    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Kept apart from the drawable because cropping and rotating work on the bitmap itself.
        mBitmap = bm;
        super.setImageBitmap(bm);
        if (bm != null) {
            // Every new bitmap, including one made by rotateImage, resets the frame to the whole
            // image; a null bitmap leaves the old frame in place.
            mCropRect.set(0, 0, bm.getWidth(), bm.getHeight());
        }
        // layoutImage does nothing until the view has a size; onSizeChanged calls it again once
        // the size is known.
        layoutImage();
    }

    /**
     * Decodes the image at uri (file or content), scaled down so that its longest side is at
     * most MAX_LOAD_SIZE, and shows it.
     */
    public void startLoad(final Uri uri, final LoadCallback callback) {
        // Read on the main thread and handed to the worker, which touches no view state itself.
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // decode returns null for any failure, and that null is reported as onError.
                final Bitmap bitmap = decode(context, uri);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            if (callback != null) callback.onError();
                            return;
                        }
                        // The bitmap is shown before onSuccess runs, so the callback can already
                        // read getImageBitmap.
                        setImageBitmap(bitmap);
                        if (callback != null) callback.onSuccess();
                    }
                });
            }
        }).start();
    }

    /**
     * Cuts the framed part out of the image, scales it to the output max size, hands it to
     * cropCallback, then writes it as JPEG to saveUri and reports to saveCallback. Any failure
     * calls both onError methods (the save cannot happen without a crop).
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // Inputs are captured on the main thread. The frame is copied into a new RectF, so
        // dragging while the worker runs cannot change this crop. rotateImage swaps in a new
        // bitmap and does not alter this one.
        final Bitmap source = mBitmap;
        final RectF frame = new RectF(mCropRect);
        final int quality = mCompressQuality;
        final int maxWidth = mOutputMaxWidth;
        final int maxHeight = mOutputMaxHeight;
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no image loaded, the result is the same error path as a failed crop.
                final Bitmap cropped = source == null ? null : crop(source, frame, maxWidth, maxHeight);
                if (cropped == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cropCallback != null) cropCallback.onError();
                            if (saveCallback != null) saveCallback.onError();
                        }
                    });
                    return;
                }
                // The crop result is posted before saving starts, so cropCallback.onSuccess
                // arrives even when the save then fails.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cropCallback != null) cropCallback.onSuccess(cropped);
                    }
                });
                // Saving runs on the worker right after the crop result is posted, so the crop
                // callback and the file write may run at the same time.
                final boolean saved = save(context, cropped, saveUri, quality);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveCallback == null) return;
                        if (saved) {
                            saveCallback.onSuccess(saveUri);
                        } else {
                            saveCallback.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Turns the image by a quarter; the crop frame goes back to the whole image.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // A turn of plus or minus 90 swaps width and height; the new bitmap goes through
        // setImageBitmap, which resets the frame and fits the image again.
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            InputStream in = open(context, uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Input that cannot be decoded leaves the reported size at zero or below, and it is
            // treated as a failure.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // Halves until the longest side fits. For a 5000×3000 image: 5000/1 = 5000 and 5000/2
            // = 2500 are too big, 5000/4 = 1250 fits, so sampleSize is 4 and about 1250×750 is
            // decoded.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_LOAD_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = open(context, uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        // file Uris are read directly from their path; every other scheme goes through the
        // ContentResolver.
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            // openInputStream may return null; turning that into IOException lets decode handle it
            // like any other failure.
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static Bitmap crop(Bitmap source, RectF frame, int maxWidth, int maxHeight) {
        try {
            // Frame edges are rounded to whole pixels and clamped to the bitmap. For example, a
            // frame from 10.4 to 210.6 on a 200-pixel-wide bitmap gives left 10, right min(200,
            // 211) = 200, and width 190.
            int left = Math.max(0, Math.round(frame.left));
            int top = Math.max(0, Math.round(frame.top));
            int width = Math.min(source.getWidth(), Math.round(frame.right)) - left;
            int height = Math.min(source.getHeight(), Math.round(frame.bottom)) - top;
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            float ratio = 1f;
            // For a 1000×500 crop with a 400×400 limit, the ratio is 400/1000 = 0.4; 500 × 0.4 =
            // 200 fits, so the output is 400×200. For 300×900 the width fits and the ratio stays
            // 1; 900 > 400 gives 400/900 ≈ 0.444, so the output is 133×400.
            if (maxWidth > 0 && width > maxWidth) {
                ratio = (float) maxWidth / width;
            }
            // The height check uses the ratio already chosen for the width, so the stricter limit
            // wins and both limits hold.
            if (maxHeight > 0 && height * ratio > maxHeight) {
                ratio = (float) maxHeight / height;
            }
            // The image is only ever shrunk, never enlarged; Math.max(1, …) keeps a very thin crop
            // from rounding to zero pixels.
            if (ratio < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * ratio)),
                        Math.max(1, Math.round(height * ratio)), true);
            }
            return cropped;
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean save(Context context, Bitmap bitmap, Uri uri, int quality) {
        OutputStream out = null;
        try {
            if ("file".equals(uri.getScheme())) {
                out = new FileOutputStream(uri.getPath());
            } else {
                out = context.getContentResolver().openOutputStream(uri);
            }
            // A null stream from the resolver and a failed compress both count as not saved.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, including after a failed compress or an
            // exception.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fitting again on every size change keeps mImageRect and mScale in step with the view;
        // mCropRect needs no change because it is in image pixels.
        layoutImage();
    }

    /**
     * Fits the image inside the view, keeping a margin so the corner handles stay reachable.
     */
    private void layoutImage() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float margin = dp(16);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * margin;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        // At density 3 in a 1080×1920 view without padding, the margin is 48 px and the space
        // 984×1824. A 2000×1000 bitmap gets mScale = min(0.492, 1.824) = 0.492 and is drawn
        // 984×492, with top 48 + (1824 − 492)/2 = 714.
        mScale = Math.min(availableWidth / mBitmap.getWidth(), availableHeight / mBitmap.getHeight());
        float width = mBitmap.getWidth() * mScale;
        float height = mBitmap.getHeight() * mScale;
        float left = getPaddingLeft() + margin + (availableWidth - width) / 2;
        float top = getPaddingTop() + margin + (availableHeight - height) / 2;
        mImageRect.set(left, top, left + width, top + height);

        // ImageView draws inside the padding, so the matrix is relative to it.
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale);
        matrix.postTranslate(left - getPaddingLeft(), top - getPaddingTop());
        setImageMatrix(matrix);
        invalidate();
    }

    /**
     * The crop frame in view coordinates.
     */
    private RectF frameOnView() {
        // Image-pixel coordinates times mScale, plus the image's top-left corner, give view
        // coordinates; onTouchEvent does the reverse by dividing by mScale.
        return new RectF(mImageRect.left + mCropRect.left * mScale, mImageRect.top + mCropRect.top * mScale,
                mImageRect.left + mCropRect.right * mScale, mImageRect.top + mCropRect.bottom * mScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn over the image until layoutImage has placed it.
        if (mBitmap == null || mImageRect.isEmpty()) {
            return;
        }
        RectF frame = frameOnView();
        // Dim the image outside the frame.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, frame.top, mMaskPaint);
        canvas.drawRect(mImageRect.left, frame.bottom, mImageRect.right, mImageRect.bottom, mMaskPaint);
        // The top and bottom strips span the full image width, while the side strips cover only
        // the frame's height, so no area is dimmed twice.
        canvas.drawRect(mImageRect.left, frame.top, frame.left, frame.bottom, mMaskPaint);
        canvas.drawRect(frame.right, frame.top, mImageRect.right, frame.bottom, mMaskPaint);

        // The frame and handles are drawn after the mask, so they keep full brightness.
        canvas.drawRect(frame, mFramePaint);
        float radius = dp(6);
        canvas.drawCircle(frame.left, frame.top, radius, mHandlePaint);
        canvas.drawCircle(frame.right, frame.top, radius, mHandlePaint);
        canvas.drawCircle(frame.right, frame.bottom, radius, mHandlePaint);
        canvas.drawCircle(frame.left, frame.bottom, radius, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mImageRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch neither near a corner nor inside the frame returns false, so the gesture
                // is left to other views.
                mTouchHandle = findHandle(event.getX(), event.getY());
                if (mTouchHandle == HANDLE_NONE) {
                    return false;
                }
                mLastX = event.getX();
                mLastY = event.getY();
                if (getParent() != null) {
                    // Once the frame is grabbed, a scrolling parent cannot take over the gesture
                    // until ACTION_UP or ACTION_CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (mTouchHandle == HANDLE_NONE) {
                    return false;
                }
                // Converts to image pixels: at mScale 0.5, a 10 px finger move moves the frame by
                // 20 image pixels.
                float dx = (event.getX() - mLastX) / mScale;
                float dy = (event.getY() - mLastY) / mScale;
                // Updated on every move, even when the frame was clamped, so reversing direction
                // moves the frame at once instead of first covering the clamped distance.
                mLastX = event.getX();
                mLastY = event.getY();
                if (mTouchHandle == HANDLE_MOVE) {
                    moveFrame(dx, dy);
                } else {
                    moveCorner(mTouchHandle, dx, dy);
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchHandle = HANDLE_NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return false;
    }

    private int findHandle(float x, float y) {
        RectF frame = frameOnView();
        // The hit area reaches 24dp from each corner point in both directions. Corners are tested
        // before the interior, so a touch near a corner inside the frame resizes rather than
        // moves.
        float touch = dp(24);
        float[][] corners = {
                {frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        // When a small frame makes the corner areas overlap, the lowest index wins, starting with
        // top-left.
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touch && Math.abs(y - corners[i][1]) <= touch) {
                return i;
            }
        }
        return frame.contains(x, y) ? HANDLE_MOVE : HANDLE_NONE;
    }

    private void moveFrame(float dx, float dy) {
        // The frame stays wholly inside the bitmap without changing size: with left at 30 and a
        // drag of −50, dx becomes −30 and the frame stops at the left edge.
        dx = Math.max(-mCropRect.left, Math.min(dx, mBitmap.getWidth() - mCropRect.right));
        dy = Math.max(-mCropRect.top, Math.min(dy, mBitmap.getHeight() - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    /**
     * Moves one corner within the image, keeping the frame at least 48dp on screen in each
     * direction (or the whole image side, if smaller).
     */
    private void moveCorner(int corner, float dx, float dy) {
        // For example, density 3 and mScale 0.5 give 144 / 0.5 = 288 image pixels, capped at the
        // bitmap's own side.
        float minWidth = Math.min(dp(48) / mScale, mBitmap.getWidth());
        float minHeight = Math.min(dp(48) / mScale, mBitmap.getHeight());
        if (corner == 0 || corner == 3) {
            // Corners 0 and 3 move the left edge, the others the right edge. Each edge is clamped
            // both to the image and to the opposite edge minus the minimum size, so the frame
            // cannot turn inside out.
            mCropRect.left = Math.max(0, Math.min(mCropRect.left + dx, mCropRect.right - minWidth));
        } else {
            mCropRect.right = Math.min(mBitmap.getWidth(), Math.max(mCropRect.right + dx, mCropRect.left + minWidth));
        }
        if (corner == 0 || corner == 1) {
            mCropRect.top = Math.max(0, Math.min(mCropRect.top + dy, mCropRect.bottom - minHeight));
        } else {
            mCropRect.bottom = Math.min(mBitmap.getHeight(), Math.max(mCropRect.bottom + dy, mCropRect.top + minHeight));
        }
    }

    private float dp(float value) {
        // A float with no rounding, because the results are used for drawing and for touch
        // distances.
        return value * getResources().getDisplayMetrics().density;
    }
}

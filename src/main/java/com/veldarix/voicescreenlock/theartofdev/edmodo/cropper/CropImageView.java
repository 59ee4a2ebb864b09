/*
 * Shows an image fitted into the view with a crop window over it. Dragging a corner or an edge
 * resizes the window, dragging inside moves it (CropWindowGeometry finds the handle,
 * CropWindowMoveHandler moves it). getCropRect gives the window in image pixels and getCroppedImage
 * the image cut to it.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The crop window lives in the geometry in view pixels, including the imageRect offset. Image
 * pixels are reached by subtracting imageRect's origin and multiplying by scale, and the reverse
 * divides and adds. An empty imageRect means no image or no layout yet, and every public path
 * checks it before touching the window.
 */
public class CropImageView extends View {

    /**
     * The shape changes how the outside is dimmed and the border drawn, what getCroppedImage
     * keeps, and is passed to the geometry when a drag begins.
     */
    public enum CropShape {
        RECTANGLE, OVAL
    }

    /** The outcome of a crop: the source, the written image (or the error) and the window in image pixels. */
    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        /**
         * Null on success: isSuccessful reads only this field.
         */
        private final Exception error;
        private final Rect cropRect;

        CropResult(Uri originalUri, Uri uri, Exception error, Rect cropRect) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public Rect getCropRect() {
            return cropRect;
        }
    }

    /** Largest side an image is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;

    /**
     * Receives the frame size and scale from layoutImage, and the window rect from layoutImage and
     * each drag; the move handler reads its minimum and maximum window sizes.
     */
    private final CropWindowGeometry geometry = new CropWindowGeometry();
    /**
     * setFixedAspectRatio writes into this same object, so a caller keeping the instance passed to
     * setOptions sees the change.
     */
    private CropImageOptions options = new CropImageOptions();
    private Bitmap bitmap;
    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    /** Image pixels per view pixel. */
    private float scale = 1f;
    /** A window asked for (image pixels) before the view was laid out. */
    private Rect pendingCropRect;
    /**
     * Set only by an ACTION_DOWN that hit a handle and cleared on ACTION_UP or ACTION_CANCEL; the
     * move and up branches stop when it is null.
     */
    private CropWindowMoveHandler moveHandler;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black (alpha 119 of 255) laid over the image outside the window.
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 3 dp border, turned into pixels with the screen density.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // The geometry needs the options before the first layout places a window.
        geometry.applyCropOptions(options);
    }

    public void setOptions(CropImageOptions options) {
        this.options = options;
        geometry.applyCropOptions(options);
        // Passing null discards the current window and places the padded default window.
        layoutImage(null);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // Changes the shared options in place and resets the window so the new rule holds from the
        // start.
        options.fixAspectRatio = fixAspectRatio;
        layoutImage(null);
        invalidate();
    }

    public CropShape getCropShape() {
        return options.cropShape;
    }

    /** Decodes the image at {@code uri} (scaled down to at most 2048 px a side) and shows it. */
    public void setImageUri(Uri uri) throws IOException {
        // First pass reads only the size; the stream is consumed, so a second one is opened for
        // the real decode.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: 5000 px wide gives 5000, 2500 and
        // then 1250 at a sample size of 4, where the loop stops.
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_DECODE_SIZE) {
            decode.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        // decodeStream returns null for data it cannot decode.
        if (decoded == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        setImageBitmap(decoded);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A pending window was in the old image's pixels, so it is dropped.
        pendingCropRect = null;
        layoutImage(null);
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Turns the image by {@code degrees} (multiples of 90) and starts a new window. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The rotated copy goes through setImageBitmap, which places a fresh default window.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The crop window in image pixels, or null without an image. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        // Before layout there is no view window, so the pending request or the whole image is
        // returned.
        if (imageRect.isEmpty()) {
            return pendingCropRect != null ? new Rect(pendingCropRect) : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        RectF w = geometry.getCropWindowRect();
        // View to image pixels: with imageRect.left 40 and scale 2.5, a window left of 140 gives
        // (140 - 40) * 2.5 = 250.
        Rect r = new Rect(Math.round((w.left - imageRect.left) * scale), Math.round((w.top - imageRect.top) * scale),
                Math.round((w.right - imageRect.left) * scale), Math.round((w.bottom - imageRect.top) * scale));
        // Rounding can overshoot the image by a pixel; this clips to the bitmap.
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    /** Sets the crop window to {@code rect} in image pixels, kept inside the image. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        Rect r = new Rect(rect);
        // A rect with no overlap with the image leaves the window as it was.
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return;
        if (imageRect.isEmpty()) {
            // Applied by onSizeChanged once the view has a size.
            pendingCropRect = r;
        } else {
            layoutImage(r);
            invalidate();
        }
    }

    /** The image cut to the crop window; an oval window keeps only the oval, the rest transparent. */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        if (r == null || r.isEmpty()) return null;
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (options.cropShape == CropShape.OVAL) {
            Bitmap oval = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(oval);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The oval is drawn opaque first; SRC_IN then keeps bitmap pixels only where the oval
            // has alpha, so the corners stay transparent.
            canvas.drawOval(new RectF(0, 0, r.width(), r.height()), paint);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(cropped, 0, 0, paint);
            cropped = oval;
        }
        return cropped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first point where the view size is known. A later resize has no pending rect and so
        // resets to the default window.
        layoutImage(pendingCropRect);
        pendingCropRect = null;
    }

    /** Fits the image into the view and places the window: {@code window} (image pixels) or the padded default. */
    private void layoutImage(Rect window) {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Leaving imageRect empty is what getCropRect, setCropRect, onDraw and onTouchEvent test
        // for.
        if (bitmap == null || vw <= 0 || vh <= 0) {
            imageRect.setEmpty();
            return;
        }
        // The smaller ratio keeps the whole image visible and centred: a 1000x800 view and a
        // 2000x1000 bitmap give fit 0.5, a 1000x500 image drawn 150 px down, and scale 2.
        float fit = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
        float dw = bitmap.getWidth() * fit;
        float dh = bitmap.getHeight() * fit;
        float left = getPaddingLeft() + (vw - dw) / 2;
        float top = getPaddingTop() + (vh - dh) / 2;
        imageRect.set(left, top, left + dw, top + dh);
        scale = 1f / fit;
        geometry.setFrameAndScale(dw, dh, scale, scale);
        RectF rect;
        if (window != null) {
            // Image to view pixels: divide by scale, then add the image origin.
            rect = new RectF(left + window.left / scale, top + window.top / scale,
                    left + window.right / scale, top + window.bottom / scale);
        } else {
            // The padding ratio is taken of each displayed side and cut from both ends.
            float px = dw * options.initialCropWindowPaddingRatio;
            float py = dh * options.initialCropWindowPaddingRatio;
            rect = new RectF(imageRect.left + px, imageRect.top + py, imageRect.right - px, imageRect.bottom - py);
            if (options.fixAspectRatio && options.aspectRatioX > 0 && options.aspectRatioY > 0) {
                float ratio = (float) options.aspectRatioX / options.aspectRatioY;
                // The side too long for the ratio shrinks about the centre: an 800x400 rect with
                // ratio 1 becomes 400x400.
                if (rect.width() / rect.height() > ratio) {
                    float w = rect.height() * ratio;
                    rect.left = rect.centerX() - w / 2;
                    rect.right = rect.left + w;
                } else {
                    float h = rect.width() / ratio;
                    rect.top = rect.centerY() - h / 2;
                    rect.bottom = rect.top + h;
                }
            }
        }
        geometry.setCropWindowRect(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF w = geometry.getCropWindowRect();
        Path outside = new Path();
        // With EVEN_ODD the window cuts a hole in the image rect, so only the area outside the
        // window is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (options.cropShape == CropShape.OVAL) {
            outside.addOval(w, Path.Direction.CW);
        } else {
            outside.addRect(w, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        if (options.cropShape == CropShape.OVAL) {
            canvas.drawOval(w, borderPaint);
        } else {
            canvas.drawRect(w, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bitmap == null || imageRect.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Null when the touch is farther than touchRadius from any handle; returning false
                // then leaves the rest of the gesture to other views.
                moveHandler = geometry.getMoveHandler(event.getX(), event.getY(), options.touchRadius, options.cropShape);
                // Keeps a scrolling parent from taking over the drag.
                if (moveHandler != null && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return moveHandler != null;
            case MotionEvent.ACTION_MOVE:
                if (moveHandler == null) return false;
                RectF rect = geometry.getCropWindowRect();
                // A ratio of 0 makes the move handler ignore the fixed-ratio rule.
                float ratio = options.aspectRatioY > 0 ? (float) options.aspectRatioX / options.aspectRatioY : 0;
                moveHandler.move(rect, event.getX(), event.getY(), imageRect, options.fixAspectRatio, ratio);
                // The handler changes rect in place; writing it back makes the geometry hold the
                // new window.
                geometry.setCropWindowRect(rect);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moveHandler == null) return false;
                moveHandler = null;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                // A finished drag is reported as a click.
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

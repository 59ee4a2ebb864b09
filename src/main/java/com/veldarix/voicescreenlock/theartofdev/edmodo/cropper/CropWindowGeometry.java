/*
 * Holds the crop window's rectangle and size limits, and turns a touch point into a
 * CropWindowMoveHandler.Type that says which corner, edge or centre is being grabbed.
 * getMoveHandler picks a rectangular hit test or a 3x3 grid test by crop shape, and builds a
 * handler that gets this geometry. The size limits mix fixed window minimums with crop result
 * limits divided by the current scale, so setFrameAndScale and applyCropOptions must run before
 * the min/max getters give useful bounds.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

import android.graphics.RectF;

final class CropWindowGeometry {
    /**
     * Only setCropWindowRect writes this live rectangle; the hit tests and isLargeEnough read it
     * in place.
     */
    private final RectF cropWindowRect = new RectF();
    /**
     * Scratch rectangle that getCropWindowRect refills, so callers never get a reference to
     * cropWindowRect itself.
     */
    private final RectF cropRectCopy = new RectF();
    /**
     * Frame sizes start at 0, so both max window getters return 0 until setFrameAndScale runs.
     */
    private float frameWidth;
    private float frameHeight;
    /**
     * Scales start at 1, so result limits pass through unchanged before setFrameAndScale is
     * called.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float minCropWindowWidth;
    private float minCropWindowHeight;
    private float minCropResultWidth;
    private float minCropResultHeight;
    private float maxCropResultWidth;
    private float maxCropResultHeight;

    CropWindowGeometry() {
    }

    /**
     * Order of tests sets priority: corners win over everything, then the inside of a small
     * window, then edges, then the inside of a large window; null means the touch missed.
     */
    private CropWindowMoveHandler.Type getPressedHandle(float x, float y, float targetRadius) {
        if (isNearCorner(x, y, cropWindowRect.left, cropWindowRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isNearCorner(x, y, cropWindowRect.right, cropWindowRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isNearCorner(x, y, cropWindowRect.left, cropWindowRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isNearCorner(x, y, cropWindowRect.right, cropWindowRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (isInsideRect(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.right, cropWindowRect.bottom) && this.isSmallWindow()) {
            return CropWindowMoveHandler.Type.CENTER;
        } else if (isNearHorizontalEdge(x, y, cropWindowRect.left, cropWindowRect.right, cropWindowRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP;
        } else if (isNearHorizontalEdge(x, y, cropWindowRect.left, cropWindowRect.right, cropWindowRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM;
        } else if (isNearVerticalEdge(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.LEFT;
        } else if (isNearVerticalEdge(x, y, cropWindowRect.right, cropWindowRect.top, cropWindowRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.RIGHT;
        } else {
            // Large windows reach this only after all edge zones missed, so inside touches here
            // are away from the borders.
            return isInsideRect(x, y, cropWindowRect.left, cropWindowRect.top, cropWindowRect.right, cropWindowRect.bottom) && !this.isSmallWindow() ? CropWindowMoveHandler.Type.CENTER : null;
        }
    }

    /**
     * Splits the bounds into a grid of sixths: the outer sixth on each side acts as an edge or
     * corner and the middle four sixths as centre. With left 0 and width 600, left1 is 100 and
     * left5 is 500, so x = 50 is the left column. It never returns null, even for points outside
     * the bounds.
     */
    private CropWindowMoveHandler.Type getPressedHandleOval(float x, float y) {
        CropWindowMoveHandler.Type moveType = null;
        float w6 = cropWindowRect.width() / 6;
        float left1 = cropWindowRect.left + w6;
        float left5 = cropWindowRect.left + w6 * 5;
        float h6 = cropWindowRect.height() / 6;
        float top1 = cropWindowRect.top + h6;
        float top5 = cropWindowRect.top + h6 * 5;

        if (x < left1) {
            if (y < top1) {
                moveType = CropWindowMoveHandler.Type.TOP_LEFT;
            } else {
                if (y < top5) {
                    moveType = CropWindowMoveHandler.Type.LEFT;
                } else {
                    moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
                }
            }
        } else if (x < left5) {
            if (y < top1) {
                moveType = CropWindowMoveHandler.Type.TOP;
            } else {
                if (y < top5) {
                    moveType = CropWindowMoveHandler.Type.CENTER;
                } else {
                    moveType = CropWindowMoveHandler.Type.BOTTOM;
                }
            }
        } else {
            if (y < top1) {
                moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
            } else {
                if (y < top5) {
                    moveType = CropWindowMoveHandler.Type.RIGHT;
                } else {
                    moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
                }
            }
        }

        return moveType;
    }

    /**
     * Tests a square of side 2 * targetRadius around the corner, not a circle.
     */
    private static boolean isNearCorner(float x, float y, float cornerX, float cornerY, float targetRadius) {
        return Math.abs(x - cornerX) <= targetRadius && Math.abs(y - cornerY) <= targetRadius;
    }

    /**
     * Strict bounds leave the corner points themselves to isNearCorner.
     */
    private static boolean isNearHorizontalEdge(float x, float y, float edgeStartX, float edgeEndX, float edgeY, float targetRadius) {
        return x > edgeStartX && x < edgeEndX && Math.abs(y - edgeY) <= targetRadius;
    }

    private static boolean isNearVerticalEdge(float x, float y, float edgeX, float edgeStartY, float edgeEndY, float targetRadius) {
        return Math.abs(x - edgeX) <= targetRadius && y > edgeStartY && y < edgeEndY;
    }

    private static boolean isInsideRect(float x, float y, float rectLeft, float rectTop, float rectRight, float rectBottom) {
        return x > rectLeft && x < rectRight && y > rectTop && y < rectBottom;
    }

    private boolean isSmallWindow() {
        return !this.isLargeEnough();
    }

    /**
     * Dividing by scaleY turns the result limit into window units; with a result limit of 4000,
     * scaleY 4 and frame height 800, the result is min(800, 1000) = 800.
     */
    public float getMaxCropWindowHeight() {
        return Math.min(this.frameHeight, maxCropResultHeight / this.scaleY);
    }

    public float getMaxCropWindowWidth() {
        return Math.min(this.frameWidth, maxCropResultWidth / this.scaleX);
    }

    /**
     * With a window minimum of 42, a result minimum of 200 and scaleY 2, the result is max(42,
     * 100) = 100.
     */
    public float getMinCropWindowHeight() {
        return Math.max(minCropWindowHeight, (float) minCropResultHeight / this.scaleY);
    }

    public float getMinCropWindowWidth() {
        return Math.max(minCropWindowWidth, (float) minCropResultWidth / this.scaleX);
    }

    public CropWindowMoveHandler getMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape) {
        CropWindowMoveHandler.Type type = cropShape == CropImageView.CropShape.OVAL ? this.getPressedHandleOval(x, y) : this.getPressedHandle(x, y, targetRadius);
        // A null type gives a null handler, which happens only on the rectangle path.
        return type != null ? new CropWindowMoveHandler(type, this, x, y) : null;
    }

    public RectF getCropWindowRect() {
        // Every call returns the same instance, so a caller that keeps it sees it overwritten by
        // the next call.
        this.cropRectCopy.set(this.cropWindowRect);
        return this.cropRectCopy;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setFrameAndScale(float frameWidth, float frameHeight, float scaleX, float scaleY) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Overwrites all six limits, so calling it after setMaxCropResultSize or setMinCropResultSize
     * drops those values.
     */
    public void applyCropOptions(CropImageOptions options) {
        minCropWindowWidth = options.minCropWindowWidth;
        minCropWindowHeight = options.minCropWindowHeight;
        minCropResultWidth = options.minCropResultWidth;
        minCropResultHeight = options.minCropResultHeight;
        maxCropResultWidth = options.maxCropResultWidth;
        maxCropResultHeight = options.maxCropResultHeight;
    }

    public void setMaxCropResultSize(int maxCropResultWidth, int maxCropResultHeight) {
        this.maxCropResultWidth = maxCropResultWidth;
        this.maxCropResultHeight = maxCropResultHeight;
    }

    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        this.minCropResultWidth = minCropResultWidth;
        this.minCropResultHeight = minCropResultHeight;
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
    }

    /**
     * Both sides must be at least 100; one short side is enough to make the window small.
     */
    public boolean isLargeEnough() {
        return !(cropWindowRect.width() < 100) && !(cropWindowRect.height() < 100);
    }
}

/*
 * Moves one handle of the crop window (a corner, an edge or the whole window) while the finger drags
 * it. Made by CropWindowGeometry.getMoveHandler for the handle under the finger; it keeps the window
 * inside the image bounds and between the geometry's minimum and maximum window sizes.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

import android.graphics.PointF;
import android.graphics.RectF;

final class CropWindowMoveHandler {

    /** The part of the crop window that the finger grabbed. */
    enum Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    private final Type type;
    private final CropWindowGeometry geometry;
    /** From the touch point to the grabbed handle, so the handle does not jump under the finger. */
    private final PointF touchOffset = new PointF();

    CropWindowMoveHandler(Type type, CropWindowGeometry geometry, float touchX, float touchY) {
        this.type = type;
        this.geometry = geometry;
        RectF rect = geometry.getCropWindowRect();
        float handleX;
        float handleY;
        switch (type) {
            case TOP_LEFT: handleX = rect.left; handleY = rect.top; break;
            case TOP_RIGHT: handleX = rect.right; handleY = rect.top; break;
            case BOTTOM_LEFT: handleX = rect.left; handleY = rect.bottom; break;
            case BOTTOM_RIGHT: handleX = rect.right; handleY = rect.bottom; break;
            case LEFT: handleX = rect.left; handleY = touchY; break;
            case TOP: handleX = touchX; handleY = rect.top; break;
            case RIGHT: handleX = rect.right; handleY = touchY; break;
            case BOTTOM: handleX = touchX; handleY = rect.bottom; break;
            default: handleX = rect.centerX(); handleY = rect.centerY(); break;
        }
        touchOffset.set(handleX - touchX, handleY - touchY);
    }

    Type getType() {
        return type;
    }

    /**
     * Moves the grabbed handle of {@code rect} to the touch point (x, y), within {@code bounds}. With a
     * fixed aspect ratio (width / height) the other side follows, anchored at the opposite side; a move
     * that cannot keep the ratio inside the bounds is dropped.
     */
    void move(RectF rect, float x, float y, RectF bounds, boolean fixedAspectRatio, float aspectRatio) {
        x += touchOffset.x;
        y += touchOffset.y;
        if (type == Type.CENTER) {
            float dx = x - rect.centerX();
            float dy = y - rect.centerY();
            rect.offset(dx, dy);
            if (rect.left < bounds.left) rect.offset(bounds.left - rect.left, 0);
            if (rect.right > bounds.right) rect.offset(bounds.right - rect.right, 0);
            if (rect.top < bounds.top) rect.offset(0, bounds.top - rect.top);
            if (rect.bottom > bounds.bottom) rect.offset(0, bounds.bottom - rect.bottom);
            return;
        }
        float minW = geometry.getMinCropWindowWidth();
        float minH = geometry.getMinCropWindowHeight();
        float maxW = geometry.getMaxCropWindowWidth();
        float maxH = geometry.getMaxCropWindowHeight();
        RectF moved = new RectF(rect);
        boolean left = type == Type.LEFT || type == Type.TOP_LEFT || type == Type.BOTTOM_LEFT;
        boolean right = type == Type.RIGHT || type == Type.TOP_RIGHT || type == Type.BOTTOM_RIGHT;
        boolean top = type == Type.TOP || type == Type.TOP_LEFT || type == Type.TOP_RIGHT;
        boolean bottom = type == Type.BOTTOM || type == Type.BOTTOM_LEFT || type == Type.BOTTOM_RIGHT;
        if (left) moved.left = clamp(x, Math.max(bounds.left, rect.right - maxW), rect.right - minW);
        if (right) moved.right = clamp(x, rect.left + minW, Math.min(bounds.right, rect.left + maxW));
        if (top) moved.top = clamp(y, Math.max(bounds.top, rect.bottom - maxH), rect.bottom - minH);
        if (bottom) moved.bottom = clamp(y, rect.top + minH, Math.min(bounds.bottom, rect.top + maxH));
        if (fixedAspectRatio && aspectRatio > 0) {
            if (left || right) {
                float h = moved.width() / aspectRatio;
                if (top) {
                    moved.top = moved.bottom - h;
                } else if (bottom) {
                    moved.bottom = moved.top + h;
                } else {
                    moved.top = rect.centerY() - h / 2;
                    moved.bottom = rect.centerY() + h / 2;
                }
            } else {
                float w = moved.height() * aspectRatio;
                moved.left = rect.centerX() - w / 2;
                moved.right = rect.centerX() + w / 2;
            }
            if (moved.left < bounds.left || moved.right > bounds.right
                    || moved.top < bounds.top || moved.bottom > bounds.bottom) {
                return;
            }
        }
        rect.set(moved);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}

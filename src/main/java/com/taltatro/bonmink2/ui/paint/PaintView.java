/*
 * Finger-drawing view: touch events build Path objects, each recorded as a FingerPath that
 * captures the brush color, size and eraser flag current at touch-down. onDraw replays every
 * recorded stroke onto an offscreen bitmap through one shared Paint and then copies that bitmap to
 * the screen. init must run before the first onDraw, because it creates the bitmap and canvas that
 * onDraw uses. The brush setters only change fields read at the next touch-down, so they affect
 * later strokes and never earlier ones.
 */
package com.taltatro.bonmink2.ui.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class PaintView extends View {
    /**
     * Every stroke since creation, in drawing order; onDraw redraws all of them on each frame, so
     * later strokes paint over earlier ones.
     */
    public final ArrayList<FingerPath> paths = new ArrayList<>();
    public final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);

    /**
     * Wraps mBitmap; stays null until init, and onDraw skips stroke drawing while it is null.
     */
    public Canvas drawCanvas;

    public Path currentPath;

    public Bitmap mBitmap;
    public int mBrushColor;
    public int mBrushSize;
    public boolean mEraserEnabled;
    /**
     * Last touch point, used as the control point of the next curve segment and as the end point
     * on lift.
     */
    public float mLastX;
    public float mLastY;
    public Paint paint;

    /**
     * Sets up the shared paint; color, stroke width, mask filter and transfer mode are overwritten
     * per stroke in onDraw.
     */
    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.RED);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setXfermode(null);
        this.paint.setAlpha(255);
    }

    public final void init(DisplayMetrics metrics) {
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Sized to the whole display from the metrics, not to this view's measured size.
        this.mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap bitmap = this.mBitmap;
        this.drawCanvas = new Canvas(bitmap);
        // Default brush for strokes started before any setter is called: red, width 5.
        this.mBrushColor = Color.RED;
        this.mBrushSize = 5;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float pointerX = event.getX();
        float pointerY = event.getY();
        int iAction = event.getAction();
        if (iAction == MotionEvent.ACTION_DOWN) {
            // The Path object is stored inside the FingerPath, so later move events that extend
            // currentPath also extend the recorded stroke; blur is fixed to false with no blur
            // effect.
            this.currentPath = new Path();
            FingerPath fingerPath = new FingerPath(this.mBrushColor, false, null, this.mBrushSize, this.currentPath, this.mEraserEnabled);
            this.paths.add(fingerPath);
            this.currentPath.reset();
            this.currentPath.moveTo(pointerX, pointerY);
            this.mLastX = pointerX;
            this.mLastY = pointerY;
        } else if (iAction == MotionEvent.ACTION_UP) {
            // Move events end each curve at a midpoint, so on lift the path is extended straight
            // to the last real touch point.
            this.currentPath.lineTo(this.mLastX, this.mLastY);
        } else if (iAction == MotionEvent.ACTION_MOVE && (Math.abs(pointerX - this.mLastX) >= 0.0f || Math.abs(pointerY - this.mLastY) >= 0.0f)) {
            // Smooths the line by using the previous point as the control point and the midpoint
            // as the end; from last (10,10) to new (20,30) the curve ends at (15,20).
            this.currentPath.quadTo(this.mLastX, this.mLastY, (pointerX + this.mLastX) / 2, (pointerY + this.mLastY) / 2);
            this.mLastX = pointerX;
            this.mLastY = pointerY;
        }
        invalidate();
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Canvas canvas2 = this.drawCanvas;
        if (canvas2 != null) {
            canvas2.drawColor(Color.TRANSPARENT);
        }
        for (FingerPath fingerPath : this.paths) {
            Paint paint = this.paint;
            if (paint != null) {
                paint.setColor(fingerPath.getColor());
            }
            Paint paint2 = this.paint;
            if (paint2 != null) {
                paint2.setStrokeWidth(fingerPath.getStrokeWidth());
            }
            Paint paint3 = this.paint;
            if (paint3 != null) {
                // The paint is shared across strokes, so the mask filter is cleared each time to
                // stop one stroke's blur reaching the next.
                paint3.setMaskFilter(null);
            }
            if (fingerPath.getBlur()) {
                Paint paint4 = this.paint;
                if (paint4 != null) {
                    paint4.setMaskFilter(fingerPath.getBlurEffect());
                }
            }
            if (fingerPath.getEraser()) {
                Paint paint5 = this.paint;
                if (paint5 != null) {
                    // CLEAR erases pixels in the offscreen bitmap along the path; non-eraser
                    // strokes reset the mode because the paint carries it over from the previous
                    // stroke.
                    paint5.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
            } else {
                Paint paint6 = this.paint;
                if (paint6 != null) {
                    paint6.setXfermode(null);
                }
            }
            Canvas canvas3 = this.drawCanvas;
            if (canvas3 != null) {
                Path path = fingerPath.getPath();
                canvas3.drawPath(path, this.paint);
            }
        }
        if (canvas != null) {
            Bitmap bitmap = this.mBitmap;
            // Copies the finished offscreen bitmap to the view's canvas at its top-left corner.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.bitmapPaint);
        }
    }

    /**
     * Switches back from eraser mode and restores red if the color is 0, which is the value set by
     * Color.TRANSPARENT.
     */
    public final void setBrushSize(int value) {
        this.mEraserEnabled = false;
        this.mBrushSize = value;
        if (this.mBrushColor == 0) {
            this.mBrushColor = Color.RED;
        }
    }

    public final void setColor(String colorCode) {
        this.mEraserEnabled = false;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, leaving
        // the eraser already turned off.
        this.mBrushColor = Color.parseColor(colorCode);
    }

    public final void setEraser(int size) {
        // Takes effect on the next touch-down; the brush color is left unchanged.
        this.mEraserEnabled = true;
        this.mBrushSize = size;
        if (this.mBrushColor == 0) {
            this.mBrushColor = 0;
        }
    }
}

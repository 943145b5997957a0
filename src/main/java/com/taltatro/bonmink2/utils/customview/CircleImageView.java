/*
 * Shows its image as a circle cropped from the current drawable, with an optional fill behind it
 * and an optional border ring. Each image setter turns the drawable into a bitmap in loadBitmap,
 * and setup then builds the shader and paints and works out the geometry (the centered square,
 * both radii and a center-crop matrix) from the current size and padding. onDraw only draws
 * circles with those precomputed paints. setup calls that arrive before the constructor has
 * finished are deferred through setupPending, and any change to size, padding or border geometry
 * reruns setup, while color-only changes just invalidate.
 */
package com.taltatro.bonmink2.utils.customview;

import com.taltatro.bonmink2.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    /**
     * Format used when a non-bitmap drawable has to be rendered into a bitmap.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The only scale type accepted; setScaleType throws for any other, and getScaleType always
     * reports this one.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    /**
     * Largest square centered in the padded area; the border circle, the outline and the touch hit
     * test are all based on it.
     */
    public final RectF borderRect;
    /**
     * Radius of the border stroke's center line: half the square's side minus half the border
     * width.
     */
    public float borderRadius;
    /**
     * Radius of the image circle, taken from imageRect after any border inset.
     */
    public float circleRadius;
    public int bitmapWidth;

    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapHeight;
    /**
     * False until the constructor finishes; setup calls made earlier, such as from image setters
     * invoked while the superclass is being constructed, set setupPending instead of running.
     */
    public boolean ready;
    public boolean setupPending;
    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public int circleBackgroundColor = Color.TRANSPARENT;
    public final RectF imageRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public ColorFilter colorFilter;
    public boolean borderOverlay;
    public boolean circularTransformDisabled;

    public final class CircleOutlineProvider extends ViewOutlineProvider {
        @Override
        public final void getOutline(View view, Outline outline) {
            Rect bounds = new Rect();
            CircleImageView.this.borderRect.roundOut(bounds);
            // A rounded rectangle whose corner radius is half its width is the circle matching
            // borderRect, so shadows and clipping follow the circle.
            outline.setRoundRect(bounds, bounds.width() / 2.0f);
        }
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.borderRect = new RectF();
        // Indices 0 to 3 must match the attribute order in R.styleable.CircleImageView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);
        this.borderWidth = typedArray.getDimensionPixelSize(2, 0);
        // Defaults when attributes are absent: no border, opaque black (-16777216 equals
        // Color.BLACK), border drawn beside the image, and no background fill.
        this.borderColor = typedArray.getColor(0, -16777216);
        this.borderOverlay = typedArray.getBoolean(1, false);
        this.circleBackgroundColor = typedArray.getColor(3, Color.TRANSPARENT);
        typedArray.recycle();
        // Goes through the superclass because this class's setScaleType override only validates
        // and never stores the value.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        this.ready = true;
        setOutlineProvider(new CircleOutlineProvider());
        if (this.setupPending) {
            // Runs the setup that was requested before ready was set, now that attributes and
            // paints are in place.
            setup();
            this.setupPending = false;
        }
    }

    public final void loadBitmap() {
        Bitmap bitmap;
        // With the circular transform off, no bitmap is kept and onDraw falls back to plain
        // ImageView drawing.
        if (this.circularTransformDisabled) {
            bitmap = null;
        } else {
            Drawable drawable = getDrawable();
            bitmap = null;
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    try {
                        // A ColorDrawable is rendered into a 2x2 bitmap since it has no intrinsic
                        // size; any other drawable is rendered at its intrinsic size, and if that
                        // is not positive createBitmap throws, the exception is caught and bitmap
                        // stays null so nothing is drawn.
                        Bitmap createBitmap = drawable instanceof ColorDrawable ? Bitmap.createBitmap(2, 2, BITMAP_CONFIG) : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                        Canvas canvas = new Canvas(createBitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap = createBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        this.bitmap = bitmap;
        // Always reruns setup so the shader and matrix match the new bitmap.
        setup();
    }

    public final void setup() {
        if (!this.ready) {
            this.setupPending = true;
            return;
        }
        // Geometry needs a laid-out size; before that setup does nothing, and onSizeChanged calls
        // it again once a size is known.
        if (getWidth() != 0 || getHeight() != 0) {
            Bitmap bitmap = this.bitmap;
            if (bitmap == null) {
                // Without a bitmap onDraw draws nothing, so only a redraw is requested.
                invalidate();
                return;
            }
            // CLAMP stretches edge pixels, so any gap left between the scaled bitmap and the
            // circle shows edge color rather than repeated tiles.
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
            this.shader = bitmapShader;
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(bitmapShader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth(this.borderWidth);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setAntiAlias(true);
            this.fillPaint.setColor(this.circleBackgroundColor);
            this.bitmapHeight = bitmap.getHeight();
            this.bitmapWidth = bitmap.getWidth();
            RectF rectF = this.borderRect;
            int availableWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
            int availableHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
            int sideLength = Math.min(availableWidth, availableHeight);
            // For a 200x100 view with no padding, the side is 100, left is 50 and top is 0, giving
            // the square (50,0)-(150,100).
            float left = getPaddingLeft() + ((availableWidth - sideLength) / 2.0f);
            float top = getPaddingTop() + ((availableHeight - sideLength) / 2.0f);
            rectF.set(new RectF(left, top, left + sideLength, top + sideLength));
            // The stroke is centered on this radius, so with a 100 px square and a 10 px border
            // the radius is 45 and the ring's outer edge lands on the square's edge at 50.
            this.borderRadius = Math.min((this.borderRect.height() - this.borderWidth) / 2.0f, (this.borderRect.width() - this.borderWidth) / 2.0f);
            this.imageRect.set(this.borderRect);
            if (!this.borderOverlay && this.borderWidth > 0) {
                // Insets by one pixel less than the border so the image slightly overlaps the
                // ring; a 100 px square with a 10 px border gives an 82 px image area and a circle
                // radius of 41.
                this.imageRect.inset(this.borderWidth - 1.0f, this.borderWidth - 1.0f);
            }
            this.circleRadius = Math.min(this.imageRect.height() / 2.0f, this.imageRect.width() / 2.0f);
            this.bitmapPaint.setColorFilter(this.colorFilter);
            // Resets to identity so that scale and translation from an earlier run do not build
            // up.
            this.shaderMatrix.set(null);
            float dx = 0.0f;
            float dy = 0.0f;
            // Center-crop: scale by the side that fills the circle, center along the other
            float scale = this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight ? this.imageRect.height() / this.bitmapHeight : this.imageRect.width() / this.bitmapWidth;
            // Example: a 200x100 bitmap in an 82x82 area gives 200*82 > 82*100, so the scale is
            // 82/100 = 0.82 and dx = (82 - 164) * 0.5 = -41, shifting the wider image left to
            // center it.
            if (this.bitmapWidth * this.imageRect.height() > this.imageRect.width() * this.bitmapHeight) {
                dx = (this.imageRect.width() - (this.bitmapWidth * scale)) * 0.5f;
            } else {
                dy = (this.imageRect.height() - (this.bitmapHeight * scale)) * 0.5f;
            }
            this.shaderMatrix.setScale(scale, scale);
            Matrix matrix = this.shaderMatrix;
            // Offsets are rounded to whole pixels and then moved to imageRect's origin, so the
            // crop lines up inside the padding and border.
            matrix.postTranslate(((int) (dx + 0.5f)) + this.imageRect.left, ((int) (dy + 0.5f)) + this.imageRect.top);
            BitmapShader shader = this.shader;
            shader.setLocalMatrix(this.shaderMatrix);
            invalidate();
        }
    }

    // Only touches inside the circle are handled
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The hit test uses borderRadius, the stroke's center line, so touches on the outer half
        // of the ring also count as outside; returning false lets those touches reach views
        // behind.
        float x = event.getX() - this.borderRect.centerX();
        double xSquared = Math.pow(x, 2.0d);
        float y = event.getY() - this.borderRect.centerY();
        double ySquared = Math.pow(y, 2.0d);
        double distanceSquared = xSquared + ySquared;
        double radiusSquared = Math.pow(this.borderRadius, 2.0d);
        boolean touchInside = distanceSquared <= radiusSquared;
        if (touchInside) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it is not passed to the superclass.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // When disabled, ImageView draws the drawable with its normal scaling.
        if (this.circularTransformDisabled) {
            super.onDraw(canvas);
        } else if (this.bitmap != null) {
            // Draws in this order: the fill circle behind, then the image, then the border ring on
            // top.
            if (this.circleBackgroundColor != Color.TRANSPARENT) {
                canvas.drawCircle(this.imageRect.centerX(), this.imageRect.centerY(), this.circleRadius, this.fillPaint);
            }
            canvas.drawCircle(this.imageRect.centerX(), this.imageRect.centerY(), this.circleRadius, this.bitmapPaint);
            if (this.borderWidth > 0) {
                canvas.drawCircle(this.borderRect.centerX(), this.borderRect.centerY(), this.borderRadius, this.borderPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A new size changes the square, the radii and the crop matrix.
        setup();
    }

    public void setBorderColor(int borderColor) {
        // Color-only setters return early on an unchanged value and just update the paint and
        // redraw, since no geometry depends on them.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        this.borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }
        // Overlay and border width change the image inset and the radii, so setup recomputes the
        // geometry.
        this.borderOverlay = borderOverlay;
        setup();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        setup();
    }

    public void setCircleBackgroundColor(int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) {
            return;
        }
        this.circleBackgroundColor = circleBackgroundColor;
        this.fillPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    public void setCircleBackgroundColorResource(int circleBackgroundRes) {
        // Resolves a color resource id to a color before applying it.
        setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Compares by reference; the filter is also stored so that each setup run applies it to
        // bitmapPaint again.
        if (colorFilter == this.colorFilter) {
            return;
        }
        this.colorFilter = colorFilter;
        this.bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.circularTransformDisabled == disableCircularTransformation) {
            return;
        }
        this.circularTransformDisabled = disableCircularTransformation;
        // Reloading sets the bitmap to null when disabled, or rebuilds it from the drawable when
        // enabled again.
        loadBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Each image setter lets ImageView store the new image first, so loadBitmap reads it back
        // through getDrawable.
        super.setImageBitmap(bm);
        loadBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        loadBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        loadBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        loadBitmap();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Padding changes the available area, so the square and the crop matrix are recomputed.
        super.setPadding(left, top, right, bottom);
        setup();
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        setup();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Accepts the default silently without storing it; the real scale type is set once in the
        // constructor.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public int getCircleBackgroundColor() {
        return this.circleBackgroundColor;
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }
}

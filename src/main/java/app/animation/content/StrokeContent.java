/*
 * Draws a Lottie stroke, extending BaseStrokeContent with an animated color and an optional color
 * filter. The constructor maps the stroke's cap and join types to Paint values, creates the color
 * animation, listens to it and registers it on the layer. addValueCallback sends STROKE_COLOR
 * callbacks to the color animation and COLOR_FILTER callbacks to a callback-driven animation that
 * it swaps on the layer. draw copies the current color and filter into the paint before the base
 * class strokes the path, and a hidden stroke draws nothing.
 */
package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeStroke;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer animationOwner;
    /**
     * Null until a COLOR_FILTER callback is set, and null again after it is cleared with a null
     * callback.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    public StrokeContent(LottieDrawable drawable, BaseLayer animationOwner, ShapeStroke stroke) {
        // Cap and join go in 1-based, as ordinal + 1 (see toCap and toJoin).
        super(drawable, animationOwner, StrokeContent.toCap(stroke.getCapType().ordinal() + 1), StrokeContent.toJoin(stroke.getJoinType().ordinal() + 1),
                stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.animationOwner = animationOwner;
        name = stroke.getName();
        hidden = stroke.isHidden();
        // Holds the stroke color animation; draw casts it to ColorKeyframeAnimation.
        colorAnimation = stroke.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        animationOwner.addAnimation(colorAnimation);
    }

    // Cap types are 1-based; 0 is not a valid value
    private static Paint.Cap toCap(int capType) {
        if (capType == 0) {
            throw null;
        }
        // Decrements to a zero-based value: 1 gives BUTT, 2 gives ROUND and any higher value gives
        // SQUARE. For example, a cap with ordinal 1 enters as 2, decrements to 1 and maps to
        // ROUND.
        return --capType != 0 ? capType != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Join types are 1-based; 0 is not a valid value
    private static Paint.Join toJoin(int joinType) {
        if (joinType == 0) {
            throw null;
        }
        // After the decrement, 0 gives MITER, 1 gives ROUND and 2 gives BEVEL, and any other value
        // yields null. For example, an input of 3 decrements to 2 and maps to BEVEL.
        return --joinType != 0 ? joinType != 1 ? joinType != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final void addValueCallback(LottieValueCallback callback, Object property) {
        // The base class handles its own properties first; this override adds only the two color
        // properties.
        super.addValueCallback(callback, property);
        // Properties are compared by identity against the LottieProperty constants.
        if (property == LottieProperty.STROKE_COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
            if (colorFilterAnimation != null) {
                // The old filter animation is removed from the layer before it is replaced, so
                // repeated calls leave at most one of them registered.
                animationOwner.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null)).addUpdateListener(this);
                animationOwner.addAnimation(this.colorFilterAnimation);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Paint paint = this.paint;
        ColorKeyframeAnimation colorAnimation = (ColorKeyframeAnimation) this.colorAnimation;
        // The color is set on every draw because the paint field persists between frames and must
        // reflect the current progress.
        paint.setColor(colorAnimation.getIntValue());
        ValueCallbackKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
        // Without a filter animation the paint keeps whatever color filter it last had.
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return name;
    }
}

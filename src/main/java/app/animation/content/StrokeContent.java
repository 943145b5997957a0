package app.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import anim.AnimatedDrawable;
import anim.AnimationProperty;
import keyframe.ColorAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ValueCallback;
import keyframe.ValueCallbackAnimation;
import layer.BaseLayer;
import shape.ShapeStroke;

/**
 * Stroke drawn with a keyframed color and an optional color filter. Cap, join, width, dash and
 * opacity are handed to BaseStrokeContent.
 */
public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer animationOwner;
    public ValueCallbackAnimation colorFilterAnimation;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;

    public StrokeContent(AnimatedDrawable drawable, BaseLayer animationOwner, ShapeStroke stroke) {
        super(drawable, animationOwner, StrokeContent.toCap(stroke.capType), StrokeContent.toJoin(stroke.joinType),
                stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.animationOwner = animationOwner;
        name = stroke.name;
        hidden = stroke.hidden;
        // Holds the stroke color animation; draw casts it to ColorAnimation.
        opacityAnimation = stroke.color.createAnimation();
        opacityAnimation.addListener(this);
        animationOwner.addAnimation(opacityAnimation);
    }

    // Cap types are 1-based; 0 is not a valid value
    private static Paint.Cap toCap(int capType) {
        if (capType == 0) {
            // throw null raises a NullPointerException, so a zero cap type fails construction.
            throw null;
        }
        // After the decrement, 1 gives BUTT, 2 gives ROUND and any other value gives SQUARE.
        return --capType != 0 ? capType != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Join types are 1-based; 0 is not a valid value
    private static Paint.Join toJoin(int joinType) {
        if (joinType == 0) {
            // throw null raises a NullPointerException, so a zero join type fails construction.
            throw null;
        }
        // After the decrement, 1 gives MITER, 2 ROUND and 3 BEVEL; any other value yields null.
        return --joinType != 0 ? joinType != 1 ? joinType != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final void addValueCallback(ValueCallback keyPath, Object lottieValueCallback) {
        super.addValueCallback(keyPath, lottieValueCallback);
        // Properties are compared by identity against the AnimationProperty constants.
        if (lottieValueCallback == AnimationProperty.STROKE_COLOR) {
            opacityAnimation.setValueCallback(keyPath);
        } else if (lottieValueCallback == AnimationProperty.COLOR_FILTER) {
            ValueCallbackAnimation colorFilterAnimation = this.colorFilterAnimation;
            if (colorFilterAnimation != null) {
                // Any earlier filter animation is detached from the layer before being replaced or
                // cleared.
                animationOwner.removeAnimation(colorFilterAnimation);
            }
            // A null callback removes the color filter override.
            if (keyPath == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new ValueCallbackAnimation<>(keyPath, null)).addListener(this);
                animationOwner.addAnimation(opacityAnimation);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Paint paint = this.paint;
        ColorAnimation colorAnimation = (ColorAnimation) this.opacityAnimation;
        // Color is recomputed from the current keyframe and progress on every draw, before the
        // base class paints.
        paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress()));
        ValueCallbackAnimation colorFilterAnimation = this.colorFilterAnimation;
        // Without a filter animation, the paint keeps whatever filter it already has.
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

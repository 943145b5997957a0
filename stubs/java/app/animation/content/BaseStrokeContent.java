package app.animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Stand-in for Lottie 6.4's com.airbnb.lottie.animation.content.BaseStrokeContent, whose constructor
 * and paint field are package-private, so StrokeContent here cannot extend the real class. Only what
 * StrokeContent uses: the constructor, paint, onValueChanged, addValueCallback (in StrokeContent's
 * argument order: callback, then property), draw and getName. StrokeContent has no setContents, so
 * no paths are ever collected; the real draw strokes only collected paths, so this draw paints
 * nothing and opacity, width and dashes are not animated.
 */
public abstract class BaseStrokeContent implements BaseKeyframeAnimation.AnimationListener {
    final Paint paint = new LPaint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    public void addValueCallback(LottieValueCallback callback, Object property) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public abstract String getName();
}

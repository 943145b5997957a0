/*
 * Combines two float keyframe values, one for x and one for y, into a single point value.
 * createAnimation builds a float animation for each and joins them in one split-dimension
 * animation. The value counts as static only when both halves are static.
 */
package animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

public final class SplitPointAnimatableValue implements AnimatableValue<PointF, PointF> {

  public final FloatAnimatableValue xValue;
  public final FloatAnimatableValue yValue;

  public SplitPointAnimatableValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    BaseKeyframeAnimation<Float, Float> xAnimation = xValue.createAnimation();
    BaseKeyframeAnimation<Float, Float> yAnimation = yValue.createAnimation();
    // The casts hold because FloatAnimatableValue.createAnimation always returns a
    // FloatKeyframeAnimation.
    return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) xAnimation, (FloatKeyframeAnimation) yAnimation);
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // x and y keep separate keyframe lists, so there is no combined list; callers read xValue and
    // yValue instead.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }
}

package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import glide.Poolable;

import java.util.ArrayList;
import java.util.List;

/**
 * Float keyframes; SplitPointAnimatableValue casts the result of createAnimation to
 * FloatKeyframeAnimation.
 */
public final class FloatAnimatableValue extends BaseKeyframeAnimatable<Float, Float> {
  public FloatAnimatableValue(ArrayList keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Float, Float> createAnimation() {
    return new FloatKeyframeAnimation((List) keyframes);
  }

  @Override
  public Poolable createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import f3.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Float keyframes; SplitPointAnimatableValue casts the result of createAnimation to p2.d_2.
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
  public k_2 createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

package animation.value;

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
  public p2.a_2<Float, Float> createAnimation() {
    return new p2.d_2((List) keyframes);
  }

  @Override
  public k_2 createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

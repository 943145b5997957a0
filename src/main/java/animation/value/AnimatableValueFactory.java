/*
 * Holds a list of keyframes and an integer kind that is fixed at construction. createAnimation
 * reads the kind to pick which keyframe animation class wraps that same list.
 */
package animation.value;

import androidx.annotation.NonNull;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

public final class AnimatableValueFactory extends BaseKeyframeAnimatable<Object, Object> {
  /**
   * Picks the animation type: 0 is integer, 1 is color and 2 is point.
   */
  public final int kind;

  public AnimatableValueFactory(int kind, List list) {
    super(list);
    this.kind = kind;
  }

  @NonNull
  @Override
  public BaseKeyframeAnimation createAnimation() {
    // Each branch passes the keyframe list held by the base class, without change, to the chosen
    // constructor.
    switch(kind) {
      case 0: return new IntegerKeyframeAnimation((List) keyframes);
      case 1: return new ColorKeyframeAnimation((List) keyframes);
      case 2: return new PointKeyframeAnimation((List) keyframes);
      // Any other kind, negative ones included, falls through to ScaleKeyframeAnimation, so an
      // unknown value never throws here.
      default: return new ScaleKeyframeAnimation((List) keyframes);
    }
  }

  @Override
  public glide.Poolable createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

package animation.value;

import androidx.annotation.NonNull;

import java.util.List;

import p2.k_2;
import p2.l_2;

public final class AnimatableValueFactory extends BaseKeyframeAnimatable<Object, Object> {
  public final int kind;

  /**
   * The kind value picks the animation that createAnimation builds; only 0, 1 and 2 have their own
   * branch.
   */
  public AnimatableValueFactory(int kind, List list) {
    super(list);
    this.kind = kind;
  }

  @NonNull
  @Override
  public p2.a_2<Object, Object> createAnimation() {
    switch(kind) {
      case 0: return new p2.b_2((List) keyframes);
      case 1: return new p2.f_2((List) keyframes);
      case 2: return new k_2((List) keyframes);
      // Any other kind, negative ones included, falls through to l_2, so an unknown value never
      // throws here.
      default: return new l_2((List) keyframes);
    }
  }

  @Override
  public f3.k_2 createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

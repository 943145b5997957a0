package animation.value;

import android.graphics.PointF;

import m2.h_2;
import m2.v_2;

public final class ShapeContentData implements t2.b_2 {

  public final AnimatableValueFactoryBase<PointF, PointF> position;
  public final CombinedKeyframes size;
  public final FloatAnimatableValue rotation;
  public final AnimatableValueFactory opacity;
  public final FloatAnimatableValue anchor;
  public final FloatAnimatableValue scale;
  public final FloatAnimatableValue skew;
  public final FloatAnimatableValue skewAngle;
  public final c1.c_2 composition;

  /**
   * Every field is left null, including the composition, so readers must check each one.
   */
  public ShapeContentData() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public ShapeContentData(
          c1.c_2 composition, AnimatableValueFactoryBase<PointF, PointF> transformAnchorPoint,
          CombinedKeyframes position, FloatAnimatableValue rotation,
          AnimatableValueFactory opacity, FloatAnimatableValue startOpacity,
          FloatAnimatableValue endOpacity, FloatAnimatableValue skew,
          FloatAnimatableValue skewAngle
  ) {
    this.composition = composition;
    this.position = transformAnchorPoint;
    this.size = position;
    this.rotation = rotation;
    this.opacity = opacity;
    this.anchor = startOpacity;
    this.scale = endOpacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
  }

  /**
   * Always returns null, so this data produces no content object when it is drawn.
   */
  @Override
  public o2.c_2 a(v_2 lottieDrawable,
                             h_2 layer, u2.b_2 contentModel) {
    return null;
  }
}

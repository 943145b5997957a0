package animation.value;

import android.graphics.PointF;

import java.util.List;

import p2.m;

/**
 * Builds one point animation from two separate float animations, one for each axis. The pair has
 * no keyframe list of its own.
 */
public final class SplitPointAnimatableValue implements AnimatableValueFactoryBase<PointF, PointF> {

  public final FloatAnimatableValue xValue;
  public final FloatAnimatableValue yValue;

  public SplitPointAnimatableValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public p2.a_2<PointF, PointF> createAnimation() {
    p2.a_2<Float, Float> xAnimation = xValue.createAnimation();
    p2.a_2<Float, Float> yAnimation = yValue.createAnimation();
    return new m((p2.d_2) xAnimation, (p2.d_2) yAnimation);
  }

  @Override
  public List<z2.a_2<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // Static only when both axes are static.
    return xValue.isStatic() && yValue.isStatic();
  }
}

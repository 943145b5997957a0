/*
 * Holds nine animatable properties of a shape, each stored in a final field by the constructor.
 * The no-argument constructor leaves all of them null. toContent returns null, so a layer asking
 * this model for content gets nothing to draw.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ShapeContentData implements ContentModel {

  /**
   * Typed only as AnimatableValue, so it can hold a SplitPointAnimatableValue built from separate
   * x and y floats, as well as other point values.
   */
  public final AnimatableValue<PointF, PointF> position;
  public final CombinedKeyframes size;
  public final FloatAnimatableValue rotation;
  public final AnimatableValueFactory opacity;
  public final FloatAnimatableValue anchor;
  public final FloatAnimatableValue scale;
  public final FloatAnimatableValue skew;
  public final FloatAnimatableValue skewAngle;
  public final AnimatablePathValue composition;

  public ShapeContentData() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * The argument order differs from the field order: the path value comes first, then position,
   * size, rotation, opacity, anchor, scale, skew and skew angle.
   */
  public ShapeContentData(
          AnimatablePathValue composition, AnimatableValue<PointF, PointF> position,
          CombinedKeyframes size, FloatAnimatableValue rotation,
          AnimatableValueFactory opacity, FloatAnimatableValue anchor,
          FloatAnimatableValue scale, FloatAnimatableValue skew,
          FloatAnimatableValue skewAngle
  ) {
    this.composition = composition;
    this.position = position;
    this.size = size;
    this.rotation = rotation;
    this.opacity = opacity;
    this.anchor = anchor;
    this.scale = scale;
    this.skew = skew;
    this.skewAngle = skewAngle;
  }

  @Override
  public Content toContent(LottieDrawable lottieDrawable,
                             LottieComposition composition, BaseLayer layer) {
    return null;
  }
}

/*
 * Holds keyframes for gradient, text or shape animations and builds the matching animation from an
 * integer kind. The single-argument constructor is for gradient keyframes. It rewrites the
 * caller's list in place so that, in each keyframe whose start and end gradients have different
 * numbers of stops, both gradients end up with one merged, sorted set of stop positions.
 */
package animation.value;

import androidx.annotation.NonNull;

import glide.Poolable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

public final class CombinedKeyframes extends BaseKeyframeAnimatable<Object, Object> {
  public final int kind;

  public CombinedKeyframes(int kind, @NonNull ArrayList keyframes) {
    super(keyframes);
    this.kind = kind;
  }

  @NonNull
  @Override
  public BaseKeyframeAnimation createAnimation() {
    // Kind 0 builds the gradient animation and kind 1 the text one; any other kind builds the shape one.
    switch(kind) {
      case 0: return new GradientColorKeyframeAnimation((List) keyframes);
      case 1: return new TextKeyframeAnimation((List) keyframes);
      default: return new ShapeKeyframeAnimation((List) keyframes);
    }
  }

  /**
   * Fixes kind at 0 (gradient). Every keyframe's start and end values must be GradientColor or
   * null, or the casts throw.
   */
  public CombinedKeyframes(ArrayList keyframes) {
    super(keyframes);
    this.kind = 0;
    for (int i = 0; i < keyframes.size(); i++) {
      Keyframe kf = (Keyframe) keyframes.get(i);
      GradientColor pathStart = (GradientColor) kf.startValue;
      GradientColor pathEnd = (GradientColor) kf.endValue;
      // A keyframe with a null start or end, or with equal position counts, is left unchanged.
      // Example: start positions {0, 1} and end positions {0, 0.5, 1} give points {0, 0, 0.5, 1,
      // 1} after sorting, which reduces to {0, 0.5, 1} for both gradients.
      if (pathStart != null && pathEnd != null
          && pathStart.getPositions().length != pathEnd.getPositions().length) {
        float[] points = new float[pathStart.getPositions().length + pathEnd.getPositions().length];
        System.arraycopy(pathStart.getPositions(), 0, points, 0, pathStart.getPositions().length);
        System.arraycopy(pathEnd.getPositions(), 0, points, pathStart.getPositions().length, pathEnd.getPositions().length);
        Arrays.sort(points);
        // Remove duplicates.
        float previous = Float.NaN;
        int uniqueLength = 0;
        for (int j = 0; j < points.length; j++) {
          if (points[j] != previous) {
            // Unique values are packed to the front of the same array, and uniqueLength counts
            // them.
            points[uniqueLength] = points[j];
            uniqueLength++;
            previous = points[j];
          }
        }
        float[] uniquePoints = Arrays.copyOfRange(points, 0, uniqueLength);
        pathStart = pathStart.copyWithPositions(uniquePoints);
        pathEnd = pathEnd.copyWithPositions(uniquePoints);
        kf = kf.copyWith(pathStart, pathEnd);
      }
      // Every index is written back, changed or not, so the caller's list ends up holding the
      // adjusted keyframes.
      keyframes.set(i, kf);
    }
  }

  @Override
  public Poolable createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

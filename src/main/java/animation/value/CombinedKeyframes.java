package animation.value;

import androidx.annotation.NonNull;

import f3.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import p2.o_2;

public final class CombinedKeyframes extends BaseKeyframeAnimatable<Object, Object> {
  public final int kind;

  public CombinedKeyframes(int kind, @NonNull ArrayList keyframes) {
    super(keyframes);
    this.kind = kind;
  }

  @NonNull
  @Override
  public p2.a_2<Object, Object> createAnimation() {
    // Kinds 0 and 1 both build e_2 and pass the kind through; any other kind builds o_2.
    switch(kind) {
      case 0: return new p2.e_2(0, (List) keyframes);
      case 1: return new p2.e_2(1, (List) keyframes);
      default: return new o_2((List) keyframes);
    }
  }

  /**
   * A keyframe whose two point arrays differ in length is rebuilt on the merged set of both
   * arrays. The list is changed in place.
   */
  public CombinedKeyframes(ArrayList keyframes) {
    super(keyframes);
    this.kind = 0;
    for (int i = 0; i < keyframes.size(); i++) {
      z2.a_2 kf = (z2.a_2) keyframes.get(i);
      t2.c_2 pathStart = (t2.c_2) kf.b;
      t2.c_2 pathEnd = (t2.c_2) kf.c;
      if (pathStart != null && pathEnd != null
          && pathStart.a.length != pathEnd.a.length) {
        float[] points = new float[pathStart.a.length + pathEnd.a.length];
        System.arraycopy(pathStart.a, 0, points, 0, pathStart.a.length);
        System.arraycopy(pathEnd.a, 0, points, pathStart.a.length, pathEnd.a.length);
        // Sorting puts equal values next to each other, so a single pass can drop them: {0, 0.5}
        // and {0.25, 0.5, 1} become {0, 0.25, 0.5, 1}.
        Arrays.sort(points);
        // Remove duplicates.
        float previous = Float.NaN;
        int uniqueLength = 0;
        for (int j = 0; j < points.length; j++) {
          if (points[j] != previous) {
            points[uniqueLength] = points[j];
            uniqueLength++;
            previous = points[j];
          }
        }
        float[] uniquePoints = Arrays.copyOfRange(points, 0, uniqueLength);
        pathStart = pathStart.a(uniquePoints);
        pathEnd = pathEnd.a(uniquePoints);
        kf = new z2.a_2<>(pathStart, pathEnd);
      }
      keyframes.set(i, kf);
    }
  }

  @Override
  public k_2 createKeyframes() {
    // Not used for animatable values.
    throw new UnsupportedOperationException();
  }
}

/*
 * Base for keyframe values, with two modes picked by the constructor. In list mode (type 0) a list
 * of keyframes is served through getKeyframes, isStatic and toString. In pool mode (type 1) an
 * initially empty deque of up to 20 Poolable objects is served through obtain and recycle. Both
 * modes share the one keyframes field: the list methods cast it to List and the pool methods cast
 * it to Queue, so calling a method meant for the other mode fails with a ClassCastException.
 */
package animation.value;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import glide.Poolable;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public abstract class BaseKeyframeAnimatable<K, A> implements AnimatableValue<K, A> {
  public final Collection keyframes;

  /**
   * 0 means list mode and 1 means pool mode; among the shown methods only toString reads it.
   */
  public final int type;

  public BaseKeyframeAnimatable() {
    this.type = 1;
    // The starting capacity of 20 matches the cap that recycle enforces.
    this.keyframes = new ArrayDeque<>(20);
  }

  public BaseKeyframeAnimatable(List keyframes) {
    this.type = 0;
    this.keyframes = keyframes;
  }

  @Override
  public final String toString() {
    // In list mode this prints values=[...], or an empty string when there are no keyframes; pool
    // mode falls back to Object's default text.
    switch(this.type) {
      case 0:
        StringBuilder sb = new StringBuilder();
        if (!((List)this.keyframes).isEmpty()) {
          sb.append("values=").append(Arrays.toString(((List)this.keyframes).toArray()));
        }

        return sb.toString();
    }
    return super.toString();
  }

  @NonNull
  @Override
  public final List<Keyframe<K>> getKeyframes() {
    return (List) keyframes;
  }

  @Override
  public final boolean isStatic() {
    // An empty list is always static. A single keyframe is static only when its isStatic() is true.
    return this.keyframes.isEmpty() || this.keyframes.size() == 1 && ((Keyframe) ((List)this.keyframes).get(0)).isStatic();
  }

  public abstract Poolable createKeyframes();

  public final Poolable obtain() {
    // poll returns null on an empty pool, and that null sends the call to createKeyframes for a
    // new object.
    Poolable anim = (Poolable) ((Queue) keyframes).poll();
    if (anim == null) {
      anim = createKeyframes();
    }
    return anim;
  }

  public final void recycle(Poolable anim) {
    // An object offered when 20 are already held is dropped, so recycle never grows the pool past
    // 20.
    if (((Queue) keyframes).size() < 20) {
      ((Queue) keyframes).offer(anim);
    }
  }
}

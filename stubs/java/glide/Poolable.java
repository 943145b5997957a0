package glide;

/**
 * Stand-in for Glide's load.engine.bitmap_recycle.Poolable (the pooled type of BaseKeyPool, whose
 * pool animation.value.BaseKeyframeAnimatable also carries), which is package-private in Glide
 * 4.16. Only used as a type.
 */
public interface Poolable {
}

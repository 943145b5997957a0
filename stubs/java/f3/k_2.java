package f3;

/**
 * Stand-in for Glide's load.engine.bitmap_recycle.Poolable (the pooled type of BaseKeyPool, merged
 * into BaseKeyframeAnimatable), which is package-private in Glide 4.16. Only used as a type.
 */
public interface k_2 {
}

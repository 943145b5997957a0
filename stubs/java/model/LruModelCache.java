package model;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * Stand-in for Glide 4.16's com.bumptech.glide.load.model.ModelCache as app.loader.HttpGlideUrlLoader
 * uses it: that copy has ModelCache.get/put inlined and reads the LRU map (ModelCache.cache, private)
 * and the key pool (ModelKey.get, package-private; KEY_QUEUE, private) directly. Only those members.
 * The copy always asks for width and height 0, so a key holds just the model.
 */
public final class LruModelCache<A, B> {
    // 500 entries, the size Glide's HttpGlideUrlLoader.Factory gives its cache.
    public final LruCache<CacheKey<A>, B> lru = new LruCache<>(500);

    public static final class CacheKey<A> {
        public static final ArrayDeque<CacheKey<?>> POOL = new ArrayDeque<>(0);
        public A model;

        @SuppressWarnings("unchecked")
        public static <A> CacheKey<A> obtain(A model) {
            CacheKey<A> key;
            synchronized (POOL) {
                key = (CacheKey<A>) POOL.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            key.model = model;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CacheKey && model.equals(((CacheKey<?>) o).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}

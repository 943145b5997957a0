package glide;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * Stand-in for Glide 4.16's com.bumptech.glide.load.model.ModelCache as app.loader.HttpGlideUrlLoader
 * uses it: the loader does ModelCache.get/put itself and reads the LRU map (ModelCache.cache,
 * private) and the key pool (ModelKey.get, package-private; KEY_QUEUE, private) directly. Only those
 * members. The loader always asks for width and height 0, so a key holds just the model.
 */
public final class ModelCache<A, B> {
    // 500 entries, the size Glide's HttpGlideUrlLoader.Factory gives its cache.
    public final LruCache<ModelKey<A>, B> cache = new LruCache<>(500);

    public static final class ModelKey<A> {
        public static final ArrayDeque<ModelKey<?>> KEY_QUEUE = new ArrayDeque<>(0);
        public A model;

        @SuppressWarnings("unchecked")
        public static <A> ModelKey<A> get(A model) {
            ModelKey<A> key;
            synchronized (KEY_QUEUE) {
                key = (ModelKey<A>) KEY_QUEUE.poll();
            }
            if (key == null) {
                key = new ModelKey<>();
            }
            key.model = model;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ModelKey && model.equals(((ModelKey<?>) o).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}

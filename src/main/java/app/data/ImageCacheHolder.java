/*
 * Single shared instance owning an LRU cache of Lottie compositions keyed by string, holding at
 * most 20 entries.
 */
package app.data;

import com.airbnb.lottie.LottieComposition;

public final class ImageCacheHolder {
    public static final ImageCacheHolder instance = new ImageCacheHolder();
    public final androidx.collection.LruCache<String, LottieComposition> cache = new androidx.collection.LruCache<>(20);
}

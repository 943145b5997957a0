package app.data;

import app.cache.CachedItem;

public final class ImageCacheHolder {
    /**
     * One shared instance, so every caller sees the same cache.
     */
    public static final ImageCacheHolder instance = new ImageCacheHolder();
    public final o.f_2<String, CachedItem> cache = new o.f_2<>(20);
}

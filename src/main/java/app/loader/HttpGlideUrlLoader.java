package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import model.LruModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Loads a GlideUrl as an InputStream over HTTP and accepts every url, so it handles any GlideUrl
 * it is given.
 */
public final class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
   /**
    * Timeout in milliseconds handed to HttpUrlFetcher; 2500 applies when the option is not set.
    */
   public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
   public final LruModelCache<GlideUrl, GlideUrl> modelCache;

   public HttpGlideUrlLoader(LruModelCache<GlideUrl, GlideUrl> modelCache) {
      this.modelCache = modelCache;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
      GlideUrl url = model;
      // With no cache, the model is used exactly as given.
      if (this.modelCache != null) {
         // Look up a cached equal url, then hand the key back to the pool
         LruModelCache.CacheKey key = LruModelCache.CacheKey.obtain(model);
         Object cached = this.modelCache.lru.get(key);
         // The lookup key goes back to the shared pool under the pool's own lock, because other
         // threads use the same pool. The key must not be touched after this.
         ArrayDeque keyPool = LruModelCache.CacheKey.POOL;
         synchronized (keyPool) {
            keyPool.offer(key);
         }
         GlideUrl cachedUrl = (GlideUrl) cached;
         if (cachedUrl == null) {
            // On a miss a fresh key is obtained, because the first one is already back in the
            // pool.
            LruModelCache.CacheKey newKey = LruModelCache.CacheKey.obtain(model);
            this.modelCache.lru.put(newKey, model);
         } else {
            // On a hit the cached equal instance is reused, so equal urls end up sharing one
            // object.
            url = cachedUrl;
         }
      }

      int timeout = options.get(TIMEOUT).intValue();
      return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
   }

   @Override
   public boolean handles(GlideUrl model) {
      return true;
   }

   public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
      /**
       * One cache per factory, shared by every loader this factory builds.
       */
      public final LruModelCache<GlideUrl, GlideUrl> cache = new LruModelCache<>();

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
         return new HttpGlideUrlLoader(this.cache);
      }

      @Override
      public void teardown() {
      }
   }
}

package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import glide.ModelCache;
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
   public final ModelCache<GlideUrl, GlideUrl> modelCache;

   public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
      this.modelCache = modelCache;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
      GlideUrl url = model;
      // With no cache, the model is used exactly as given.
      if (this.modelCache != null) {
         // Look up a cached equal url, then hand the key back to the pool
         ModelCache.ModelKey key = ModelCache.ModelKey.get(model);
         Object cached = this.modelCache.cache.get(key);
         // The lookup key goes back to the shared pool under the pool's own lock, because other
         // threads use the same pool. The key must not be touched after this.
         ArrayDeque keyPool = ModelCache.ModelKey.KEY_QUEUE;
         synchronized (keyPool) {
            keyPool.offer(key);
         }
         GlideUrl cachedUrl = (GlideUrl) cached;
         if (cachedUrl == null) {
            // On a miss a fresh key is obtained, because the first one is already back in the
            // pool.
            ModelCache.ModelKey newKey = ModelCache.ModelKey.get(model);
            this.modelCache.cache.put(newKey, model);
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
      public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
         return new HttpGlideUrlLoader(this.cache);
      }

      @Override
      public void teardown() {
      }
   }
}

/*
 * Turns a GlideUrl into Glide load data whose fetcher streams that URL over HTTP with a
 * configurable timeout. Factory owns one 500-entry model cache and passes it to every loader it
 * builds, so equal URLs resolve to one shared GlideUrl instance across loads. buildLoadData checks
 * that cache before it creates the HttpUrlFetcher.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
   /**
    * Per-request timeout that buildLoadData reads; requests that do not set it get 2500, which
    * HttpUrlFetcher takes as milliseconds.
    */
   public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
   /**
    * May be null, in which case each model is used exactly as given.
    */
   public final ModelCache<GlideUrl, GlideUrl> modelCache;

   public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
      this.modelCache = modelCache;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
      GlideUrl url = model;
      if (this.modelCache != null) {
         // Equal urls share one cached instance: a hit reuses it, a miss caches the model.
         url = this.modelCache.get(model, 0, 0);
         if (url == null) {
            this.modelCache.put(model, 0, 0, model);
            url = model;
         }
      }

      int timeout = options.get(TIMEOUT).intValue();
      return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
   }

   @Override
   public boolean handles(GlideUrl model) {
      // Accepts every GlideUrl.
      return true;
   }

   public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
      /**
       * Created once per factory and shared by all loaders it builds; holds up to 500 URLs.
       */
      public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500);

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
         return new HttpGlideUrlLoader(this.cache);
      }

      @Override
      public void teardown() {
      }
   }
}

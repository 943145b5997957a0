/*
 * Adapts java.net.URL models to whatever loader is registered for GlideUrl to InputStream by
 * wrapping each URL in a GlideUrl and delegating. The factory asks the MultiModelLoaderFactory for
 * that loader when it builds, so the registered GlideUrl loader does the actual fetch.
 */
package app.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader<URL, InputStream> {
   public final ModelLoader<GlideUrl, InputStream> urlLoader;

   public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
      this.urlLoader = urlLoader;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
      // Width, height and options pass through unchanged, so the delegate applies its own size and
      // timeout rules.
      return this.urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
   }

   @Override
   public boolean handles(URL url) {
      // Accepts every URL; the delegate's handles is not consulted.
      return true;
   }

   public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
      @Override
      public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory factory) {
         return new UrlLoader(factory.build(GlideUrl.class, InputStream.class));
      }

      @Override
      public void teardown() {
      }
   }
}

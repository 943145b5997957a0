/*
 * Serves small thumbnails for media store image URIs through Glide's ThumbFetcher. handles accepts
 * media store URIs that have no "video" path segment, which leaves those to VideoUriLoader.
 * buildLoadData returns a thumbnail fetcher keyed by the URI, or null, which lets another loader
 * take the request.
 */
package app.loader;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class ImageUriLoader implements ModelLoader<Uri, InputStream> {
   public final Context appContext;

   @Override
   public boolean handles(Uri uri) {
      return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
      // Only small, known sizes are served from the media store thumbnails
      if ((width != Integer.MIN_VALUE && height != Integer.MIN_VALUE) && width <= 512 && height <= 384 ) {
         return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(appContext, uri));
      }
      return null;
   }

   public ImageUriLoader(Context context) {
      // Stores the application context, not the one passed in.
      this.appContext = context.getApplicationContext();
   }

   public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
      public final Context context;

      public Factory(Context context) {
         this.context = context;
      }

      @Override
      public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
         return new ImageUriLoader(this.context);
      }

      @Override
      public void teardown() {
      }

   }
}

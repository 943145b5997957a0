/*
 * Serves media store thumbnails for video URIs. handles accepts only media store URIs with a
 * "video" path segment. buildLoadData returns a thumbnail fetcher keyed by the URI only when the
 * requested size is known and small and the frame option is -1. Every other case returns null, so
 * another loader can take the request.
 */
package app.loader;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {
   public final Context appContext;

   @Override
   public boolean handles(Uri uri) {
      if (MediaStoreUtil.isMediaStoreUri(uri) && (uri.getPathSegments().contains("video"))) {
            return true;
      }
      return false;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
      // Starts true and is cleared when the frame option rules the thumbnail out.
      boolean previewToGif = true;
      // Same bounds as ImageUriLoader: at most 512 wide and 384 high, with Integer.MIN_VALUE
      // meaning unspecified.
      if (((width != Integer.MIN_VALUE) && (height != Integer.MIN_VALUE)) && (width <= 512 && height <= 384 ))
      {
         // Thumbnails are only used when the default frame is requested
         Long videoFrameMicros = options.get(VideoDecoder.TARGET_FRAME);
         // An unset option counts like a specific frame. Example: null or 1000000 clears the flag
         // and yields null, while -1 keeps it.
         if((videoFrameMicros == null) || videoFrameMicros.longValue() != -1)
         {
            previewToGif = false;
         }
         if (previewToGif) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(appContext, uri));
         }
         return null;
      }
      return null;
   }


   public VideoUriLoader(Context context) {
      // Keeps the application context rather than the one passed in.
      this.appContext = context.getApplicationContext();
   }

   public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
      public final Context context;

      public Factory(Context context) {
         this.context = context;
      }

      @Override
      public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
         return new VideoUriLoader(this.context);
      }

      @Override
      public void teardown() {
      }

   }
}

/*
 * Returns each resource as given and leaves the disk cache key digest untouched, so applying it
 * changes neither the image nor its cache key.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** A resource transformation that does not modify the provided resource. */
public final class UnitTransformation<T> implements Transformation<T> {
  /**
   * Raw-typed shared instance; it holds no state, so one object serves every T.
   */
  public static final UnitTransformation UNIT_TRANSFORMATION = new UnitTransformation<>();

  @Override
  public final Resource<T> transform(Context context,
      Resource<T> resource,
      int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}

package app.transform;

import c3.l_2;

import com.bumptech.glide.h_2;

import e3.w;

import java.security.MessageDigest;

/** A resource transformation that does not modify the provided resource. */
public final class UnitTransformation<T> implements l_2<T> {
  public static final UnitTransformation UNIT_TRANSFORMATION = new UnitTransformation<>();

  /**
   * Returns the same resource instance, whatever width and height are requested.
   */
  @Override
  public final w b(h_2 context,
      w resource,
      int outWidth,
      int outHeight) {
    return resource;
  }

  /**
   * Adds nothing to the digest, since the output always equals the input.
   */
  @Override
  public final void a(MessageDigest messageDigest) {
    // Do nothing.
  }
}

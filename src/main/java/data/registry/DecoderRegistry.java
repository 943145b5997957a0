/*
 * Holds a cache of Glide load paths keyed by class triples, a shared current key, and one static
 * fallback load path. The fallback is built once, when the class loads. It uses Object for the
 * data, resource and transcode types, an empty decoder list and a unit transcoder.
 */
package data.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public  final class DecoderRegistry {

  public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new androidx.collection.ArrayMap<>();
  public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

  static {
    Class dataClass = Object.class;
    Class resourceClass = Object.class;
    Class transcodeClass = Object.class;
    // Assigned here even though it is declared below; a static final field only has to be set
    // exactly once in a static initializer.
    EMPTY_FACTORY =
            new LoadPath(
                    Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    dataClass,
                                    resourceClass,
                                    transcodeClass,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);
  }

  public static final LoadPath<?, ?, ?> EMPTY_FACTORY;
}

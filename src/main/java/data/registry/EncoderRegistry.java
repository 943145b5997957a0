/*
 * Keeps an ordered list of encoders, each paired with the data class it accepts. getEncoder looks
 * up an encoder for a given class while holding the instance lock.
 */
package data.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {

  public final ArrayList<EncoderRegistry.EncoderEntry<?>> encoders = new ArrayList<>();

  @Nullable
  @SuppressWarnings("unchecked")
  public final synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderRegistry.EncoderEntry<?> entry = encoders.get(i);
      // The first match wins, and a match includes superclasses and interfaces, so an entry for
      // Object listed first would serve every class. With no match the result is null.
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<T>) entry.encoder;
      }
    }

    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}

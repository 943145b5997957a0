package data.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c3.k_2;

import java.util.ArrayList;

public final class EncoderRegistry {

  public final ArrayList<EncoderRegistry.EncoderEntry<?>> encoders = new ArrayList<>();

  @Nullable
  @SuppressWarnings("unchecked")
  public final synchronized <T> k_2<T> getEncoder(Class<T> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderRegistry.EncoderEntry<?> entry = encoders.get(i);
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (k_2<T>) entry.encoder;
      }
    }

    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final k_2<T> encoder;

    public EncoderEntry(@NonNull Class<T> dataClass, @NonNull k_2<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}

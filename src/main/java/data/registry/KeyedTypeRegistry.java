/*
 * Groups decoder entries into named buckets and keeps the buckets in the order their keys were
 * first requested. getEntries creates a bucket on demand and returns the list itself, for callers
 * to add to. getRegisteredClasses walks every bucket in key order, and both methods synchronize on
 * the instance.
 */
package data.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class KeyedTypeRegistry {

  public final ArrayList<String> keys = new ArrayList<>();
  public final HashMap<String, List<KeyedTypeRegistry.RegistryEntry<?, ?>>> entriesByKey = new HashMap<>();

  public KeyedTypeRegistry() {}

  public final synchronized ArrayList<Class<?>> getRegisteredClasses(
          Class<?> dataC, Class<?> resourceC) {
    ArrayList<Class<?>> result = new ArrayList<>();
    for (String key : keys) {
      List<KeyedTypeRegistry.RegistryEntry<?, ?>> entries = entriesByKey.get(key);
      if (entries == null) {
        continue;
      }
      for (KeyedTypeRegistry.RegistryEntry<?, ?> entry : entries) {
        // Keeps entries that accept dataC and whose resource class is resourceC or a subtype of
        // it, adding each resource class only once. For example, with resourceC set to Object,
        // every resource class of an entry that accepts dataC is listed.
        if (entry.dataClass.isAssignableFrom(dataC) && resourceC.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
          result.add(entry.resourceClass);
        }
      }
    }
    return result;
  }


  public final synchronized List<KeyedTypeRegistry.RegistryEntry<?, ?>> getEntries(String key) {
    List<KeyedTypeRegistry.RegistryEntry<?, ?>> entries;
    // A key is added only on its first request, so the key list keeps first-request order with no
    // duplicates.
    if (!keys.contains(key)) {
      keys.add(key);
    }
    entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }

  public static final class RegistryEntry<T, R> {
    public final ResourceDecoder<T, R> factory;
    public final Class<T> dataClass;
    public final Class<R> resourceClass;

    public RegistryEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> factory) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.factory = factory;
    }
  }
}

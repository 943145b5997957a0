package app.data;

import app.content.ContentBookMarkBindingBase;
import app.hashing.HashCombiner;

import java.util.ArrayList;
import java.util.List;

public final class CacheKey {
    public final List<ContentBookMarkBindingBase> items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String key;

    /**
     * The hash uses only name, key and separator; items and weight add nothing. A null name throws
     * here.
     */
    @Override
    public int hashCode() {
        return this.name.hashCode() + HashCombiner.combine(this.key, this.separator * 31, 31);
    }

    public CacheKey(ArrayList<ContentBookMarkBindingBase> items, char separator, double weight, String name, String key) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.key = key;
    }
}

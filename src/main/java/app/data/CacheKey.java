package app.data;

import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.FontCharacter;

import java.util.ArrayList;
import java.util.List;

public final class CacheKey {
    public final List<ShapeGroup> items;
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
        return FontCharacter.hashFor(this.separator, this.key, this.name);
    }

    public CacheKey(ArrayList<ShapeGroup> items, char separator, double weight, String name, String key) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.key = key;
    }
}

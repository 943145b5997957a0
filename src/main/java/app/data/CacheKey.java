/*
 * Immutable key whose identity rests on separator, key and name alone. equals compares those
 * three, and hashCode passes the same three to FontCharacter.hashFor. items and weight are carried
 * along but ignored by both.
 */
package app.data;

import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.FontCharacter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CacheKey {
    /**
     * Holds the very list the constructor received, with no copy made, so later changes by the
     * caller show here.
     */
    public final List<ShapeGroup> items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String key;

    @Override
    public int hashCode() {
        return FontCharacter.hashFor(this.separator, this.key, this.name);
    }

    /** Keys with the same name, key and separator are equal, so a new key finds the entry. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) other;
        return this.separator == that.separator && Objects.equals(this.key, that.key) && Objects.equals(this.name, that.name);
    }

    public CacheKey(ArrayList<ShapeGroup> items, char separator, double weight, String name, String key) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.key = key;
    }
}

package com.taltatro.bonmink2.pref;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for the stored object
 */
public final class ObjectTypeToken extends TypeToken<Object> {
}

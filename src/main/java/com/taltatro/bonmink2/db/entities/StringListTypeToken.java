/*
 * Gson type token capturing List<? extends String> for deserializing JSON string arrays.
 */
package com.taltatro.bonmink2.db.entities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}

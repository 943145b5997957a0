package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Lottie's parser.ValueParser, which is package-private in Lottie 6.4, so
 * app.util.UiUtils cannot implement the real one. Only the member the code calls.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}

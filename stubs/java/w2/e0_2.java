package w2;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Lottie's parser.ValueParser, which is package-private in Lottie 6.4, so the merged
 * UiUtils cannot implement the real one. Only the member the code calls.
 */
public interface e0_2<V> {
    V c(JsonReader reader, float scale) throws IOException;
}

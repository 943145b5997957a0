package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.ColorParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the KeyframesParser stand-in. Never run by the app.
 */
public final class ColorParser implements ValueParser<Integer> {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public Integer parse(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie ColorParser stand-in");
    }
}

package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.IntegerParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the KeyframesParser stand-in. Never run by the app.
 */
public final class IntegerParser implements ValueParser<Integer> {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Integer parse(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie IntegerParser stand-in");
    }
}

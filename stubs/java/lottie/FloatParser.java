package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.FloatParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the KeyframesParser stand-in. Never run by the app.
 */
public final class FloatParser implements ValueParser<Float> {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public Float parse(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie FloatParser stand-in");
    }
}

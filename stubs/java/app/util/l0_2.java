package app.util;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.FloatParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the w2.q_2 stand-in. Never run by the app.
 */
public final class l0_2 implements w2.e0_2<Float> {
    public static final l0_2 r = new l0_2();

    @Override
    public Float c(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie FloatParser stand-in");
    }
}

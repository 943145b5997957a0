package app.util;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.IntegerParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the w2.q_2 stand-in. Never run by the app.
 */
public final class j0_2 implements w2.e0_2<Integer> {
    public static final j0_2 r = new j0_2();

    @Override
    public Integer c(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie IntegerParser stand-in");
    }
}

package app.util;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.PointFParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the w2.q_2 stand-in. Never run by the app.
 */
public final class p0_2 implements w2.e0_2<android.graphics.PointF> {
    public static final p0_2 W = new p0_2();

    @Override
    public android.graphics.PointF c(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie PointFParser stand-in");
    }
}

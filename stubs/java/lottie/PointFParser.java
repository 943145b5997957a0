package lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.PointFParser.INSTANCE: the real one implements the package-private
 * ValueParser, so it cannot be handed to the KeyframesParser stand-in. Never run by the app.
 */
public final class PointFParser implements ValueParser<android.graphics.PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public android.graphics.PointF parse(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie PointFParser stand-in");
    }
}

package lottie;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's parser.JsonUtils (jsonToPoint), which is package-private in Lottie 6.4.
 * Never run by the app.
 */
public final class JsonUtils {
    public static PointF jsonToPoint(JsonReader reader, float scale) {
        throw new UnsupportedOperationException("Lottie JsonUtils stand-in");
    }
}

package lottie;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;

/**
 * Stand-in for Lottie's parser.KeyframesParser (parse), which is package-private in Lottie 6.4.
 * Never run by the app.
 */
public final class KeyframesParser {
    public static <T> ArrayList<Keyframe<T>> parse(JsonReader reader, LottieComposition composition,
            float scale, ValueParser<T> valueParser, boolean multiDimensional) {
        throw new UnsupportedOperationException("Lottie KeyframesParser stand-in");
    }
}

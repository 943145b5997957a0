package w2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;

/**
 * Stand-in for Lottie's parser.KeyframesParser (parse), which is package-private in Lottie 6.4.
 * Never run by the app.
 */
public final class q_2 {
    public static <T> ArrayList<Keyframe<T>> a(JsonReader reader, LottieComposition composition,
            float scale, e0_2<T> valueParser, boolean multiDimensional) {
        throw new UnsupportedOperationException("Lottie KeyframesParser stand-in");
    }
}

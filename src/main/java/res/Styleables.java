package res;

import com.taltatro.bonmink2.R;

/**
 * The custom views' attribute sets (R.styleable) under the names the views read them by.
 */
public final class Styleables {
    public static final int[] CIRCLE_IMAGE_VIEW = R.styleable.CircleImageView;
    public static final int[] UNDERLINED_TEXT_VIEW = R.styleable.UnderlinedTextView;

    private Styleables() {
    }
}

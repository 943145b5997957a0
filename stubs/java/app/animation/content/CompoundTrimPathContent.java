package app.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;

/**
 * Stand-in for Lottie 6.4's com.airbnb.lottie.animation.content.CompoundTrimPathContent: its list
 * (contents, private) and addTrimPath (package-private) hold Lottie's own TrimPathContent, while
 * ShapeFillContent fills it with this package's TrimPathContent. Only the members ShapeFillContent
 * uses: the constructor (ShapeFillContent passes 0; the value is not used), contents and apply.
 */
public final class CompoundTrimPathContent {
    public final ArrayList<TrimPathContent> contents = new ArrayList<>();

    public CompoundTrimPathContent(int kind) {
    }

    /**
     * As the real apply with Utils.applyTrimPathIfNeeded(Path, TrimPathContent): the last trim
     * first, hidden trims skipped, start and end in percent, offset in degrees.
     */
    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = contents.get(i);
            if (trimPath.hidden) {
                continue;
            }
            Utils.applyTrimPathIfNeeded(path, trimPath.start.getFloatValue() / 100f,
                    trimPath.end.getFloatValue() / 100f, trimPath.offset.getFloatValue() / 360f);
        }
    }
}

package app.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Stand-in for Lottie 6.4's com.airbnb.lottie.animation.content.PathContent (a Content that supplies
 * a Path), which is package-private; ShapeFillContent implements it. Only getPath.
 */
public interface PathContent extends Content {
    Path getPath();
}

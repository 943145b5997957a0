package app.animation.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Stand-in for Lottie 6.4's com.airbnb.lottie.animation.content.PathContent (a Content that supplies
 * a Path), which is package-private. The copy here calls it DrawingContent; ShapeFillContent
 * implements it. Only getPath.
 */
public interface DrawingContent extends Content {
    Path getPath();
}

/*
 * Produces a shape's path for a Lottie layer and caches it between animation frames. The
 * constructor builds a ShapeKeyframeAnimation from the shape's keyframes, registers it on the
 * layer and listens to it. setContents collects the simultaneous trim paths and any shape
 * modifiers from the contents before it. getPath rebuilds the path from the animation's current
 * value only when pathDirty is false, then sets pathDirty. onValueChanged, called by the animation
 * or by a collected trim path, clears the flag and invalidates the drawable so the next draw
 * rebuilds the path.
 */
package app.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeModifierContent;

public final class ShapeFillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final boolean hidden;
    /**
     * True means path holds the current frame and getPath may return it unchanged; false forces a
     * rebuild.
     */
    public boolean pathDirty;
    public final Path path = new Path();
    /**
     * Receives the type 1 trim paths from setContents; apply trims path with them after each
     * rebuild.
     */
    public final CompoundTrimPathContent mergePaths = new CompoundTrimPathContent(0);
    public final ShapeKeyframeAnimation pathAnimation;

    public ShapeFillContent(LottieDrawable drawable, BaseLayer layer, ShapePath fill) {
        super();
        fill.getClass();
        hidden = fill.isHidden();
        this.drawable = drawable;
        AnimatableShapeValue shapePath = fill.getShapePath();
        this.pathAnimation = new ShapeKeyframeAnimation((List) shapePath.getKeyframes());
        layer.addAnimation(this.pathAnimation);
        this.pathAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no ShapeModifierContent is present, so the animation then gets null modifiers.
        List<ShapeModifierContent> shapeModifiers = null;
        int i = 0;
        while (true) {
            ArrayList<Content> contents = (ArrayList) contentsBefore;
            if (i >= contents.size()) {
                break;
            }
            Content content = contents.get(i);
            TrimPathContent trimPath;
            // Only simultaneous trim paths (type 1) are merged into this path
            if (content instanceof TrimPathContent && (trimPath = (TrimPathContent) content).type == 1) {
                mergePaths.contents.add(trimPath);
                // Registering as the trim's listener means a change to the trim's start, end or
                // offset also clears pathDirty here.
                trimPath.addListener(this);
            } else if (content instanceof ShapeModifierContent) {
                if (shapeModifiers == null) {
                    shapeModifiers = new ArrayList<>();
                }
                shapeModifiers.add((ShapeModifierContent) content);
            }
            i++;
        }
        pathAnimation.setShapeModifiers(shapeModifiers);
    }

    @Override
    public final Path getPath() {
        if (pathDirty) {
            return path;
        }
        // Reset first, so a hidden shape or a null animation value gives an empty path instead of
        // the previous frame's path.
        path.reset();
        if (!hidden) {
            Path value = (Path) pathAnimation.getValue();
            // A null value returns the empty path without setting pathDirty, so the next call
            // tries to build it again.
            if (value == null) {
                return path;
            }
            path.set(value);
            // With EVEN_ODD, overlapping areas alternate: a ring drawn as two nested circles fills
            // only the band between them.
            path.setFillType(Path.FillType.EVEN_ODD);
            mergePaths.apply(path);
        }
        pathDirty = true;
        return path;
    }

    @Override
    public final String getName() {
        // Content asks for a name; this content keeps none.
        return null;
    }
}

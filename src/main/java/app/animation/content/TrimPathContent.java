/*
 * Holds the animated start, end and offset of a Lottie trim path and relays their changes to
 * subscribers. The constructor creates the three float animations, registers each one on the layer
 * and listens to all of them. A change in any of them calls onValueChanged, which forwards it to
 * every listener added through addListener, such as a ShapeFillContent that merged this trim.
 */
package app.animation.content;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.animation.content.Content;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    /**
     * Filled only through addListener, so every entry is an AnimationListener, as the cast in
     * onValueChanged expects.
     */
    public final ArrayList listeners;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation start;
    public final int type;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath shapeTrimPath) {
        super();
        listeners = new ArrayList<>();
        shapeTrimPath.getClass();
        hidden = shapeTrimPath.isHidden();
        // ShapeFillContent merges only trims whose type is 1.
        // The trim type is kept 1-based, as ordinal + 1, so SIMULTANEOUSLY is 1.
        type = shapeTrimPath.getType().ordinal() + 1;
        BaseKeyframeAnimation<Float, Float> startAnimation = shapeTrimPath.getStart().createAnimation();
        start = (FloatKeyframeAnimation) startAnimation;
        BaseKeyframeAnimation<Float, Float> endAnimation = shapeTrimPath.getEnd().createAnimation();
        end = (FloatKeyframeAnimation) endAnimation;
        BaseKeyframeAnimation<Float, Float> offsetAnimation = shapeTrimPath.getOffset().createAnimation();
        offset = (FloatKeyframeAnimation) offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        // Listeners are notified in the order they were added, and a listener added twice is
        // notified twice.
        while (i < listeners.size()) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
            i++;
        }
    }

    /**
     * Left empty because this content does not use the contents around it.
     */
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public final String getName() {
        // Content asks for a name; this content keeps none.
        return null;
    }
}

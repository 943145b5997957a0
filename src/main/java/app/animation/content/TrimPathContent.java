package app.animation.content;

import java.util.ArrayList;
import java.util.List;

import keyframe.FloatAnimation;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import shape.ShapeTrimPath;

/**
 * Holds the start, end and offset animations of a trim and relays their changes to registered
 * listeners.
 */
public final class TrimPathContent implements Content, KeyframeAnimation.Listener {
    public final boolean hidden;
    public final ArrayList listeners;
    public final FloatAnimation end;
    public final FloatAnimation offset;
    public final FloatAnimation start;
    public final int type;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath shapeTrimPath) {
        super();
        ArrayList arrayList = new ArrayList<>();
        listeners = arrayList;
        shapeTrimPath.getClass();
        hidden = shapeTrimPath.hidden;
        // ShapeFillContent merges only trims whose type is 1.
        type = shapeTrimPath.type;
        KeyframeAnimation<Float, Float> startAnimation = shapeTrimPath.start.createAnimation();
        start = (FloatAnimation) startAnimation;
        KeyframeAnimation<Float, Float> endAnimation = shapeTrimPath.end.createAnimation();
        end = (FloatAnimation) endAnimation;
        KeyframeAnimation<Float, Float> offsetAnimation = shapeTrimPath.offset.createAnimation();
        offset = (FloatAnimation) offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        // A change in any of the three animations notifies every listener.
        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    public final void addListener(KeyframeAnimation.Listener listener) {
        // There is no duplicate check, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        while (i < listeners.size()) {
            ((KeyframeAnimation.Listener) listeners.get(i)).onValueChanged();
            i++;
        }
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }
}

/*
 * Holds the animated start, end and offset of a trim path and relays their changes. The three
 * float animations are created from the model, registered on the layer and listened to by this
 * object. onValueChanged forwards each change to every listener added through addListener, such as
 * a fill that caches its path. setContents does nothing, so this object never links to sibling
 * contents.
 */
package shape.content;

import app.backnav.TrimPathModel;
import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.FloatKeyframeAnimation;
import app.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {

    public final boolean hidden;
    public final TrimPathModel.TrimPathType type;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    /**
     * Listeners are kept in the order they were added, and one added twice is notified twice,
     * since no duplicate check is made.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners;

    public TrimPathContent(BaseLayer layer, TrimPathModel trimPathModel) {
        this.listeners = new ArrayList<>();

        this.hidden = trimPathModel.isHidden();
        this.type = trimPathModel.getTrimPathType();

        this.start = trimPathModel.getStart().createAnimation();
        this.end = trimPathModel.getEnd().createAnimation();
        this.offset = trimPathModel.getOffset().createAnimation();

        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    }

    @Override
    public void onValueChanged() {
        // Each listener is called once per change of start, end or offset, in the order it was
        // added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}

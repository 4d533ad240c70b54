/*
 * Produces the outline path of a shape fill, rebuilding it from an animated shape only after an
 * animation reports a change. The path animation is registered on the layer and reports back
 * through onValueChanged. That call clears the cache flag and invalidates the drawable, so getPath
 * rebuilds on its next call. setContents links earlier sibling contents: simultaneous trim paths
 * go into mergePaths and also notify this object, while other modifiers are handed to the path
 * animation.
 */
package shape.content;

import android.graphics.Path;

import app.backnav.ShapeFill;
import app.backnav.TrimPathModel;
import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.PathKeyframeAnimation;
import app.layer.BaseLayer;
import app.map.animation.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {

    public final Path pathContent;
    public final PathKeyframeAnimation shapePath;
    public final MergePaths mergePaths;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;

    /**
     * True once pathContent holds a built result; getPath returns it untouched until
     * onValueChanged sets this back to false.
     */
    public boolean dirty;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill fill) {
        this.pathContent = new Path();
        this.mergePaths = new MergePaths();

        this.hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;

        this.shapePath = new PathKeyframeAnimation(fill.getShapeGroup().getItems());

        baseLayer.addAnimation(this.shapePath);

        this.shapePath.addUpdateListener(this);
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return pathContent;
        }

        pathContent.reset();

        // A hidden fill caches an empty path, which stays empty until an animation change.
        if (hidden) {
            dirty = true;
            return pathContent;
        }

        final Path shapePathPath = this.shapePath.getValue();
        // With no shape value yet, the empty path is returned without setting the flag, so the
        // next call tries again.
        if (shapePathPath == null) {
            return pathContent;
        }

        pathContent.set(shapePathPath);
        // Even-odd filling makes overlapping inner contours render as holes.
        pathContent.setFillType(Path.FillType.EVEN_ODD);

        // mergePaths acts on the copy, not on the Path the animation returned.
        mergePaths.apply(pathContent);

        dirty = true;
        return pathContent;
    }

    @Override
    public void onValueChanged() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier is found, and the path animation then receives null.
        List<ContentModifier> pathContentModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            final Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent &&
                    ((TrimPathContent) content).type == TrimPathModel.TrimPathType.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                mergePaths.addModifier(trimPath);
                // Trim changes reach onValueChanged through this listener, so the cached path is
                // rebuilt when a trim value moves.
                trimPath.addListener(this);
            } else if (content instanceof ContentModifier) {
                if (pathContentModifiers == null) {
                    pathContentModifiers = new ArrayList<>();
                }
                pathContentModifiers.add((ContentModifier) content);
            }
        }
        shapePath.setContentModifiers(pathContentModifiers);
    }
}

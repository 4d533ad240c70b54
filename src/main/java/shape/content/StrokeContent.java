/*
 * Draws a stroke whose colour comes from a keyframe animation and can be overridden at runtime
 * through value callbacks. The constructor passes the model's cap, join, miter limit, opacity,
 * width and dash settings to BaseStrokeContent. It then registers the colour animation on the
 * layer, with this object as the animation's listener. draw sets the paint's colour and optional
 * colour filter before delegating, and addValueCallback attaches callbacks to the colour or builds
 * a colour-filter animation.
 */
package shape.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.backnav.StrokeModel;
import app.keyframe.IntegerKeyframeAnimation;
import app.keyframe.ValueCallbackAnimation;
import app.layer.BaseLayer;
import app.map.animation.LottieDrawable;
import app.map.animation.LottieProperty;
import app.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {

    public final boolean hidden;
    public final String name;
    public final BaseLayer layer;
    public final IntegerKeyframeAnimation colorAnimation;

    /**
     * Null until a colour-filter callback is added; each later one replaces it.
     */
    public ValueCallbackAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, StrokeModel stroke) {
        super(lottieDrawable, layer,
                stroke.getCapType().createPaintCap(),
                stroke.getJoinType().createPaintJoin(),
                stroke.getMiterLimit(),
                stroke.getOpacity(),
                stroke.getWidth(),
                stroke.getLineDashPattern(),
                stroke.getDashOffset());
        this.layer = layer;
        name = stroke.getName();
        hidden = stroke.isHidden();

        colorAnimation = stroke.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, not even through the base class.
        if (hidden) {
            return;
        }

        // The paint colour is set on every draw from the colour animation, passing it its start
        // and end values.
        paint.setColor(colorAnimation.getIntValue(colorAnimation.getStartValue(), colorAnimation.getEndValue()));
        // Once a filter animation exists, its current value is applied as the paint's filter on
        // each draw.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(LottieValueCallback<T> callback, T property) {
        // The base class receives the callback first, so properties it handles still apply.
        super.addValueCallback(callback, property);
        PointF position = LottieProperty.POSITION;
        // the boxed key 2 selects the stroke colour
        Integer strokeColor = 2;
        if (property == strokeColor) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is taken off the layer so only the newest one stays
            // registered.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            // Wraps the callback in an animation that is registered on the layer and listened to
            // by this object, the same way the colour animation is.
            colorFilterAnimation = new ValueCallbackAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        }
    }
}

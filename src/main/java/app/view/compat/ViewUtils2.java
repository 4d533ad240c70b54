/*
 * Static entry point for view helpers. A class initializer picks the implementation once by SDK
 * level: ViewUtilsApi29 on Android Q and later, ViewUtilsImpl below that. Every static method
 * delegates to it. TRANSLATION_ALPHA exposes transition alpha as a Property usable with animators,
 * through the same implementation.
 */
package app.view.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtils2 {

    /**
     * Public and non-final, so reassigning it changes the behaviour of every method here.
     */
    public static ViewUtilsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setViewFlags(int flags, View view){
        impl.setViewFlags(flags, view);
    }

    public static final Property<View, Float> TRANSLATION_ALPHA = new Property<View, Float>(Float.class,
            "translationAlpha") {
        @Override
        public Float get(View view) {
            return impl.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            // alpha is auto-unboxed, so a null Float throws NullPointerException.
            impl.setTransitionAlpha(view, alpha);
        }
    };

    static {
        // The instance is created but not kept.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect clipBounds) {
                view.setClipBounds(clipBounds);
            }
        };
    }
}

/*
 * Abstract binding that exposes nine frame-layout views and holds a WebViewToolbarViewModel value
 * named copyListener. Its constructor passes the root, the integer 16 and the component to the
 * superclass, then stores each frame. How setCopyListener applies its value is left to the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ui.callback.WebViewToolbarViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class GridBinding2 extends databinding.BindingUtil {
    @NonNull
    public final android.widget.FrameLayout bannerFour;
    @NonNull
    public final android.widget.FrameLayout bannerFive;
    @NonNull
    public final android.widget.FrameLayout bannerFour2;
    @NonNull
    public final android.widget.FrameLayout bannerSeven;
    @NonNull
    public final android.widget.FrameLayout bannerTwo;
    @NonNull
    public final android.widget.FrameLayout bannerSix;
    @NonNull
    public final android.widget.FrameLayout bannerEight;
    @NonNull
    public final android.widget.FrameLayout bannerNine;
    @NonNull
    public final android.widget.FrameLayout bannerThree;
    public WebViewToolbarViewModel copyListener;

    /**
     * All nine frames share one type and are taken by position. Swapping two arguments still
     * compiles but wires a view to the wrong field.
     */
    public GridBinding2(DataBindingComponent _bindingComponent, View _root
        , android.widget.FrameLayout bannerFour
        , android.widget.FrameLayout bannerFive
        , android.widget.FrameLayout bannerFour2
        , android.widget.FrameLayout bannerSeven
        , android.widget.FrameLayout bannerTwo
        , android.widget.FrameLayout bannerSix
        , android.widget.FrameLayout bannerEight
        , android.widget.FrameLayout bannerNine
        , android.widget.FrameLayout bannerThree
    ) {
        // The superclass call must come first. The frames are stored only after it returns.
        super(_root, 16, _bindingComponent);
        this.bannerFour = bannerFour;
        this.bannerFive = bannerFive;
        this.bannerFour2 = bannerFour2;
        this.bannerSeven = bannerSeven;
        this.bannerTwo = bannerTwo;
        this.bannerSix = bannerSix;
        this.bannerEight = bannerEight;
        this.bannerNine = bannerNine;
        this.bannerThree = bannerThree;
    }
    /**
     * Takes the same type as the copyListener field; the implementing subclass decides whether
     * that field gets updated.
     */
    public abstract void setCopyListener(WebViewToolbarViewModel CopyListener);
}

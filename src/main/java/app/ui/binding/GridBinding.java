/*
 * Holds five FrameLayout cells, two ImageViews, a title, a content layout and a divider, plus an
 * assignable viewModel. The constructor only stores each view in the field of the same name and
 * hands the root and component to BindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class GridBinding extends BindingUtil {

    @NonNull
    public final android.widget.FrameLayout frame1;
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.FrameLayout frame2;
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.FrameLayout frame3;
    @NonNull
    public final android.widget.FrameLayout frame4;
    @NonNull
    public final android.widget.FrameLayout frame5;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    /**
     * Starts out null and can be replaced at any time; nothing in this class reads it.
     */
    public app.calvabex.chat.CalvabexAgreementViewModel viewModel;

    /**
     * Arguments are matched by position. frame1 through frame5 are all FrameLayout, and image1 and
     * image2 are both ImageView, so a misordered call compiles but swaps cells.
     */
    public GridBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.FrameLayout frame1
        , android.widget.ImageView image1
        , android.widget.FrameLayout frame2
        , android.widget.ImageView image2
        , android.widget.FrameLayout frame3
        , android.widget.FrameLayout frame4
        , android.widget.FrameLayout frame5
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View divider
        ) {
        super(_root, 6, _bindingComponent);
        this.frame1 = frame1;
        this.image1 = image1;
        this.frame2 = frame2;
        this.image2 = image2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.frame5 = frame5;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

}

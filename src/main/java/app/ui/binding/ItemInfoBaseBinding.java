/*
 * Abstract binding base for an item layout with five text views, six icon images, an arrow image
 * and two linear layouts, plus a FindMoniViewModel field. The constructor passes the root view, 3
 * and the component to the superclass and stores each view in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.tellania.albamonz.FindMoniViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemInfoBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;
    @NonNull

    public final LinearLayout layoutA;
    @NonNull

    public final LinearLayout layoutB;
    @NonNull
    public final ImageView iconView6;
    @NonNull
    public final ImageView iconView5;
    @NonNull
    public final ImageView iconView4;
    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Not set by the constructor; it is null until assigned.
     */
    public FindMoniViewModel viewModel;

    /**
     * Arguments are matched by position. The six ImageViews go in icon order 1 to 6, and labelText
     * and valueText come last, unlike the field declarations. Swapping two same-typed arguments
     * still compiles but attaches the wrong view.
     */
    public ItemInfoBaseBinding(DataBindingComponent dataBindingComponent, View view, TextView titleText,
                               TextView dateText, TextView subtitleText, AppCompatImageView arrowIcon, ImageView iconView1, ImageView iconView2,
                               ImageView iconView3, ImageView iconView4, ImageView iconView5, ImageView iconView6, LinearLayout layoutA,
                               LinearLayout layoutB, TextView labelText, TextView valueText) {
        super(view, 3, dataBindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.arrowIcon = arrowIcon;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.iconView4 = iconView4;
        this.iconView5 = iconView5;
        this.iconView6 = iconView6;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}

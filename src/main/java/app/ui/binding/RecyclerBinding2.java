/*
 * Abstract binding holding a RecyclerView, an icon, a label and two dividers, all final and set
 * once in the constructor, plus a MapViewModel that subclasses receive through setListModel. The
 * superclass is given a local field count of 2.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.tellania.albamonz.MapViewModel;

public abstract class RecyclerBinding2 extends l5.ViewDataBindingAdapter {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public MapViewModel listModel;

    public RecyclerBinding2(androidx.databinding.DataBindingComponent component, View root, RecyclerView recyclerView, AppCompatImageView iconView, AppCompatTextView labelView, View firstDivider, View secondDivider) {
        super(root, 2, component);
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setListModel(MapViewModel listModel);
}

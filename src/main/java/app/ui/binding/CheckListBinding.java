/*
 * Keeps references to the views of a checkable list row: three icons, a title and subtitle, a
 * check box and a nested RecyclerView under a ConstraintLayout, with a CodeSelectViewModel field
 * that this class declares no setter for and never assigns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tellania.albamonz.CodeSelectViewModel;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

/**
 * CheckedList 및 컨텐츠 레이아웃 Data binding
 */
public abstract class CheckListBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final AppCompatImageView closeView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final RecyclerView listView;

    // variables
    public CodeSelectViewModel viewModel;

    /**
     * The parameter order differs from the field order above: checkBox comes before titleView and
     * rootLayout comes last. Subclass calls must follow this signature, and because several
     * parameters share a type, a swapped argument still compiles but stores the wrong view.
     */
    public CheckListBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView iconView, AppCompatImageView arrowView, AppCompatImageView closeView, AppCompatCheckBox checkBox, AppCompatTextView titleView, AppCompatTextView subtitleView, RecyclerView listView, ConstraintLayout rootLayout) {
        super(_root, 3, _bindingComponent);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.closeView = closeView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.rootLayout = rootLayout;
    }

}

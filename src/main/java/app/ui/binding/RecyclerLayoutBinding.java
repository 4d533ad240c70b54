/*
 * Abstract binding for a layout split into top, middle and bottom ConstraintLayouts with a tab
 * LinearLayout and a RecyclerView named itemList, plus a mutable TellaniaZMyPartViewModel field;
 * it declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.tellania.albamonz.TellaniaZMyPartViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    public TellaniaZMyPartViewModel listState;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The three ConstraintLayout parameters share a type, so the top, middle, bottom order is not
     * enforced by the compiler.
     */
    public RecyclerLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout,
            LinearLayout tabLayout, RecyclerView itemList) {
        super(_root, 3, _bindingComponent);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.itemList = itemList;
    }
}

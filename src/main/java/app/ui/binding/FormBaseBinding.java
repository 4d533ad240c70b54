/*
 * Abstract binding base for a form-style layout. It holds three frames, two constraint layouts, a
 * checkbox, two images, five divider views, three recycler views and three text views, plus a
 * CategoryViewModel field. The constructor passes the root view, 11 and the component to the
 * superclass and copies each view argument into its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.code.viewmodel.CategoryViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class FormBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final RecyclerView recyclerC;
    @NonNull
    public final FrameLayout frameA;
    @NonNull
    public final FrameLayout frameB;
    @NonNull
    public final TextView labelText;
    @NonNull

    public final TextView valueText;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final View dividerC;
    @NonNull
    public final View dividerB;
    @NonNull
    public final View dividerD;
    @NonNull

    public final RecyclerView recyclerA;
    @NonNull

    public final ImageView imageA;
    @NonNull
    public final View dividerA;
    @NonNull
    public final View dividerE;
    @NonNull

    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerB;
    @NonNull
    public final FrameLayout frameC;
    @NonNull
    public final ConstraintLayout layoutA;
    @NonNull

    public final ConstraintLayout layoutB;
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Not set here; it stays null until assigned elsewhere, so code reading it must allow null.
     */
    public CategoryViewModel viewModel;

    /**
     * Arguments are matched by position, and their order differs from the field order: frameC
     * comes last, after the text views. The three RecyclerViews are told apart only by position,
     * so recyclerA, recyclerB and recyclerC must be passed in that order. Swapping two same-typed
     * arguments still compiles but binds the wrong view.
     */
    public FormBaseBinding(DataBindingComponent dataBindingComponent, View view, FrameLayout frameA,
                           FrameLayout frameB, AppCompatCheckBox checkBox, ImageView imageA, ConstraintLayout layoutA, ImageView imageB,
                           ConstraintLayout layoutB, View dividerA, View dividerB, View dividerC, View dividerD, View dividerE, RecyclerView recyclerA,
                           RecyclerView recyclerB,
                           RecyclerView recyclerC, AppCompatTextView titleText, TextView labelText, TextView valueText,
                           FrameLayout frameC) {
        super(view, 11, dataBindingComponent);
        this.frameA = frameA;
        this.frameB = frameB;
        this.checkBox = checkBox;
        this.imageA = imageA;
        this.layoutA = layoutA;
        this.imageB = imageB;
        this.layoutB = layoutB;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.dividerE = dividerE;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.recyclerC = recyclerC;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.frameC = frameC;
    }
}

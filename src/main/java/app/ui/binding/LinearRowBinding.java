/*
 * Holds three LinearLayoutCompat rows and a divider for a layout driven by a CaptureViewModel,
 * which a subclass assigns through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.camera.CaptureViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class LinearRowBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat firstRow;
    @NonNull
    public final LinearLayoutCompat secondRow;
    @NonNull
    public final LinearLayoutCompat thirdRow;
    // variables
    public CaptureViewModel viewModel;

    /**
     * The three rows share a type, so the order firstRow, secondRow, thirdRow alone decides which
     * view each field refers to; divider comes last.
     */
    public LinearRowBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat firstRow, LinearLayoutCompat secondRow, LinearLayoutCompat thirdRow, View divider) {
        super(root, 3, bindingComponent);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.divider = divider;
    }

    public abstract void setViewModel(CaptureViewModel ViewModel);
}

/*
 * Abstract binding for a number-picker layout with two FrameLayouts, a NumberPicker and a label,
 * plus a public KeywordViewModel slot. The constructor hands the root view and the constant 3 to
 * the superclass, and no bindModel method is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.code.viewmodel.KeywordViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class NumberPickerBinding extends ViewDataBindingAdapter {

  /**
   * Starts null and stays public and mutable; nothing in this class assigns it.
   */
  public KeywordViewModel viewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView label;

  public NumberPickerBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, FrameLayout frame, NumberPicker picker, TextView label) {
    super(root, 3, bindingComponent);
    this.container = container;
    this.frame = frame;
    this.picker = picker;
    this.label = label;
  }
}

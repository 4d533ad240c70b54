/*
 * Abstract binding for a layout with an icon, a text input and a constraint layout. It exposes
 * those views as non-null finals and leaves to subclasses, through bindModel, how a
 * SearchConditionViewModel is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.code.viewmodel.SearchConditionViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class EditTextBinding extends ViewDataBindingAdapter {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final ConstraintLayout root;

  public SearchConditionViewModel viewModel;

  /**
   * rootView goes to the superclass with the constant 1, while the root field holds the separate
   * ConstraintLayout argument.
   */
  public EditTextBinding(DataBindingComponent bindingComponent, View rootView, ImageView icon, EditText input, ConstraintLayout root) {
    super(rootView, 1, bindingComponent);
    this.icon = icon;
    this.input = input;
    this.root = root;
  }

  public abstract void bindModel(SearchConditionViewModel model);
}

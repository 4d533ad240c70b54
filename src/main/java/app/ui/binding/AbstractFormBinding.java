/*
 * Declares the fixed view handles for a form screen, so a concrete binding can inflate the layout
 * once and hand every view to this constructor. It holds an included header of type GridBinding2,
 * three containers, six sections, a Compose host, a toggle, an action button and seven text
 * labels, plus a HomeViewModel slot. No code here reads the model or touches the views, and no
 * binding logic is defined in this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewmodel.HomeViewModel;

/**
 * Every view field is final and assigned once in the constructor. mViewModel is a plain mutable
 * field with no setter in this class, so it stays null until something assigns it.
 */
public abstract class AbstractFormBinding extends l5.ViewDataBindingAdapter {

  // views
  @NonNull
  public final GridBinding2 header;
  @NonNull
  public final ConstraintLayout containerOne;
  @NonNull
  public final ConstraintLayout containerTwo;
  @NonNull
  public final ConstraintLayout containerThree;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final ConstraintLayout sectionOne;
  @NonNull
  public final ConstraintLayout sectionTwo;
  @NonNull
  public final ConstraintLayout sectionThree;
  @NonNull
  public final ConstraintLayout sectionFour;
  @NonNull
  public final ConstraintLayout sectionFive;
  @NonNull
  public final ConstraintLayout sectionSix;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final AppCompatToggleButton toggleButton;
  @NonNull
  public final AppCompatTextView labelOne;
  @NonNull
  public final AppCompatTextView labelTwo;
  @NonNull
  public final AppCompatTextView labelThree;
  @NonNull
  public final AppCompatTextView labelFour;
  @NonNull
  public final AppCompatTextView labelFive;
  @NonNull
  public final AppCompatTextView labelSix;
  @NonNull
  public final AppCompatTextView labelSeven;
  // variables
  public HomeViewModel mViewModel;

  /**
   * Arguments are matched by position only, and each one is copied into the field of the same
   * name. Most parameters share the ConstraintLayout or AppCompatTextView type, so swapping two of
   * them in a subclass call would still compile and bind the wrong view.
   */
  public AbstractFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      GridBinding2 header, ConstraintLayout containerOne, ConstraintLayout containerTwo,
      ConstraintLayout containerThree, AppCompatButton actionButton, ConstraintLayout sectionOne,
      ConstraintLayout sectionTwo, ConstraintLayout sectionThree, ConstraintLayout sectionFour,
      ConstraintLayout sectionFive, ConstraintLayout sectionSix, ComposeView composeView,
      AppCompatToggleButton toggleButton, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven) {
    super(root, 9, bindingComponent);
    this.header = header;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.actionButton = actionButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.composeView = composeView;
    this.toggleButton = toggleButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }
}

/*
 * Holds the views of a summary card drawn over a BlurView: header, body and footer layouts and a
 * set of mostly AppCompatTextView texts. It also holds the HomeViewModel that concrete subclasses
 * bind through setSummaryModel. Nothing here reads or changes a view. The constructor stores each
 * argument and passes 11 as the local field count to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;
import home.HomeViewModel;

public abstract class BlurSummaryBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final TextView priceUnitText;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView countText;
    /**
     * Starts null. Concrete subclasses fill it through setSummaryModel.
     */
    public HomeViewModel mSummaryModel;

    /**
     * Arguments map one to one onto the fields in the same order. Several neighbours share a type,
     * such as the three layouts and the runs of AppCompatTextView. A swapped pair therefore
     * compiles but points a field at the wrong view.
     */
    public BlurSummaryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , BlurView blurView, ConstraintLayout headerLayout, ConstraintLayout bodyLayout
        , ConstraintLayout footerLayout, AppCompatTextView titleText, TextView subtitleText
        , AppCompatTextView priceText, TextView priceUnitText, AppCompatTextView discountText
        , AppCompatTextView originalPriceText, AppCompatTextView badgeText
        , AppCompatTextView ratingText, AppCompatTextView countText) {
        super(_root, 11, _bindingComponent);
        this.blurView = blurView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
        this.ratingText = ratingText;
        this.countText = countText;
    }
    public abstract void setSummaryModel(HomeViewModel summaryModel);

}

/*
 * Abstract binding base for a detail-item row layout: it holds sixteen view references and three
 * variables (the item, its position and a status listener) whose setters concrete subclasses
 * implement. It carries no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import callback.SlotListener;
import quaremex.QuareMexPinDetailItem;

public abstract class DetailItemBinding extends BindingUtil {

    /**
     * These three variables are public and mutable and stay null until something assigns them.
     */
    public QuareMexPinDetailItem mItem;

    public Integer mPosition;

    public SlotListener mStatus;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView companyNameText;

    @NonNull
    public final AppCompatTextView subjectText;

    @NonNull
    public final AppCompatTextView payTypeText;

    @NonNull
    public final AppCompatTextView payText;

    /**
     * distanceText is a plain TextView and dividerView a plain View; every other text view is an
     * AppCompatTextView.
     */
    @NonNull
    public final TextView distanceText;

    @NonNull
    public final AppCompatTextView workingWeekText;

    @NonNull
    public final AppCompatTextView areaText;

    @NonNull
    public final AppCompatTextView regdateText;

    @NonNull
    public final AppCompatTextView dtermText;

    @NonNull
    public final AppCompatTextView dtimeText;

    @NonNull
    public final AppCompatTextView scrapText;

    @NonNull
    public final AppCompatTextView readText;

    @NonNull
    public final AppCompatTextView useTellaniaZText;

    @NonNull
    public final AppCompatTextView giNoText;

    @NonNull
    public final View dividerView;

    /**
     * Views are assigned in parameter order with no checks; most share one type, so swapped
     * arguments still compile and would put text in the wrong view.
     */
    public DetailItemBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageView, AppCompatTextView companyNameText, AppCompatTextView subjectText, AppCompatTextView payTypeText, AppCompatTextView payText, TextView distanceText, AppCompatTextView workingWeekText, AppCompatTextView areaText, AppCompatTextView regdateText, AppCompatTextView dtermText, AppCompatTextView dtimeText, AppCompatTextView scrapText, AppCompatTextView readText, AppCompatTextView useTellaniaZText, AppCompatTextView giNoText, View dividerView) {
        // The second argument is 0 here and in ToggleItemBinding, while ImageItemBinding passes 1.
        super(root_, 0, bindingComponent);
        this.imageView = imageView;
        this.companyNameText = companyNameText;
        this.subjectText = subjectText;
        this.payTypeText = payTypeText;
        this.payText = payText;
        this.distanceText = distanceText;
        this.workingWeekText = workingWeekText;
        this.areaText = areaText;
        this.regdateText = regdateText;
        this.dtermText = dtermText;
        this.dtimeText = dtimeText;
        this.scrapText = scrapText;
        this.readText = readText;
        this.useTellaniaZText = useTellaniaZText;
        this.giNoText = giNoText;
        this.dividerView = dividerView;
    }

    /**
     * The position is boxed, so an implementation can receive null.
     */
    public abstract void setPosition(Integer position);

    public abstract void setStatus(SlotListener status);

    public abstract void setItem(QuareMexPinDetailItem item);
}

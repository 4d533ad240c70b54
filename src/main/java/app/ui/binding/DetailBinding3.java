package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.main.viewmodel.MainSectionViewModel;

/**
 * Holds the detail section views. mDetailViewModel is null until set.
 */
public abstract class DetailBinding3 extends BindingUtil {

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final FrameLayout body;

    @NonNull
    public final TextView descText;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    public MainSectionViewModel mDetailViewModel;

    @NonNull
    public final TextView titleText;

    /**
     * Six TextView parameters come in the order title, subtitle, price, desc, more, badge.
     * Swapping any two still compiles.
     */
    public DetailBinding3(DataBindingComponent component, View root, FrameLayout header, FrameLayout body, TextView titleText, TextView subtitleText, TextView priceText, TextView descText, TextView moreText, TextView badgeText) {
        super(root, 5, component);
        this.header = header;
        this.body = body;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
        this.moreText = moreText;
        this.badgeText = badgeText;
    }
}

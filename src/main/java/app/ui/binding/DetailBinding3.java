package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.main.viewmodel.MainSectionViewModel;

/**
 * Holds the push-consent dialog's views: two buttons and the alert's texts. detailViewModel is null
 * until set.
 */
public abstract class DetailBinding3 extends BindingUtil {

    @NonNull
    public final TextView titleSub2Text;

    @NonNull
    public final FrameLayout secondButton;

    @NonNull
    public final TextView alertDetailText;

    @NonNull
    public final FrameLayout firstButton;

    @NonNull
    public final TextView titleSub1Text;

    @NonNull
    public final TextView alertContentsText;

    @NonNull
    public final TextView toastContentsText;

    public MainSectionViewModel detailViewModel;

    @NonNull
    public final TextView alertTitleText;

    /**
     * Six TextView parameters come in the order title, toast, contents, detail, two sub titles.
     * Swapping any two still compiles.
     */
    public DetailBinding3(DataBindingComponent component, View root, FrameLayout firstButton, FrameLayout secondButton, TextView alertTitleText, TextView toastContentsText, TextView alertContentsText, TextView alertDetailText, TextView titleSub1Text, TextView titleSub2Text) {
        super(root, 5, component);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.alertTitleText = alertTitleText;
        this.toastContentsText = toastContentsText;
        this.alertContentsText = alertContentsText;
        this.alertDetailText = alertDetailText;
        this.titleSub1Text = titleSub1Text;
        this.titleSub2Text = titleSub2Text;
    }
}

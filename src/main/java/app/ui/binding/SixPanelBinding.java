/*
 * Abstract holder for a layout of six FrameLayout panels with a CategoryViewModel slot. The
 * constructor stores the panels and reports four observable local fields to BindingUtil, while
 * mViewModel stays null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.code.viewmodel.CategoryViewModel;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class SixPanelBinding extends BindingUtil {

    @NonNull
    public final FrameLayout panelOne;
    @NonNull
    public final FrameLayout panelTwo;
    @NonNull
    public final FrameLayout panelThree;
    @NonNull
    public final FrameLayout panelFour;
    @NonNull
    public final FrameLayout panelFive;
    @NonNull
    public final FrameLayout panelSix;
    public CategoryViewModel mViewModel;

    /**
     * Panels are assigned purely by argument position, first argument to panelOne through the
     * sixth to panelSix.
     */
    public SixPanelBinding(DataBindingComponent bindingComponent, View root, FrameLayout panelOneView, FrameLayout panelTwoView, FrameLayout panelThreeView, FrameLayout panelFourView, FrameLayout panelFiveView, FrameLayout panelSixView) {
        super(root, 4, bindingComponent);
        panelOne = panelOneView;
        panelTwo = panelTwoView;
        panelThree = panelThreeView;
        panelFour = panelFourView;
        panelFive = panelFiveView;
        panelSix = panelSixView;
    }
}

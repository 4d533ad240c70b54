/*
 * Abstract base for a binding with three AppCompatTextView children and a SplashViewModel. It only
 * stores the views passed in by a subclass, and each subclass implements setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.callback3.SplashViewModel;

public abstract class TripleTextBinding extends ViewDataBindingAdapter {
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final AppCompatTextView thirdTextView;
    /**
     * Nothing in this class assigns the field; setModel implementations are the place to store it.
     */
    public SplashViewModel model;

    public TripleTextBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
        super( root, 0, bindingComponent);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }


    public abstract void setModel(SplashViewModel viewModel);


}

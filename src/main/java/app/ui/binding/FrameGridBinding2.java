/*
 * Holds six frame layouts as final fields, set in the constructor in parameter order from first to
 * sixth, plus a LoginViewModel field whose setter is left abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.login2.LoginViewModel;

public abstract class FrameGridBinding2 extends BindingUtil {


    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final FrameLayout sixthFrame;
    public LoginViewModel tabModel;

    public FrameGridBinding2(DataBindingComponent component, View view
            , FrameLayout first, FrameLayout second, FrameLayout third, FrameLayout fourth
            , FrameLayout fifth, FrameLayout sixth) {
        super(view, 1, component);
        this.firstFrame = first;
        this.secondFrame = second;
        this.thirdFrame = third;
        this.fourthFrame = fourth;
        this.fifthFrame = fifth;
        this.sixthFrame = sixth;
    }

    /**
     * Implementations receive the model through this method; the public tabModel field itself is
     * never assigned in this class.
     */
    public abstract void setTabModel(LoginViewModel tabModel);

}

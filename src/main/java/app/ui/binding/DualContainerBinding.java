/*
 * Abstract holder for a layout with two FrameLayout containers and a ChatRoomFlagViewModel slot.
 * The constructor stores both containers and gives BindingUtil one observable local field, leaving
 * mModel unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.calvabex.chat.ChatRoomFlagViewModel;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class DualContainerBinding extends BindingUtil {
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    public ChatRoomFlagViewModel mModel;

    public DualContainerBinding(DataBindingComponent bindingComponent, View root, FrameLayout leftContainerView, FrameLayout rightContainerView) {
        super(root, 1, bindingComponent);
        leftContainer = leftContainerView;
        rightContainer = rightContainerView;
    }
}

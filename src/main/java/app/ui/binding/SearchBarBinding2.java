/*
 * Holds a search input with clear and submit containers, an icon, a hint text and a divider, plus
 * an assignable MySpotViewModel. The constructor stores each view in the field of the same name
 * and passes the root and component to BindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class SearchBarBinding2 extends BindingUtil {

    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.FrameLayout clearContainer;
    @NonNull
    public final android.widget.FrameLayout submitContainer;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.view.View divider;
    public app.tellania.albamonz.MySpotViewModel viewModel;

    /**
     * clearContainer and submitContainer are both FrameLayout, so exchanging them by position
     * compiles but swaps their roles.
     */
    public SearchBarBinding2(DataBindingComponent _bindingComponent, View _root
        , android.widget.EditText searchInput
        , android.widget.FrameLayout clearContainer
        , android.widget.FrameLayout submitContainer
        , android.widget.ImageView searchIcon
        , android.widget.TextView hintText
        , android.view.View divider
        ) {
        super(_root, 2, _bindingComponent);
        this.searchInput = searchInput;
        this.clearContainer = clearContainer;
        this.submitContainer = submitContainer;
        this.searchIcon = searchIcon;
        this.hintText = hintText;
        this.divider = divider;
    }

}

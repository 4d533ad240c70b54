/*
 * Holds the views of one menu list row, passed in once by a subclass: three frames, a left and a
 * right icon, a title and the row's root view. The mutable fields mImageState, mPosition and
 * mViewModel start as null, 0 and null and are set later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.dismiss.MenuAdapter;
import app.menu.MenuItem2;

public abstract class BaseListItemBinding extends BindingUtil {

    public MenuItem2 mImageState;

    public int mPosition;

    public MenuAdapter.MenuClickListener mViewModel;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final FrameLayout actionFrame;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final View itemRoot;

    @NonNull
    public final FrameLayout thumbnailFrame;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Three parameters are FrameLayout and two are AppCompatImageView, so swapping two of the same
     * type at a call site still compiles and binds the wrong view.
     */
    public BaseListItemBinding(DataBindingComponent component, View root, View itemRoot, FrameLayout actionFrame, FrameLayout badgeFrame, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatTextView titleText, FrameLayout thumbnailFrame) {
        super(root, 1, component);
        this.itemRoot = itemRoot;
        this.actionFrame = actionFrame;
        this.badgeFrame = badgeFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.thumbnailFrame = thumbnailFrame;
    }
}

/*
 * Binds a permission guide screen with three text views. The first is a clickable button that
 * forwards to the model's onViewClicked, and the other two show HTML from fixed string resources.
 * All of this is applied once, on the full-invalidation bit. Setting the model only stores it and
 * raises bit 1, which no view depends on, because onClick reads the model when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.callback3.SplashViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class PermissionGuideBinding extends TripleTextBinding implements ClickListener.ClickHandler {

    /**
     * Slots 4 to 6 come from these ids and are only type-checked. Slots 0 to 3 are the root and
     * the three text views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.layout_content, 4);
        viewIds.put(R.id.ivDot, 5);
        viewIds.put(R.id.ivDot2, 6);
    }

    public final ClickListener clickCallback;
    /**
     * Bit 1 is the model and bit 2 a full invalidation. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public PermissionGuideBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the first text view, then slots 1 and 2 as the second and third.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);

        // These views have no binding expressions; only their types are checked.
        final AppCompatImageView dotImage = (AppCompatImageView) bindings[5];
        final AppCompatImageView secondDotImage = (AppCompatImageView) bindings[6];
        final LinearLayoutCompat layoutContent = (LinearLayoutCompat) bindings[4];

        final ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];

        this.firstTextView.setTag(null);
        contentLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);

        setRootTag(root);

        this.clickCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object val) {
        // Id 61 is routed through setModel, so both paths raise the same bit and notification.
        if (61 == variableId) {
            setModel((SplashViewModel) val);
            return true;
        }

        return false;
    }

    @Override
    public final void onClick(int position, View view) {
        // Clicks that arrive before a model is set do nothing.
        final WebViewToolbarViewModel model = this.model;
        if (model != null) {
            model.onViewClicked(view);
        }
    }

    @Override
    public final void setModel(SplashViewModel mModel) {
        this.model = mModel;
        synchronized (this) {
            dirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2 is checked, so a model change alone schedules a rebind that changes no view.
        // The strings are read from each view's own resources at bind time.
        if ((dirtyFlag & 2) != 0) {
            this.firstTextView.setOnClickListener(this.clickCallback);
            ViewBindingAdaptersKt.setHtmlText(this.secondTextView, this.secondTextView.getResources().getString(R.string.permission_guide_title2));
            ViewBindingAdaptersKt.setHtmlText(this.thirdTextView, this.thirdTextView.getResources().getString(R.string.permission_guide_sub1));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object fieldObj) {
        return false;
    }
}

/*
 * bindModel or setVariable stores an AreaInfo and sets flag bit 0x1, while invalidateAll sets bit
 * 0x2; executeBindings takes and clears the flags under the lock, then writes all three texts when
 * either bit was set.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.TextViewsBinding;
import com.tellania.app.R;
import quaremex.AreaInfo;

/**
 * Binding of view_map_bb_b, the large map bubble: the area's name, its public count and its total
 * count, as view_map_bb_s shows them. The mapper hands in the three texts.
 */
public class ViewMapBbBBinding extends TextViewsBinding {
    /**
     * Bit 0x1 means a new model and 0x2 a full invalidation; read and written only under this
     * object's lock.
     */
    public long dirtyFlags;

    public ViewMapBbBBinding(DataBindingComponent component, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(component, root, firstText, secondText, thirdText);
    }

    @Override
    public void bindModel(AreaInfo model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted and cast to AreaInfo; any other id is refused with false.
        if (3 == variableId) {
            bindModel((AreaInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 check below still
            // passes either way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) == 0) {
            return;
        }
        AreaInfo model = viewModel;
        // A null model leaves the name null and formats both count strings with 0.
        String name = model != null ? model.getAreaName() : null;
        TextViewBindingAdapter.setText(firstText, name);
        TextViewBindingAdapter.setText(secondText, secondText.getResources().getString(R.string.map_people_public, model != null ? model.getResumeOpenCount() : 0));
        TextViewBindingAdapter.setText(thirdText, thirdText.getResources().getString(R.string.map_people_all, model != null ? model.getResumeTotalCount() : 0));
    }
}

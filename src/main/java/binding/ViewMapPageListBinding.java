/*
 * setEnabled is the only setter that marks dirtyFlags and requests a rebind; selectedId, count and
 * viewModel are just stored. executeBindings clears the flags and sets the icon's visibility from
 * enabled alone.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ScrollChipsBinding;
import callback.MessageListener;
import com.tellania.app.R;

/**
 * Binding of view_map_page_list: a row of page chips in a horizontal scroll view. The arrow icon
 * shows while `enabled` (the list can still scroll on); the mapper hands in the views.
 */
public class ViewMapPageListBinding extends ScrollChipsBinding {
    /**
     * Static table pairing the map_page_list_scroll id with 3, filled once in the static block
     * when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.map_page_list_scroll, 3);
    }

    public long dirtyFlags;

    public ViewMapPageListBinding(DataBindingComponent component, View root, HorizontalScrollView scrollView, AppCompatImageView iconView, LinearLayout chipContainer) {
        super(component, root, scrollView, iconView, chipContainer);
    }

    @Override
    public void setSelectedId(Integer selectedId) {
        // Stores the value only; no flag is set and no rebind is requested.
        this.selectedId = selectedId;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public void setViewModel(MessageListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Dirties bit 0x1 and schedules a rebind so the icon follows the new value.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Null counts as false: an enabled of null or FALSE hides the icon with GONE, so it takes
        // no layout space.
        iconView.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
    }
}

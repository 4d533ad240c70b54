/*
 * Tracks only whether a rebind is pending: invalidateAll sets dirtyFlags to 1 and asks for a
 * rebind, hasPendingBindings reports any nonzero flag, and executeBindings just clears it since
 * there are no expressions to evaluate.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.TabPagerBinding;
import com.google.android.material.tabs.TabLayout;
import com.tellania.app.ui.common.custom_view.TouchViewPager;

/** Binding of fragment_code_select_default_tab: the tab bar and its pager (no expressions; the mapper hands in the views). */
public class FragmentCodeSelectDefaultTabBinding extends TabPagerBinding {
    /**
     * Read and written only under this object's lock; nonzero means a rebind is pending.
     */
    public long dirtyFlags;

    public FragmentCodeSelectDefaultTabBinding(DataBindingComponent component, View root, TabLayout tabLayout, TouchViewPager viewPager) {
        super(component, root, tabLayout, viewPager);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    }
}

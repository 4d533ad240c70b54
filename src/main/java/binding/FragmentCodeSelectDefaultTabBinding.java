package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;
import com.tellania.app.ui.common.custom_view.TouchViewPager;

/** Binding of fragment_code_select_default_tab (views without expressions; the mapper hands them in). */
public class FragmentCodeSelectDefaultTabBinding extends BindingUtil {
    public long dirtyFlags;
    public final TabLayout tabLayout;
    public final TouchViewPager viewPager;

    public FragmentCodeSelectDefaultTabBinding(DataBindingComponent component, View root, TabLayout tabLayout, TouchViewPager viewPager) {
        super(root, 0, component);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

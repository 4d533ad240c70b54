package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_code_select_default_list (views without expressions; the mapper hands them in). */
public class FragmentCodeSelectDefaultListBinding extends BindingUtil {
    public long dirtyFlags;
    public final RecyclerView recyclerView;

    public FragmentCodeSelectDefaultListBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(root, 0, component);
        this.recyclerView = recyclerView;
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

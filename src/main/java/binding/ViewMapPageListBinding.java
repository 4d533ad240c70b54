package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.tellania.app.R;

/** Binding of view_map_page_list (views without expressions; the mapper hands them in). */
public class ViewMapPageListBinding extends BindingUtil {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.map_page_list_scroll, 3);
    }

    public long dirtyFlags;
    public final HorizontalScrollView scrollView;
    public final AppCompatImageView imageView;
    public final LinearLayout linearLayout;

    public ViewMapPageListBinding(DataBindingComponent component, View root, HorizontalScrollView scrollView, AppCompatImageView imageView, LinearLayout linearLayout) {
        super(root, 0, component);
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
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

package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of view_map_bb_b (views without expressions; the mapper hands them in). */
public class ViewMapBbBBinding extends BindingUtil {
    public long dirtyFlags;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ViewMapBbBBinding(DataBindingComponent component, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(root, 0, component);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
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

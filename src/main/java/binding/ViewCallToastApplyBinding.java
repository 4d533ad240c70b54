package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of view_call_toast_apply (views without expressions; the mapper hands them in). */
public class ViewCallToastApplyBinding extends BindingUtil {
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    public ViewCallToastApplyBinding(DataBindingComponent component, View root, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(root, 0, component);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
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

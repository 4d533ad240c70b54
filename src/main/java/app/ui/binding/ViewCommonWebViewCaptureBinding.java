/*
 * Holds the frame, image and text views passed in, a view-model field, and a single dirty bit that
 * k sets, i reports and e clears. The static map assigns the capture frame's id the index 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.web.viewmodel.WebViewModel;
import com.tellania.app.R;

/** Binding of view_common_web_view_capture: the capture bar of the web page, given the page's WebViewModel (no expressions; the mapper hands in its views). */
public class ViewCommonWebViewCaptureBinding extends binding.BindingUtil {
    /**
     * Static, so one map is shared by every instance and filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.capture_frame, 3);
    }

    /**
     * Starts at 0, so i reports nothing pending until k runs.
     */
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    public ViewCommonWebViewCaptureBinding(DataBindingComponent component, View root, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(root, 0, component);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    public WebViewModel viewModel;

    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void k() {
        synchronized (this) {
            // Assigns 1, replacing any earlier value.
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

package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/** Binding of item_alarm_personal (views without expressions; the mapper hands them in). */
public class ItemAlarmPersonalBinding extends BindingUtil {
    public long dirtyFlags;
    public final AppCompatImageView image;

    public ItemAlarmPersonalBinding(DataBindingComponent component, View root, AppCompatImageView image) {
        super(root, 0, component);
        this.image = image;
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

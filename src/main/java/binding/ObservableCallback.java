package binding;

import androidx.databinding.InverseBindingListener;

/** InverseBindingListener as the bindings subclass it (a class with onChange). */
public abstract class ObservableCallback implements InverseBindingListener {
}

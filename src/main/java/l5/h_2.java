package l5;

import androidx.databinding.InverseBindingListener;

/** InverseBindingListener under its short name: a = onChange. */
public interface h_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}

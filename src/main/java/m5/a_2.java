package m5;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** CompoundButtonBindingAdapter under its short name: a = setChecked. */
public final class a_2 {
    private a_2() {
    }

    public static void a(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}

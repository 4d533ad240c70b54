package m5;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/** ViewBindingAdapter under its short name: a = setOnClick(view, listener, clickable). */
public final class e_2 {
    private e_2() {
    }

    public static void a(View view, View.OnClickListener clickListener, boolean clickable) {
        ViewBindingAdapter.setOnClick(view, clickListener, clickable);
    }
}

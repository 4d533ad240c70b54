package m5;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * TextViewBindingAdapter under its short name: hands on to androidx.databinding.adapters
 * (b setText, a getTextString, c setTextWatcher without a before-listener).
 */
public final class d_2 {
    private d_2() {
    }

    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void c(TextView view, b_2 on, a_2 after, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, on, after, textAttrChanged);
    }

    /** TextViewBindingAdapter.OnTextChanged. */
    public interface b_2 extends TextViewBindingAdapter.OnTextChanged {
    }

    /** TextViewBindingAdapter.AfterTextChanged. */
    public interface a_2 extends TextViewBindingAdapter.AfterTextChanged {
    }
}

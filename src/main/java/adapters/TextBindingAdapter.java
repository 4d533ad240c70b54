/*
 * Static aliases over the inherited text adapter: three of them forward to setText or
 * getTextString, and three forward to the five-argument setTextWatcher.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * TextViewBindingAdapter under another name: hands on to androidx.databinding.adapters, plus the
 * other names the bindings call its members by.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {
    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /**
     * Returns the view's current text as a String through the inherited getTextString.
     */
    public static String getText(TextView view) {
        return getTextString(view);
    }

    /**
     * Differs from the inherited method only in arity. It passes null as the before-change
     * callback, so only the on-change, after-change and inverse listeners are attached;
     * setTextWatchers and c do the same.
     */
    public static void setTextWatcher(TextView view, OnTextChanged on, AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, null, on, after, textAttrChanged);
    }

    public static void setTextWatchers(TextView view, OnTextChanged on, AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, null, on, after, textAttrChanged);
    }

    public static void c(TextView view, OnTextChanged on, AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, null, on, after, textAttrChanged);
    }
}

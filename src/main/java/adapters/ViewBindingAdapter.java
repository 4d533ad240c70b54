/*
 * Adds one alias: setClickHandler passes its listener and clickable flag unchanged to the
 * inherited setOnClick.
 */
package adapters;

import android.view.View;

/** androidx.databinding.adapters.ViewBindingAdapter under another name; setClickHandler = setOnClick. */
public class ViewBindingAdapter extends androidx.databinding.adapters.ViewBindingAdapter {
    public static void setClickHandler(View view, View.OnClickListener clickListener, boolean clickable) {
        setOnClick(view, clickListener, clickable);
    }
}

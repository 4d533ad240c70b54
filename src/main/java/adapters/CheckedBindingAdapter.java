package adapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** CompoundButtonBindingAdapter under another name: hands on to androidx.databinding.adapters. */
public class CheckedBindingAdapter extends CompoundButtonBindingAdapter {
}

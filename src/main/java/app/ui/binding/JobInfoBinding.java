/*
 * Abstract binding for a layout with an included ItemWebViewBinding header, an icon and five text
 * views. It holds a MainViewModel2 item for subclasses and reserves five observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.main.viewmodel.MainViewModel2;

public abstract class JobInfoBinding extends BindingUtil {

    public MainViewModel2 mItem;
    @NonNull
    public final ItemWebViewBinding mHeader;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;

    public JobInfoBinding(DataBindingComponent bindingComponent, View root, ItemWebViewBinding mHeader, AppCompatImageView iconView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(root, 5, bindingComponent);
        this.mHeader = mHeader;
        this.iconView = iconView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}

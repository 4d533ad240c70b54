/*
 * Abstract binding with a root ConstraintLayout, tab bar, title text and ViewPager2, plus a
 * mutable JobMapViewModel field named pageState; subclasses implement bindPage to receive the
 * model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import jobmap.JobMapViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat tabBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout rootLayout;
    public JobMapViewModel pageState;

    public ViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout rootLayout, LinearLayoutCompat tabBar, AppCompatTextView titleText,
            ViewPager2 pager) {
        super(_root, 4, _bindingComponent);
        this.rootLayout = rootLayout;
        this.tabBar = tabBar;
        this.titleText = titleText;
        this.pager = pager;
    }

    /**
     * Named bindPage rather than following the setPageState pattern of PagerListBinding, so
     * callers cannot treat the two bindings interchangeably.
     */
    public abstract void bindPage(JobMapViewModel pageState);
}

/*
 * Abstract binding base that pairs a TabLayout with a TouchViewPager. The constructor stores both
 * once, while pagerHolder, a CategoryViewModel, stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.tellania.app.ui.common.custom_view.TouchViewPager;
import com.google.android.material.tabs.TabLayout;
import app.code.viewmodel.CategoryViewModel;

public abstract class TabPagerBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TouchViewPager pager;
    public CategoryViewModel pagerHolder;

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabList, TouchViewPager viewPager) {
        super(root, 2, bindingComponent);
        this.tabs = tabList;
        this.pager = viewPager;
    }
}

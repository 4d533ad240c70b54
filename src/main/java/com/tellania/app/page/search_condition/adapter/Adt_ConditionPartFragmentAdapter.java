/*
 * Pages over top-level CodeItems, one Frg_PartMultiSelector per item. Each page is built from that
 * item's child list, and the item's name is the page title.
 */
package com.tellania.app.page.search_condition.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tellania.app.common.code.CodeItem;
import com.tellania.app.page.search_condition.Frg_PartMultiSelector;

import java.util.ArrayList;

public class Adt_ConditionPartFragmentAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<CodeItem> mItems;

    public Adt_ConditionPartFragmentAdapter(FragmentManager fm, Context context, ArrayList<CodeItem> items) {
        super(fm);
        this.context = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        // Holds the caller's list by reference, so the page count follows its current size.
        return mItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it needs a new fragment for a position, so
        // each page is built from the child list at that time.
        Frg_PartMultiSelector page = Frg_PartMultiSelector.newInstance(mItems.get(position).getItems());
        return page ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).getName();
    }
}

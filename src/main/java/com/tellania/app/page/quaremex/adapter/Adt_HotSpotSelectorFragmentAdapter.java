/*
 * Supplies one Frg_HotSpotSelector page per top-level spot, titled with that spot's name and
 * holding its children, except that page 0 shows the list from HotSpotManager.getMySpot instead.
 */
package com.tellania.app.page.quaremex.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tellania.app.page.quaremex.Frg_HotSpotSelector;
import com.tellania.app.page.quaremex.HotSpotManager;
import com.tellania.app.page.quaremex.models.SpotItem;

import java.util.ArrayList;

public class Adt_HotSpotSelectorFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<SpotItem> mItems;
    private Context mContext;

    public Adt_HotSpotSelectorFragmentAdapter(FragmentManager fm, Context context, ArrayList<SpotItem> items) {

        super(fm);

        // The list is kept by reference, not copied, so addItems also grows the caller's list.
        mItems = items;
        mContext = context;
    }

    @Override
    public int getCount() {

        return mItems.size();
    }

    public void addItems(ArrayList<SpotItem> items) {
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        ArrayList<SpotItem> items;
        // Position 0 ignores the children of mItems.get(0), though that item still supplies the
        // page's title and counts toward getCount.
        if (position == 0) {

            items = HotSpotManager.getMySpot(mContext);

        } else {

            items = mItems.get(position).getChild();
        }

        return Frg_HotSpotSelector.newInstance(items, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).getName();
    }
}

/*
 * Feeds a pager one new Frg_SuitSub per SuitModels in a list it holds by reference, and names each
 * tab from its item. addNullPage appends a placeholder item of state 0 only while the list has
 * fewer than three items and is empty or ends with a state 1 item, so no more than one placeholder
 * trails the list. A state 1 item's title is its name, or the default title plus a 1-based index
 * when the name is empty. Any other state gets the plus title.
 */
package com.tellania.app.page.guin_info.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.page.guin_info.Frg_SuitSub;
import com.tellania.app.page.search_condition.models.SuitModels;

import java.util.ArrayList;

public class Adt_SuitFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<SuitModels> mItems;
    private Context context;

    public Adt_SuitFragmentAdapter(FragmentManager fm, Context context, ArrayList<SuitModels> items) {
        super(fm);
        this.context = context;
        mItems = items;
    }

    /**
     * For example, two state 1 items and position 2 add a state 0 item named with the default
     * title and "3". Three items add nothing.
     */
    public void addNullPage(int position) {
        if (mItems.size() < 3) {
            if (mItems.size() == 0 || mItems.get(mItems.size() - 1).getSuit_state() == 1) {
                SuitModels item = new SuitModels();
                item.setSuit_state(0);
                item.setSuit_name(context.getString(R.string.suit_tab_title) + Integer.toString(position + 1));
                mItems.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public SuitModels getSuitItem(int position) {
        return mItems.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call and given the item at that position.
        Frg_SuitSub page = Frg_SuitSub.newInstance();
        page.setmItem(mItems.get(position));

        return page;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).getSuit_state() == 1 ? (mItems.get(position).getSuit_name().equals("") ? context.getString(R.string.suit_tab_title) + (position + 1) : mItems.get(position).getSuit_name()) : context.getString(R.string.suit_tab_title_plus);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the caller attaches the returned view to its tab.
        View tab = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
        TextView tv = (TextView) tab.findViewById(R.id.custom_text);
        tv.setText(getPageTitle(position));
        return tab;
    }
}

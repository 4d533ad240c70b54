/*
 * Shows a list of menu entries as single-text rows and opens each entry's target when it is
 * tapped. bindData takes the list, drops ids 402 and 404 for franchise logins, and refreshes the
 * view. onBindViewHolder stores each MenuItem as its row's tag, and MenuItemHolder.onClick reads
 * that tag back to choose where to navigate.
 */
package com.tellania.app.page.setting.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.models.MenuItem;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.LoginManager;

public class Adt_Center extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the login checks in bindData and handed to every holder for navigation.
     */
    private Context mContext;
    private ArrayList<MenuItem> mItems = new ArrayList<>();

    public Adt_Center(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference, so the removals below also change the caller's list. Entries
     * with id 402 or 404 are removed only for a franchise login; otherwise the list is shown
     * unchanged.
     */
    public void bindData(ArrayList<MenuItem> items) {
        mItems = items;

        if (mItems != null) {
            if (LoginManager.isLogin(mContext) == true && LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                // Walks from the end so that removing index i does not shift entries still to be
                // checked; e.g. ids [401, 402, 404]: i=2 removes 404, then i=1 removes 402,
                // leaving [401].
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    if (mItems.get(i).getId() == 402 || mItems.get(i).getId() == 404)
                        mItems.remove(i);
                }
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType) {
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_center_item, parent, false);
                return new MenuItemHolder(view, mContext);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem item = mItems.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                ((MenuItemHolder) holder).txtMenuName.setText(item.getName());
                // MenuItemHolder.onClick reads this tag to find the tapped item.
                holder.itemView.setTag(item);

                break;

            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so case 0 in onBindViewHolder always runs.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list from bindData shows zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public static class MenuItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtMenuName;
        public ImageView imgNew;
        private Context mContext;

        public MenuItemHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;

            txtMenuName = (TextView) itemView.findViewById(R.id.text1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The id is checked first, so id 404 always goes to goAsk whatever its open type. Open
            // type "2" opens the URL in an outside browser; any other value opens an in-app popup
            // titled with the item name, with its URL passed through getPlusDefaultPage.
            if (v.getTag() != null) {
                MenuItem item = (MenuItem) v.getTag();

                if ( item.getId() == 404 ){
                    NavigationManager.goAsk(mContext);
                }else if (item.getOpentype().equals("2")) {
                    //앱외부 브라우저 오픈
                    NavigationManager.goWebBrowser(mContext, item.getUrl());
                } else {
                    // 앱내 팝업 호출
                    NavigationManager.goWebPopup(mContext, item.getName(), NetworkManager.newInstance(mContext).getPlusDefaultPage(item.getUrl()));
                }
            }
        }
    }
}

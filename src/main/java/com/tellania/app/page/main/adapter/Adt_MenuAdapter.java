/*
 * Feeds a list of MenuItem entries into a RecyclerView, choosing one of four row layouts per entry
 * from its display type. Section titles, shortcuts and divider lines span the whole width of a
 * staggered grid. Bind time writes each clickable row's MenuItem into its view tag. The click
 * listeners in the item and shortcut holders read that tag back and pass it through selectItem to
 * the OnLeftMenuClick callback supplied at construction.
 */
package com.tellania.app.page.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.page.main.models.MenuItem;

import java.util.ArrayList;

public class Adt_MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = Adt_MenuAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * Held by reference, not copied; may be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<MenuItem> items;
    /**
     * Receives taps forwarded by selectItem; when null, taps are dropped.
     */
    private OnLeftMenuClick mOnLeftMenuClick;

    public Adt_MenuAdapter(Context context, OnLeftMenuClick onLeftMenuClick, ArrayList<MenuItem> menuItems) {
        mOnLeftMenuClick = onLeftMenuClick;
        this.items = menuItems;
        mContext = context;
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged gives no per-row diff;
     * passing null empties the list.
     */
    public void bindData(ArrayList<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 is a title, 2 a shortcut and 3 a divider line; 0 and any other value fall
        // through to the regular menu row layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item_title, parent, false);
            holder = new MenuTitleHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item_short, parent, false);
            holder = new MenuShortcutHolder(view, this);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item_line, parent, false);
            holder = new MenuLineHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item, parent, false);
            holder = new MenuItemHolder(view, mContext, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        boolean isFullSpan = false;
        // Each cast relies on onCreateViewHolder having built the holder class that matches this
        // same view type.
        switch (holder.getItemViewType()) {
            case 1: // Title
                ((MenuTitleHolder) holder).txtMenuName.setText(item.getName());
                // Effect 0 hides the divider under the title; any other value shows it.
                if (item.getEffect() == 0) {
                    ((MenuTitleHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((MenuTitleHolder) holder).line.setVisibility(View.VISIBLE);
                }
                isFullSpan = true;
                break;
            case 2: // Shortcut
                // MenuShortcutHolder.onClick reads this tag, and it is rewritten on every bind
                // because a recycled view still carries the previous row's tag.
                holder.itemView.setTag(item);
                isFullSpan = true;
                break;
            case 3: // line
                isFullSpan = true;
                break;
            case 0:
                ((MenuItemHolder) holder).txtMenuName.setText(item.getName());
                // Effect 0 draws the name in normal weight; any non-zero effect switches to bold
                // and a different text color.
                if (item.getEffect() == 0) {
                    ((MenuItemHolder) holder).txtMenuName.setTextColor(Color.parseColor("#dd000000"));
                    ((MenuItemHolder) holder).txtMenuName.setTypeface(null, Typeface.NORMAL);
                } else {
                    ((MenuItemHolder) holder).txtMenuName.setTextColor(Color.parseColor("#000000"));
                    ((MenuItemHolder) holder).txtMenuName.setTypeface(null, Typeface.BOLD);
                }
                // getIcon already maps null to an empty string, so only an empty value hides the
                // imgNew badge; any non-empty value just shows it and is not loaded here.
                if (item.getIcon() == null || item.getIcon().equals("")) {
                    ((MenuItemHolder) holder).imgNew.setVisibility(View.GONE);
                } else {
                    ((MenuItemHolder) holder).imgNew.setVisibility(View.VISIBLE);
                }
                holder.itemView.setTag(item);
                // Regular rows span the whole grid only when the item's full flag is set;
                // otherwise they take a single column.
                isFullSpan = item.isFull();
                break;
            // A display type outside 0–3 gets the regular row layout from onCreateViewHolder but
            // no text, tag or span setting here.
            default:
                break;
        }
        // Span only matters under a StaggeredGridLayoutManager; with other layout managers the
        // flag computed above is ignored. Setting the params back makes the view pick up the
        // changed span.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            sglp.setFullSpan(isFullSpan);
            holder.itemView.setLayoutParams(sglp);
        }
    }

    /**
     * Single exit point for taps from both clickable holder types.
     */
    public void selectItem(MenuItem item) {
        if (mOnLeftMenuClick != null)
            mOnLeftMenuClick.onLeftMenuClick(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to MenuItem.getDisplayType, so an item with id -2 always renders as a divider
        // line whatever display type was set on it.
        return items.get(position).getDisplayType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Regular menu row; the whole row is clickable and forwards the MenuItem stored in its tag at
     * bind time.
     */
    public static class MenuItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgNew;
        public TextView txtMenuName;
        private Adt_MenuAdapter adapter;
        private Context mContext;

        public MenuItemHolder(View itemView, Context context, Adt_MenuAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            mContext = context;
            imgNew = (ImageView) itemView.findViewById(R.id.imgNew);
            txtMenuName = (TextView) itemView.findViewById(R.id.txtMenuName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Untagged views are ignored rather than passed on as null.
            if (v.getTag() != null)
                adapter.selectItem((MenuItem) v.getTag());
        }
    }

    /**
     * Section header row with a name and a divider that onBindViewHolder shows or hides from the
     * item's effect.
     */
    public static class MenuTitleHolder extends RecyclerView.ViewHolder {
        public TextView txtMenuName;
        public View line;

        public MenuTitleHolder(View itemView) {
            super(itemView);
            txtMenuName = (TextView) itemView.findViewById(R.id.txtMenuName);
            line = itemView.findViewById(R.id.menu_title_line);
        }
    }

    /**
     * Divider row with no bound data.
     */
    public static class MenuLineHolder extends RecyclerView.ViewHolder {
        public MenuLineHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shortcut row; like MenuItemHolder it forwards its tagged MenuItem on click, but it has no
     * text views of its own to fill.
     */
    public static class MenuShortcutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Adt_MenuAdapter adapter;

        public MenuShortcutHolder(View itemView, Adt_MenuAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null)
                adapter.selectItem((MenuItem) v.getTag());
        }
    }

    /**
     * Implemented by whatever owns the adapter to receive the tapped MenuItem.
     */
    public interface OnLeftMenuClick {
        void onLeftMenuClick(MenuItem item);
    }
}

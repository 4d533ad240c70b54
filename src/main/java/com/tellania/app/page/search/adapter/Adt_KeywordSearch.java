/*
 * Shows keyword search rows in a RecyclerView and picks one of four holders for each row from that
 * row's own KeywordType. The adapter owns one list, which bindData, addData, clear and the
 * deleteItem methods rewrite. Holders read their row back from the item view's tag, which
 * onBindViewHolder sets, and send clicks through clickItem to the single OnItemClick listener.
 * Typed-keyword rows highlight the current search term, popular rows show a rank badge, recent
 * rows can be deleted in place, and menu rows also open a menu page. Every deletion path ends with
 * onDeleteClick.
 */
package com.tellania.app.page.search.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.page.search.models.KeywordDomain;

import java.util.ArrayList;
import java.util.List;

public class Adt_KeywordSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes 0 to 4 are compared with each row's KeywordType, so the numbers coming from
     * the data must line up with these.
     */
    public static final int TYPE_KEYWORD = 0;
    public static final int TYPE_MENU = TYPE_KEYWORD + 1;
    public static final int TYPE_RECENT = TYPE_MENU + 1;
    public static final int TYPE_POPULAR = TYPE_RECENT + 1;
    public static final int TYPE_NONE = TYPE_POPULAR + 1;


    /**
     * The adapter owns this list: bindData copies rows into it rather than keeping the caller's
     * list, and holders edit it directly through getItems.
     */
    private ArrayList<KeywordDomain> items;
    private Context mContext;
    private OnItemClick mOnItemClick;
    /**
     * Search term used for highlighting; it starts empty and bindData(List, String) stores it
     * trimmed.
     */
    private String bname = "";

    /**
     * Serves both recent and popular rows with the same layout; onBindViewHolder shows the delete
     * button for recent rows and the rank badge for popular ones.
     */
    public static class RecentHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView keywordItem;
        private Adt_KeywordSearch mAdapter;
        public View imgDelete;
        public View viewNum;
        public TextView txtNumber;

        public RecentHolder(final View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            mAdapter = (Adt_KeywordSearch) adapter;
            keywordItem = (TextView)itemView.findViewById(R.id.keywordItem);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            viewNum = itemView.findViewById(R.id.viewNum);
            txtNumber = (TextView)itemView.findViewById(R.id.txtNumber);
            itemView.setOnClickListener(this);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the row's KeywordDomain set in onBindViewHolder; the row is found
                    // again by keyword text, so with duplicate keywords the first match is the one
                    // removed.
                    if(itemView.getTag() != null) {
                        KeywordDomain item = (KeywordDomain)itemView.getTag();
                        for(KeywordDomain s: mAdapter.getItems()) {
                            if(s.getKeyword().equals(item.getKeyword())) {
                                int position = mAdapter.getItems().indexOf(s);
                                mAdapter.getItems().remove(s);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyItemRangeChanged(position, mAdapter.getItems().size());
                                // Tells the listener about the deletion only after the list and
                                // the view have been updated.
                                mAdapter.deleteItem();
                                // Stopping right after the removal is required, since going on
                                // with the for-each over a list that was just changed would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                }
            });
        }
        @Override
        public void onClick(View v) {
            if(v.getTag() != null) {
                KeywordDomain item = (KeywordDomain)v.getTag();
                mAdapter.clickItem(item);
            }
        }
    }


    public static class MenuKeywordHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView keyword, keywordTitle, menuKeywordTitle;
        private Adt_KeywordSearch mAdapter;
        private Context mContext;
        public MenuKeywordHolder(View itemView, RecyclerView.Adapter adapter, Context context) {
            super(itemView);
            mContext = context;
            mAdapter = (Adt_KeywordSearch) adapter;
            keyword = (TextView)itemView.findViewById(R.id.keywordItem);
            keywordTitle = (TextView)itemView.findViewById(R.id.keywordTitle);
            menuKeywordTitle = (TextView)itemView.findViewById(R.id.menuKeywordTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v.getTag() != null) {
                KeywordDomain item = (KeywordDomain) v.getTag();
                mAdapter.clickItem(item);
                // The listener is told first, then navigation uses the row's menu number and the
                // query string from getParams.
                NavigationManager.goMenuPage(mContext, item.getMenuNumber(), item.getParams());
            }
        }
    }




    public static class KeywordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView keyword;
        private Adt_KeywordSearch mAdapter;
        public KeywordHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            mAdapter = (Adt_KeywordSearch) adapter;
            keyword = (TextView)itemView.findViewById(R.id.keywordItem);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if(v.getTag() != null) {
                KeywordDomain item = (KeywordDomain) v.getTag();
                mAdapter.clickItem(item);
            }
        }
    }

    /**
     * Fallback for any type code other than the four handled; onBindViewHolder binds nothing to it
     * beyond the tag.
     */
    public static class NoneHolder extends RecyclerView.ViewHolder {
        public NoneHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Callbacks for rows: clickItem chooses between the first two by KeywordType, and every
     * deletion path ends in onDeleteClick.
     */
    public interface OnItemClick
    {
        public void onKeywordItemClick(KeywordDomain domain);
        public void onMenuItemClick(KeywordDomain domain);
        public void onDeleteClick();
    }

    private static final String TAG = Adt_KeywordSearch.class.getSimpleName();

    public Adt_KeywordSearch(Context context)
    {
        this.mContext = context;
        items = new ArrayList<>();
    }

    /**
     * Replaces the rows and the search term, then does one full refresh; bname must not be null
     * because it is trimmed.
     */
    public void bindData(List<KeywordDomain> items, String bname) {
        this.bname = bname.trim();
        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
        notifyDataSetChanged();
    }



    /**
     * Full refresh that keeps the current search term.
     */
    public void bindData(List<KeywordDomain> items)
    {
        bindData(items, false);
    }

    /**
     * Leaves the current search term unchanged. With isAnmation, the old rows are announced as
     * removed and each new row as an insertion. Without it, there is one full refresh.
     */
    public void bindData(List<KeywordDomain> items, boolean isAnmation)
    {
        int oldSize = this.items.size();
        this.items.clear();
        if(isAnmation) {
            notifyItemRangeRemoved(0, oldSize);
        }
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
            if(isAnmation) {
                notifyItemInserted(i);
                notifyItemRangeChanged(i,i);
            }
        }
        if(!isAnmation) {
            notifyDataSetChanged();
        }
    }


    /**
     * Inserts at position, which must lie between 0 and the current size, and then redraws
     * everything.
     */
    public void addData(int position, KeywordDomain item)
    {
        items.add(position, item);
        notifyDataSetChanged();
    }


    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // KEYWORD, MENU and NONE or unknown codes each get their own layout; RECENT and POPULAR
        // share one layout and one holder class.
        return viewType == TYPE_MENU ? new MenuKeywordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_keywordsearch_result_m_item, parent, false), this, mContext ) :
                viewType == TYPE_RECENT ? new RecentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_keywordsearch_item, parent, false), this ) :
                        viewType == TYPE_POPULAR ? new RecentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_keywordsearch_item, parent, false), this ) :
                                viewType == TYPE_KEYWORD ? new KeywordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_keywordsearch_result_k_item, parent, false), this ) : new NoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_keywordsearch_result_n_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        // Stores the row as the view's tag so click handlers can read it back without looking up a
        // position.
        KeywordDomain items = this.items.get(pos);
        holder.itemView.setTag(items);
        switch (holder.getItemViewType())
        {
            case TYPE_KEYWORD:

                String n = items.getKeyword();
                // Matching ignores case, but the highlight keeps the keyword's own casing. For
                // keyword "Apple apple" and term "APP", start is 0 and w is "App", so replace
                // wraps only the first word, because "app" in the second word differs in case. An
                // empty term also matches, but w stays empty and nothing is wrapped.
                if(n.length() > 0 && n.toLowerCase().contains(bname.toLowerCase())) {
                    String w = "";
                    try {
                        int start = n.toLowerCase().indexOf(bname.toLowerCase());
                        w = n.substring(start, start + bname.length());
                    }catch (Exception e) {}
                    if(!w.equals("")) {
                        n = n.replace(w, "<font color='#FF6633'>" + w + "</font>");
                    }
                }
                ((KeywordHolder)holder).keyword.setText(Html.fromHtml(n), TextView.BufferType.SPANNABLE);
                break;

            case TYPE_MENU:
                ((MenuKeywordHolder)holder).keywordTitle.setText(items.getKeywordTitle());
                ((MenuKeywordHolder)holder).keyword.setText(items.getKeyword());
                ((MenuKeywordHolder)holder).menuKeywordTitle.setText(Html.fromHtml(mContext.getString(R.string.search_txt4)));
                break;
            case TYPE_RECENT:
                ((RecentHolder)holder).keywordItem.setText(items.getKeyword());
                ((RecentHolder)holder).viewNum.setVisibility(View.GONE);
                ((RecentHolder)holder).imgDelete.setVisibility(View.VISIBLE);
                break;
            // The rank shown is pos+1, so the row at position 0 reads "1"; since it comes from the
            // adapter position, ranks renumber when rows shift.
            case TYPE_POPULAR:
                ((RecentHolder)holder).keywordItem.setText(items.getKeyword());
                ((RecentHolder)holder).viewNum.setVisibility(View.VISIBLE);
                ((RecentHolder)holder).imgDelete.setVisibility(View.GONE);

                ((RecentHolder)holder).txtNumber.setText(String.valueOf(pos+1));
                // the first three ranks get the highlighted badge
                if(pos >= 3) {
                    ((RecentHolder)holder).viewNum.setBackgroundResource(R.drawable.searchword_num02);
                    ((RecentHolder)holder).txtNumber.setTextColor(Color.parseColor("#78838e"));
                }else{
                    ((RecentHolder)holder).viewNum.setBackgroundResource(R.drawable.searchword_num01);
                    ((RecentHolder)holder).txtNumber.setTextColor(Color.parseColor("#ff6633"));
                }
                break;
        }
    }

    /**
     * Sends KEYWORD, RECENT and POPULAR rows to onKeywordItemClick and any other type, MENU
     * included, to onMenuItemClick; nothing happens when no listener is set.
     */
    public void clickItem(KeywordDomain items)
    {
        if(mOnItemClick != null) {
            if(items.getKeywordType() == TYPE_KEYWORD ||
                    items.getKeywordType() == TYPE_RECENT
                    || items.getKeywordType() == TYPE_POPULAR) {
                mOnItemClick.onKeywordItemClick(items);
            }
            else {
                mOnItemClick.onMenuItemClick(items);
            }
        }
    }

    public void deleteItem() {
        if(mOnItemClick != null) {
            mOnItemClick.onDeleteClick();
        }
    }
    /**
     * Removes the first row whose keyword equals the given text, with case counting; the break
     * avoids iterating a changed list, and the listener is notified even when nothing matched.
     */
    public void deleteItem(String keyword) {
        if(items != null) {
            for (KeywordDomain item: items) {
                if(item.getKeyword().equals(keyword)) {
                    items.remove(item);
                    notifyDataSetChanged();
                    break;
                }
            }
            deleteItem();
        }
    }

    /**
     * Removes by position, which must be valid, then refreshes and notifies the listener.
     */
    public void deleteItem(int pos) {
        if(items != null) {
            items.remove(pos);
            notifyDataSetChanged();
            deleteItem();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own KeywordType is the view type, so the data decides which holder
        // onCreateViewHolder builds.
        return items.get(position).getKeywordType();
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live list, not a copy; any change made through it needs a matching notify call,
     * as the delete button makes.
     */
    public ArrayList<KeywordDomain> getItems() {
        return items;
    }
    public void setOnItemClick(OnItemClick onItemClick)
    {
        mOnItemClick = onItemClick;
    }
}

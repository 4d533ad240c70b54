/*
 * Shows spot entries in a RecyclerView by flattening a two-level list into one list of header,
 * spot and child rows. The constructor builds that flat list once. Each row's type comes from
 * SpotItem.getType(), which picks the layout and, under a staggered grid, whether the row spans
 * every column. Each row keeps its SpotItem as the view tag, so a tap in a holder hands that item
 * to the adapter, which passes plain taps and delete taps to the OnItemClick listener.
 */
package com.tellania.app.page.quaremex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.page.quaremex.models.SpotItem;

import java.util.ArrayList;

public class Adt_HotSpot extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = Adt_HotSpot.class.getSimpleName();

    /**
     * Type -1 rows show a delete button and TYPE_SPOT_TITLE rows are headers; any other type is a
     * plain spot cell.
     */
    public static final int TYPE_MYSPOT = -1;
    public static final int TYPE_SPOT_TITLE = 1;

    private ArrayList<SpotItem> items = new ArrayList<>();

    public Adt_HotSpot(ArrayList<SpotItem> bindItems) {

        // An item with id "-1" is kept as is. An item with id "0" and a non-empty name is replaced
        // by a new header row carrying its name. Any other top-level item is dropped, but the
        // children of every item are appended. For example, [A(id -1, no children), B(id 0, name
        // X, children c1, c2)] becomes [A, header X, c1, c2].
        for (SpotItem item : bindItems) {

            if (item.getId().equals("-1")) {

                items.add(item);

            } else if (item.getId().equals("0") && !item.getName().equals("")) {

                SpotItem addTitleItem = new SpotItem();
                addTitleItem.setId("1");
                addTitleItem.setType(TYPE_SPOT_TITLE);
                addTitleItem.setName(item.getName());
                items.add(addTitleItem);
            }

            if (item.getChild() != null && item.getChild().size() != 0) {
                items.addAll(item.getChild());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Only title rows use the title layout; type -1 and every other type share the item layout
        // and MySpotHolder.
        if (viewType == TYPE_SPOT_TITLE) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_spot_title, parent, false);
            holder = new TitleHolder(v);

        } else {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_spot_item, parent, false);
            holder = new MySpotHolder(v, this);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        boolean isFullSpan;

        final SpotItem spot = items.get(position);

        // MySpotHolder.onClick reads this tag to learn which item was tapped.
        holder.itemView.setTag(spot);

        switch (holder.getItemViewType()) {
            case TYPE_MYSPOT:
                ((MySpotHolder) holder).txtName.setText(spot.getName());
                ((MySpotHolder) holder).txtSName.setText(spot.getS_name());
                ((MySpotHolder) holder).btnDelete.setVisibility(View.VISIBLE);
                isFullSpan = true;
                break;

            case TYPE_SPOT_TITLE:
                ((TitleHolder) holder).txtName.setText(spot.getName());
                isFullSpan = true;
                break;

            default:
                ((MySpotHolder) holder).txtName.setText(spot.getName());
                ((MySpotHolder) holder).txtSName.setText(spot.getS_name());
                ((MySpotHolder) holder).btnDelete.setVisibility(View.GONE);
                isFullSpan = false;
                break;
        }

        // Span applies only under a StaggeredGridLayoutManager: type -1 and title rows span the
        // full width, and all other rows take one column.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {

            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            sglp.setFullSpan(isFullSpan);
            holder.itemView.setLayoutParams(sglp);
        }
    }

    /**
     * The row and its delete button share one onClick, which tells them apart by view id.
     */
    public static class MySpotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Adt_HotSpot mAdapter;
        public TextView txtName;
        public TextView txtSName;
        public View btnDelete;

        public MySpotHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);

            // The cast requires the adapter passed in to be an Adt_HotSpot.
            mAdapter = (Adt_HotSpot) adapter;

            txtSName = (TextView) itemView.findViewById(R.id.txtSName);
            txtName = (TextView) itemView.findViewById(R.id.txtName);

            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnDelete.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A row that has not been bound yet has no tag and ignores clicks.
            if (itemView.getTag() != null) {
                SpotItem item = (SpotItem) itemView.getTag();

                if (v.getId() == R.id.btnDelete) {

                    mAdapter.deletItem(item);

                } else {

                    mAdapter.clickItem(item);
                }
            }
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        public TextView txtName;

        public TitleHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    /**
     * Both forwarding methods do nothing until setOnItemClick has supplied a listener.
     */
    public void clickItem(SpotItem item) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(item);
        }
    }

    public void deletItem(SpotItem item) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemDelete(item);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes to it reach the rows once the adapter
     * is notified.
     */
    public ArrayList<SpotItem> getItems() {

        if (items == null) {
            items = new ArrayList<SpotItem>();
        }

        return items;
    }

    public interface OnItemClick {
        void onItemClick(SpotItem item);

        void onItemDelete(SpotItem item);
    }

    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}

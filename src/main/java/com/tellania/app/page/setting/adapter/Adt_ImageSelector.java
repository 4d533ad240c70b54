/*
 * Shows image thumbnails that the user taps to select or deselect, up to a limit. Each row's view
 * carries its adapter position as a tag; ImageItemHolder.onClick reads it and calls selectItem,
 * which flips that item's isSelect flag and redraws, or shows an alert once the limit is reached.
 * The getSelected methods then read the chosen items, in list order, from the same list.
 */
package com.tellania.app.page.setting.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tellania.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.util.models.ImageFileModel;

public class Adt_ImageSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Most items that may be selected at once; selectItem compares getSelectedCount against it.
     */
    private int maxSize = 0;
    /**
     * Number shown in the limit alert; it is only formatted into the message and does not limit
     * selection itself.
     */
    private int full = 0;
    /**
     * When 2, the limit alert uses the crop picture label instead of the default one.
     */
    private int type= 0;
    private ArrayList<ImageFileModel> mItems = new ArrayList<>();


    public Adt_ImageSelector(final Context context, final int max, final int type, final int full) {
        this.mContext = context;

        maxSize = max;
        this.full = full;
        this.type = type;

    }

    public void bindData(ArrayList<ImageFileModel> items) {
        // Kept by reference; the isSelect flags on these models hold the selection, so tapping
        // changes the caller's objects.
        mItems = items;

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 2:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image_item, parent, false);
                return new ImageItemHolder(view, this);

        }

    }

    /**
     * 아이템 선택
     *
     * @param pos
     */
    public void selectItem(int pos) {
        // Counts every selected item before selecting; e.g. maxSize 3 with two selected: a tap
        // selects a third, and a further tap on an unselected item shows the alert instead.
        // Deselecting is always allowed.
        boolean isSelected = mItems.get(pos).isSelect();

        if (!isSelected) {
            if (getSelectedCount() < maxSize) {
                // 선택한 개수를 넘기지 않을 경우 즉 아직 최대 선택 개수에 잇을 경우에만 셋
                mItems.get(pos).setSelect(true);
                // Redraws every row so each check icon matches its item's flag.
                notifyDataSetChanged();
            } else {
                // 최대개수내에서 선택한 상황이라면

                String pictureLabel = mContext.getString(R.string.picture_guin);
                if (type == 2) pictureLabel = mContext.getString(R.string.picture_crop);


                JKDialogHelper.newInstance(mContext).alert(String.format(mContext.getString(R.string.picture_full), pictureLabel, full));
            }
        } else {
            mItems.get(pos).setSelect(false);
            notifyDataSetChanged();
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageFileModel item = mItems.get(position);
        switch (holder.getItemViewType()) {


            default:
                // Reset on every bind, so a recycled view reports its current position to onClick.
                holder.itemView.setTag(position);

                if (item.isSelect()) {
                    ((ImageItemHolder)holder).imgThumbCheck.setVisibility(View.VISIBLE);
                } else {
                    ((ImageItemHolder)holder).imgThumbCheck.setVisibility(View.GONE);
                }

                // name is always empty here, so the thumbnail always comes from
                // getThumbsData(true).
                String name = "";
                    Picasso.get().load(name == null || name.equals("") ? item.getThumbsData(true) : name).fit().centerCrop().into(((ImageItemHolder)holder).imgView);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 선택된 아이템의 개수 반환
     * @return
     */
    public int getSelectedCount(){
        // Scans the whole list on each call, so the cost grows with the number of images.
        int sum = 0;

        for(ImageFileModel item : mItems){
            if(item.isSelect()) sum ++;
        }

        return sum;
    }

    public ArrayList<ImageFileModel> getSelectedItem() {
        ArrayList<ImageFileModel> subItems = new ArrayList<>();

        for (ImageFileModel item : mItems) {
            if (item.isSelect()) {
                subItems.add(item);
            }
        }

        return subItems;
    }

    /**
     * Same filter as getSelectedItem, but returns each selected item's image path.
     */
    public ArrayList<String> getSelectedStringItem() {
        ArrayList<String> subItems = new ArrayList<>();

        for (ImageFileModel item : mItems) {
            if (item.isSelect()) {
                subItems.add(item.getImagePath());
            }
        }

        return subItems;
    }


    public static class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imgView;
        public ImageView imgThumbCheck;

        private Adt_ImageSelector adapter;

        public ImageItemHolder(View itemView, Adt_ImageSelector adapter) {
            super(itemView);
            this.adapter = adapter;
            imgView = (ImageView) itemView.findViewById(R.id.imgThumb);
            // 체크 아이콘
            imgThumbCheck = (ImageView)itemView.findViewById(R.id.imgThumbCheck);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row without a tag is ignored; onBindViewHolder sets one for every bound row.
            if (v.getTag() != null) {
                int pos = (int) v.getTag();

                adapter.selectItem(pos);
            }

        }
    }
}

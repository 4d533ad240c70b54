/*
 * Shows menu entries as a three-column grid of text cells in a RecyclerView. bindData filters the
 * entries, tags each kept one with TYPE_SPINNER and pads the list with blank TYPE_DUMMY entries.
 * getItemViewType reads that tag back, and onBindViewHolder fills only spinner cells. A tap goes
 * from SpinnerHolder.onClick, through the row's tag, to clickItem, which calls selectItem and then
 * the registered OnSpinnerItemClick listener.
 */
package com.tellania.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.page.main.models.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class Adt_MenuSpinner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = Adt_MenuSpinner.class.getSimpleName();

	public static final int TYPE_DUMMY = 0;
	public static final int TYPE_SPINNER = 1;

	private Context mContext;

	private List<MenuItem> items;
	
	public Adt_MenuSpinner(Context context,List<MenuItem> bindItems) {
		mContext = context;
		items = new ArrayList<MenuItem>();
		bindData(bindItems);
	}

	public void bindData(List<MenuItem> bindItems){
		items.clear();
		// displayType 1, 2 인 항목은 제외한다.
		for (int i = 0; i < bindItems.size(); i++) {
			if (bindItems.get(i).getDisplayType() != 1 && bindItems.get(i).getDisplayType() != 2)
			{
				// The type is written onto the caller's own MenuItem objects, and getItemViewType
				// reads it back from them later.
				bindItems.get(i).setType(TYPE_SPINNER);
				items.add(bindItems.get(i));
			}
		}
		// 한 줄에 3개씩 넣고 빈 자리는 '더미' 로 채운다.
		int dumys = 3 - items.size()%3;
		for (int i = 0; i < dumys; i++) {
			MenuItem item = new MenuItem();
			item.setType(TYPE_DUMMY);
			item.setName("");
			items.add(item);
		}
		// A full refresh is used because both the filtering and the padding can change every
		// position.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		RecyclerView.ViewHolder holder;		
		// Every view type, dummy included, gets the same row layout and holder, so a dummy cell
		// takes a grid slot but stays blank.
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
		holder = new SpinnerHolder(v,this);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		
		switch (holder.getItemViewType()) {

		case TYPE_SPINNER:

			final MenuItem cate = (MenuItem)items.get(position);
			// SpinnerHolder.onClick reads this tag back. Dummy cells are never bound, so their tag
			// stays null and taps on them are ignored.
			holder.itemView.setTag(cate);

			((SpinnerHolder)holder).mCateName.setText(cate.getName());

			((SpinnerHolder)holder).mCateName.setSelected(cate.isSelected());
			// A selected cell gets the highlight color in bold. Otherwise getEffect chooses
			// between normal weight (0) and bold (any other value).
			if (cate.isSelected()){
				((SpinnerHolder)holder).mCateName.setTextColor(Color.parseColor("#FF6633"));
				((SpinnerHolder)holder).mCateName.setTypeface(null, Typeface.BOLD);
			}else{
				if (cate.getEffect() == 0){
					((SpinnerHolder)holder).mCateName.setTextColor(Color.parseColor("#dd000000"));
					((SpinnerHolder)holder).mCateName.setTypeface(null, Typeface.NORMAL);
				}else{
					((SpinnerHolder)holder).mCateName.setTextColor(Color.parseColor("#000000"));
					((SpinnerHolder)holder).mCateName.setTypeface(null, Typeface.BOLD);
				}
			}
			
			break;
		}

	}

	public void clickItem(MenuItem item) {
		selectItem(item);
		// The listener is optional; without one, a tap only goes through selectItem.
		if(mOnSpinnerItemClick !=null){
			mOnSpinnerItemClick.onSpinnerItemClick(item);
		}
	}

	public void selectItem(MenuItem sitem){

	}

	@Override
	public int getItemViewType(int position) {		
		return items.get(position).getType();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	private OnSpinnerItemClick mOnSpinnerItemClick;
	public void setOnSpinnerItemClick(OnSpinnerItemClick onSpinnerItemClick){
		mOnSpinnerItemClick = onSpinnerItemClick;
	}

	public interface OnSpinnerItemClick{
		public void onSpinnerItemClick(MenuItem item);
	}

	public static class SpinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private Adt_MenuSpinner mAdapter;

		public TextView mCateName;

		public SpinnerHolder(View itemView, RecyclerView.Adapter adapter) {
			super(itemView);

			// The cast holds because onCreateViewHolder always passes this adapter.
			mAdapter = (Adt_MenuSpinner)adapter;

			itemView.setOnClickListener(this);
			mCateName = (TextView) itemView.findViewById(R.id.txtCateName);
		}

		@Override
		public void onClick(View v) {
			MenuItem item = (MenuItem)v.getTag();
			if(item!=null)
			{
				mAdapter.clickItem(item);
			}
		}
		
	}

}

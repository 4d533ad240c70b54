/*
 * Supplies suggestions for an autocomplete field from a list of code items. bindFullItems sets the
 * source list. The inner ArrayFilter matches names case-insensitively on the filter's worker
 * thread, stores the lowercased keyword in mKeyword and builds a new list, which publishResults
 * swaps into searchList on the UI thread. getCount, getItem and getView all read searchList rather
 * than the constructor's list. An empty match yields one placeholder row with code "-1" that
 * cannot be picked.
 */
package com.tellania.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteUnivAdapter extends ArrayAdapter<CodeItem> implements Filterable {

	private ArrayList<CodeItem> fullList;

	private Context mContext;
	private ArrayFilter mFilter;
	private ArrayList<CodeItem> searchList = new ArrayList<CodeItem>();
	int mTextViewResourceId;
	/**
	 * Written on the filter's worker thread and read by getView on the UI thread. It stays empty
	 * until the first filtering run, so nothing is highlighted before then.
	 */
	private String mKeyword = "";

	public void bindFullItems(ArrayList<CodeItem> bindItems){
		fullList = bindItems;
	}

	@Override
	public int getCount() {
		try {
			if (searchList != null) {
				return searchList.size();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

       return 0;
    }

	@Override
	public CodeItem getItem(int position) {
		if (searchList != null && position < searchList.size()) {
			return searchList.get(position);
		} else {
			return null;
		}
	}

	public AutoCompleteUnivAdapter(Context context, int resource, int textViewResourceId, List<CodeItem> objects) {
		super(context, resource, textViewResourceId, objects);
		mContext = context;
		mTextViewResourceId = textViewResourceId;
	}

	public void clearSearchList()
	{
		try {
			// Dropping the filter makes getFilter build a fresh ArrayFilter on its next call.
			mFilter = null;
			searchList.clear();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		try {
			// super.getView fills the row through getItem, which here reads searchList.
			view = super.getView(position, convertView, parent);

			// 검색결과가 없을시 선택되지 않도록 한다. - Start

			try
			{
				if (searchList.get(position).getCode().equals("-1"))
				{
					// Consuming every touch keeps the "-1" placeholder from being chosen. Other
					// rows get a listener that passes touches on, which replaces one left behind
					// when a placeholder view is recycled.
					view.setOnTouchListener(new View.OnTouchListener(){
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return true;
						}});
				}
				else
				{
					view.setOnTouchListener(new View.OnTouchListener(){
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}});
				}
			}
			catch (Exception ex)
			{

			}

			// 검색결과가 없을시 선택되지 않도록 한다. - End

			if (this.mKeyword.length() > 0) {
				TextView txView = (TextView) view.findViewById(mTextViewResourceId);
				txView.setText(highlightSearchKey(searchList.get(position).getName()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			view = null;
		}
		return view;
	}

	private Spanned highlightSearchKey(String title) {
		try {

			// Only the first match is highlighted. Example: title "Seoul Univ" with keyword "univ"
			// gives start 6 and end 10, so "Univ" is wrapped in the font tag. If the keyword is
			// absent, start is -1, substring throws, and the catch returns the plain title.
			int start = title.toLowerCase().indexOf(mKeyword);
			int end = start + mKeyword.length();

			if (mKeyword.length() > 0) {
				String startText = title.substring(0, start);
				String middleText = title.substring(start, end);
				String endText = title.substring(end, title.length());
				return Html.fromHtml(startText + "<font color='#FF6633'>" + middleText + "</font>" + endText);
			}
		} catch (Exception e) {
			return Html.fromHtml(title);
		}
		return Html.fromHtml(title);
	}

	@Override
	public Filter getFilter() {
		try {
			if (mFilter == null) {
				mFilter = new ArrayFilter();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return mFilter;
	}

	private class ArrayFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			final FilterResults results = new FilterResults();

			// Returning null makes publishResults skip the update, so searchList keeps its old
			// contents.
			if (fullList == null)
				return null;

			// A null prefix gives results with null values and a count of 0, so searchList stays
			// as it is while the adapter is invalidated.
			if (prefix == null) {
				return results;
			}
			try {
				mKeyword = prefix.toString().toLowerCase();

				if (searchList != null) {
					ArrayList<CodeItem> newList = new ArrayList<CodeItem>();

					for (CodeItem item : fullList) {
						if (item.getName().toLowerCase().contains(mKeyword))
							newList.add(item);
					}

					// 검색결과가 없을때 '결과 없음' 항목을 넣는다.

					if (mKeyword != null &&
							!mKeyword.isEmpty() &&
							!mKeyword.equals("")) {
						if (newList.size() == 0) {

							newList.add(getNullItem());
						}
					}

					results.values = newList;
					results.count = newList.size();
				}

			} catch (Exception e) {
				return null;
			}

			return results;
		}

		private CodeItem getNullItem() {
			CodeItem c = new CodeItem();
			c.setCode("-1");
			c.setName(mContext.getString(R.string.search_no_item));

			return c;
		}

		@Override
		protected void publishResults(final CharSequence constraint, final FilterResults results) {
			try {
				if (results != null) {
					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (results.values != null) {
								searchList = (ArrayList<CodeItem>) results.values;
							}
							if (results.count > 0) {
								notifyDataSetChanged();
							} else {
								notifyDataSetInvalidated();
							}
						}
					});
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}
	}

}

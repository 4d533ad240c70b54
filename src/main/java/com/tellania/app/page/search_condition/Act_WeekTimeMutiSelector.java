/*
 * Lets the user choose up to three weekday or time codes and returns them as a JSON list. init
 * picks the code list from CodeManager by the "pType" extra, marks the entries whose codes appear
 * in the incoming "pParam" list and shows them with a counter. onItemClick toggles an entry and
 * keeps mSelectItem and each entry's selected flag in step. The OK button returns mSelectItem.
 */
package com.tellania.app.page.search_condition;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionPart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKToastHelper;

public class Act_WeekTimeMutiSelector extends Act_CommonFrame implements Adt_ConditionPart.OnItemClick, View.OnClickListener
{
//--------------------------------------------------------------------
// Member variable
//--------------------------------------------------------------------
	private ArrayList<CodeItem> mItem;
	private Adt_ConditionPart mAdapter;
	/**
	 * Selected entries in the order they were chosen. This list, not the adapter, is what OK
	 * returns and what the limit is counted against.
	 */
	private ArrayList<CodeItem> mSelectItem;

	private RecyclerView mRecyclerView;
	private TextView txtMaxCount;
	private TextView txtCount;

	public static final int TYPE_WEEK	= 0;
	public static final int TYPE_TIME	= 1;

//--------------------------------------------------------------------
// Override of Act_CommonFrame
//--------------------------------------------------------------------	
	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		setContentView(R.layout.act_condition_week_time);
		init();
	}

	private void init()
	{
		// pType 0 loads the week codes and 1 loads the time codes, and both set the limit text to
		// 3.
		int type = getIntent().getIntExtra("pType", 0);
		mSelectItem = new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {}.getType());

		txtMaxCount	= (TextView) findViewById(R.id.txtMaxCount);
		if (type == 0)
		{
			((TextView)findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.condition_week_hint));
			mItem		= CodeManager.newInstance(mActivity).getWeekCodes(false);
			txtMaxCount.setText("3");
		}
		else if (type == 1)
		{
			((TextView)findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.condition_time_hint));
			mItem		= CodeManager.newInstance(mActivity).getTimeCodes(false);
			txtMaxCount.setText("3");
		}

		// Gson returns null for a missing "pParam" extra, so an empty selection is used instead.
		if (mSelectItem == null)
			mSelectItem = new ArrayList<CodeItem>();

		// Restores the caller's choices by comparing codes, because the decoded objects are
		// separate instances from those CodeManager returns. mSelectItem keeps the caller's
		// decoded objects for these entries.
		for (CodeItem item : mItem)
		{
			for (CodeItem sItem : mSelectItem)
			{
				if (item.getCode().equals(sItem.getCode()))
				{
					item.setSelected(true);
				}
			}
		}

		mAdapter		= new Adt_ConditionPart(mActivity, mItem);
		mAdapter.setOnItemClick(this);

		mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
		findViewById(R.id.btnClose).setOnClickListener(this);
		findViewById(R.id.btnOk).setOnClickListener(this);
		txtCount = (TextView) findViewById(R.id.txtCount);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);

		setCount();
	}

	//--------------------------------------------------------------------
// Override of OnItemClick interface
//--------------------------------------------------------------------
	@Override
	public void onItemClick(CodeItem pItem)
	{
		// The limit is parsed back from the text set in init, so changing that text changes the
		// limit. With "3" and three entries already chosen, tapping a fourth only shows the
		// over-limit toast and leaves the selection unchanged.
		int maxCount = Integer.parseInt(txtMaxCount.getText().toString());

		if (pItem.isSelected())
		{
			pItem.setSelected(false);
			mAdapter.notifyDataSetChanged();

			// Matching by code also finds entries that came from pParam rather than from mItem.
			// Breaking right after remove stops the loop from continuing over a list it has just
			// modified.
			for (CodeItem sitem : mSelectItem)
			{
				if (sitem.getCode().equals(pItem.getCode()))
				{
					mSelectItem.remove(sitem);
					break;
				}
			}
		}
		else
		{
			if (mSelectItem.size() < maxCount)
			{
				// Copies the display name into the full-name field before the entry joins the
				// returned list.
				pItem.setName_full(pItem.getDisp_name());

				pItem.setSelected(true);
				mAdapter.notifyDataSetChanged();

				mSelectItem.add(pItem);
			}
			else
			{
				JKToastHelper.show(mActivity, getString(R.string.condition_count_over, txtMaxCount.getText().toString()));
			}

		}
		setCount();
	}

	private void setCount()
	{
		// Shows only the number chosen; the limit text is set separately in init.
		txtCount.setText(Integer.toString(mSelectItem.size()));
	}

//--------------------------------------------------------------------
// Override of method
//--------------------------------------------------------------------
	@Override
	protected void onLogInStateChanged(boolean pIsLogIn, String pUserID, String pUserImageURL)
	{
	}

	@Override
	protected void onExecPush(HashMap<String, String> pPushAll)
	{
	}

	@Override
	public void onMashUpCallbackSuccess(int reqID, String retData, Object pObject)
	{
	}
	
	@Override
	public void onMashUpCallbackFail(int reqID, int errCode, String errMsg)
	{
	}

	@Override
	protected void onScrap(String pTaskID, String pPostName, boolean pIsSuccess)
	{
	}	

//--------------------------------------------------------------------
// Override of OnClickListener interface
//--------------------------------------------------------------------
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnOk:
				Intent theResultIntent = new Intent();
				theResultIntent.putExtra("pParam", new Gson().toJson(mSelectItem));
				setResult(RESULT_OK, theResultIntent);
				finish();
				break;
			case R.id.btnClose:
				setResult(RESULT_CANCELED);
				finish();
				break;
		}
	}
}

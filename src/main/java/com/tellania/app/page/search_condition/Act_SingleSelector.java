/*
 * Lets the user pick exactly one code from a list the caller hands over, and returns that code at
 * once. onCreateActivity decodes the "pParam" JSON into CodeItem objects, shows them under the
 * "pTitle" heading and has the adapter report taps back to this activity. onItemClick then puts
 * the tapped item into the result and finishes. The close button instead finishes with
 * RESULT_CANCELED and no data.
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
import com.tellania.app.page.search_condition.adapter.Adt_ConditionPart;
import com.tellania.app.view.WrapLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class Act_SingleSelector extends Act_CommonFrame implements Adt_ConditionPart.OnItemClick, View.OnClickListener
{
//--------------------------------------------------------------------
// Member variable
//--------------------------------------------------------------------
	private ArrayList<CodeItem> mItem;
	private Adt_ConditionPart mAdapter;

	private RecyclerView mRecyclerView;

	public static final int TYPE_WEEK	= 0;
	public static final int TYPE_TIME	= 1;

//--------------------------------------------------------------------
// Override of Act_CommonFrame
//--------------------------------------------------------------------	
	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		setContentView(R.layout.act_condition_week_time);
		// The OK button and the count row of the shared layout are hidden because one tap already
		// ends the selection, so no confirm step exists here.
		findViewById(R.id.btnOk).setVisibility(View.GONE);
		findViewById(R.id.layCount).setVisibility(View.GONE);
		((TextView)findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("pTitle"));

		// The TypeToken gives Gson the full ArrayList<CodeItem> type, which Gson cannot recover
		// from the erased class alone.
		mItem		= new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {}.getType());
		// The adapter is created in TYPE_TIME mode and reports taps to this activity through
		// onItemClick.
		mAdapter	= new Adt_ConditionPart(mActivity, mItem, TYPE_TIME);
		mAdapter.setOnItemClick(this);

		mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
		findViewById(R.id.btnClose).setOnClickListener(this);

		WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
		layoutManager.setReverseLayout(false);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
	}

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
			case R.id.btnClose:
				// Cancelling sets no result Intent, so the caller gets no "pParam" extra back.
				setResult(RESULT_CANCELED);
				finish();
				break;
		}
	}

//--------------------------------------------------------------------
// Override of OnItemClick interface
//--------------------------------------------------------------------
	@Override
	public void onItemClick(CodeItem pItem)
	{
		// The result holds one CodeItem as JSON under the same "pParam" key the input used, so the
		// caller must decode it as a single object, not a list.
		Intent theResultIntent = new Intent();
		theResultIntent.putExtra("pParam", new Gson().toJson(pItem));
		setResult(RESULT_OK, theResultIntent);
		finish();
	}
}

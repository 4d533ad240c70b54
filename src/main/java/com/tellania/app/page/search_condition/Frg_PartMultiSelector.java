/*
 * Fragment that shows a list of codes for multiple selection and, when hosted by
 * Act_PartMultiSelector, applies that host's rules on each tap. newInstance keeps the caller's
 * list by reference, and onCreateFragment registers a broadcast receiver and then builds the
 * adapter. onItemClick passes selection changes to the host through setItemSlected and sets the
 * entries' enable flags itself. The receiver only redraws the list and is unregistered in
 * onDestroy.
 */
package com.tellania.app.page.search_condition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionPart;

import java.util.ArrayList;

import kr.co.aldarix.lib.dialog.JKDialogHelper;

public class Frg_PartMultiSelector extends Frg_CommonFrame implements Adt_ConditionPart.OnItemClick
{
//--------------------------------------------------------------------
// Member variable
//--------------------------------------------------------------------
	private ArrayList<CodeItem> mItems;
	private Adt_ConditionPart mAdapter;
	private RecyclerView mRecyclerView;
	private BroadcastReceiver mDelBrodcast = null;

//--------------------------------------------------------------------
// Static method
//--------------------------------------------------------------------
	public static Frg_PartMultiSelector newInstance(ArrayList<CodeItem> pItems)
	{
		Frg_PartMultiSelector theFragment = new Frg_PartMultiSelector();
		theFragment.setItems(pItems);
		return  theFragment;
	}
	
//--------------------------------------------------------------------
// Override of Frg_CommonFrame
//--------------------------------------------------------------------		
	@Override
	public View onCreateFragment(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
	{
		mMainView = pInflater.inflate(R.layout.frg_part_multi_selector, pContainer, false);

		registerDelReceiver();
		init();
		return mMainView;
	}

	private void init()
	{
		try
		{
			mAdapter = new Adt_ConditionPart(mActivity, mItems);
			mAdapter.setOnItemClick(this);

			mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
			LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			mRecyclerView.setLayoutManager(layoutManager);
			mRecyclerView.setHasFixedSize(false);
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
			mRecyclerView.setAdapter(mAdapter);
		}
		catch (Exception e)
		{
			// Any failure while building the list closes a host that is an Act_CommonFrame.
			if (mActivity instanceof Act_CommonFrame) mActivity.finish();
		}
	}

	private void registerDelReceiver()
	{
		IntentFilter theFilter = new IntentFilter();
		theFilter.addAction("com.tellania.app.delete");

		// On the "com.tellania.app.delete" broadcast, the adapter redraws from mItems so it shows
		// the entries' current state.
		mDelBrodcast = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context pContext, Intent pIntent)
			{
				if (pIntent.getAction().equals("com.tellania.app.delete"))
				{
					mAdapter.notifyDataSetChanged();
				}
			}
		};
		// Registered on the application context, which outlives this fragment, so the
		// unregisterReceiver call in onDestroy is what stops callbacks once the fragment is gone.
		getActivity().getApplicationContext().registerReceiver(mDelBrodcast, theFilter);
	}	
	
	private void unregisterDelReceiver()
	{
		// The null check means nothing is unregistered when registerDelReceiver never ran.
		if (mDelBrodcast != null)
		{
			getActivity().getApplicationContext().unregisterReceiver(mDelBrodcast);
		}
	}
	
	@Override
	public void onDestroy()
	{
		unregisterDelReceiver();

		super.onDestroy();
	}
	
	@Override
	public void goTop()
	{
	}

	@Override
	public void refresh()
	{
	}

	@Override
	public boolean execBack()
	{
		return false;
	}
	
//--------------------------------------------------------------------
// Override of Frg_CommonFrame
//--------------------------------------------------------------------		
	@Override
	protected void onLogInStateChanged(boolean pIsLogIn, String pUserID, String pUserImageURL)
	{
		refresh();
	}	

	@Override
	protected void onScrap(String pTaskID, String pPostName, boolean pIsSuccess)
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
	
//--------------------------------------------------------------------
// Accessor
//--------------------------------------------------------------------
	public ArrayList<CodeItem> getItems()
	{
		return mItems;
	}

	public void setItems(ArrayList<CodeItem> pItems)
	{
		mItems = pItems;
	}

//--------------------------------------------------------------------
// Override of OnItemClick interface
//--------------------------------------------------------------------
	@Override
	public void onItemClick(CodeItem pItem)
	{
		// The entry with code "1100" cannot be chosen when the host is not in corp mode and
		// Config.isBarRead is false. Only an alert is shown, and no selection or enable flag
		// changes.
		if (pItem.getCode().equals("1100") && (mActivity instanceof Act_PartMultiSelector) && !(((Act_PartMultiSelector)mActivity).isCorp()) && !Config.isBarRead(mActivity))
		{
			JKDialogHelper.newInstance(mActivity).alert(getString(R.string.cert_alert1));
		}
		else if (mActivity instanceof Act_PartMultiSelector)
		{
			// Outside corp mode the first entry excludes the others. Example with entries A, B, C:
			// tapping A unselects and disables B and C, whether A is turning on or off; tapping B
			// unselects A and re-enables B and C. An entry not found in mItems gets position -1
			// and takes the second path.
			if (!((Act_PartMultiSelector)mActivity).isCorp())
			{
				int position = mItems.indexOf(pItem);

				if (position == 0)
				{
					for (int i = 1; i < mItems.size(); i++)
					{
						((Act_PartMultiSelector)mActivity).setItemSlected(mItems.get(i) , false);

						mItems.get(i).setEnable(false);
					}
				}
				else
				{
					((Act_PartMultiSelector)mActivity).setItemSlected(mItems.get(0), false);
					for (int i = 1; i < mItems.size(); i++)
					{
						mItems.get(i).setEnable(true);
					}
				}
			}
			((Act_PartMultiSelector)mActivity).setItemSlected(pItem, !pItem.isSelected());
			// The host has just flipped the tapped entry's selection in every mode, so this redraw
			// shows the new selection and the enable flags together.
			mAdapter.notifyDataSetChanged();
		}

	}
}

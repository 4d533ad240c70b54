/*
 * Lets the user browse subway codes across three levels, one per tab, and select several
 * third-level entries, which are returned as a JSON list. init loads the root list from
 * CodeManager, restores earlier selections from the "pParam" extra and connects the adapter, the
 * tab bar and the bubble strip. Tapping an entry that has children stores its child list in
 * m2DepthCodes or m3DepthCodes and selects the next tab, whose listener rebinds the adapter. The
 * tab listener also sends the user back when a deeper level has not been chosen yet. setCount
 * keeps the counter and bubbles in step with the adapter's selection, which OK returns.
 */
package com.tellania.app.page.search_condition;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.adapter.Adt_ConditionSubway;
import com.tellania.app.view.ItemSelectorBubbles;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.manager.ActivityStackManager;

public class Act_SubwaySelector extends Act_CommonFrame implements View.OnClickListener
{
    //--------------------------------------------------------------------
// Member variable
//--------------------------------------------------------------------
	private ArrayList<CodeItem> m1DepthCodes;
	/**
	 * Child list of the root entry the user last opened. Null means no second level is chosen, and
	 * the second and third tabs then bounce back.
	 */
	private ArrayList<CodeItem> m2DepthCodes;
	/**
	 * Child list of the chosen second-level entry. Null blocks the third tab, and it is cleared
	 * whenever the first or second tab is shown.
	 */
	private ArrayList<CodeItem> m3DepthCodes;
	private Adt_ConditionSubway	mAdapter;

	private RecyclerView mRecyclerView;
	private TabLayout	tabSelector;

	private TextView txSelectCount		= null;
	private ItemSelectorBubbles bubbles;
	private StaggeredGridLayoutManager layoutManager;

	private TabLayout.Tab mTab0;
	private TabLayout.Tab mTab1;
	private TabLayout.Tab mTab2;

//--------------------------------------------------------------------
// Override of Act_CommonFrame
//--------------------------------------------------------------------
	@Override
	protected void beforeCreate(Bundle savedInstanceState)
	{
		try
		{
			// If the stack manager reports a subway selector as the last activity, this instance
			// cancels itself before its content is set up. Any exception from the check is
			// ignored.
			Activity lastActivity = ActivityStackManager.getLastActivity();
			if ((null != lastActivity) && (lastActivity instanceof Act_SubwaySelector))
			{
				setResult(RESULT_CANCELED);
				finish();
				return;
			}
		}
		catch (Exception e)
		{
		}

		try
		{
			// Applies the no-action-bar theme only when the release string is exactly one of the
			// four listed and the last activity is Act_Main. The comparison is on exact strings,
			// so a release such as "4.4.2" does not match.
			if ( (Build.VERSION.RELEASE.equals("4.1") || Build.VERSION.RELEASE.equals("4.1.0") || Build.VERSION.RELEASE.equals("4.1.1") || Build.VERSION.RELEASE.equals("4.4")) &&
					(ActivityStackManager.getLastActivity() != null) &&
					(ActivityStackManager.getLastActivity() instanceof Act_Main)
					)
				setTheme(R.style.AppTheme_NoActionBar);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		setContentView(R.layout.act_condition_subway);
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		getWindow().setLayout(-1, -1);

		init();
	}

	private void init()
	{
		bubbles = (ItemSelectorBubbles) findViewById(R.id.layBubbles);
		// Removing a bubble also unselects that code in the adapter. Both callbacks then rebuild
		// the whole strip from the adapter's selection through setCount.
		bubbles.setOnItemsChanged(new ItemSelectorBubbles.OnItemsChanged()
		{
			@Override
			public void addSelectorBubbles(String code)
			{
				setCount(mAdapter.getSelectedItems().size());
			}

			@Override
			public void removeSelectorBubbles(String code)
			{
				mAdapter.unselectItem(code);
				setCount(mAdapter.getSelectedItems().size());
			}
		});



		findViewById(R.id.btnOk).setOnClickListener(this);
		findViewById(R.id.btnClose).setOnClickListener(this);
		txSelectCount		= (TextView) findViewById(R.id.txL);
		m1DepthCodes	= CodeManager.newInstance(mActivity).getSubway();
		((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.condition_subway_title02));

		mAdapter		= new Adt_ConditionSubway(mActivity, m1DepthCodes, R.layout.row_subway);
		mRecyclerView	= (RecyclerView) findViewById(R.id.recyView);


		layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(false);

		ArrayList<CodeItem> pSelectedItems = new Gson().fromJson(getIntent().getStringExtra("pParam"), new TypeToken<ArrayList<CodeItem>>() {}.getType());

		// Only third-level entries are matched against the incoming codes, so a first- or
		// second-level code in pParam is never restored. Each match is added with the same 5 that
		// bindData receives for the third level.
		for (CodeItem line01 : m1DepthCodes)
		{
			for (CodeItem line02 : line01.getItems())
			{
				for (CodeItem line03 : line02.getItems())
				{
					for (CodeItem selected : pSelectedItems)
					{
						if (line03.getCode().equals(selected.getCode()))
						{
							mAdapter.addSelectedItems(line03, 5);
						}

					}
				}
			}
		}

		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);

		// tabSelector is assigned further down. This callback only fires on taps, which come after
		// init has returned, and by then it is set.
		mAdapter.setOnItemClick(new Adt_ConditionSubway.OnItemClick()
		{
			@Override
			public void onItemClick(CodeItem pItem, ArrayList<CodeItem> selected, int maxCount)
			{
				// An entry without children is a selectable leaf, so only the counter and bubbles
				// are refreshed from the selection the adapter passes in.
				if (((pItem.getItems() == null) || (pItem.getItems().size() == 0)))
				{
					if (selected != null)
					{
						setCount(selected.size());
					}
					return;
				}

				// Drilling down fills the first empty level and then selects the matching tab, and
				// the tab listener does the rebinding. Example: a first tap on a root entry sets
				// m2DepthCodes and selects tab 1; a tap there sets m3DepthCodes and selects tab 2.
				if (m2DepthCodes == null)
				{
					m2DepthCodes = pItem.getItems();

					TabLayout.Tab tab = tabSelector.getTabAt(1);
					if (tab != null)
						tab.select();
				}
				else if (m3DepthCodes == null)
				{
					m3DepthCodes = pItem.getItems();

					TabLayout.Tab tab = tabSelector.getTabAt(2);
					if (tab != null)
						tab.select();
				}
			}
		});

        // The tabs are added before the listener is attached, so adding them triggers no rebinding
        // and the adapter keeps the root list it was built with.
        tabSelector			= (TabLayout) findViewById(R.id.tabSelector);

        mTab0 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_subway_tab01));
        mTab1 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_subway_tab02));
        mTab2 = tabSelector.newTab().setText(mActivity.getString(R.string.condition_subway_tab03));

		tabSelector.addTab(mTab0);
		tabSelector.addTab(mTab1);
		tabSelector.addTab(mTab2);

        mTab2.getCustomView();

        tabSelector.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				// Returning to the first level clears both deeper levels and shows the root list
				// in three columns.
				if (tab == mTab0)
				{
					try 
					{
						layoutManager.scrollToPositionWithOffset(0, 0);
					}
					catch (Exception e) 
					{
						
					}
					m2DepthCodes = null;
					m3DepthCodes = null;

					mAdapter.bindData(m1DepthCodes, R.layout.row_subway);
					((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).setSpanCount(3);
					return;
				}
				
				if (tab == mTab1)
				{
					// With no second level chosen, the switch is undone by reselecting the first
					// tab 100 ms later. The delay is posted so it runs after the current selection
					// has completed.
					if (m2DepthCodes == null)
					{
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								mTab0.select();
							}
						}, 100);
					}
					else
					{
						try 
						{
							layoutManager.scrollToPositionWithOffset(0, 0);
						}
						catch (Exception e) 
						{
						}
						
						// The second level is shown in four columns. Any third-level choice is
						// dropped, so the third tab bounces until a new second-level entry is
						// tapped.
						mAdapter.bindData(m2DepthCodes, R.layout.row_subway2);
						((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager()).setSpanCount(4);
						m3DepthCodes = null;
					}
					return;
				}
				
				if (tab == mTab2)
				{
					// The third tab falls back to the first tab when no second level exists. When
					// only the third level is missing, it falls back to the second tab after 300
					// ms.
					if (m2DepthCodes == null)
					{
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								mTab0.select();
							}
						}, 100);
					}
					else if (m3DepthCodes == null)
					{
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								mTab1.select();
							}
						}, 300);
					}
					else
					{
						try 
						{
							layoutManager.scrollToPositionWithOffset(0, 0);
						}
						catch (Exception e) 
						{
							
						}

						mAdapter.bindData(m3DepthCodes, R.layout.row_subway3, 5);
						((StaggeredGridLayoutManager)mRecyclerView.getLayoutManager()).setSpanCount(3);
					}
					return;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab)
			{				
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab)
			{				
			}
		});

		setCount(mAdapter.getSelectedItems().size());
	}

	/**
	 * The count argument only sets the counter text. The bubbles are always rebuilt from the
	 * adapter's full selection and are hidden when that selection is empty.
	 */
	private void setCount(int count)
	{
		txSelectCount.setText(Integer.toString(count));
		bubbles.removeAllItems();
		bubbles.addItems(mAdapter.getSelectedItems());
		visibilityBubbles();
	}

	private void visibilityBubbles()
	{
		if (bubbles.getCount() == 0)
			bubbles.setVisibility(View.GONE);
		else
			bubbles.setVisibility(View.VISIBLE);
	}
	
	private void sendResult(ArrayList<CodeItem> pSelected)
	{
		Intent theResultIntent = new Intent();
		theResultIntent.putExtra("pParam", new Gson().toJson(pSelected));
		setResult(RESULT_OK, theResultIntent);
		finish();	
	}
	
//--------------------------------------------------------------------
// Override of OnClickListener interface
//--------------------------------------------------------------------	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btnOk)
		{
			// The adapter's selection is returned as a JSON list under "pParam", the same shape as
			// the input.
			sendResult(mAdapter.getSelectedItems());
		}
		else if (v.getId() == R.id.btnClose)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
	}	

//--------------------------------------------------------------------
// Override of Act_CommonFrame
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
}

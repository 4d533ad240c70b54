/*
 * Shows a web page filtered by a list of subway stations chosen in a separate selector. The
 * selection is stored as a JSON array of CodeItem under the "Frg_GuinInfoSubway_subways"
 * preference. init parses it into mItem, builds one tab per station plus an all-stations tab
 * unless exactly one station is chosen, and loads mUrl with a subway parameter holding code.
 * Picking a tab changes code and reloads the page. A request-27 result stores a new selection and
 * reruns init, and onDestroy clears the stored selection.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search_condition.Act_SubwaySelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoSubway extends Frg_CommonFrame implements View.OnClickListener {

	private String mUrl;
	private TabLayout mTab;
	private TextView txtHint;
	/**
	 * Stations from the stored selection; set to an empty list rather than null once init has run.
	 */
	private ArrayList<CodeItem> mItem;
	
	/**
	 * Value sent as the subway parameter: one station code, or all codes joined by commas.
	 */
	private String code;


	
	public static Frg_GuinInfoSubway newInstance(String url) {
		Frg_GuinInfoSubway f = new Frg_GuinInfoSubway();
		Bundle args = new Bundle();
		args.putString("url", url);		
		f.setArguments(args);
		return f;
	}

	@Override
	public void onMashUpCallbackSuccess(int requestCode, String pXmlString,
			Object object) {
		
	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
		
	}

	@Override
	public View onCreateFragment(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.frg_common_tab_webview, container, false);
		if (savedInstanceState != null) {
			if (getMenuId() == 0)
				this.setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
		}
		findViewById(R.id.btnCate).setOnClickListener(this);
		txtHint = (TextView) findViewById(R.id.txtHint);
		txtHint.setText(mActivity.getString(R.string.guin_subway_hint));
		// mUrl must be set before init runs, because init ends with goCenterPage.
		mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(
				getArguments().getString("url"));
		mTab = (TabLayout) findViewById(R.id.tabLayout);
		mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				// The tag is the station code that init put on the tab, or "0".
				code = (String) tab.getTag();
				// "0" is the tag of the all-stations tab
				if(code.equals("0"))
					code = getSubwayCodes(",");
				goCenterPage();					
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				
			}
		});
		init();
		
		// When Act_Main.IS_START is false, the station selector opens right away with the current
		// list.
		if(!Act_Main.IS_START)
			NavigationManager.goSubwaySearch(mActivity, mItem);

		return mMainView;
	}


	@Override
	public void onDestroy() {
		// Clearing the stored selection makes the next instance start with no stations, so it
		// shows the hint.
		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoSubway_subways", "");	
		super.onDestroy();
	}


	@Override
	public void onStop() {
		// If the station selector activity is on top of the activity stack when this fragment
		// stops, it is finished; any exception from this check is ignored.
		try {
			if(ActivityStackManager.getLastActivity() != null){
				if(ActivityStackManager.getLastActivity() instanceof Act_SubwaySelector)
					ActivityStackManager.getLastActivity().finish();
			}
		} catch (Exception e) { }
		
		super.onStop();
	}



	@Override
	public void goCenterPage() {
		// Example: mUrl "jobs" and code "101,205" load "jobs?subway=101,205"; with no stations,
		// code is empty and the URL is "jobs?subway=".
		String url = mUrl;
		if(url.contains("?"))
			url += "&subway="+code;
		else
			url += "?subway="+code;
		
		((Act_Main)this.mActivity).loadUrlAndCondition(url, getMenuId());
	}



	@Override
	public void goTop() {
		
	}

	@Override
	public boolean execBack() {
		return false;
	}

	/**
	 * Joins the codes of mItem in list order with the given separator, for example codes A, B and
	 * C with "," give "A,B,C"; returns an empty string when mItem is null or empty.
	 */
	public String getSubwayCodes(String splilt){
		String data = "";
	
		if(mItem != null){
			for(int idx = 0; idx < mItem.size(); idx++) {
				if(idx != 0)
					data += splilt;
				data += mItem.get(idx).getCode();
			}
		}
		return data.trim();
	}
	private void init() {
		String data = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoSubway_subways");
		mItem = new Gson().fromJson(data, new TypeToken<ArrayList<CodeItem>>() {}.getType());
		// A null result from Gson falls back to an empty list, so later code can use mItem without
		// a null check.
		if(mItem == null)
			mItem = new ArrayList<CodeItem>();
		code = getSubwayCodes(",");
		// Old tabs are removed first because init runs again after each new selection.
		mTab.removeAllTabs();
		// With exactly one station, that station's tab alone covers it; with zero stations, the
		// all-stations tab is the only tab.
		if(mItem.size() != 1)
		mTab.addTab(mTab.newTab().setText("선택역 전체").setTag("0"));
		
		for(int i = 0; i < mItem.size(); i++)
			mTab.addTab(mTab.newTab().setText(mItem.get(i).getName()).setTag(mItem.get(i).getCode()));
		visiableHint();
		goCenterPage();
	}
	
	private void visiableHint() {
		// The hint shows only while no station is selected.
		if (this.mItem.size() == 0) {
			this.txtHint.setVisibility(View.VISIBLE);
		} else {
			this.txtHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 28 only reloads the page with the current code; request 27 carries the new
		// station list as JSON in the pParam extra.
		if (requestCode == 28) {
	    	if (resultCode == Activity.RESULT_OK) {
	            Handler handler = new Handler(Looper.getMainLooper());
	            handler.postDelayed(new Runnable()
	            {
	                public void run()
	                {
	                	goCenterPage();
	                }
	            }, 50);
	    	}
	    }else if(requestCode == 27){
	    	if (resultCode == Activity.RESULT_OK) {
	            // The new list is saved before init is posted, because init reads the selection
	            // back from preferences rather than from the intent.
	            SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoSubway_subways", data.getStringExtra("pParam"));
	            Handler handler = new Handler(Looper.getMainLooper());
	            handler.postDelayed(new Runnable()
	            {
	                public void run()
	                {
	                	init();
	                }
	            }, 50);
	    	}
	    }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onLogInStateChanged(boolean pLogin,
			String pMessage, String pUrl) {
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnCate)
			NavigationManager.goSubwaySearch(mActivity, mItem);
	}

	@Override
	public void refresh() {
		
	}
}

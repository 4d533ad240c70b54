/*
 * Base fragment. When hosted by Act_Main it registers itself with FragmentStackManager, except for
 * Frg_SuitSub. It listens for the same scrap broadcast as the activity and forwards it to onScrap,
 * and it carries the menu id and name that Act_CommonFrame.addFragment sets. mMainView is the root
 * view that subclasses assign, and view lookups, hiding and showing all act on it.
 */
package com.tellania.app.common.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.tellania.app.Manifest;
import com.tellania.app.manager.FragmentStackManager;
import com.tellania.app.page.guin_info.Frg_SuitSub;
import com.tellania.app.page.main.Act_Main;

import kr.co.aldarix.lib.commonframe.JKCommonFragment;
import kr.co.aldarix.lib.dialog.JKDialogHelper;

public abstract class Frg_CommonFrame extends JKCommonFragment {

	protected View mMainView;
	private BroadcastReceiver mScrapReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onDestroy checks the same condition, so each fragment added to the stack manager is also
		// removed from it.
		if(!(this instanceof Frg_SuitSub) && mActivity instanceof Act_Main){
			FragmentStackManager.add(this);
		}
		registerScrapReceiver();
	}

	public void hideView(){
		// Needs mMainView to be set; Act_CommonFrame.addFragment calls this on the outgoing
		// fragment.
		mMainView.setVisibility(View.GONE);
	}

	public void showView(){
		mMainView.setVisibility(View.VISIBLE);
	}

	private void registerScrapReceiver() {
		// 인텐트 필터 생성
		IntentFilter theFilter = new IntentFilter();
		theFilter.addAction("com.tellania.app.scrap");
		
		// 스크랩 관련 리시버 생성
		mScrapReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getAction().equals("com.tellania.app.scrap")){
					String url = intent.getStringExtra("sUrl");
					String id = intent.getStringExtra("sId");
					boolean scrap = intent.getBooleanExtra("scrap", false);
					
					onScrap(url, id, scrap);
				}
			}
		};
		
		// 스크랩 이벤트 리시버 등록
		getActivity().getApplicationContext().registerReceiver(mScrapReceiver, theFilter, Manifest.permission.C2D_MESSAGE, null);
	}
	
	private void unregisterScrapReceiver() {
		if (mScrapReceiver != null)
			getActivity().getApplicationContext().unregisterReceiver(mScrapReceiver);
	}
	
	protected void onScrap(String url, String id, boolean scrap) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {

		if(!(this instanceof Frg_SuitSub) && mActivity instanceof Act_Main){
			FragmentStackManager.remove(this);
		}
		unregisterScrapReceiver();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void goCenterPage() {

	}

	public View findViewById(int resourceId){
		// Returns null until a subclass assigns mMainView, instead of throwing.
		if(mMainView != null)
			return mMainView.findViewById(resourceId);
		else
			return null;
	}

	protected void execNetError(int resultCode, String resultMessage) {
		JKDialogHelper.newInstance(mActivity).alert(resultMessage);
	}


	
	/**
	 * These defaults, id 0 and name "메인", hold until setMenuId and setMenuName are called.
	 */
	private int menuId = 0;
	private String menuName = "메인";

	public int getMenuId(){
		return menuId;
	}
	public void setMenuId(int menuId){
		this.menuId = menuId;
	}
	public String getMenuName(){
		return menuName;
	}
	public void setMenuName(String menuName){
		this.menuName = menuName;
	}

}

/*
 * Inflates the common web view layout but sends its page to the hosting Act_Main instead of
 * loading it itself. newInstance stores the URL and an optional parameter in the arguments, init
 * resolves the URL through NetworkManager and calls goCenterPage, and goCenterPage posts the
 * parameter when one is given or loads the URL plainly.
 */
package com.tellania.app.page.my_service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

public class Frg_MyServiceMain extends Frg_CommonFrame {

	/************************************
	 * Variables
	 ************************************/
	private String mUrl = "";
	/**
	 * A null or empty value selects a plain load in goCenterPage.
	 */
	private String mParam = "";
	
	
	/************************************
	 * Factory
	 ************************************/
	public static Frg_MyServiceMain newInstance(String pURL, String pParam) {
		
		Frg_MyServiceMain instance = new Frg_MyServiceMain();
		Bundle args = new Bundle();
		// The keys "url" and "pParam" must match those read back in init.
		args.putString("url", pURL);
		args.putString("pParam", pParam);
		instance.setArguments(args);
		
		return instance;
	}
	
	
	/************************************
	 * Override Methods
	 ************************************/
	@Override
	public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.frg_common_webview, container, false);        
        
        // init runs on each view creation, so recreating the view asks the host to load the page
        // again.
        init();
        
        return mMainView;
	}
	
	@Override
	protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
		
	}
	
	
	/************************************
	 * User Defined Methods
	 ************************************/
	private void init() {
		mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage( getArguments().getString("url") );
		mParam = getArguments().getString("pParam");
		goCenterPage();
	}

	@Override
	public void goTop() {
		
	}

	@Override
	public void goCenterPage() {
		
		// For example "a=1" is sent through postUrl, while null or "" uses loadUrl; the cast
		// requires the host to be Act_Main.
		if (mParam != null && !mParam.equals("")) {
			((Act_Main)mActivity).postUrl(mUrl, mParam);
		} else {
			((Act_Main)mActivity).loadUrl(mUrl);		
		}		
	}
	
	@Override
	public void refresh() {
		
	}
	
	@Override
	public boolean execBack() {
		return false;

	}

	@Override
	public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
		
	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
		
	}

}

/*
 * Shows a web page inside the main activity: the fragment resolves its "url" argument through
 * NetworkManager once, when its view is created, and keeps the result in mUrl. goCenterPage then
 * asks Act_Main to load that page with the current menu id. When a result with request code 28 and
 * RESULT_OK arrives, the "pParam" extra is appended to mUrl as a query string, and that page is
 * loaded after a short delay on the main thread.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Frg_GuinInfoSeason extends Frg_CommonFrame {
    /**
     * Query fragment from the last request-28 result; when it is null or empty, mUrl is loaded
     * unchanged.
     */
    private String moveParam = "";

	private String mUrl;


	public static Frg_GuinInfoSeason newInstance(String url) {
		Frg_GuinInfoSeason f = new Frg_GuinInfoSeason();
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
		mMainView = inflater.inflate(R.layout.frg_common_h_webview, container, false);
		// When the fragment is restored from saved state with no menu id, the id is read back from
		// the CURRENT_POSITION preference, defaulting to 0.
		if (savedInstanceState != null) {
			if (getMenuId() == 0)
				this.setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
		}
		init();

		return mMainView;
	}
	
	/**
	 * Sets mUrl before calling goCenterPage, which reads it; runs only from onCreateFragment,
	 * after the layout is inflated.
	 */
	private void init() {
		mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(
				getArguments().getString("url"));
		
		goCenterPage();
	}



	@Override
	public void refresh() {
	}

	@Override
	protected void onLogInStateChanged(boolean pLogin,
			String pMessage, String pUrl) {
		refresh();
	}


	/**
	 * Casts the host to Act_Main, so this fragment only works when attached to that activity.
	 */
	@Override
	public void goCenterPage() {
		((Act_Main)this.mActivity).loadUrlAndCondition(mUrl, getMenuId());
	}



	@Override
	public void goTop() {
		
	}

	@Override
	public boolean execBack() {
		return false;
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == 28 && resultCode == Activity.RESULT_OK) {
            moveParam = data.getStringExtra("pParam");
            // The reload is posted 50 ms later on the main looper instead of running inside
            // onActivityResult itself.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    try {
                        if (moveParam != null && !moveParam.equals("")) {
                            String url;
                            // Picks the separator by whether mUrl already has a query: "list?a=1"
                            // with moveParam "b=2" becomes "list?a=1&b=2", while "list" becomes
                            // "list?b=2".
                            if (mUrl.contains("?")) {
                                url = mUrl + "&" + moveParam;
                            } else {
                                url = mUrl + "?" + moveParam;
                            }
                            ((Act_Main) mActivity).loadUrlAndCondition(url, getMenuId());
                        } else {
                            goCenterPage();
                        }
                    } catch (Exception e) {
                        goCenterPage();
                    }
                }
            }, 50);
    	}
    	
    	// The superclass still receives every result, including request 28.
    	super.onActivityResult(requestCode, resultCode, data);
    }
}

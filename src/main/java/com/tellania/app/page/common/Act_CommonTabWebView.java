/*
 * Shows a web page under a row of tabs, one tab per menu entry read as JSON from the launching
 * intent, and loads the selected entry's page into one shared web view. During setup the "pParam"
 * extra picks the starting tab and can supply a query string that is added only to the first page
 * load. Later tab taps load the plain page. Page callbacks drive a progress indicator, and a
 * JavaScript bridge lets the page set the title text. The back key steps back through web history
 * only while the current URL has a "page" query value above 1.
 */
package com.tellania.app.page.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SystemUtil;

public class Act_CommonTabWebView extends Act_CommonFrame implements View.OnClickListener, TellaniaWebView.OnWebViewCallback {

	private TabLayout mTab;
	/**
	 * Parsed menu entries; a tab's position equals its entry's index here, so goCenterPage reads
	 * the URL for the selected tab by that index.
	 */
	private ArrayList<MenuItem> items;
	private GestureDetector mGestureDetector;
	/**
	 * Assigned only when "pType" is 1, so it stays null in the fixed-toolbar layout.
	 */
	private AppBarLayout mAppBarLayout;
	private TellaniaWebView mWebView;
	private View mProgress;
	private TextView txtTitle;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.act_common_tab_webview);


		// Any failure while parsing extras or building views closes the screen rather than leaving
		// it half built.
		try {
			init();
		} catch (Exception e) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// mWebView is still null if init finished early on a missing list, so the catch covers
		// that case.
		try {
			mWebView.setWebChromeClient(null);
			mWebView.setWebViewClient(null);
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	private void init() {
		String title = getIntent().getStringExtra("pTitle");
		String tList = getIntent().getStringExtra("pValue");
		// Without a tab list there is nothing to show, so the screen closes and no views are
		// wired.
		if (tList == null || tList.equals("")) {
			finish();
		} else {
			Gson gson = new Gson();
			items = gson.fromJson(tList, new TypeToken<ArrayList<MenuItem>>() {
			}.getType());
			int selectPosition = 0;
			String subid = getIntent().getStringExtra("pParam");
			String allParam = "";
			// "pParam" is read in one of four ways: all digits is a menu id, a "selectindex=" pair
			// is a tab index, a "selectmid=" pair is a menu id, and anything else is passed
			// through as a query string.
			if (subid != null) {
				try {
					if (!subid.equals("")) {
						if (Pattern.matches("^[0-9]+$", subid)) {
							// 아이디값을 주셨습니다.
							for (int i = 0; i < items.size(); i++) {
								// An id with no matching entry leaves the first tab selected; a
								// digit string too long for int throws and is swallowed with the
								// same result.
								if (items.get(i).getId() == Integer.parseInt(subid)) {
									selectPosition = i;
									break;
								}
							}
						} else if (subid.toLowerCase().contains("selectindex")) {
							// Example: "selectIndex=2&sort=new" splits into two pairs, selects tab
							// 2, and because there is more than one pair, the whole string,
							// selectIndex included, is later added to the URL.
							String[] params = subid.split("&");
							if (params.length > 0) {
								for (int index = 0; index < params.length; index++) {
									if (params[index].trim().toLowerCase().startsWith("selectindex")) {
										String[] tParams = params[index].split("=");
										if (tParams.length == 2) {
											// A non-numeric value throws here; the catch skips the
											// allParam assignment, so both selection and extra
											// query stay at their defaults.
											selectPosition = Integer.parseInt(tParams[1].trim());
										}
										break;
									}
								}
								// A lone selector pair is only a tab choice and adds nothing to
								// the URL.
								if (params.length > 1) {
									allParam = subid;
								}
							}
						} else if (subid.toLowerCase().contains("selectmid")) {
							String[] params = subid.split("&");
							if (params.length > 0) {
								for (String param : params) {
									if (param.trim().toLowerCase().startsWith("selectmid")) {
										String[] tParams = param.split("=");
										if (tParams.length == 2) {
											if (Pattern.matches("^[0-9]+$", tParams[1].trim())) {
												for (int index = 0; index < items.size(); index++) {
													// Only the first "selectmid" pair counts, and its
													// value must be all digits before it is compared
													// with entry ids.
													if (items.get(index).getId() == Integer.parseInt(tParams[1].trim())) {
														selectPosition = index;
														break;
													}
												}
											}
										}
										break;
									}
								}
								if (params.length > 1) {
									allParam = subid;
								}
							}
						} else {
							// Text with no selector keyword is added to the first URL unchanged
							// and selects the first tab.
							allParam = subid;
						}
					}
				} catch (Exception e) {
				}
			}

			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			mTab = (TabLayout) findViewById(R.id.tabLayout);
			mWebView = (TellaniaWebView) findViewById(R.id.webview);
			// Type 1, the default, lets vertical flings on the page collapse or expand the app
			// bar; any other type clears the toolbar's scroll flags so it stays in place.
			int type = getIntent().getIntExtra("pType", 1);
			if (type == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mGestureDetector = new GestureDetector(mActivity, WebGestureListener);
				mWebView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return mGestureDetector.onTouchEvent(event);
					}
				});
				mAppBarLayout = (AppBarLayout) findViewById(R.id.popappBarLayout);
			} else {
				AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
				params.setScrollFlags(0);
			}

			txtTitle = (TextView) findViewById(R.id.txtTitle);
			if (title != null) {
				txtTitle.setText(title);
			}

			mProgress = (View) findViewById(R.id.progressBar);

			mWebView.setOnWebViewCallback(this);
			mWebView.getSettings().setBuiltInZoomControls(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mWebView.getSettings().setDisplayZoomControls(false);
			}
			// Exposes pagetitle_set from CommonWebViewBridge to the page's JavaScript.
			mWebView.setJavascriptInterface(new CommonWebViewBridge(mActivity, mWebView));
			findViewById(R.id.btnBack).setOnClickListener(this);

			// An index from "selectindex" can be out of range, so it falls back to the first tab.
			if (selectPosition < 0 || selectPosition >= items.size()) {
				selectPosition = 0;
			}

			for (int i = 0; i < items.size(); i++) {
				boolean select = false;
				if (i == selectPosition) {
					select = true;
				}

				View view = getTabView(items.get(i).getName());
				view.setSelected(select);
				mTab.addTab(mTab.newTab().setCustomView(view), select);
			}

			// The listener is attached only after the tabs are added, so the initial selection
			// triggers no load; the explicit call below makes the first load and is the only one
			// that carries allParam.
			mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabReselected(final TabLayout.Tab tab) {
					goCenterPage("");
				}

				@Override
				public void onTabSelected(final TabLayout.Tab tab) {
					goCenterPage("");
				}

				@Override
				public void onTabUnselected(final TabLayout.Tab tab) {

				}
			});
			// With an empty list no tab is selected and goCenterPage would have no entry to read.
			if (!items.isEmpty()) {
				goCenterPage(allParam);
			}
		}

	}


	public View getTabView(String title) {
		View tab = LayoutInflater.from(mActivity).inflate(R.layout.view_custom_tab, null);
		TextView tv = (TextView) tab.findViewById(R.id.custom_text);
		tab.setPadding((int) SystemUtil.convertDpToPixel(8, mActivity), 0, (int) SystemUtil.convertDpToPixel(8, mActivity), 0);
		tv.setText(title);
		return tab;
	}

	private void goCenterPage(String allParam) {
		// getPlusDefaultPage turns the selected entry's URL into the address to load.
		String url = NetworkManager.newInstance(mActivity).getPlusDefaultPage(items.get(mTab.getSelectedTabPosition()).getUrl());

		if (allParam != null && !allParam.equals("")) {
			try {
				if (url.contains("?")) {
					url += "&" + allParam;
				} else {
					url += "?" + allParam;
				}
			} catch (Exception e) {

			}
		}
		JKLog.d(url);
		mWebView.loadUrl(url);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 8 runs the returned "script" extra in the page, 9 reloads whatever the result, and
		// 35 with success closes this screen; these three never reach the superclass handler.
		if (requestCode == 8) {
			if (resultCode == Activity.RESULT_OK) {
				String script = data.getStringExtra("script");
				mWebView.loadScript(script);
			}
		} else if (requestCode == 9) {
			mWebView.reload();
		}else if(requestCode == 35){
			if(resultCode == Activity.RESULT_OK){
				mActivity.finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onLogInStateChanged(boolean isLogIn, String message, String sendObject) {
		mWebView.reload();
	}

	@Override
	protected void onExecPush(HashMap<String, String> data) {

	}

	@Override
	public void onResumeRefresh(String urlTxt) {
		if (mIsRun) {
			// Reloads only when the given URL differs from the one shown, so returning to the same
			// page keeps its state.
			if (mWebView != null && mWebView.getUrl() != null && urlTxt != null && !urlTxt.equals(mWebView.getUrl())) {
				mWebView.reload();
			}
		}
	}

	@Override
	public void onMashUpCallbackSuccess(int pRequestCode, String pResultMessage, Object sendObject) {

	}

	@Override
	public void onMashUpCallbackFail(int pRequestCode, int pErrorCode, String pErrorMessage) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				mActivity.finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
		if (mIsRun) {
			startLoading();
		}
	}

	@Override
	public void onWebPageFinished(WebView view, String url) {
		if (mIsRun) {
			endLoading();
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {

	}

	@Override
	public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (mIsRun) {
			endLoading();
		}
	}

	@Override
	public void onWebOverrideUrlLoading(WebView view, String url) {

	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}

	@Override
	public void startLoading() {
		// Posting through the view runs the change on the UI thread, since web callbacks may
		// arrive from elsewhere.
		mProgress.post(new Runnable() {
			@Override
			public void run() {
				mProgress.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void endLoading() {
		mProgress.post(new Runnable() {
			@Override
			public void run() {
				mProgress.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Example: a current URL with "?page=3" goes back one history step when possible;
				// "page=1", no page value, or no history closes the screen.
				try {
					if (mWebView != null && mWebView.getUrl() != null) {
						String limit = Uri.parse(mWebView.getUrl().toLowerCase()).getQueryParameter("page");
						if (limit != null && !limit.equals("")) {
							int page = Integer.parseInt(limit);
							if (page > 1) {
								if (mWebView.canGoBack()) {
									mWebView.goBack();
									// This break leaves the switch, skipping finish, and result
									// stays true so the key counts as handled.
									break;
								}
							}
						}
					}
					mActivity.finish();

				} catch (Exception e) {
					// A page value that is not a number lands here and the default back handling
					// applies.
					result = super.onKeyDown(keyCode, event);
				}
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	protected void onScrap(String url, String msg, boolean isScrap) {
		// Reloads when the reported URL is not the one shown.
		if (mWebView != null && mWebView.getUrl() != null && !url.equals(mWebView.getUrl())) {
			mWebView.reload();
		}
	}


	/**
	 * A fling of more than 100 pixels upward at vertical speed above 150 collapses the app bar,
	 * the same downward expands it; returning false leaves the touch for the web view to scroll.
	 */
	GestureDetector.SimpleOnGestureListener WebGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// 세로 필링
			if (e1.getY() - e2.getY() > 100 && Math.abs(velocityY) > 150) {
				hideGNB();
			} else if (e2.getY() - e1.getY() > 100 && Math.abs(velocityY) > 150) {
				showGNB();
			}
			return false;
		}
	};


	/**
	 * Runs only through the fling listener, which exists only in type 1, where mAppBarLayout is
	 * assigned.
	 */
	public void showGNB() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mAppBarLayout.setExpanded(true);
			}
		} catch (Exception e) {

		}
	}

	public void hideGNB() {
		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				mAppBarLayout.setExpanded(false);
			}
		}catch(Exception e){

		}
	}


	public class CommonWebViewBridge extends AndroidBridge {
		public CommonWebViewBridge(final Context context, final TellaniaWebView webview) {
			super(context, webview);
		}


		/**
		 * JavaScript interface methods run off the UI thread, so the title update is posted to it
		 * and skipped once the screen is no longer running.
		 */
		@JavascriptInterface
		public void pagetitle_set(final String title) {
			if (!mIsRun) {
				return;
			}

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					JKLog.d("AndroidBridge", "pagetitle_set");
					txtTitle.setText(title);
				}
			});
		}
	}
}

/*
 * Hosts a row of tabs built from a JSON menu list passed in its arguments and has the main
 * activity load the selected tab's page. The second argument picks the starting tab and can supply
 * extra query text for the first load only. Across recreation it saves the shown URL's query and
 * the selected tab, and on restore the saved tab overrides the argument's choice. Only "rdt" pairs
 * from that saved query are carried into the reload. For menu id 110 it shows a one-time overlay
 * on the first tab. Without a list it sends the activity back home.
 */
package com.tellania.app.page.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.view.ShortCouch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class Frg_TabMain extends Frg_CommonFrame {

	private TabLayout mTab;
	private ArrayList<MenuItem> items;
	private ShortCouch mShortCouch;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment Frg_TabMain.
	 */
	public static Frg_TabMain newInstance(String param, String param2, boolean isTabScroll) {
		// "pParam" is the JSON tab list, "pParam2" the selection and extra query text, and "pType"
		// chooses scrollable over fixed tabs.
		Frg_TabMain fragment = new Frg_TabMain();
		Bundle args = new Bundle();
		args.putString("pParam", param);
		args.putString("pParam2", param2);
		args.putBoolean("pType", isTabScroll);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.frg_common_fix_tab, container, false);
		init(savedInstanceState);
		try {
			// The overlay appears only for menu 110 on the first tab, and only while the
			// "FIRST_SHORT_COUCH_CHECK" preference is still true, its default; it is cleared
			// before showing, so later visits skip it.
			if (getMenuId() == 110 && mTab.getSelectedTabPosition() == 0) {
				boolean isShorCouch = SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "FIRST_SHORT_COUCH_CHECK", true);
				if (isShorCouch) {
					SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SHORT_COUCH_CHECK", false);
					View popupView = View.inflate(mActivity, R.layout.view_short_couch, null);
					mShortCouch = new ShortCouch((Act_Main) mActivity, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					mShortCouch.show(mMainView);
				} else {
					mShortCouch = null;
				}
			}
		} catch (Exception e) {
		}
		return mMainView;
	}

	@Override
	public void onPause() {
		// Leaving the screen closes an open overlay and marks it as seen, so it never returns
		// after a pause.
		try {
			// 숏커 닫기
			if (mShortCouch != null && getMenuId() == 110) {
				SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_SHORT_COUCH_CHECK", false);
				mShortCouch.dismiss();
				mShortCouch = null;
			}
		} catch (Exception e) {

		}
		super.onPause();
	}


	private void init(Bundle saveInstanceState) {
		mTab = (TabLayout) findViewById(R.id.tabLayout);
		boolean isHome = getArguments().getBoolean("pType", false);
		mTab.setTabMode(isHome ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
		String tList = getArguments().getString("pParam");
		// The selection text is read as in the tab web view screen: digits are a menu id,
		// "selectindex=" a tab index, "selectmid=" a menu id, and other text is query text for the
		// first load.
		if (tList != null && !tList.equals("")) {
			String allParam = "";
			Gson gson = new Gson();
			items = gson.fromJson(tList, new TypeToken<ArrayList<MenuItem>>() {
			}.getType());
			int selectPosition = 0;
			String subid = getArguments().getString("pParam2");
			if (subid != null) {
				try {
					if (!subid.equals("")) {
						if (Pattern.matches("^[0-9]+$", subid)) {
							// 아이디값을 주셨습니다.
							for (int i = 0; i < items.size(); i++) {
								if (items.get(i).getId() == Integer.parseInt(subid)) {
									selectPosition = i;
									break;
								}
							}
						} else if (subid.toLowerCase().contains("selectindex")) {
							String[] params = subid.split("&");
							if (params.length > 0) {
								for (String param : params) {
									if (param.trim().toLowerCase().startsWith("selectindex")) {
										String[] tParams = param.split("=");
										if (tParams.length == 2) {
											// A non-numeric value throws; the catch leaves the
											// first tab and no extra query.
											selectPosition = Integer.parseInt(tParams[1].trim());
										}
										break;
									}
								}
								// Example: "selectMid=205&tab=new" selects the entry with id 205
								// and, having two pairs, forwards the whole string as extra query.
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
							allParam = subid;
						}
					}
				} catch (Exception e) {
				}
			}

			String param = "";
			// On recreation the saved tab replaces any parsed choice, and a missing "select" key
			// reads as 0.
			if (saveInstanceState != null) {
				if (getMenuId() == 0) {
					// A menu id of 0 after restore is taken from the "CURRENT_POSITION"
					// preference, so the load below reports a real menu.
					setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
				}
				param = saveInstanceState.getString("param");
				selectPosition = saveInstanceState.getInt("select");
			}

			// A saved or parsed index can be out of range, so it falls back to the first tab.
			if (selectPosition < 0 || selectPosition >= items.size()) {
				selectPosition = 0;
			}

			for (int i = 0; i < items.size(); i++) {
				boolean select = false;
				if (i == selectPosition) {
					select = true;
				}

				View view = getTabView(items.get(i).getName(), 8);
				view.setSelected(select);
				mTab.addTab(mTab.newTab().setCustomView(view), select);
			}

			// Attached after the tabs are added, so adding the selected tab fires no load and only
			// the call below makes the first load.
			mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabReselected(final TabLayout.Tab tab) {
					goCenterPage();
				}

				@Override
				public void onTabSelected(final TabLayout.Tab tab) {
					goCenterPage();
				}

				@Override
				public void onTabUnselected(final TabLayout.Tab tab) {

				}
			});


			if (param == null) {
				param = "";
			}
			if (!items.isEmpty()) {
				goCenterPage(param, allParam);
			}
		} else {
			// With no tab list the activity returns home after a 200 ms delay instead of showing
			// empty tabs.
			mTab.postDelayed(new Runnable() {
				@Override
				public void run() {
					((Act_Main) mActivity).goHome();
				}
			}, 200);
		}

	}


	public View getTabView(String title, int margins) {
		View tab = LayoutInflater.from(mActivity).inflate(R.layout.view_custom_tab, null);
		TextView tv = (TextView) tab.findViewById(R.id.custom_text);
		// The margins value, in dp, becomes left and right padding in pixels.
		tab.setPadding((int) SystemUtil.convertDpToPixel(margins, mActivity), 0, (int) SystemUtil.convertDpToPixel(margins, mActivity), 0);
		tv.setText(title);
		return tab;
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		try {
			// Saves only the query part of the activity's current URL, which is later filtered to
			// "rdt" pairs on restore.
			if (((Act_Main) mActivity).getUrl() != null && !((Act_Main) mActivity).getUrl().equals("")) {
				String param = "";
				try {
					Uri uri = Uri.parse(((Act_Main) mActivity).getUrl());
					param = uri.getQuery();
				} catch (Exception e) {

				}

				outState.putString("param", param);
			}
			// If any step above throws, the catch stores tab 0 in place of the selected tab.
			outState.putInt("select", mTab.getSelectedTabPosition());
		} catch (Exception e) {
			outState.putInt("select", 0);
		}
	}

	@Override
	protected void onLogInStateChanged(boolean isLogIn, String message, String sendObject) {
	}

	@Override
	public void onMashUpCallbackSuccess(final int pRequestCode, String pResultMessage, Object sendObject) {
	}

	@Override
	public void onMashUpCallbackFail(int pRequestCode, int pErrorCode, String pErrorMessage) {
	}

	@Override
	public void refresh() {

	}

	@Override
	public void goCenterPage() {
		// Tab taps load the entry's page with no extra query.
		goCenterPage("", "");
	}

	private void goCenterPage(String param, String allParam) {
		String url = NetworkManager.newInstance(mActivity).getPlusDefaultPage(items.get(mTab.getSelectedTabPosition()).getUrl());
		if (param != null && !param.equals("")) {
			try {
				String[] params = param.split("&");
				if (params.length > 0) {
					for (int i = 0; i < params.length; i++) {
						// Matching is case-insensitive on the trimmed pair, but the pair is
						// appended as given.
						if (params[i].trim().toLowerCase().startsWith("rdt")) {
							if (url.contains("?")) {
								url += "&" + params[i];
							} else {
								url += "?" + params[i];
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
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
		// The activity loads the URL together with this fragment's menu id.
		JKLog.d(url);
		((Act_Main) mActivity).loadUrlAndCondition(url, getMenuId());
	}

	@Override
	public boolean execBack() {
		// Back presses are never consumed here.
		return false;
	}

	@Override
	public void goTop() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful result for code 28 reloads the current tab with the returned "pParam" text,
		// of which only "rdt" pairs are used, after a 50 ms delay on the main thread.
		if (requestCode == 28) {
			if (resultCode == Activity.RESULT_OK) {
				final String saveParam = data.getStringExtra("pParam");

				Handler handler_ = new Handler(Looper.getMainLooper());
				handler_.postDelayed(new Runnable() {
					@Override
					public void run() {
						goCenterPage(saveParam, "");
					}
				}, 50);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}

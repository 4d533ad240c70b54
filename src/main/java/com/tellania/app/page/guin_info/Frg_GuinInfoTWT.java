/*
 * Shows a web page filtered by three single-choice conditions: term, week and time. The chosen
 * codes live in the "Frg_GuinInfoTWT_term", "_week" and "_time" preferences, and on first creation
 * they may be seeded from the "pParam" argument. A background task loads the three code lists and
 * matches each saved code to a CodeItem, falling back to the list's first item. init then shows
 * the names and loads mUrl with all three codes. Results for requests 29, 30 and 31 replace one
 * choice and rerun init, and onDestroy clears the preferences.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Frg_GuinInfoTWT extends Frg_CommonFrame implements View.OnClickListener {

	private String mUrl;

	private TextView txtTerm;
	private TextView txtWeek;
	private TextView txtTime;
	
	/**
	 * Candidate lists from CodeManager, filled by the background task; they stay null until it
	 * runs, and onClick checks for that before opening a selector.
	 */
	private ArrayList<CodeItem> mItemsTerm;
	private ArrayList<CodeItem> mItemsWeek;
	private ArrayList<CodeItem> mItemsTime;
	
	/**
	 * Current choice for each condition, set by the background task or by a selector result and
	 * read by init and goCenterPage.
	 */
	private CodeItem termSingle;
	private CodeItem weekSingle;
	private CodeItem timeSingle;
	

	
	/**
	 * A null param is stored as an empty string, so the seeding step in onCreateFragment treats it
	 * as absent.
	 */
	public static Frg_GuinInfoTWT newInstance(String url, String param) {
		Frg_GuinInfoTWT f = new Frg_GuinInfoTWT();
		Bundle args = new Bundle();
		args.putString("url", url);
		if (param != null) {
			args.putString("pParam", param);	
		} else {
			args.putString("pParam", "");
		}
		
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
		mMainView = inflater.inflate(R.layout.frg_guin_term, container, false);
		findViewById(R.id.btnTerm).setOnClickListener(this);
		findViewById(R.id.btnWeek).setOnClickListener(this);
		findViewById(R.id.btnTime).setOnClickListener(this);
		if (savedInstanceState != null) {
			if (getMenuId() == 0)
				this.setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
		}
		
		txtTerm = (TextView) findViewById(R.id.txtTerm);
		txtWeek = (TextView) findViewById(R.id.txtWeek);
		txtTime = (TextView) findViewById(R.id.txtTime);
		try {
			// Seeding runs only when IS_START is false, the fragment is not being restored, and
			// all three saved codes are empty, so it never overwrites existing choices.
			if (!Act_Main.IS_START && savedInstanceState == null) {
				String term = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_term");
				String week = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_week");
				String time = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_time");
				if (term.equals("") && week.equals("") && time.equals("")) {
					String param = getArguments().getString("pParam");
					if (param != null && !param.equals("")) {
						// param is either a query string (selectindex, codenumber) or a JSON object
						if (param.toLowerCase().contains("selectindex") && param.toLowerCase().contains("codenumber")) {
							int selectindex = 0;
							String code = "";
							term = "";
							week = "";
							time = "";
							// Example: "selectindex=1&codenumber=W2" gives selectindex 1 and code
							// W2, so only week becomes W2, while term and time stay empty.
							String[] params = param.split("&");
							if (params.length > 0) {
								for (int i = 0; i < params.length; i++) {
									if (params[i].trim().toLowerCase().startsWith("codenumber")) {
										String[] tParams = params[i].split("=");
										// Pairs that do not split into exactly two parts around
										// '=' are ignored.
										if (tParams.length == 2) {
											code = tParams[1].trim();
										}
									}
									else if (params[i].trim().toLowerCase().startsWith("selectindex")) {
										String[] tParams = params[i].split("=");
										if (tParams.length == 2) {
											// A non-numeric index throws here, and the outer catch
											// then skips all seeding.
											selectindex = Integer.parseInt(tParams[1].trim());
										}
									}
								}
							}
							
							if (code != null && !code.equals("")) {
								// An index other than 0, 1 or 2 leaves all three codes empty.
								if (selectindex == 0) {
									term = code;
								} else if (selectindex == 1) {
									week = code;
								} else if (selectindex == 2) {
									time = code;
								}
							}
						} else {
							// Keys missing from the JSON object become empty strings; if the param
							// cannot be parsed, only the stack trace is printed and the codes stay
							// empty.
							try {
								JSONObject jObject = new JSONObject(param);
								if (jObject != null) {
									try {
										term = jObject.getString("dterm");
									} catch (JSONException e) {
										term = "";
									}
									try {
										week = jObject.getString("dweek");
									} catch (JSONException e) {
										week = "";
									}
									try {
										time = jObject.getString("dtime");
									} catch (JSONException e) {
										time = "";
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
						// Empty codes are written as well, so all three preferences are updated
						// together.
						if (term != null)
							SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_term", term);
						if (week != null)
							SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_week", week);
						
						if (time != null)
							SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_time", time);
					}
				}
			}
		} catch (Exception e) {
			
		}

		mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(
				getArguments().getString("url"));
		
		// The code lists are fetched off the main thread; init runs in onPostExecute on the main
		// thread, so the text views are filled and the page loads only after this task finishes.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... arg0) {
				ArrayList<ArrayList<CodeItem>> list = CodeManager.newInstance(mActivity).getTermWeekTimeCodes();
				
				// Expects the returned list to hold the term, week and time lists at indexes 0, 1
				// and 2.
				mItemsTerm = list.get(0);
				mItemsWeek = list.get(1);
				mItemsTime = list.get(2);
				
				String term = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_term");
				String week = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_week");
				String time = SharedPreferencesUtil.getSharedPreference(mActivity, "Frg_GuinInfoTWT_time");
				
				if (!term.equals("")) {
					// The loop does not stop at the first match, so if a code repeats, the last
					// matching item wins.
					for (CodeItem ci : mItemsTerm) {
						if (ci.getCode().equals(term)) {
							termSingle = ci;
						}
					}
				}
				
				if (termSingle == null) {
					// With no saved code, or no match, the first item of the list is chosen.
					termSingle = mItemsTerm.get(0);
				}
				
				if (!week.equals("")) {
					for (CodeItem ci : mItemsWeek) {
						if (ci.getCode().equals(week)) {
							weekSingle = ci;
						}
					}
				}
				
				if (weekSingle == null) {
					weekSingle = mItemsWeek.get(0);
				}
				
				if (!time.equals("")) {
					for (CodeItem ci : mItemsTime) {
						if (ci.getCode().equals(time)) {
							timeSingle = ci;
						}
					}
				}
				
				if (timeSingle == null) {
					timeSingle = mItemsTime.get(0);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				init();
				super.onPostExecute(result);
			}			
		}.execute();


		return mMainView;
	}


	@Override
	public void onDestroy() {
		// Clearing all three codes makes the next instance start from the defaults or from its
		// pParam.
		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_term", "");
		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_week", "");
		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_time", "");
		super.onDestroy();
	}

	private void init() {
		txtTerm.setText(termSingle.getName());
		txtWeek.setText(weekSingle.getName());
		// Only the part of the time name before the first space and before any '(' is shown; for
		// example "Morning(09-12) shift" shows "Morning". Any exception leaves time as it was.
		String time = timeSingle.getName();
		try {
			if(timeSingle.getName() != null)
				time = timeSingle.getName().split(" ")[0];
			if(time.contains("("))
				time = time.substring(0, time.indexOf("("));
		} catch (Exception e) {
			
		}
		txtTime.setText(time);
		goCenterPage();
	}

	@Override
	public void goCenterPage() {
		
		String url = mUrl;
		// Only dterm chooses between '?' and '&'; dweek and dtime always follow with '&'. Example:
		// mUrl "jobs" with codes T1, W2 and H3 loads "jobs?dterm=T1&dweek=W2&dtime=H3".
		if(url.contains("?"))
			url += "&dterm="+termSingle.getCode();
		else
			url += "?dterm="+termSingle.getCode();
		url += "&dweek="+weekSingle.getCode();
		url += "&dtime="+timeSingle.getCode();
		
		((Act_Main)this.mActivity).loadUrlAndCondition(url, getMenuId());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Request 28 only reloads the page with the current three choices.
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
	    } else if (requestCode == 29) {
	    	if (resultCode == Activity.RESULT_OK) {
	    		
	    		// The selector returns the chosen CodeItem as JSON; its code is saved so that a
	    		// later run of the background task finds the same choice.
	    		termSingle = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);
	    		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_term", termSingle.getCode());
	    		
	    		Handler handler = new Handler(Looper.getMainLooper());
	            handler.postDelayed(new Runnable()
	            {
	                public void run()
	                {
	                	init();
	                }
	            }, 50);
	    	}
	    } else if (requestCode == 30) {
	    	if (resultCode == Activity.RESULT_OK) {
	    		weekSingle = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);
	    		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_week", weekSingle.getCode());
	    		
	    		Handler handler = new Handler(Looper.getMainLooper());
	            handler.postDelayed(new Runnable()
	            {
	                public void run()
	                {
	                	init();
	                }
	            }, 50);
	    	}
	    } else if (requestCode == 31) {
	    	if (resultCode == Activity.RESULT_OK) {
	    		timeSingle = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);
	    		SharedPreferencesUtil.putSharedPreference(mActivity, "Frg_GuinInfoTWT_time", timeSingle.getCode());
	    		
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
	public void refresh() {
		
	}

	@Override
	protected void onLogInStateChanged(boolean pLogin,
			String pMessage, String pUrl) {
		
	}



	@Override
	public void goTop() {
		
	}

	@Override
	public boolean execBack() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each button opens the single selector with its own list and request code 29, 30 or 31,
		// matching onActivityResult; taps before the lists load do nothing.
		if (v.getId() == R.id.btnTerm) {
			if(mItemsTerm != null)
				NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.condition_dterm), mItemsTerm, 29);
		} else if (v.getId() == R.id.btnWeek) {
			if(mItemsWeek != null)
				NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.condition_week), mItemsWeek, 30);
		} else if (v.getId() == R.id.btnTime) {
			if(mItemsTime != null)
				NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.condition_time), mItemsTime, 31);
		}
	}
}

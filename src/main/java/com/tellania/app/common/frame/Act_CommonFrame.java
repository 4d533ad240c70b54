/*
 * Base activity for the app's screens. It records itself as the current activity, sets cookie
 * handling up again when it is recreated from saved state, and listens for scrap and
 * resume-refresh broadcasts, handing them to onScrap and onResumeRefresh for subclasses to
 * override. Both receivers are registered on the application context in onCreate and unregistered
 * in onDestroy; without that they would outlive the activity. The menu id and name come from the
 * current fragment, which must be a Frg_CommonFrame, and addFragment moves that state onto the
 * next fragment before adding it.
 */
package com.tellania.app.common.frame;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.tellania.app.TellaniaApp;
import com.tellania.app.Manifest;
import com.tellania.app.manager.NavigationManager;

import java.net.CookieHandler;

import kr.co.aldarix.lib.commonframe.JKCommonActivity;
import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.network.WebkitCookieManagerProxy;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public abstract class Act_CommonFrame extends JKCommonActivity{

	private BroadcastReceiver mScrapReceiver = null;
	private BroadcastReceiver mResumeRefreshReceiver = null;
	/**
	 * Set only on API 23 and above, so that onPause can finish an action mode that is still open.
	 */
	private ActionMode mActionMode = null;
	public boolean isSocialLock = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so a subclass can act ahead of the base setup; the default
		// does nothing.
		beforeCreate(savedInstanceState);
		TellaniaApp.setCurrentActivity(this);
		super.onCreate(savedInstanceState);
		
		// Only a recreated activity repeats the cookie setup: it creates the sync manager, turns
		// on cookies and routes java.net cookies through the WebView store. Any failure here is
		// ignored.
		if (savedInstanceState != null) {
			try {
				CookieSyncManager.createInstance(mActivity);
				CookieManager.getInstance().setAcceptCookie(true);
				CookieHandler.setDefault(WebkitCookieManagerProxy.getInstance());
			} catch (Exception e) {}
		}
		registerScrapReceiver();
		registerResumeRefreshReceiver();
	}

	protected void beforeCreate(Bundle savedInstanceState){

	}
	@Override
	protected void onResume() {
		isSocialLock = false;
		super.onResume();

	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		try {
			// The captured mode is finished before pausing, and the reference is then dropped so a
			// later pause does not finish it a second time.
			if(mActionMode != null && Build.VERSION.SDK_INT >= 23) // api version 23 (Android 6.0) 이상인가?
			{
				mActionMode.finish();
				mActionMode = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		super.onPause();

	}

	@SuppressLint("NewApi")
	@Override
	public void onActionModeStarted(ActionMode mode) {
		if(Build.VERSION.SDK_INT >= 23) // api version 23 (Android 6.0) 이상인가?
		{
			mActionMode = mode;
		}
		
		super.onActionModeStarted(mode);
	}

	@Override
	protected void onDestroy() {
		unregisterScrapReceiver();
		unregisterResumeRefreshReceiver();
		super.onDestroy();
	}

	/**
	 * Listens app-wide for com.tellania.app.scrap and accepts it only from senders holding
	 * C2D_MESSAGE. The extras sUrl, sId and scrap go to onScrap, with scrap read as false when it
	 * is absent.
	 */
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
		mActivity.getApplicationContext().registerReceiver(mScrapReceiver, theFilter, Manifest.permission.C2D_MESSAGE, null);
	}

	/**
	 * Follows the same pattern for com.tellania.app.resumerefresh and passes the url extra to
	 * onResumeRefresh.
	 */
	private void registerResumeRefreshReceiver() {
		// 인텐트 필터 생성
		IntentFilter theFilter = new IntentFilter();
		theFilter.addAction("com.tellania.app.resumerefresh");
		
		// 이력서 갱신 리시버 생성
		mResumeRefreshReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getAction().equals("com.tellania.app.resumerefresh")){
					String url = intent.getStringExtra("url");
					
					onResumeRefresh(url);
				}
			}
		};
		
		// 이력서 갱신 이벤트 리시버 등록
		mActivity.getApplicationContext().registerReceiver(mResumeRefreshReceiver, theFilter, Manifest.permission.C2D_MESSAGE, null);		
	}

	public int getMenuId(){
		// Throws ClassCastException if the current fragment is not a Frg_CommonFrame. getMenuName
		// falls back to an empty string on any failure instead.
		return ((Frg_CommonFrame)(getFragment())).getMenuId();
	}

	public String getMenuName(){
		String name = "";
		try {
			name = ((Frg_CommonFrame)(getFragment())).getMenuName();
		}catch (Exception e){}
		return name;
	}

	public void onResumeRefresh(String url) {
		
	}

	public void addFragment(Fragment fragment, String backStackName, int menuId, String menuName) {

		((Frg_CommonFrame)getFragment()).hideView();
		// The outgoing fragment's view is hidden first, and the menu id is saved under
		// CURRENT_POSITION in shared preferences.
		SharedPreferencesUtil.putSharedPreference(mActivity, "CURRENT_POSITION", menuId);
		((Frg_CommonFrame)fragment).setMenuId(menuId);
		((Frg_CommonFrame)fragment).setMenuName(menuName);
		// The menu id and name are set on the new fragment before it is added, so getMenuId and
		// getMenuName report them once it is current.
		addFragment(fragment, backStackName);
	}

	private void unregisterScrapReceiver() {
		if (mScrapReceiver != null)
			mActivity.getApplicationContext().unregisterReceiver(mScrapReceiver);
	}

	private void unregisterResumeRefreshReceiver() {
		if (mResumeRefreshReceiver != null)
			mActivity.getApplicationContext().unregisterReceiver(mResumeRefreshReceiver);		
	}
	
	protected void onScrap(String url, String id, boolean scrap) {
		
	}

	protected void execNetError(int resultCode, String resultMessage) {
		// 1099: 강제 앱 종료 오류
		if(resultCode == 1099){
			NavigationManager.ErrorAppClose(mActivity,resultMessage);
		} else {
			// Any other code shows the server message in an alert and keeps the activity open.
			JKDialogHelper.newInstance(mActivity).alert(resultMessage);
		}
	}

	public void startLoading() {
	}
	
	public void endLoading() {
	}

	public void doScript(String script) {
	}

	//HTML 처리 메소드
	protected void setTextViewHTML(TextView text, String html) {
		CharSequence sequence = Html.fromHtml(html);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
		// Collects every link span from the parsed HTML so that each one can be swapped for a span
		// that opens through NavigationManager.
		URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
		for (URLSpan span : urls) {
			makeLinkClickable(strBuilder, span);
		}
		// Without LinkMovementMethod the TextView does not pass clicks to the spans.
		text.setMovementMethod(LinkMovementMethod.getInstance());
		text.setText(strBuilder);
	}

	protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
		// Start, end and flags are read before the original span is removed, so the replacement
		// covers the same text. For example, a link over characters 4 to 9 stays on 4 to 9.
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		ClickableSpan clickable = new ClickableSpan() {
			public void onClick(View view) {
				NavigationManager.goWebBrowser(mActivity, span.getURL());
			}
		};
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

}

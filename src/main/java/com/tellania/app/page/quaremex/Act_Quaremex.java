/*
 * Shows job pins on a map for the current map centre and radius, with a sliding panel holding a
 * web list of the same search, a web preview popup for a tapped pin, page buttons and a hotspot
 * toast and arrow. Once location permission is granted, init inflates the layout and wires every
 * view. Each finished map move that shifts the centre or radius clears paging and calls
 * loadPinData. loadPinData loads the list URL and sends a tagged pin request, and
 * onMashUpCallbackSuccess draws only the response whose tag matches the newest request. NowPage,
 * lodingIndex, isNoMove and the three locations held in mLocation carry state between these calls.
 */
package com.tellania.app.page.quaremex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.quaremex.models.LocationModel;
import com.tellania.app.page.quaremex.models.MapPinDomain;
import com.tellania.app.page.quaremex.models.SpotItem;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.GpsInfo;
import com.tellania.app.view.CMapView;
import com.tellania.app.view.CustomPageButton;
import com.tellania.app.view.FooterView;
import com.tellania.app.view.HScrollView;
import com.tellania.app.view.SlidingUpPanelLayout;
import com.tellania.app.web.TellaniaWebView;
import com.google.gson.Gson;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

import net.daum.android.map.geocoding.ReverseGeoCodingWebService;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapView;

public class Act_Quaremex extends Act_CommonFrame implements MapView.POIItemEventListener,MapView.MapViewEventListener,View.OnClickListener,SlidingUpPanelLayout.PanelSlideListener , TellaniaWebView.OnWebViewCallback, FooterView.OnButtonClick
{
	private static final String Tracker_Category = "알바지도";
	/**
	 * Set true in init once the layout is built, and false after super.onDestroy; it is public
	 * static so other code can test whether this screen has been started.
	 */
	public static boolean IS_EXEC = false;
	/**
	 * True only while the pin preview popup is shown; onScrap reloads the preview web view only
	 * when it is set.
	 */
	public static boolean inPin = false;
	/**
	 * Makes only the first hide of the list panel wait 300 ms; every later hide sets the height to
	 * zero at once.
	 */
	private boolean isTouchFirst = true;
	/**
	 * Zoom level used by every recentring in this class and by the initial map setup.
	 */
	private static final int	FULL_SIZE_ZOOM		=	1;
	/**
	 * Panel peek height in dp; it is converted to pixels with SystemUtil.getConvertPixel each time
	 * it is applied.
	 */
	private static final int SLIDE_TOP_HEIGHT = 64;

	/**
	 * One-based result page; fresh searches reset it to 1 and page buttons set it to their own
	 * number.
	 */
	private int NowPage = 1;
	private CMapView			mMapView;

	private TextView txtAlbaCount;

	private TextView txtAddress;
	private TextView txtAddressLeft;
	private View  tostHotSpot;

	private View addressBack;
	private View addressView;
	private View imgNavi;

	private TextView txtHotGoName;
	private View btnHotGo;

	private TextView txtTostHotName;
	private TextView txtHotspotTostTitle;
	private FooterView mFooter;


	private View layHotTip;
	private LinearLayout slideTitle;

	private SlidingUpPanelLayout mLayout;

	/**
	 * Holds the current area (latest map centre), the first location (origin of the current paged
	 * search, 0,0 when unset) and the before location (centre that last triggered a search).
	 */
	private LocationModel mLocation;
	private List<MapPinDomain.Items> items;
	/**
	 * When true, the next loadPinData sends "1" as MyLocation_Stat and clears the flag, so it
	 * applies to one request only.
	 */
	private boolean MyLocation_Search = false;
	/**
	 * Radius of the last search; onMapViewMoveFinished reloads when the new radius differs from it
	 * by more than 1.
	 */
	private int mCurrentRadius = 0;
	private boolean panelCollapsed = false;
	private boolean panelExpanded = false;
	private boolean panelAnchored = false;
	/**
	 * Set when selecting a pin recentres the map, so the move-finished event from that recentring
	 * does not start a new search; cleared after every move-finished.
	 */
	private boolean isNoMove = false;
	public TellaniaWebView mWebView;
	private ImageButton btn_sch_area;
	private View btnMap;
	private LinearLayout pinPopup;
	private RelativeLayout transBack;
	private RelativeLayout jinBack;
	private RelativeLayout bottomBackLay;
	private RelativeLayout popLoging;
	private LinearLayout pagingLay;

	private RelativeLayout popLodingList;
	private HScrollView mPageScrollView;
	private LinearLayout mPpageScrollViewChild;
	public TellaniaWebView mWebListView;
	private ImageButton btnNext;
	private ProgressBar progress_view;

	private RelativeLayout slidTitlePanal;

	private TextView txtPopCount;
	/**
	 * Incremented by each loadPinData and sent as the request tag; a response whose tag differs
	 * from the current value belongs to an older request and is ignored.
	 */
	private int lodingIndex = 0;
	private GpsInfo mGpsInfo;
	/**
	 * Cleared by moveHotSpot so the next matching response keeps btnHotGo hidden; any matching
	 * response sets it back to true.
	 */
	private boolean isSpotView = true;
	@Override
	protected void onCreateActivity(Bundle aSavedInstanceState)
	{
		// From Android M on, fine location is a runtime permission, and request code 3 comes back
		// in onRequestPermissionsResult. Older versions grant it at install, so init runs
		// directly.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			// Marshmallow+
			if (this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions( mActivity, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, 3);
			} else {
				// gps functions.
				init();
			}
		} else{
			// permissions granted.
			init();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty result array (a cancelled request) or a denial both close the screen with the
		// GPS error message.
		if( requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			init();
		} else {
			NavigationManager.ErrorActivityClose(mActivity, getString( R.string.gps_setting_error_message ));
		}
	}



	/**
	 * Builds the screen, then either jumps to a hotspot passed in the intent or centres on the
	 * device location. Any exception ends the activity.
	 */
	private void init() {
		try {
			// The layout must be inflated before initView, because initView looks up every view
			// with findViewById.
			setContentView(R.layout.act_quaremex);
			mGpsInfo = new GpsInfo( mActivity);

			GoogleTracker.sendAppView(mActivity, "채용-알바지도");
			IS_EXEC = true;
			initView();
			// Only flings on the list web view drive the footer; the touch listener hands every
			// event to WebGestureListener.
			mGestureDetector = new GestureDetector(mActivity, WebGestureListener);
			mWebListView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					return mGestureDetector.onTouchEvent(event);
				}
			});

			// Created after initView because LocationModel needs mMapView, which initView assigns.
			mLocation = new LocationModel(mMapView);

			// A coordinate of 0 is treated as absent, so both extras must be nonzero for the
			// hotspot path.
			final double gLat = getIntent().getDoubleExtra("gi_lat", 0d);
			final double gLng = getIntent().getDoubleExtra("gi_lon", 0d);

				if (gLat != 0d && gLng != 0d) {

					// Waits about 500 ms on a background thread, then onPostExecute runs on the UI
					// thread. It moves to the hotspot only when the "position" extra is true and
					// partName is non-empty.
					AsyncTask<Void, Void, Boolean> mAuthTask = new AsyncTask<Void, Void, Boolean>() {
						@Override
						protected Boolean doInBackground(Void... arg0) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							return true;
						}

						@Override
						protected void onPostExecute(final Boolean result) {
							super.onPostExecute(result);
							boolean isHotSpot = mActivity.getIntent().getBooleanExtra("position", false);
							String name = mActivity.getIntent().getStringExtra("partName");
							if(isHotSpot && null != name && !name.equals("")){
								moveHotSpot(name, false, gLat, gLng);
							}
						}
					};
					mAuthTask.execute();
				}  else {
					// With LBS agreement stored, the map centres on the device. Without it, the
					// agreement screen opens only if this screen has never run before.
					if(SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "agree_LBS_Stat", false)) {
					startMyLocation();
					} else {
						if(!SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "agree_LBS_First", false)){
							NavigationManager.goMapAgree(mActivity);


						}
					}
				}
			// Written on every init after the check above, so goMapAgree is reached at most on the
			// first visit.
			SharedPreferencesUtil.putSharedPreference(mActivity, "agree_LBS_First", true);

		} catch (Exception e) {
			finish();
		}
	}


	@Override
	public void onDestroy()
	{
		// Each cleanup step has its own try, because init may never have run after a denied
		// permission; a failure in one step still lets super.onDestroy and the IS_EXEC reset run.
		try {
			if(mGpsInfo != null) {
				mGpsInfo.stopUsingGPS();
			}
		}catch (Exception e){}

		try {
			ViewPropertyAnimator.animate(tostHotSpot).setListener(null);
			ViewPropertyAnimator.animate(tostHotSpot).cancel();
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			stopNaviAnmation();
		}catch (Exception e){
			e.printStackTrace();
		}

		super.onDestroy();
		IS_EXEC = false;
	}


	/**
	 * Collapses the list panel, shows a toast naming the spot and recentres the map at
	 * FULL_SIZE_ZOOM. The toast stays fully visible for 1500 ms, then shrinks to 0.8 scale and
	 * fades to alpha 0 over 300 ms. isMySpot only chooses the title text.
	 */
	private void moveHotSpot(String name, boolean isMySpot, double lat, double lng) {
		if(mLayout.isPanelExpanded() || mLayout.isPanelAnchored()) {
			mLayout.collapsePanel();
		}
		txtTostHotName.setText(name);

		if(isMySpot){
			txtHotspotTostTitle.setText(mActivity.getString(R.string.hotspot_tost_03));
		} else {
			txtHotspotTostTitle.setText(mActivity.getString(R.string.hotspot_tost_01));
		}

		tostHotSpot.setVisibility(View.VISIBLE);
		ViewHelper.setAlpha(tostHotSpot, 1);
		ViewHelper.setScaleX(tostHotSpot, 1);
		ViewHelper.setScaleY(tostHotSpot, 1);
		// The old listener and interpolator are cleared before cancel, so cancelling an earlier
		// toast animation cannot reach its callbacks and hide the toast being shown now.
		ViewPropertyAnimator.animate(tostHotSpot).setInterpolator(null);
		ViewPropertyAnimator.animate(tostHotSpot).setListener(null);
		ViewPropertyAnimator.animate(tostHotSpot).cancel();
		ViewPropertyAnimator.animate(tostHotSpot).alpha(0.0f).scaleX(0.8f).scaleY(0.8f).setStartDelay(1500).setInterpolator(new OvershootInterpolator()).setDuration(300).setListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

			}

			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
				// Only a completed fade hides the view; a cancel just clears the flag.
				tostHotSpot.setVisibility(View.GONE);
				isSpotToastShow = false;
			}

			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
				isSpotToastShow = false;
			}

			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

			}
		});
		isSpotToastShow = true;
		btnHotGo.setVisibility(View.GONE);
		// The recentring below ends in a search, and this keeps btnHotGo hidden in that search's
		// result.
		isSpotView = false;
		// The recentring fires onMapViewMoveFinished, which reloads pins when the centre or radius
		// has changed.
		mMapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(lat, lng), FULL_SIZE_ZOOM, true);
	}
	@Override
	protected void onScrap(String url, String CI_No, boolean isAdd)
	{
		// The list web view reloads when the scrapped URL is not its own page. The preview reloads
		// only while the pin popup is open.
		if(mWebListView != null){
			if(!url.equals(mWebListView.getUrl())){
				mWebListView.reload();
			}
		}
		if(mWebView != null){
			if(inPin){
				if(!url.equals(mWebView.getUrl())){
					mWebView.reload();
				}
			}
		}

	}


	private void initView() {

		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		txtHotspotTostTitle = (TextView) findViewById(R.id.txtHotspotTostTitle);

		tostHotSpot = findViewById(R.id.tostHotSpot);

		imgNavi = findViewById(R.id.imgNavi);
		imgNavi.setVisibility(View.VISIBLE);
		ViewHelper.setAlpha(imgNavi, 1);


		btnHotGo = findViewById(R.id.btnHotGo);
		btnHotGo.setOnClickListener(this);
		btnHotGo.setVisibility(View.GONE);

		findViewById(R.id.btnSpotList).setOnClickListener(this);

		layHotTip = findViewById(R.id.layHotTip);

		// The tooltip stays hidden for good once closeTooltip has stored HOTSPOT_TOOLTIP_CLOSE.
		if(SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "HOTSPOT_TOOLTIP_CLOSE", false)){
			layHotTip.setVisibility(View.GONE);
		} else {
			layHotTip.setVisibility(View.VISIBLE);
		}
		txtHotGoName = (TextView) findViewById(R.id.txtHotGoName);

		findViewById(R.id.btn_hot_tip_close).setOnClickListener(this);

		// Puts the toast back to full alpha and scale and hidden, so moveHotSpot always starts
		// from the same state.
		ViewHelper.setAlpha(tostHotSpot, 1);
		try {
			ViewPropertyAnimator.animate(tostHotSpot).cancel();
		}catch (Exception e){}
		tostHotSpot.setVisibility(View.GONE);
		ViewHelper.setScaleX(tostHotSpot, 1);
		ViewHelper.setScaleY(tostHotSpot, 1);

		mFooter = (FooterView) findViewById(R.id.footerView);
		mFooter.setOnButtonClick(this);

		addressBack = (View) findViewById(R.id.addressBack);
		addressView = (View) findViewById(R.id.addressView);

		// This setting also skips the reverse geocoding in onMashUpCallbackSuccess, so the address
		// row stays hidden.
		if(Config.isHidMap(mActivity)){
			addressView.setVisibility(View.GONE);
			addressBack.setVisibility(View.GONE);
		}

		txtTostHotName = (TextView) findViewById(R.id.txtTostHotName);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getString(R.string.guin_tasb2));

		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btn_location).setOnClickListener(this);
		findViewById(R.id.btn_refresh).setOnClickListener(this);

		findViewById(R.id.btnPrev).setOnClickListener(this);
		findViewById(R.id.btn_hot_add).setOnClickListener(this);

		txtAddress = (TextView) findViewById(R.id.txtAddress);
		txtAddressLeft = (TextView) findViewById(R.id.txtAddressLeft);



		btnNext = (ImageButton) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		findViewById(R.id.btnPopClose).setOnClickListener(this);

		btn_sch_area = (ImageButton) findViewById(R.id.btn_sch_area);
		btn_sch_area.setOnClickListener(this);
		btnMap = findViewById(R.id.btnMap);
		btnMap.setOnClickListener(this);

		transBack = (RelativeLayout) findViewById(R.id.transBack);
		jinBack = (RelativeLayout) findViewById(R.id.jinBack);
		pagingLay = (LinearLayout) findViewById(R.id.pagingLay);
		slidTitlePanal = (RelativeLayout) findViewById(R.id.slidTitlePanal);
		bottomBackLay = (RelativeLayout) findViewById(R.id.bottomBackLay);
		slidTitlePanal.setVisibility(View.GONE);

		// Below API 11 View.setAlpha is not available, so transBack is made fully transparent with
		// a zero-length AlphaAnimation kept by setFillAfter. onPanelSlide then toggles jinBack
		// instead of changing alpha.
		if( android.os.Build.VERSION.SDK_INT < 11)
		{
			slidTitlePanal.setBackgroundColor(Color.parseColor("#cccccc"));

			AlphaAnimation alpha = new AlphaAnimation(0, 0);
			alpha.setDuration(0);
			alpha.setFillAfter(true);
			transBack.startAnimation(alpha);
		}

		slideTitle = (LinearLayout) findViewById(R.id.slideTitle);

		txtAlbaCount = (TextView) findViewById(R.id.txtAlbaCount);



		mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		mLayout.setFullMain(true);
		mLayout.setPanelSlideListener(this);
		mLayout.setEnableDragViewTouchEvents(true);


		popLoging = (RelativeLayout) findViewById(R.id.popLoding);
		popLodingList = (RelativeLayout) findViewById(R.id.popLodingList);
		mWebView = (TellaniaWebView) findViewById(R.id.SubPop_WEBVIEW);
		mWebListView = (TellaniaWebView) findViewById(R.id.webListView);

		mWebView.setOnWebViewCallback(this);

		mWebListView.setOnWebViewCallback(this);

		txtPopCount = (TextView) findViewById(R.id.txtPopCount);
		pinPopup = (LinearLayout) findViewById(R.id.pinPopup);
		mPageScrollView = (HScrollView) findViewById(R.id.hScrollView);
		// btnNext shows while page buttons extend past the right edge. Example: scrollX 0, width
		// 1080, content 1500 gives 1080 < 1500, so it is visible; at scrollX 420 it is hidden.
		mPageScrollView.setOnScrollChanged(new HScrollView.OnScrollChanged() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				if (mPageScrollView.getScrollX() + mPageScrollView.getWidth() < mPageScrollView.getChildAt(0).getWidth()) {
					btnNext.setVisibility(View.VISIBLE);
				} else {
					btnNext.setVisibility(View.INVISIBLE);
				}
			}
		});
		mPpageScrollViewChild = (LinearLayout) findViewById(R.id.hScrollViewChild);

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Runs the same check when the button row is laid out again, so adding page
				// buttons updates the arrow before any scroll happens.
				mPpageScrollViewChild.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						try {
							if (mPageScrollView.getScrollX() + mPageScrollView.getWidth() < right) {
								btnNext.setVisibility(View.VISIBLE);
							} else {
								btnNext.setVisibility(View.INVISIBLE);
							}
						} catch (Exception ex) {
							ex.getStackTrace();
						}
					}
				});
			}
		} catch (Exception ex) {
			ex.getStackTrace();
		}
		mMapView = (CMapView)findViewById(R.id.mapView);
		mMapView.setMapViewEventListener(this);
		mMapView.setPOIItemEventListener(this);
		mMapView.setZoomLevel(FULL_SIZE_ZOOM, false);

		// Consumes every touch on the popup so touches on it never reach the map underneath.
		pinPopup.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
return true;
			}
		});

		// Any touch on the map collapses the panel and closes an open pin popup. Tag 1 marks the
		// selected pin. It returns false so the map still receives the gesture.
		mMapView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				if( mLayout.isPanelExpanded() || mLayout.isPanelAnchored()){
					mLayout.collapsePanel();
				}

				for (MapPOIItem item : mMapView.getPOIItems()) {
					if (item.getTag() == 1) {
						item.setTag(0);
						mMapView.deselectPOIItem(item);
						if (pinPopup.getVisibility() == View.VISIBLE) {
							pinPopup.setVisibility(View.GONE);
							inPin = false;
							ShowListTop(true);
						}
					}
				}
				return false;
			}
		});

		// The panel opens anchored at half height; every later panel callback moves the anchor to
		// 1.0.
		mLayout.setAnchorPoint(0.5f);
		mLayout.anchorPanel();


		mMapView = (CMapView)findViewById(R.id.mapView);
		mMapView.setMapViewEventListener(this);
		mMapView.setPOIItemEventListener(this);
		mMapView.setZoomLevel(FULL_SIZE_ZOOM, false);

	}

	@Override
	public void finish() {

	super.finish();
	}

	/**
	 * Loops the arrow animation. stopNaviAnmation puts alpha back to 1, and after a 2000 ms delay
	 * it fades to 0.3 over 300 ms; each end restarts the cycle. Clearing the listener before
	 * cancel ends the loop.
	 */
	private void startNaviAnimation() {
		stopNaviAnmation();
		imgNavi.setVisibility(View.VISIBLE);
		ViewPropertyAnimator.animate(imgNavi).alpha(0.3f).setDuration(300).setStartDelay(2000).setInterpolator(new OvershootInterpolator()).setListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

			}

			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
				startNaviAnimation();
			}

			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

			}
			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

			}
		});

	}

	private void stopNaviAnmation() {
		ViewHelper.setAlpha(imgNavi, 1);
		ViewPropertyAnimator.animate(imgNavi).setListener(null);
		ViewPropertyAnimator.animate(imgNavi).setInterpolator(null);
		ViewPropertyAnimator.animate(imgNavi).cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 2 with OK retries the device location; 28 with OK reloads pins from page 1 and
		// refreshes the first activity when it is Act_Main; 5 recentres on the returned gi_lat and
		// gi_lon.
		if( requestCode == 2) {
			if( resultCode == Activity.RESULT_OK) {
				startMyLocation();
			}
		} else if( requestCode == 28) {
			if( resultCode == Activity.RESULT_OK) {
				clearPageScroll();
				NowPage=1;
				loadPinData();

				try {
					// A first activity that is not an Act_CommonFrame throws ClassCastException
					// here, which the catch absorbs.
					Act_CommonFrame firstActivity = (Act_CommonFrame) ActivityStackManager.getFirstActivity();
					if(firstActivity != null) {
						if(firstActivity instanceof Act_Main) {
							((Act_Main) firstActivity).reLoadCenterPage();
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		}

		else if( requestCode == 5) {
			if( resultCode == Activity.RESULT_OK) {
				double lat = data.getDoubleExtra("gi_lat", 0d);
				double lng = data.getDoubleExtra("gi_lon", 0d);
				if (lat != 0d && lng != 0d) {
					mMapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(lat, lng), FULL_SIZE_ZOOM, true);
				}
			}
		} else if(requestCode == 43) {
			// Request 43 retries GPS whatever the result code, creating GpsInfo when it is
			// missing.
			if(mGpsInfo == null) {
				mGpsInfo = new GpsInfo( mActivity);
			}
			if( !mGpsInfo.isGetLocation()) {
				mGpsInfo.getLocation(true);
			}
		} else if(requestCode == 55) {
			// Request 55 moves to the returned hotspot, passing the "type" extra as isMySpot;
			// request 57 with OK logs the save and closes the tooltip.
			if( resultCode == Activity.RESULT_OK) {
				double lat = data.getDoubleExtra("gi_lat", 0d);
				double lng = data.getDoubleExtra("gi_lon", 0d);
				if (lat != 0d && lng != 0d) {
					String name = data.getStringExtra("name");

					moveHotSpot(name, data.getBooleanExtra("type", false), lat, lng);
				}
			}
		} else if(requestCode == 57) {

			if (resultCode == Activity.RESULT_OK) {
				GoogleTracker.sendEvent(mActivity, Tracker_Category,"내스팟저장완료");
				closeTooltip();
			}

		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();

		if( id ==R.id.btn_location)
		{
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"현재위치");
			if(mLayout.isPanelExpanded() || mLayout.isPanelAnchored()) {
				mLayout.collapsePanel();
			}
			startMyLocation();
		}
		else if( id ==R.id.btn_refresh)
		{
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"새로고침");
			if(mLayout.isPanelExpanded() || mLayout.isPanelAnchored()) {
				mLayout.collapsePanel();
			}
			clearPageScroll();
			NowPage=1;
			loadPinData();
		}
		else if(id == R.id.btn_hot_add) {

			// At most three saved spots are allowed. The current count and the map centre go to
			// the save screen.
			int size = HotSpotManager.getMySpot(mActivity).size();
			if(size >= 3) {
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.over_save_hotspot));
			} else {
				NavigationManager.goHotSpotSave(mActivity, mMapView.getMapCenterPoint().getMapPointGeoCoord().latitude, mMapView.getMapCenterPoint().getMapPointGeoCoord().longitude, size);
			}
		}
		else if( id ==R.id.btnPrev)
		{
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"지도페이징다음");
			// Scrolls the page row 220 dp per press, converted to pixels; the negative value
			// scrolls left.
			mPageScrollView.smoothScrollBy(-SystemUtil.getConvertPixel(220, mActivity), 0);
		}
		else if( id ==R.id.btnNext)
		{
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"지도페이징이전");
			mPageScrollView.smoothScrollBy(SystemUtil.getConvertPixel(220, mActivity), 0);
		}
		else if( id ==R.id.btnPopClose)
		{
			clsoePin();
		}
		else if( id ==R.id.btn_sch_area)
		{
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"지역이동");
			if(mLayout.isPanelExpanded() || mLayout.isPanelAnchored()) {
				mLayout.collapsePanel();
			}
			NavigationManager.goAreaSearch(mActivity);

		} else if( id ==R.id.btnMap) {
			mLayout.collapsePanel();
		} else if( id ==R.id.btnBack) {
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"닫기");
			finish();
		} else if(id == R.id.btnSpotList) {
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"핫스팟목록보기");
			NavigationManager.goHotSpotList(mActivity);
		} else if(id == R.id.btn_hot_tip_close) {
			closeTooltip();
		} else if (id == R.id.btnHotGo) {
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"핫스팟바로가기");
			// The tag is the SpotItem stored by onMashUpCallbackSuccess; before any hotspot
			// response it is null, and nothing happens.
			if(v.getTag() != null) {
				SpotItem item  = (SpotItem) v.getTag();
				if(item != null) {
					moveHotSpot(item.getName(), false, item.getLat(), item.getLon());
				}
			}
		}
	}

	private void closeTooltip() {
		SharedPreferencesUtil.putSharedPreference(mActivity, "HOTSPOT_TOOLTIP_CLOSE", true);
		layHotTip.setVisibility(View.GONE);
	}

	/**
	 * Needs the stored LBS agreement. A fix of exactly 0,0 counts as no location and shows a
	 * toast. When no location is available, the GPS settings dialog is shown. Without agreement, a
	 * dialog offers the agreement screen.
	 */
	private void startMyLocation() {


		if( SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "agree_LBS_Stat", false)) {

			try {
				if(mGpsInfo == null) {
					mGpsInfo = new GpsInfo( mActivity);
				}
				if( mGpsInfo.isGetLocation()) {
					// Get location.
					final double latitude = mGpsInfo.getLatitude();
					final double longitude = mGpsInfo.getLongitude();
					if(latitude != 0.0 && longitude != 0.0 ) {
						mMapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(latitude, longitude), FULL_SIZE_ZOOM, true);
					} else {
						JKToastHelper.show(mActivity, mActivity.getString(R.string.gps_no_search));
					}
				}  else {
					// Can't get location but show the gps settings.
					mGpsInfo.showDialog();
				}
			} catch(Exception e) {
				JKToastHelper.show(mActivity, mActivity.getString(R.string.gps_no_search));
			}

			} else {

	        			AlertDialog.Builder alt_bld = new AlertDialog.Builder( mActivity);
        alt_bld.setMessage(mActivity.getString(R.string.gps_no_agree)).setCancelable(
	        				false).setPositiveButton(
                mActivity.getString(android.R.string.ok),
                    	new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog, int id) {
	        					NavigationManager.goMapAgree(mActivity);
	        				}
                }).setNegativeButton(mActivity.getString(android.R.string.cancel),
                    	new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog, int id) {
	        					dialog.cancel();
	        				}
	        			}
	        		);
        AlertDialog alert = alt_bld.create();
        alert.show();
		}
	}

	private boolean isSpotToastShow = false;


	private void loadPinData() {
		// The counter is bumped before the request, so any response still in flight from an
		// earlier call no longer matches and gets dropped.
		lodingIndex++;
		setPinPopupStatus(false, "", 0);

		String MyLocation_Stat = "";
		if(MyLocation_Search){
			MyLocation_Stat = "1";
			MyLocation_Search = false;
		}

		String radius = Integer.toString(CMapView.getRadius(mMapView)) ;
		String allListParam = "";
		allListParam = "M_ID=" + LoginManager.getLoginID(mActivity) ;
		allListParam = allListParam + "&part=" + ConditionSearchManager.getPartCodes(mActivity, ",") ;
		allListParam = allListParam + "&dterm=" + ConditionSearchManager.getDtermCodes(mActivity, ",") ;
		CodeItem gItem = ConditionSearchManager.getGender(mActivity);
		if(gItem != null){
			if(gItem.getCode() != null){
				allListParam = allListParam + "&gender=" + gItem.getCode() ;
				allListParam = allListParam + "&gender_exp=" + ConditionSearchManager.getGender_exp(mActivity) ;
			}
		}
		CodeItem aItem = ConditionSearchManager.getAge(mActivity);
		if(aItem != null){
			if(aItem.getCode() != null) {
				allListParam = allListParam + "&age=" + aItem.getCode();
				allListParam = allListParam + "&age_exp=" + ConditionSearchManager.getAge_exp(mActivity);
			}
		}


		String x = "";
		String y = "";
		// Once a first page has loaded, later pages search around that same origin. After
		// clearPageScroll resets it to 0,0, the current map centre is used instead.
		if( mLocation.getFirstLocation().Latitude != 0 && mLocation.getFirstLocation().Longitude != 0)
		{
			x = Double.toString( mLocation.getFirstLocation().Latitude);
			y = Double.toString( mLocation.getFirstLocation().Longitude);
		}
		else
		{
			x = Double.toString( mLocation.getArea().Latitude);
			y = Double.toString( mLocation.getArea().Longitude);
		}

		// Map_X carries latitude and Map_Y longitude, the same values passed as x and y to
		// QuaremexSearch.
		allListParam = allListParam + "&Map_X=" + x ;
		allListParam = allListParam + "&Map_Y=" + y ;
		allListParam = allListParam + "&map_r=" + radius ;
		if(Config.isBarRead(mActivity)){
			allListParam = allListParam + "&Bar_Read_Stat=1" ;
		}else{
			allListParam = allListParam + "&Bar_Read_Stat=0" ;
		}
		// The list URL and the pin request share x, y and the radius, so the list and the pins
		// describe the same search. Action code 16 routes the reply to onMashUpCallbackSuccess.
		setAllList(allListParam);
		NetworkManager.newInstance(mActivity).QuaremexSearch(this, NowPage, MyLocation_Stat, x, y, radius, null, 16, Integer.toString(lodingIndex));

	}

	/**
	 * true sets the panel to its 64 dp peek height; false hides it with height 0.
	 */
	private void ShowListTop(boolean Stat) {
		if(Stat){
			 mLayout.setPanelHeight(SystemUtil.getConvertPixel(SLIDE_TOP_HEIGHT, mActivity));
		}else{
			if(isTouchFirst){
				isTouchFirst = false;
				AsyncTask<Void, Void, Boolean> mAuthTask = new AsyncTask<Void, Void, Boolean>()
				{
					@Override
					protected Boolean doInBackground(Void... arg0)
					{
						try
						{
							Thread.sleep(300);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
						return true;
					}

					@Override
					protected void onPostExecute(final Boolean success)
					{
						super.onPostExecute(success);
						 mLayout.setPanelHeight(0);
					}


				};
				mAuthTask.execute();
			}
			else{
				 mLayout.setPanelHeight(0);
			}
		}
	}

	/**
	 * Hides the popup, restores the panel peek, and clears tag and selection from the selected
	 * pin.
	 */
	private void clsoePin() {
		setPinPopupStatus(false, "", 0);

		MapPOIItem[] items = mMapView.getPOIItems();
		for (MapPOIItem item : items) {
			if (item.getTag() == 1) {
				item.setTag(0);
				mMapView.deselectPOIItem(item);
			}
		}

	}

	/**
	 * The popup count comes from cnt. Showing loads an empty URL first, then the preview built
	 * from param, and hides the list panel. Hiding restores the panel peek.
	 */
	private void setPinPopupStatus(boolean Stat, String param, int cnt) {

		txtPopCount.setText(Integer.toString(cnt));
		popLoging.setVisibility(View.VISIBLE);
		if(Stat){
			GoogleTracker.sendEvent(mActivity, Tracker_Category,"미리보기");
			pinPopup.setVisibility(View.VISIBLE);
			inPin = true;
			mWebView.loadUrl("");
			mWebView.loadUrl(NetworkManager.newInstance(mActivity).getDefaultDomain() + "app/tellania/map_preview.asp?" + param);
			ShowListTop(false);
		}else{
			pinPopup.setVisibility(View.GONE);
			inPin = false;
			ShowListTop(true);
		}
	}

	public void setAllList( String param )
	{
		// Loads the list page with the same query string built in loadPinData.
		mWebListView.loadUrl( NetworkManager.newInstance(mActivity).getDefaultDomain() + "list/gi/mon_map_list.asp?" + param);
	}



	@Override
	protected void onLogInStateChanged(boolean IsLogin, String LastLogInID, String sendObject)
	{
  		// A login change reloads the list and restarts the pin search from page 1.
  		if(mLayout.isPanelExpanded() || mLayout.isPanelAnchored()) {
			mLayout.collapsePanel();
		}
		mWebListView.reload();
		clearPageScroll();
		NowPage=1;
		loadPinData();

	}


	@Override
	protected void onExecPush(HashMap<String, String> pushMap)
	{
	}

	private GestureDetector	mGestureDetector;


	/**
	 * A vertical fling of more than 100 px at more than 150 px/s toggles the footer. Example:
	 * start y 800, end y 650, velocity -900 hides it. It returns false, so the fling is not
	 * reported as consumed.
	 */
	GestureDetector.SimpleOnGestureListener WebGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			if ((e1.getY() - e2.getY() > 100) && (Math.abs(velocityY) > 150)) { // move up
				mFooter.hideFooter(true);
			} else if ((e2.getY() - e1.getY() > 100) && (Math.abs(velocityY) > 150)) {
				mFooter.showFooter(true);
			}

			return false;
		}
	};

	/**
	 * The pin's user object is a comma-separated list of GI numbers, so "11,12,13" gives a popup
	 * count of 3. The chosen pin gets tag 1 and all others 0.
	 */
	@Override
	public void onPOIItemSelected(MapView mapView, MapPOIItem poiItem)
	{

		String parm = "GI_No=" + (String) poiItem.getUserObject();

		for (MapPOIItem item : mapView.getPOIItems()) {

			if (item == poiItem) {
				item.setTag(1);
			} else {
				item.setTag(0);
			}
		}

		double y = poiItem.getMapPoint().getMapPointScreenLocation().y;
		double x = mMapView.getMapCenterPoint().getMapPointScreenLocation().x;
		// For a pin in the lower half of the screen, the new centre keeps the current x and takes
		// the pin's y plus 20 dp, so the map moves only vertically. Storing it as the before
		// location and setting isNoMove stop the move from triggering a reload.
		if (y > mMapView.getHeight() / 2) {
		 	y = y + SystemUtil.getConvertPixel(20, mActivity);
			MapPoint point = MapPoint.mapPointWithScreenLocation(x, y);
			mLocation.setBeforeLocation(point.getMapPointGeoCoord().latitude, point.getMapPointGeoCoord().longitude);
			isNoMove = true;
			mMapView.setMapCenterPoint(point, true);
		}

		setPinPopupStatus(true, parm, (((String) poiItem.getUserObject())).split(",").length);

	}


	@Override
	public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem)
	{
	
	}

	@Override
	public void onCalloutBalloonOfPOIItemTouched(MapView mapView,
			MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType buttonType) {
	}

	@Override
	public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem item, MapPoint newLocation)
	{
		
	}

	// MapViewEventListener
	@Override
	public void onMapViewInitialized(MapView mapView)
	{
		
	}

	@Override
	public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapCenterPoint)
	{
	}

	@Override
	public void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel)
	{

	}

	@Override
	public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint)
	{

	}

	@Override
	public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint)
	{

	}

	@Override
	public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint)
	{

	}

	@Override
	public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint)
	{

	}

	@Override
	public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint)
	{

	}

	/**
	 * Stores the new centre as the area, then starts a fresh page-1 search when LocationModel
	 * reports a move or the radius changed by more than 1. Example: mCurrentRadius 5 and radius 7
	 * give a difference of 2, so it reloads.
	 */
	@Override
	public void onMapViewMoveFinished(MapView mapView, MapPoint mapCenterPoint)
	{
		boolean isMove = false;
		boolean isLevelChange = false;

		mLocation.setArea(mapCenterPoint.getMapPointGeoCoord().latitude, mapCenterPoint.getMapPointGeoCoord().longitude);
		isMove = mLocation.isMoveLocation();
		int radius =  CMapView.getRadius(mMapView);
		int tmp = mCurrentRadius - radius;
		int tmp2 =  Math.abs(tmp);

		if(tmp2 > 1){
			isLevelChange = true;
		}


		if(isMove || isLevelChange)
		{
			mLocation.setBeforeLocation(mapCenterPoint.getMapPointGeoCoord().latitude, mapCenterPoint.getMapPointGeoCoord().longitude);
			mCurrentRadius = radius;
			if(!isNoMove) {
				clearPageScroll();
				NowPage=1;
				loadPinData();
			}
		}
		isNoMove = false;

	
	}




	@Override
	public void onBackPressed() {
		// Back closes an open pin popup first, then collapses an expanded panel, and only then
		// leaves the screen.
		if( pinPopup.getVisibility() == View.VISIBLE)
		{
			clsoePin();
		}
		else if ( mLayout.isPanelExpanded()) {
			mLayout.collapsePanel();
		} else {
			super.onBackPressed();
		}
	}

 /**
  * Holds one latitude and longitude pair, both 0 by default.
  */
 public class clsDoublePoint
	{
		public double Latitude = 0;
		public double Longitude = 0;

		public clsDoublePoint(double latitude, double longitude)
		{
			Latitude = latitude;
			Longitude = longitude;
		}
	}


	/**
	 * Child i is the button for page i + 1; every child must be a CustomPageButton or the cast
	 * fails.
	 */
	private void setPageStatus(int NowPage) {
		for( int i=0; i < mPpageScrollViewChild.getChildCount(); i++){
			if(i+1 == NowPage){
			((CustomPageButton)mPpageScrollViewChild.getChildAt(i)).setSelect(true);
			}else{
			((CustomPageButton)mPpageScrollViewChild.getChildAt(i)).setSelect(false);
			}
		}
	}


	@Override
	public void onMashUpCallbackSuccess(int actionCode, String response, Object sendObject) {

		// mIsRun is a base-class flag; when it is false, the response is dropped before any view
		// is touched.
		if(!mIsRun) return;

		if( actionCode == 16)
		{
			int index = Integer.parseInt((String)sendObject);
			if( lodingIndex == index)
			{
				MapPinDomain domain = new Gson().fromJson(response, MapPinDomain.class);

				if( domain != null)
				{
					items = domain.getItems();
					mMapView.drawPOItem(items);
					txtAlbaCount.setText(Integer.toString(domain.getTotalCount()));

					// Page buttons, the hotspot arrow and the first location are set only while
					// the button row is empty and NowPage is 1, which holds only for the first
					// response after clearPageScroll. Page clicks therefore keep the existing
					// buttons.
					if( mPpageScrollViewChild.getChildCount() == 0  && NowPage == 1)
					{

						if(domain.getHotspot() != null){
							txtHotGoName.setText(domain.getHotspot().getName());
							if(isSpotView)
							{
								btnHotGo.setVisibility(View.VISIBLE);
							} else {
								btnHotGo.setVisibility(View.GONE);
							}
							btnHotGo.setTag(domain.getHotspot());
							imgNavi.setVisibility(View.VISIBLE);
							// The hotspot's angle rotates the arrow, and the fade loop then
							// starts; with no hotspot, the arrow is reset to 0 degrees and its
							// loop stopped.
							ViewHelper.setRotation(imgNavi, domain.getHotspot().getAngle());
							startNaviAnimation();
						} else {
							ViewHelper.setRotation(imgNavi, 0f);
							btnHotGo.setVisibility(View.GONE);
							txtHotGoName.setText("");
							stopNaviAnmation();
						}

						if( domain.getTotalPage() <= 1 ){
							pagingLay.setVisibility(View.GONE);
						}
						else{
							pagingLay.setVisibility(View.VISIBLE);
						}

						// The area searched becomes the origin for later pages of this search.
						mLocation.setFirstLocation( mLocation.getArea().Latitude, mLocation.getArea().Longitude);
						for (int i = 1; i <= domain.getTotalPage(); i++) {
							CustomPageButton btnPage = new CustomPageButton(mActivity);
							btnPage.setSelect(false);
							btnPage.setPageNo(i);
							btnPage.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									NowPage = ((CustomPageButton)view).getPageNo();
									setPageStatus(NowPage);
									GoogleTracker.sendEvent(mActivity, Tracker_Category,"지도페이징");
									loadPinData();

								}
							});
							mPpageScrollViewChild.addView(btnPage);
						}
						setPageStatus(NowPage);
					 try {
							if(!Config.isHidMap(mActivity)){
								// Reverse geocoding runs synchronously in doInBackground, off the
								// UI thread. An empty or failed result leaves the address row as
								// it was.
								AsyncTask<Void, Void, String> mTask = new AsyncTask<Void, Void, String>()
								{
									@Override
									protected String doInBackground(Void... params)
									{
										String result = "";
										try {
											MapPoint point = MapPoint.mapPointWithGeoCoord(mLocation.getArea().Latitude, mLocation.getArea().Longitude);
											ReverseGeoCodingWebService rGeoCodingWebService = new ReverseGeoCodingWebService( "YOUR_DAUM_MAP_API_KEY", mActivity.getPackageName(), point, null);
											result = rGeoCodingWebService.requestReverseGeoCodingServiceSync();
										} catch (Exception e) {
										}
										return result;
									}

									@Override
									protected void onPostExecute(final String result)
									{
										try {
											if(result != null){
												if(!result.equals("")){
													txtAddress.setVisibility(View.VISIBLE);
													txtAddressLeft.setVisibility(View.VISIBLE);
													txtAddress.setText(result);
												}
											}

										} catch (Exception e) {

										}
									}


								};
								mTask.execute();
							}
						 }catch (Exception ex) {

					}

					}
				}
			isSpotView = true;
			}
		}
		// Runs for every callback, matching or not, so the pin popup always ends up hidden and the
		// panel peek restored.
		setPinPopupStatus(false, "", 0);
	}

	@Override
	public void onMashUpCallbackFail(int actionCode, int resultCode, String errorMessage) {


	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {

		// Below API 11 the dimming view jinBack shows only between the end positions 0 and 1;
		// later versions set transBack's alpha through getAlpha.
		if( android.os.Build.VERSION.SDK_INT < 11)
		{
			mWebListView.invalidate();
			slidTitlePanal.invalidate();
			if( slideOffset == 0 || slideOffset == 1 )
			{
				jinBack.setVisibility(View.GONE);
			}
			else
			{
				jinBack.setVisibility(View.VISIBLE);
			}
		}else{
			try {
				transBack.setAlpha( getAlpha(slideOffset));
			}catch (Exception ex){
				ex.getStackTrace();
			}
		}

		if( mLayout.getAnchorPoint() != 1.0f )
		{
			mLayout.setAnchorPoint(1.0f);
		}


		// At offset 0 or below, dragging uses the list web view; above 0 it uses the title panel.
		if(slideOffset <= 0){
			mLayout.setDragView(mWebListView);
		}else if(slideOffset > 0){
			mLayout.setDragView(slidTitlePanal);
		}



		// From half open upward, btnMap is shown and the bottom bar hidden.
		if(slideOffset >= 0.5f){
			btnMap.setVisibility(View.VISIBLE);
			bottomBackLay.setVisibility(View.GONE);
		}else{
			btnMap.setVisibility(View.GONE);
			bottomBackLay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPanelCollapsed(View panel) {
		// Restores the 64 dp peek height and makes the title panel visible, since it starts out
		// GONE.
		mLayout.setDragView(slidTitlePanal);
		 mLayout.setPanelHeight(SystemUtil.getConvertPixel(SLIDE_TOP_HEIGHT, mActivity));
		if( mLayout.getAnchorPoint() != 1.0f )
		{
			mLayout.setAnchorPoint(1.0f);
		}

		if(slidTitlePanal.getVisibility() == View.GONE){
			slidTitlePanal.setVisibility(View.VISIBLE);
		}
		mLayout.invalidate();
		panelCollapsed = false;
		panelExpanded = true;
		panelAnchored = false;
		GoogleTracker.sendEvent(mActivity, Tracker_Category,"지도보기");
	}

	@Override
	public void onPanelExpanded(View panel) {

		if( android.os.Build.VERSION.SDK_INT < 11){
			mWebListView.invalidate();
			slidTitlePanal.invalidate();
		}
		if( mLayout.getAnchorPoint() != 1.0f )
		{
			mLayout.setAnchorPoint(1.0f);
		}

		if(slidTitlePanal.getVisibility() == View.GONE){
			slidTitlePanal.setVisibility(View.VISIBLE);
		}

		panelCollapsed =  true;
		panelExpanded = false;
		panelAnchored = false;

		GoogleTracker.sendEvent(mActivity, Tracker_Category,"목록보기");

	}

	@Override
	public void onPanelAnchored(View panel) {
		mLayout.setDragView(slidTitlePanal);

		panelCollapsed = false;
		panelExpanded = false;
		panelAnchored = true;
	}

	@Override
	public void onPanelHidden(View view) {

	}



	/**
	 * Rounds the offset to one decimal and maps 0.0 to 1.0 onto alpha 0.3 to 0.55 in steps of
	 * 0.025. Example: 0.46 rounds to 0.5, giving 0.425. Any value outside 0 to 1 keeps the default
	 * 0.3.
	 */
	private float getAlpha(float value) {
		DecimalFormat df = new DecimalFormat(".#"); // 소수점 첫째자리까지만 ( 반올림 )
		String formatted = df.format(value);      // 형식 적용
		float position = Float.parseFloat(formatted);
		float ret = 0.3f;
		if(position == 0.0f){ ret = 0.3f;  }
		else if(position == 0.1f){ ret = 0.325f;  }
		else if(position == 0.2f){ ret = 0.35f;  }
		else if(position == 0.3f){ ret = 0.375f;  }
		else if(position == 0.4f){ ret = 0.4f; }
		else if(position == 0.5f){ ret = 0.425f;  }
		else if(position == 0.6f){ ret = 0.45f;  }
		else if(position == 0.7f){ ret = 0.475f;  }
		else if(position == 0.8f){ ret = 0.5f;  }
		else if(position == 0.9f){ ret = 0.525f;  }
		else if(position == 1.0f){ ret = 0.55f;  }
		return ret;
	}


	@Override
	public void onWebPageStarted(WebView webView, String s, Bitmap bitmap) {
		// The web view's id picks which loading overlay to show; onWebPageFinished and
		// onWebReceivedError hide the same one.
		if( webView.getId() == R.id.webListView){
			popLodingList.setVisibility(View.VISIBLE);
		}else if( webView.getId() == R.id.SubPop_WEBVIEW){
			popLoging.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onWebPageFinished(WebView webView, String s) {
		if( webView.getId() == R.id.webListView){
			popLodingList.setVisibility(View.GONE);
		}else if( webView.getId() == R.id.SubPop_WEBVIEW){
			popLoging.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadResource(WebView webView, String s) {

	}

	@Override
	public void onWebReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		if( webView.getId() == R.id.webListView){
			popLodingList.setVisibility(View.GONE);
		}else if( webView.getId() == R.id.SubPop_WEBVIEW){
			popLoging.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWebOverrideUrlLoading(WebView webView, String s) {

	}

	@Override
	public void onProgressChanged(WebView webView, int i) {

	}

	@Override
	public void onButtonClick(int value) {
		// Buttons 0 and 1 go home with 0 or 101. Button 2 scrolls the list to the top and restarts
		// the search at page 1. Button 3 only scrolls to the top.
		switch( value)
		{
			case 0:
				NavigationManager.goToHOME(0);
				break;
			case 1:
				NavigationManager.goToHOME(101);
				break;
			case 2:
				mWebListView.scrollTo(0,0);

				clearPageScroll();
				NowPage=1;
				loadPinData();
				break;
			case 3:
				mWebListView.scrollTo(0,0);
				break;
		}
	}


	/**
	 * Clearing the buttons and resetting the first location to 0,0 makes the next matching
	 * response rebuild paging, and makes the next search use the current map centre.
	 */
	public void clearPageScroll() {

		try {
			mPpageScrollViewChild.removeAllViews();

			if(mLocation != null){
				mLocation.setFirstLocation(0,0);
			}

		}catch (Exception ex){}
	}



}

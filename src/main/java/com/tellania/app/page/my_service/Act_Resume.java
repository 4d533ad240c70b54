/*
 * Hosts a resume form in a web view and mirrors the page's wizard steps with native prev, next,
 * save and temp-save buttons. onCreateActivity reads the intent extras, picks simple or regular
 * mode from the URL, and init wires the buttons and loads the page. Button clicks and back presses
 * run JavaScript functions in the page, while onWebOverrideUrlLoading switches button visibility
 * by the URL being navigated to. getPhoto stores Ridx and resumeType for the uploads made later in
 * onActivityResult, and setGeoInfo leads through the permission check to findLocation, which hands
 * coordinates to the page.
 */
package com.tellania.app.page.my_service;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.GpsInfo;
import com.tellania.app.util.ImageUploader;
import com.tellania.app.web.TellaniaWebView;

import java.io.File;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.PhotoUtil;

public class Act_Resume extends Act_CommonFrame implements TellaniaWebView.OnWebViewCallback, View.OnClickListener {

	private TellaniaWebView mWebView;

	private View mProgress;

	private View buttonPrev, SubPop_btn_next, SubPop_btn_temp_save, SubPop_btn_save;


	/**
	 * Set only by getPhoto and passed to every ImageUploader in onActivityResult, so an upload
	 * before getPhoto runs sends them unset.
	 */
	private String Ridx;
	private int resumeType;

	/**
	 * Stays null when location permission was not granted at creation; findLocation and request 43
	 * create it on demand.
	 */
	private GpsInfo mGpsInfo;
	/**
	 * From the pType extra: 1 hides temp save, and any nonzero value changes which confirmation
	 * close shows.
	 */
	private int editType = 0;

	/**
	 * Becomes 1 only when the pURL extra contains "resume_simple".
	 */
	private int kind=0;// 0~1 0 : 일반메뉴 , 1 : 간편메뉴
	private String url="";
	private String id = "N";

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {

		setContentView(R.layout.act_resume);

		GoogleTracker.sendAppView(mActivity, "개인-이력서");

		editType = getIntent().getIntExtra("pType", 0);
		// pURL must be present, since the next check calls contains on it and a null would throw.
		url = getIntent().getStringExtra("pURL");

		id = getIntent().getStringExtra("pID");

		if(url.contains("resume_simple")){
			kind = 1; //간편이력서
		}

		// On API 23 and later the tracker is created here only if permission is already granted,
		// so the permission dialog is not raised at startup.
		if (Build.VERSION.SDK_INT >= 23) {
			int hasPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
			if (hasPermission == PackageManager.PERMISSION_GRANTED) {
				mGpsInfo = new GpsInfo(mActivity);
			}
		}else{
			mGpsInfo = new GpsInfo(mActivity);
		}

		init();
	}

	private void init() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		findViewById(R.id.btnBack).setOnClickListener(this);

		SubPop_btn_next = findViewById(R.id.SubPop_btn_next);
		SubPop_btn_save = findViewById(R.id.SubPop_btn_save);
		SubPop_btn_temp_save = findViewById(R.id.SubPop_btn_temp_save);

		buttonPrev = findViewById(R.id.buttonPrev);

		SubPop_btn_next.setOnClickListener(this);
		buttonPrev.setOnClickListener(this);
		SubPop_btn_temp_save.setOnClickListener(this);
		SubPop_btn_save.setOnClickListener(this);

		// Every nonzero editType except 1 still shows temp save.
		if (editType == 1) {
			SubPop_btn_temp_save.setVisibility(View.GONE);
		}else {
			SubPop_btn_temp_save.setVisibility(View.VISIBLE);
		}

		// Prev starts hidden in both modes; simple mode shows save in place of next because
		// setNextButtonStatus(false) swaps the two.
		if(kind == 1){//간편
			setPrevButtonStatus(false);
			setNextButtonStatus(false);
		} else { //일반
			setPrevButtonStatus(false);
			setNextButtonStatus(true);
		}

		mProgress = (View) findViewById(R.id.progressBar);

		mWebView = (TellaniaWebView) findViewById(R.id.webview);
		mWebView.setOnWebViewCallback(this);

		//캐쉬 사용 안 함
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setAppCacheEnabled(false);

		// Reads pURL again and resolves it through NetworkManager, so the page loaded can differ
		// from the raw extra held in the url field.
		String url = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getIntent().getStringExtra("pURL"));
		mWebView.loadUrl(url);

	}

	@Override
	public void onDestroy() {
		try
		{
			// Exceptions from stopping GPS are swallowed so super.onDestroy is always reached.
			if (mGpsInfo!=null) mGpsInfo.stopUsingGPS();
		} catch(Exception e){}

		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 8) {

			if (resultCode == RESULT_OK) {
				// Request 8 returns a script string that is run inside the page.
				String script = data.getStringExtra("script");
				mWebView.loadScript(script);
			}

		} else if (requestCode == 9) {

			// Request 9 reloads whatever the result code.
			mWebView.reload();

		} else if (requestCode == 901) {

			if (resultCode == RESULT_OK) {

				// Request 901 takes the image saved at PhotoUtil.SAVE_IMAGE_PATH and wraps it in a
				// FileProvider URI with authority package name plus ".provider" for cropping.
				File file = new File(PhotoUtil.SAVE_IMAGE_PATH);
				boolean cropResult = PhotoUtil.cropImage(mActivity, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file));

				// 잘라내기를 하지 않으면 원본 이미지를 바로 업로드
				if (cropResult == false) {
					// A false cropImage result uploads the saved file path directly; a true result
					// uploads nothing here.
					ImageUploader imageUploader = new ImageUploader(mActivity, mWebView, Ridx, resumeType);
					imageUploader.sendHttp(PhotoUtil.SAVE_IMAGE_PATH);
				}
			}
		} else if (requestCode == 900) {

			if (resultCode == RESULT_OK) {

				// Request 900 works from the returned URI, and the upload receives the URI string,
				// not a file path.
				Uri uri = data.getData();
				boolean cropResult = PhotoUtil.cropImage(mActivity, uri);

				if (cropResult == false) {
					String url = uri.toString();
					ImageUploader imageUploader = new ImageUploader(mActivity, mWebView, Ridx, resumeType);
					imageUploader.sendHttp(url);
				}
			}

		} else if (requestCode == 902) {

			if (resultCode == RESULT_OK) {

				// Request 902 prefers PhotoUtil.SAVE_CROP_IMAGE_PATH and falls back to the
				// returned URI; if data or its URI is null the catch shows a toast and returns
				// without uploading.
				String targeturl = null;
				if (PhotoUtil.SAVE_CROP_IMAGE_PATH != null) {
					targeturl = PhotoUtil.SAVE_CROP_IMAGE_PATH.toString();
				} else {
					try {
						targeturl = data.getData().toString();
					} catch (Exception e) {
						JKToastHelper.show(mActivity, "이미지 업로드에 실패하였습니다.");
						return;
					}
				}

				ImageUploader imageUploader = new ImageUploader(mActivity, mWebView, Ridx, resumeType);
				imageUploader.sendHttp(targeturl);
			}

		} else if(requestCode == 43) {
			// Request 43 creates the tracker if needed and asks for a location only when none has
			// been obtained yet.
			if(mGpsInfo == null) {
				mGpsInfo = new GpsInfo(mActivity);
			}
			if( !mGpsInfo.isGetLocation() )  {
				mGpsInfo.getLocation(true);
			}

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override
	protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
		if (mWebView != null) {
			// Reloading lets the page reflect the new login state.
			mWebView.reload();
		}
	}

	/**
	 * del equal to 1 is passed to the choice dialog as its flag, and the delete callback asks the
	 * page to remove the photo through photo_del().
	 */
	public void getPhoto(String getRidx, int resume_type, int del){

		Ridx = getRidx;
		resumeType = resume_type;

		FragmentManager fm = getSupportFragmentManager();

		PhotoUtil.PhotoChoiceDialog.newInstance(mActivity, del == 1, new PhotoUtil.PhotoChoiceDialog.OnDelete(){
			@Override
			public void onDelete() {

				mWebView.loadScript("photo_del()");
			}

		}).show(fm, "photo");



	}

	@Override
	protected void onScrap(String url, String id, boolean scrap) {
		;
	}

	@Override
	protected void onExecPush(HashMap<String, String> pushMap) {
		;
	}

	public void setGeoInfo() {

		if(mWebView != null){//간편이력서 화면이면 위치 불러오기 이벤트 전송
			// Posting runs the URL check on the web view's UI thread; only simple resume pages log
			// the event.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					if(mWebView.getUrl()!=null && mWebView.getUrl().contains("mon_resume_simple")){
						GoogleTracker.sendEvent(mActivity,"간편이력서등록","현재위치불러오기");
					}
				}
			});
		}

		// Request code 3 ties the permission dialog to the location branch of
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= 23) {
			int hasPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
			} else {
				findLocation();
			}
		} else {
			findLocation();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Only the first entry of grantResults is read; codes 0 and 1 continue PhotoUtil's camera
		// and gallery requests.
		if (requestCode == 3) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				findLocation();
			} else {
				JKDialogHelper.newInstance(mActivity).alert(getString(R.string.gps_setting_error_message));
			}
		}
		else if(requestCode == 0){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				PhotoUtil.getCameraPhoto(mActivity);
			} else {
				JKDialogHelper.newInstance(mActivity).alert(getString(R.string.io_setting_error_message));
			}
		}
		else if(requestCode == 1){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				PhotoUtil.getGalleryPhoto(mActivity);
			} else {
				JKDialogHelper.newInstance(mActivity).alert(getString(R.string.io_setting_error_message));
			}
		}
	}

	/**
	 * Creates the tracker on first use, then either sends coordinates to the page or shows the
	 * tracker's own dialog.
	 */
	private void findLocation() {

		if(mGpsInfo == null) {
			mGpsInfo = new GpsInfo(mActivity);
		}

		// GPS 사용유무 가져오기
		if (mGpsInfo.isGetLocation()) {

			double lat = mGpsInfo.getLatitude();
			double lon = mGpsInfo.getLongitude();

			// A zero in either coordinate counts as no fix, e.g. lat 37.5 and lon 0 shows the
			// error instead of calling the page.
			if (lat == 0 || lon == 0) {
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_error));
			} else {
				try {
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							// Builds a call such as geoSet(37.5, 127.0) from Double.toString of
							// each coordinate.
							mWebView.loadScript("geoSet(" + Double.toString(lat) + ", " + Double.toString(lon) + ")");
						}
					});
				} catch (Exception e) {
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_error));
				}
			}
		} else {
			// GPS 를 사용할수 없으므로
			mGpsInfo.showDialog();
		}
	}

	public void setPrevButtonStatus(boolean isView) {

		if (isView) {
			buttonPrev.setVisibility(View.VISIBLE);
		} else {
			buttonPrev.setVisibility(View.GONE);
		}
	}

	/**
	 * Next and save are never shown together: exactly one is visible after each call.
	 */
	public void setNextButtonStatus(boolean isView) {

		if (isView){
			SubPop_btn_next.setVisibility(View.VISIBLE);
			SubPop_btn_save.setVisibility(View.GONE);
		} else {
			SubPop_btn_next.setVisibility(View.GONE);
			SubPop_btn_save.setVisibility(View.VISIBLE);
		}
	}

	public boolean isPrevButtonStatus() {
		// Prev's visibility is the only state telling whether the page is on a later step.
		return buttonPrev.getVisibility() == View.VISIBLE ? true : false;
	}


	@Override
	public void onBackPressed() {

		// Stepping back matches a prev click, so back returns one step before it offers to close
		// the screen.
		if(isPrevButtonStatus()){
			mWebView.loadScript("hd_pre()");
			setPrevButtonStatus(false);
			setNextButtonStatus(true);
		} else {
			close();
		}
	}


	private void close() {

		// The success page closes with no prompt; a nonzero editType outside the simple edit page
		// prompts only on mon_resume_edit.asp and otherwise finishes at once.
		if (mWebView.getUrl() != null && mWebView.getUrl().contains("mon_resume_success.asp")) { // 간편이력서 등록 완료 후 close
			finish();
		} else if (editType != 0 &&
				(mWebView.getUrl() == null || !mWebView.getUrl().contains("mon_resume_simple_edit.asp"))) {

			if (mWebView.getUrl() != null && mWebView.getUrl().contains("mon_resume_edit.asp")) {
				String msg = mActivity.getResources().getString(R.string.menu_alert4);
				// Yes finishes the activity; No only dismisses the dialog and stays on the page.
				JKDialogHelper.newInstance(mActivity).alert(msg, mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						return;
					}
				});

			} else {
				finish();
			}
		} else {

			// Reached when editType is 0 or the simple edit page is open, e.g. editType 0 on
			// mon_resume.asp prompts with menu_alert3 alone.
			String msg = "";

			//간편이력서 수정
			if(mWebView.getUrl() != null && mWebView.getUrl().contains("mon_resume_simple_edit.asp")){
				msg += mActivity.getString(R.string.menu_alert2) + " " + mActivity.getResources().getString(R.string.menu_alert3);
			} else {
				msg = mActivity.getResources().getString(R.string.menu_alert3);
			}

			JKDialogHelper.newInstance(mActivity).alert(msg, mActivity.getString(R.string.btn_yes), mActivity.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mActivity.finish();
					dialog.dismiss();
				}
			}, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					return;
				}
			});
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.buttonPrev:
				mWebView.loadScript("hd_pre()");
				setPrevButtonStatus(false);
				setNextButtonStatus(true);
				break;

			case R.id.SubPop_btn_temp_save:
				mWebView.loadScript("hd_temp_save()");
				break;


			case R.id.SubPop_btn_save:
				mWebView.loadScript("hd_save()");
				break;

			// Next and save both call hd_save(); the move to the profile step's buttons happens
			// later, when the page navigates and onWebOverrideUrlLoading runs.
			case R.id.SubPop_btn_next:
				mWebView.loadScript("hd_save()");
				break;


			case R.id.btnBack:
				if(mWebView != null && mWebView.getUrl()!=null && mWebView.getUrl().contains("mon_resume_simple")){
					GoogleTracker.sendEvent(mActivity, "간편이력서등록", "닫기");
				}
				close();
				break;
		}
	}


	@Override
	public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
		mProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onWebPageFinished(WebView view, String url) {
		mProgress.setVisibility(View.GONE);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		mProgress.setVisibility(View.GONE);
	}

	@Override
	public void onWebOverrideUrlLoading(WebView view, String url) {

		// Profile pages show prev and save, the main resume pages show next only, and any other
		// URL leaves the buttons as they are; none of these names contains another, so the order
		// of checks does not change the result.
		if (	url.contains("mon_resume_profile.asp") ||
			 	url.contains("mon_resume_edit_profile.asp")	)
		{
			try {
				setPrevButtonStatus(true);
				setNextButtonStatus(false);

			}  catch (Exception e) {
				e.printStackTrace();
			}
		}else if(url.contains("mon_resume.asp") || url.contains("mon_resume_edit.asp")){
			try {
				setPrevButtonStatus(false);
				setNextButtonStatus(true);
			}  catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	@Override
	public void onProgressChanged(WebView view, int progress) {
		;
	}

	@Override
	public void startLoading() {

		// Posting to the view runs the change on the UI thread, so startLoading and endLoading can
		// be called from other threads.
		mProgress.post(new Runnable() {
			public void run() {
				mProgress.setVisibility(View.VISIBLE);
			}
		});
	}
	@Override
	public void endLoading() {

		mProgress.post(new Runnable() {
			public void run() {
				mProgress.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
		;
	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
		;
	}
}

/*
 * Hosts a single web page whose address, optional POST body, title and title-bar style come from
 * the starting intent, and connects that page to native screens and uploads. The page is not
 * loaded in setup: init sends request 34 through NetworkManager, and both its success and failure
 * callbacks load mUrl, with POST when param is set. The page talks back through
 * CommonWebViewBridge, which sets titles, swaps the back button, stores a close script or opens
 * photo, part and file pickers. Pickers write extras onto this activity's own intent, and
 * onActivityResult reads them to choose the upload target. The back key, the back buttons and the
 * footer share mBackMassage, mCloseScript and scriptLock to decide whether to confirm, run a
 * script or finish.
 */
package com.tellania.app.page.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.ImageMultiUploader;
import com.tellania.app.util.MPassFileUploader;
import com.tellania.app.view.FooterView;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.FileUtil;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.PhotoUtil;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class Act_CommonWebView extends Act_CommonFrame implements
		View.OnClickListener, TellaniaWebView.OnWebViewCallback, FooterView.OnButtonClick,
		ImageMultiUploader.OnImageMultiUploadCallback {

	/**
	 * Values for the "pType" extra; TITLE_BAR_GONE hides the toolbar and shows cprogressBar as the
	 * only load indicator instead.
	 */
	public static int TITLE_BAR_VISIBLE = 0;
	public static int TITLE_BAR_GONE = 1;

	private TellaniaWebView mWebView;
	private TextView txtTitle, txtTitle2,txtBack2;
	private String mTitle, mUrl, param;
	private View mProgress;
	private View btnBack, btnBack2;
	private int type = TITLE_BAR_VISIBLE;
	private ProgressBar cprogressBar;
	private FooterView mFooter;
	private View guide;
	private ImageView guideImageView;
	private AnimationDrawable mAnimation = null;
	/**
	 * Confirmation text taken from the "back_msg" query parameter; when non-empty, thisFinsih asks
	 * before finishing.
	 */
	private String mBackMassage = "";
	/**
	 * True from page start to page finish; while set, thisFinsih will not run mCloseScript and
	 * finishes instead.
	 */
	private boolean scriptLock = false;
	/**
	 * Script the current page registers through set_close_script; it is cleared on every page
	 * start and on load errors, so a script from an earlier page never runs.
	 */
	private String mCloseScript = "";
	private TextView txtRegLink;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.act_common_webview);
		// Reset before init so a recreated activity starts with no close script and an unlocked
		// state.
		mCloseScript = "";
		scriptLock = false;
		this.init();
	}
	
	@Override
	protected void onDestroy() {
		// Detaching the clients stops web view callbacks from reaching this activity after
		// destroy; the empty catch covers a web view that was never found.
		try {
			mWebView.setWebChromeClient(null);
			mWebView.setWebViewClient(null);
		} catch (Exception e) {
			
		}
		super.onDestroy();
	}

	private void init() {
		mTitle = getIntent().getStringExtra("pTitle");
		mUrl = getIntent().getStringExtra("pURL");
		param = getIntent().getStringExtra("pParam");
		type = getIntent().getIntExtra("pType", TITLE_BAR_VISIBLE);

		mFooter = (FooterView) findViewById(R.id.footerView);
		mWebView = (TellaniaWebView) findViewById(R.id.webview);
		// Only the resume page shows the footer and gets a fling detector; mGestureDetector is
		// created only on this branch, so the touch listener exists only where the detector does.
		if (mUrl != null && mUrl.contains("mon_mj_resume.asp")) {
			mFooter.setVisibility(View.VISIBLE);
			mFooter.setOnButtonClick(this);

			mGestureDetector = new GestureDetector(mActivity,
					WebGestureListener);
			mWebView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return mGestureDetector.onTouchEvent(event);
				}
			});

		} else {
			mFooter.setVisibility(View.GONE);

		}

		// 개인회원정보 GA
		if (mUrl != null
				&& (mUrl.contains("mon_mem_info_main") || mUrl.contains("account/member"))) {
			GoogleTracker.sendAppView(mActivity, "개인-회원정보");
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		btnBack = findViewById(R.id.btnBack);
		btnBack2 = findViewById(R.id.btnBack2);
		txtBack2 = (TextView)findViewById(R.id.txtBack2);
		txtRegLink = (TextView)findViewById(R.id.txtRegLink);
		txtRegLink.setOnClickListener(this);
		cprogressBar = (ProgressBar) findViewById(R.id.cprogressBar);
		// With the title bar gone, the thin cprogressBar is the visible progress indicator; with
		// it shown, that bar stays hidden and mProgress is used.
		if (type == TITLE_BAR_GONE) {
			toolbar.setVisibility(View.GONE);
			cprogressBar.setVisibility(View.VISIBLE);
		} else {
			toolbar.setVisibility(View.VISIBLE);
			cprogressBar.setVisibility(View.GONE);
		}
		mProgress = findViewById(R.id.progressBar);
		mWebView.setOnWebViewCallback(this);
		mWebView.getSettings().setBuiltInZoomControls(true);
		// Keeps pinch zoom from setBuiltInZoomControls(true) while hiding the on-screen zoom
		// buttons.
		if (Build.VERSION.SDK_INT >= 11)
			mWebView.getSettings().setDisplayZoomControls(false);
		// Exposes CommonWebViewBridge methods to the page's JavaScript.
		mWebView.setJavascriptInterface(new CommonWebViewBridge(mActivity,
				mWebView));
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle2 = (TextView) findViewById(R.id.txtTitle2);
		txtTitle.setText(mTitle);
		txtTitle2.setText(mTitle);
		txtTitle2.setVisibility(View.GONE);
		btnBack.setOnClickListener(this);
		btnBack2.setOnClickListener(this);
		
		mBackMassage = "";
		
		try{
			// The back label may come from the URL itself or from the POST body, so both are
			// checked and then merged into one URL for parsing.
			if(mUrl != null && mUrl.contains("btn_back=") || (param!=null && param.contains("btn_back="))){
				
				String tempUrl = mUrl;
				
				// Appends param as a query string, for example "a.asp?id=1" with "btn_back=List"
				// becomes "a.asp?id=1&btn_back=List", and "a.asp" becomes "a.asp?btn_back=List".
				if(param!=null && !param.equals("")){
					if(tempUrl.contains("?")){
						tempUrl = tempUrl+"&"+param;
					}else{
						tempUrl = tempUrl+"?"+param;
					}
				}
				
				// Removing "#" keeps appended parameters out of a fragment:
				// "a.asp?x=1#sec&btn_back=List" would hide btn_back, but
				// "a.asp?x=1sec&btn_back=List" lets getQueryParameter return "List".
				Uri uri = Uri.parse(tempUrl.replace("#", ""));
				String backName = uri.getQueryParameter("btn_back");
				String backMassage = uri.getQueryParameter("back_msg");
				// A non-empty btn_back swaps to the labelled back button and the second title
				// view; back_msg is only kept in this case.
				if(backName != null && !backName.equals("")){

					btnBack2.setVisibility(View.VISIBLE);
					txtTitle2.setVisibility(View.VISIBLE);
					txtTitle.setVisibility(View.GONE);
					txtBack2.setText(backName);
					btnBack.setVisibility(View.GONE);
					if(backMassage != null && !backMassage.equals("")){
						mBackMassage = backMassage;
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			btnBack2.setVisibility(View.GONE);
			txtTitle2.setVisibility(View.GONE);
			txtTitle.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.VISIBLE);
			mBackMassage = "";
		}
		
		// The zoom guide is shown on the detail page until the user taps its OK button, which
		// stores false under "zoomGuide" (default true).
		if (mUrl.contains("mon_gib_detail.asp")
				&& SharedPreferencesUtil.getBooleanSharedPreference(mActivity,"zoomGuide", true)) {

			guide = findViewById(R.id.view_guide);
			guide.setVisibility(View.VISIBLE);

			findViewById(R.id.btnGuidOk).setOnClickListener(this);
			guideImageView = (ImageView)findViewById(R.id.imgZoomGuid);
			mAnimation = (AnimationDrawable)guideImageView.getDrawable();
			guideImageView.setBackgroundDrawable(mAnimation);
			// Started in a posted runnable so the animation begins after the view is attached.
			guideImageView.post(new Runnable() {
				
				@Override
				public void run() {
					mAnimation.start();
				}
			});
		}
		
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.getSettings().setAppCacheEnabled(false);
		
		// Loading is deferred to the request 34 callbacks below, which load mUrl whether the
		// request succeeds or fails.
		NetworkManager.newInstance(mActivity)
				.dummy(this, 34);
	}

	/* 
	 * @Function : onSucess
	 * @Discription : 웹뷰 콜백 메소드_페이지 콜백
	 * @param  : 자바스크립트 집합
	 * @return : None
	 * 
	 * */
	@Override
	public void onSucess(String script) {
		// Runs the script returned by the callback inside the current page.
		mWebView.loadScript(script);
	}

	/* 
	 * @Function : onError
	 * @Discription : 웹뷰 콜백 메소드_결과값 에러시
	 * @param  : 에러메세지
	 * @return : None
	 * 
	 * */
	@Override
	public void onError(String message) {
		// An empty message falls back to the generic error string.
		JKToastHelper.show(mActivity, (message.equals("") ? mActivity.getString(R.string.err1003) : message));
		
	}

	/* 
	 * @Function : onCancel
	 * @Discription : 웹뷰 콜백 메소드_결과값 취소시
	 * @param  : 
	 * @return : None
	 * 
	 * */
	@Override
	public void onCancel() {
		JKToastHelper.show(mActivity, mActivity.getString(R.string.err1009));
		
	}
	
	/* 
	 * @Function : getPhoto
	 * @Discription : 사진 업로드 방법 선택 다이얼로그
	 * @param  : type[1. 개인 2. 기업 3. 로고] cateType[등록 타입] current[현재 업로드 수] max[최대 업로드 수]
	 * 			  multi[다중선택or단일선택]
	 * @return : None
	 * 
	 * */
	public void getPhoto(final int type, final int cateType, final int current,
			final int max, final boolean multi) {
		// Storage Permissions
		final String[] PERMISSIONS_STORAGE = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// On API 23 and above without storage permission, this only asks for it and shows no
		// dialog; the page has to call again once it is granted.
		if (Build.VERSION.SDK_INT >= 23) {
			if (mActivity.checkSelfPermission(PERMISSIONS_STORAGE[0]) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(mActivity, PERMISSIONS_STORAGE,
						0);
			}else{
				// Remaining slots, for example max 5 and current 3 give 2; with 0 or fewer left,
				// no dialog is shown.
				int maxPhoto = max - current;
				if (maxPhoto > 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mActivity);
					int resList = R.array.pick_image;
					builder.setTitle(
							getResources().getString(R.string.main_photo_dialog))
							.setItems(resList, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									// Extras go onto this activity's own intent so
									// onActivityResult can later read up_type, up_cateType and
									// upload_request 0 to pick the upload page.
									case 0: {
										Intent intent = mActivity.getIntent();
										intent.putExtra("up_type", type);
										intent.putExtra("up_cateType", cateType);
										intent.putExtra("upload_request", 0);
										intent.putExtra("isUpload", true);

										PhotoUtil.getCameraPhoto(mActivity);
										break;
									}
									case 1: {
										Intent intent = mActivity.getIntent();
										intent.putExtra("up_type", type);
										intent.putExtra("up_cateType", cateType);
										intent.putExtra("upload_request", 0);
										intent.putExtra("isUpload", true);

										// The multi selector gets both the overall max and the
										// remaining count; single mode uses the plain gallery
										// picker.
										if (multi)
											NavigationManager.goPhotoMultiSelector(mActivity, type, max, maxPhoto);
										else
											PhotoUtil.getGalleryPhoto(mActivity);

										break;
									}
									default:
										break;
									}

								}
							});

					final AppCompatDialog dialog = builder.create();
					dialog.show();
				}
			}


		} else {

			// Below API 23 the same dialog is shown without a permission check.
			int maxPhoto = max - current;
			if (maxPhoto > 0) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						mActivity);
				int resList = R.array.pick_image;
				builder.setTitle(
						getResources().getString(R.string.main_photo_dialog))
						.setItems(resList, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case 0:
								{
									Intent intent = mActivity.getIntent();
									intent.putExtra("up_type", type);
									intent.putExtra("up_cateType",cateType);
									intent.putExtra("upload_request", 0);
									intent.putExtra("isUpload", true);
									
									PhotoUtil.getCameraPhoto(mActivity);								
									break;
								}
								case 1: {					
									
									Intent intent = mActivity.getIntent();
									intent.putExtra("up_type", type);
									intent.putExtra("up_cateType",cateType);
									intent.putExtra("upload_request", 0);
									intent.putExtra("isUpload", true);
									
									if (multi)
										NavigationManager.goPhotoMultiSelector(mActivity, type, max, maxPhoto);
									else
										PhotoUtil.getGalleryPhoto(mActivity);			
									
									
									break;
								}
								default:
									break;
								}

							}
						});
				final AppCompatDialog dialog = builder.create();
				dialog.show();

			}
		}
		
	}

	/* 
	 * @Function : onActivityResult
	 * @Discription : 결과값 처리
	 * @param  : requestCode[요청정보] resultCode[결과코드] data[결과값]
	 * @return : None
	 * 
	 * */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {

		// Request 8 with OK runs the script handed back by the finished screen.
		if (requestCode == 8) {// 포워드

			if (resultCode == Activity.RESULT_OK) {

				String script = data.getStringExtra("script");
				mWebView.loadScript(script);

			}

		} else if (requestCode == 9) {// 새로고침

			// Request 9 reloads whatever the result code was.
			mWebView.reload();

		} else if (requestCode == 35) {// 멀티 스탭...모두
																// 종료
			if (resultCode == Activity.RESULT_OK) {
				mActivity.finish();
			}

		} else if (requestCode == 24) {// 업종 선택 콜백
			// Request 24 returns a JSON list of CodeItem; the codes are joined with commas and
			// quoted, for example codes A1 and B2 give app_part_set('A1,B2'), and an empty list
			// gives app_part_set().
			if (resultCode == Activity.RESULT_OK && mWebView != null) {
				
				String param = data.getStringExtra("pParam");
				ArrayList<CodeItem> items = new Gson().fromJson(param, new TypeToken<ArrayList<CodeItem>>() {
				}.getType());

				// Gson returns null for a null or empty string, so this keeps the loop working
				// with an empty list.
				if(items == null) items = new ArrayList<CodeItem>();
				
				String sendItems = "";
				
				for(int i = 0 ;i<items.size();i++){
					
					sendItems += items.get(i).getCode();
					if(i< items.size()-1){
						sendItems += ",";
					}
				}
				
				if(!sendItems.equals("")){
					sendItems ="'"+sendItems+"'";
				}
				
				mWebView.loadScript("app_part_set("+sendItems+")");
				
			}

		} else if (requestCode == 38){// 웹폼

			// Request 38 is the file chooser opened by gireg_corpform; the content URI is turned
			// into a file path before upload.
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				String filePath = "";

				// For external storage documents the part after ":" is the relative path, for
				// example "/document/primary:Download/a.pdf" gives "Download/a.pdf" under the
				// primary storage; other volumes are searched under /storage until the file
				// exists.
				if (uri.getHost().equals("com.android.externalstorage.documents")) {

					String encodedPath = uri.getPath();
					String path = encodedPath.substring((encodedPath.indexOf(":") + 1));

					File[] storagePoints = new File("/storage").listFiles();
					if (encodedPath.startsWith("/document/primary")) {
						File externalFile1 = new File(
								Environment.getExternalStorageDirectory(), path);
						filePath = externalFile1.getPath();

					} else {
						for (File storage : storagePoints) {
							final File externalFile = new File(storage, path);
							if (externalFile.exists()) {
								filePath = externalFile.getPath();
								break;
							}
						}
					}

				} else if (uri.getHost().equals("com.android.providers.downloads.documents")) {
		            // Download documents carry a numeric id; a non-numeric id throws
		            // NumberFormatException, which is caught and leaves filePath empty.
		            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

						String id   = DocumentsContract.getDocumentId(uri);
						try {
							Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
							filePath = FileUtil.getDataColumn(mActivity, contentUri, null, null);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

					}
		        }
				
				try {
					
					// When no path was resolved, the URI's own path is used.
					if (filePath == null || filePath.equals("")) {
						filePath = uri.getPath();
					}

					// Only hwp, doc, docx, xls, xlsx, ppt, pptx, pdf, zip and alz pass; the
					// extension is compared in lower case, so "PDF" is accepted.
					if(!FileUtil.getExtension(filePath).toLowerCase().equals("hwp") && !FileUtil.getExtension(filePath).toLowerCase().equals("doc") && !FileUtil.getExtension(filePath).toLowerCase().equals("docx") 
							&& !FileUtil.getExtension(filePath).toLowerCase().equals("xls") && !FileUtil.getExtension(filePath).toLowerCase().equals("xlsx") && !FileUtil.getExtension(filePath).toLowerCase().equals("ppt") 
							&& !FileUtil.getExtension(filePath).toLowerCase().equals("pptx") && !FileUtil.getExtension(filePath).toLowerCase().equals("pdf") && !FileUtil.getExtension(filePath).toLowerCase().equals("zip") 
							&& !FileUtil.getExtension(filePath).toLowerCase().equals("alz")){
						
						JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err1006));
						
						
					}else{
						
						// upload_request 1 is written by gireg_corpform, which sends the file to
						// the company form save page.
						if(getIntent().getIntExtra("upload_request",0) == 1 ){
							
							
							if (filePath == null || filePath.equals("")) {
								JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err1005));
							}
							
							HashMap<String, String> param = new HashMap<String, String>();
					        param.put("AM_App_No","17");
					        param.put("Key_No",Config.getAppKye(mActivity));
					        param.put("App_Ver", SystemUtil.getAppVersion(mActivity));
					        param.put("C_ID",LoginManager.getLoginID(mActivity));

					        String url =  NetworkManager.newInstance(mActivity).getCompanyFormSavePage();
					        
							ArrayList<String> fileItem = new ArrayList<String>();
							fileItem.add(filePath);

							new ImageMultiUploader(mActivity, this).sendHttp(url, param, fileItem);
							
						}else{
							
							
							// Otherwise the upload goes through MPassFileUploader, which needs
							// non-empty gi_no and schk extras and only runs when uType is 0.
							String gi_no = getIntent().getStringExtra("gi_no");
							String schk = getIntent().getStringExtra("schk");
							int type = getIntent().getIntExtra("uType", 0);
							
							if (filePath != null && gi_no != null && schk != null && !filePath.equals("") && !gi_no.equals("") && !schk.equals("")) {
								if(type == 0){
									MPassFileUploader uploader = new MPassFileUploader(mActivity,mWebView);
									uploader.sendHttp(gi_no, schk, filePath);
								}
							} else {
								JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err1005));
							}
						}

					}


				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		} else if (requestCode == 48) {// 멀티 이미지

			// Request 48 returns a JSON array of paths; they are uploaded only when getPhoto
			// marked the intent with isUpload and upload_request 0.
			if (resultCode == Activity.RESULT_OK) {
				String strData = data.getStringExtra("pParam");
				if (strData == null || strData.equals(""))return;
				ArrayList<String> fileItem = new Gson().fromJson(strData,
						new TypeToken<ArrayList<String>>() {
						}.getType());

				if (fileItem != null) {
					// FileUpload

					if (mActivity.getIntent().getBooleanExtra(
							"isUpload", false)
							&& mActivity.getIntent().getIntExtra(
									"upload_request", 0) == 0) {
						fileUpLoad(fileItem);
					}
				}

			}

		} else if (requestCode == 901) {// 촬영 사진

			// Request 901 comes from the camera; the photo is read from the fixed
			// PhotoUtil.SAVE_IMAGE_PATH.
			if (resultCode == Activity.RESULT_OK
					&& mActivity.getIntent().getBooleanExtra("isUpload",false)) {
				final File file = new File(PhotoUtil.SAVE_IMAGE_PATH);

				if (mActivity.getIntent().getIntExtra(
						"upload_request", 0) == 0) {
					// Crop size is 400x300, or 300x132 when up_type is 3 (the logo).
					int width = 400;
					int height = 300;
					if (mActivity.getIntent().getIntExtra(
							"up_type", 1) == 3) {
						width = 300;
						height = 132;
					}
					// The FileProvider authority is the package name plus ".provider"; when
					// cropImage returns false, the photo is uploaded as taken if the file exists.
					if (!PhotoUtil.cropImage(mActivity,FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file), width, height)) {
						if (file.exists()) {
							ArrayList<String> fileItem = new ArrayList<String>();
							fileItem.add(file.getPath());
							fileUpLoad(fileItem);
						}
					}
				}

			}

		} else if (requestCode == 900) {// 갤러리 선택
			if (resultCode == Activity.RESULT_OK
					&& mActivity.getIntent().getBooleanExtra("isUpload",
							false)) {
				// The gallery result is uploaded as its URI string, not a file path, when
				// cropImage returns false.
				final Uri uri = data.getData();

				if (mActivity.getIntent().getIntExtra(
						"upload_request", 0) == 0) {

					int width = 400;
					int height = 300;
					if (mActivity.getIntent().getIntExtra("up_type",1) == 3) {
						width = 300;
						height = 132;
					}

					if (!PhotoUtil.cropImage(mActivity, uri, width,
							height)) {
						ArrayList<String> fileItem = new ArrayList<String>();
						fileItem.add(uri.toString());
						fileUpLoad(fileItem);
					}
				}

			}

		} else if (requestCode == 902) {// 자른 이미지

			if (resultCode == Activity.RESULT_OK
					&& mActivity.getIntent().getBooleanExtra("isUpload",
							false)) {


				String path;
				// Request 902 prefers PhotoUtil.SAVE_CROP_IMAGE_PATH and only falls back to the
				// result intent's data; if that also fails, a toast is shown and nothing is
				// uploaded.
				if (PhotoUtil.SAVE_CROP_IMAGE_PATH != null) {
					path = PhotoUtil.SAVE_CROP_IMAGE_PATH.toString();
				} else {
					try {
						path = data.getData().toString();
						
					} catch (Exception e) {

						JKToastHelper.show(mActivity, "이미지 업로드에 실패하였습니다.");
						
						return;
					}
				}

				if (path != null && !path.equals("")) {

					if (mActivity.getIntent().getIntExtra("upload_request",0) == 0) {
						ArrayList<String> fileItem = new ArrayList<String>();
						fileItem.add(path);
						fileUpLoad(fileItem);
					}


				}

			}
		} else {
			// Any other request code goes to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}

	}
	
	/* 
	 * @Function : fileUpLoad
	 * @Discription : 사진 업로드
	 * @param  : fileItem[업로드 경로값]
	 * @return : None
	 * 
	 * */
	private void fileUpLoad(ArrayList<String> fileItem){

		// up_type 1 (the default) uses the personal page, 2 the company page, and any other value
		// the logo page; up_cateType is sent as Reg_Type.
		int type = mActivity.getIntent().getIntExtra("up_type", 1);
		int cateType = mActivity.getIntent().getIntExtra("up_cateType", 0);
		
		HashMap<String, String> param = new HashMap<String, String>(); 

		// These four fields match the ones the request 38 company form upload sends.
		param.put("AM_App_No","17");
        param.put("Key_No",Config.getAppKye(mActivity));
        param.put("App_Ver", SystemUtil.getAppVersion(mActivity));
        param.put("C_ID",LoginManager.getLoginID(mActivity));

        String url;
        param.put("Reg_Type", Integer.toString(cateType));
        
        if(type == 1){//개인 사진 업로드
        			 
        	url =  NetworkManager.newInstance(mActivity).getGuinPhotSavePage();
        	
        }else if(type == 2){//기업 사진 업로드 
        	
        	url =  NetworkManager.newInstance(mActivity).getCorpPhotSavePage();

        	
        }else{//로고
        	
        	url =  NetworkManager.newInstance(mActivity).getLogoPhotSavePage();

        }

		new ImageMultiUploader(mActivity, this).sendHttp(url, param,fileItem);
		
	}
	
	/* 
	 * @Function : onLogInStateChanged
	 * @Discription : 페이지 재접속
	 * @param  :
	 * @return : None
	 * 
	 * */
	@Override
	protected void onLogInStateChanged(boolean isLogin, String id,
			String sendObject) {
		// Ignored once the activity is no longer running.
		if (!isRun())
			return;

		// Logging in always reloads; logging out reloads every page except the member info and
		// leave pages.
		if (isLogin
				|| (!mUrl.contains("mem/mon_mem_info_main.asp") && !mUrl
						.contains("account/leave/member"))) {
			mWebView.reload();
		}

	}
	
	/* 
	 * @Function : getStartUrl
	 * @Discription : 현재 페이지 주소값 리턴
	 * @param  :
	 * @return : String 현재 페이지 주소값
	 * 
	 * */
	public String getStartUrl() {
		// Never returns null; a missing URL gives an empty string.
		return mUrl == null ? "" : mUrl;
	}

	@Override
	public void onResumeRefresh(String url) {
		// Reloads only when the given URL differs from the one currently shown.
		if(mIsRun && mWebView!=null && mWebView.getUrl() != null && url != null && !url.equals(mWebView.getUrl())){
			mWebView.reload();
		}
	}

	@Override
	protected void onExecPush(HashMap<String, String> pushMap) {

	}

	@Override
	public void onMashUpCallbackSuccess(int requestCode, String result,
			Object sendObject) {

		if (!mIsRun)
			return;
		// Request 34 is the call sent from init; this is where the page is first loaded.
		if (requestCode == 34) {

			if (param != null && !param.equals("")) {
				mWebView.postUrl(mUrl, param);
			} else {
				mWebView.loadUrl(mUrl);
			}

		}

	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode,
			String resultMessage) {
		if (!mIsRun)
			return;
		// On failure the page is loaded the same way as on success.
		if (requestCode == 34) {

			if (param != null && !param.equals("")) {
				mWebView.postUrl(mUrl, param);
			} else {
				mWebView.loadUrl(mUrl);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack || v.getId() == R.id.btnBack2) {
			thisFinsih();

		}else if(v.getId() == R.id.btnGuidOk){
			try {
				
				// Stored first so the guide stays off on later visits even if the lines below
				// throw.
				SharedPreferencesUtil.putSharedPreference(mActivity, "zoomGuide", false);
				
				mAnimation.stop();
				guide.setVisibility(View.GONE);
			} catch (Exception e) {
				
			}
		}else if(v.getId() == R.id.txtRegLink){
			// Opens the registration rule page in a web popup.
			NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.reg_r_title), NetworkManager.newInstance(mActivity).getPlusDefaultPage("corp/guin_reg/pop/mon_rule_gi_limited.asp"));
		}

	}
	
	/* 
	 * @Function : thisFinsih
	 * @Discription : 종료
	 * @param  :
	 * @return : None
	 * 
	 * */
	private void thisFinsih() {
		// Checked in order: job registration or company info pages with no back message ask before
		// going to menu 502; a back message asks before finishing; a close script runs when the
		// page is not loading; otherwise the activity finishes.
		if (mWebView != null
				&& mWebView.getUrl() != null
				&& (mWebView.getUrl().toLowerCase()
						.contains("recruitmanager/reg_main") || mWebView
						.getUrl().toLowerCase()
						.contains("recruitmanager/coinfoedit"))
				&& (mBackMassage == null || mBackMassage.equals(""))){

			JKDialogHelper.newInstance(mActivity).alert(
					mActivity.getString(R.string.guin_reg_exit),
					mActivity.getString(R.string.btn_ok),
					mActivity.getString(R.string.btn_cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							NavigationManager.goMenuPage(mActivity, 502, "");
						}
					}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

		} else if (mBackMassage != null && !mBackMassage.equals("")) {
			
			JKDialogHelper.newInstance(mActivity).alert(
					mBackMassage,
					mActivity.getString(R.string.btn_ok),
					mActivity.getString(R.string.btn_cancel),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							mActivity.finish();
						}
					}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		} else if ( mWebView != null && mCloseScript != null && !mCloseScript.equals("") && !scriptLock) {
			// The page's own script handles closing here, so the activity stays open unless that
			// script closes it.
			mWebView.loadScript(mCloseScript);
		} else {
			mActivity.finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
		if (!mIsRun) {
			return;
		}
		// Locks the close script and clears it, since the new page has to register its own.
		scriptLock = true;
		mCloseScript="";
		startLoading();
		
		if(type == TITLE_BAR_GONE) cprogressBar.setVisibility(View.VISIBLE);
		
		// The registration rule link is only shown on the job registration page.
		if(url.toLowerCase().contains("recruitmanager/reg_main")){
			txtRegLink.setVisibility(View.VISIBLE);
			txtRegLink.setText(Html.fromHtml(mActivity.getString(R.string.reg_r)));
		}else{
			txtRegLink.setVisibility(View.GONE);
		}
	}

	@Override
	public void onWebPageFinished(WebView view, String url) {
		if (!mIsRun) {
			return;
		}
		// Unlocks the close script once the page has finished loading.
		scriptLock = false;
		endLoading();
		if(type == TITLE_BAR_GONE) cprogressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadResource(WebView view, String url) {

	}

	@Override
	public void onWebReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		if (!mIsRun) {
			return;
		}
		// A failed load drops any close script and hides the spinner.
		mCloseScript="";
		endLoading();
	}

	@Override
	public void onWebOverrideUrlLoading(WebView view, String url) {
		if (!mIsRun) {
			return;
		}
		// In no-title mode the thin bar is hidden when navigation is overridden.
		if(type == TITLE_BAR_GONE) cprogressBar.setVisibility(View.GONE);
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (!mIsRun) {
			return;
		}
		// Only the thin bar shows numeric progress; the standard spinner has none.
		if(type == TITLE_BAR_GONE) cprogressBar.setProgress(progress);
	}

	@Override
	public void startLoading() {
		// Posted to the UI thread so the view is only touched there, whichever thread calls this.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					mProgress.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			}
		});

	}

	@Override
	public void endLoading() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					mProgress.setVisibility(View.GONE);
				} catch (Exception e) {
				}
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		switch (keyCode) {

		// 핸드폰 뒤로가기
		case KeyEvent.KEYCODE_BACK:			
			
			// An open zoom guide is closed first and consumes the key.
			try {
				if (guide != null && guide.getVisibility() == View.VISIBLE) {
					guide.setVisibility(View.GONE);
					return true;
				}
			} catch (Exception e) {
				// If the guide check throws, the activity finishes instead.
				try {
					finish();
				} catch (Exception e2) {
					break;
				}
			}
			try {
				
				// The result pages finish straight away, with no history step or confirmation.
				if (mWebView!=null && mWebView.getUrl() != null && mWebView.getUrl().contains("onpass_result.asp") || 
						mWebView!=null && mWebView.getUrl()!=null && mWebView.getUrl().contains("mon_mpass_result.asp")) {
					finish();
					return true;
				}
				
				if(mWebView!=null && mWebView.getUrl()!=null)
				{
					// The URL is lowercased before parsing, so "rback=N" and "rback=n" both finish
					// without going back.
					String back = Uri.parse(mWebView.getUrl().toLowerCase()).getQueryParameter("rback");
					
					if (back != null && !back.equals("") && back.toLowerCase().equals("n")) {
						finish();
						return true;
					}
				}
				
				// Web history is used first; only at the start of history does thisFinsih decide
				// how to close.
				if (mWebView != null && mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					thisFinsih();
				}
				// Consumes the key; only an exception falls through to the default handling.
				return true;
			} catch (Exception e) {

			}
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	};
	

	@Override
	protected void onScrap(String url, String id, boolean scrap) {
		// Reloads when the scrapped URL is not the page currently shown.
		if(mWebView!=null && mWebView.getUrl()!=null && !url.equals(mWebView.getUrl())){
			mWebView.reload();
		}
	}

	//빠른 스크롤 ============================================
	private GestureDetector mGestureDetector;

	/**
	 * An upward fling of more than 100 px with vertical speed over 150 hides the footer, a
	 * downward one shows it; for example a move from y 600 to 450 hides it. Returning false leaves
	 * the event unconsumed.
	 */
	GestureDetector.SimpleOnGestureListener WebGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if ((e1.getY() - e2.getY()) > 100 && Math.abs(velocityY) > 150) {
				mFooter.hideFooter(true);
			} else if ((e2.getY() - e1.getY()) > 100 && Math.abs(velocityY) > 150) {
				mFooter.showFooter(true);
			}
			return false;
		}
	};

	//웹뷰에서 SO와 연결하는 이벤트
	public class CommonWebViewBridge extends AndroidBridge {

		public CommonWebViewBridge(Context context, TellaniaWebView webView) {
			super(context, webView);
		}

		@SuppressWarnings("unused")
		@JavascriptInterface
		public void set_close_script(String closeScript) {
			// Stored only while running; thisFinsih reads it on back.
			if (mIsRun) {
				mCloseScript = closeScript;
			}
		}

		@SuppressWarnings("deprecation")
		@JavascriptInterface
		public void back_type(final int type, final String name) {
			// Runs on the UI thread because the bridge methods are not called on it; type 0
			// restores the plain back button, and any other value shows the labelled one.
			// mBackMassage is left unchanged.
			if (mIsRun) {
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						JKLog.d("AndroidBridge", "back_type");
						if (type == 0) {

							btnBack.setVisibility(View.VISIBLE);
							btnBack2.setVisibility(View.GONE);
							txtTitle.setVisibility(View.VISIBLE);
							txtTitle2.setVisibility(View.GONE);
						} else {
							
							
							btnBack2.setVisibility(View.VISIBLE);
							txtBack2.setText(name);
							btnBack.setVisibility(View.GONE);
							txtTitle.setVisibility(View.GONE);
							txtTitle2.setVisibility(View.VISIBLE);
						}
					}
				});

			}

		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void pagetitle_set(final String title) {
			// Both title views get the text, so it stays right whichever one back_type makes
			// visible.
			if (mIsRun) {
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						JKLog.d("AndroidBridge", "pagetitle_set");
						txtTitle.setText(title);
						txtTitle2.setText(title);
					}
				});

			}
		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void gireg_part(final int maxCount, final String sList) {
			new Handler().post(new Runnable() {
				
				@Override
				public void run() {
					
					JKLog.d("AndroidBridge", "gireg_part");
					// A null list is passed as an empty string.
					NavigationManager.goPartSelector(mActivity, null, (sList==null)?"":sList, maxCount);
					
				}
			});
			
		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void photo_guin(int cateType,int current,int max) {
			JKLog.d("AndroidBridge", "photo_guin");
			 // Personal photos use type 1 with multi-select.
			 getPhoto(1,cateType,current,max,true);
		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void photo_corp(int cateType,int current,int max) {
			JKLog.d("AndroidBridge", "photo_corp");
			// Company photos use type 2 with multi-select.
			getPhoto(2,cateType,current,max,true);
		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void gireg_logo(String logoType) {
			JKLog.d("AndroidBridge", "gireg_logo");
			// The logo uses type 3, with logoType parsed as the category, no current photos, a max
			// of 1 and single select.
			getPhoto(3,Integer.parseInt(logoType),0,1,false);
		}
		
		@SuppressWarnings("unused")
		@JavascriptInterface
		public void gireg_corpform() {
			JKLog.d("AndroidBridge", "gireg_corpform");
			// Setup the file chooser params.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) { // <3.0

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.putExtra("CONTENT_TYPE", "*/*");

				Intent extraIntent;

				if( mActivity.getIntent() == null)
					extraIntent = new Intent();
				else
					extraIntent = mActivity.getIntent();

				// Marks the activity's intent so the request 38 result takes the company form
				// upload path.
				extraIntent.putExtra("upload_request", 1);
				extraIntent.putExtra("isUpload", true);

				mActivity.setIntent(extraIntent);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				mActivity.startActivityForResult(intent, 38);

			} else {

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");

				Intent extraIntent;

				if( mActivity.getIntent() == null)
					extraIntent = new Intent();
				else
					extraIntent = mActivity.getIntent();

				extraIntent.putExtra("upload_request", 1);
				extraIntent.putExtra("isUpload", true);

				mActivity.setIntent(extraIntent);

				// Openable content only, shown in a chooser; without a file app a toast is shown
				// instead.
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				try {
					mActivity.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 38);
				} catch (ActivityNotFoundException ex) {
					JKToastHelper.show(mContext, "Please install a File Manager.");
				}
			}
		}

	}

	/**
	 * Footer buttons, as on the other footer screens: 0 and 1 close this page and go home with
	 * different arguments, 2 reloads from the top, 3 scrolls to the top.
	 */
	@Override
	public void onButtonClick(int type) {
		// Here type is the footer button index, which hides the title-bar field of the same name.
		switch (type) {
			case 0:
				finish();
				NavigationManager.goToHOME(0);
				break;
			case 1:
				finish();
				NavigationManager.goToHOME(101);
				break;
			case 2:
				// Scrolls to the top before reloading.
				mWebView.scrollTo(0, 0);
				mWebView.reload();
				break;
			case 3:
				mWebView.scrollTo(0, 0);
				break;
		}
	}
}

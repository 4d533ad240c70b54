/*
 * Shows a catalog of apps fetched from a server, each with an install status, on a paged view and
 * a list tab. Page 0 of the pager is an overview grid, and page p shows the app at index p-1 in
 * arrAppInfo. The bottom buttons act on whichever page is current. onCreate wires the views and
 * starts App_Data_Get, which fetches the catalog in the background and fills arrAppInfo.
 * Update_Badge_Chk then sets each app's status code from App_Stat_Chk, which checks the package
 * manager and version files in external storage, and DateSet_Chg redraws the list, pager and dots.
 * onResume and each pager update recheck these statuses so they match what is installed.
 */
package kr.co.aldarix.lib.downloadpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.tellania.app.R;
import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.downloadpage.Struct.APP_DOWN_INFO;
import kr.co.aldarix.lib.network.AMHttpClientManager;
import kr.co.aldarix.lib.util.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * APK 다운로드 화면
 */

public class TellaniaAppDown extends Activity {

    private static final String LOG_TAG = "AppDown";
    private static final String Tracker_Category = "앱 다운로드";
    /**
     * Holds this activity so anonymous listeners and the AsyncTask, where this means the inner
     * object, can use it as a Context.
     */
    private Activity act = null;
	LinearLayout App_Pager_View;
    LinearLayout App_List_Wrap;
    ImageButton btn_Close;
    ViewPager pager;
    LinearLayout Tab_1;
    LinearLayout Tab_2;
    TextView Tab_1_Text;
    TextView Tab_2_Text;
    ImageView Tab_1_Img;
    ImageView Tab_2_Img;
    LinearLayout Dot_Wrap;
    TextView txtBadge;

    /**
     * Apps from the last successful fetch, or null before one. The pager, the list adapter (whose
     * items are indices written as strings) and the bottom buttons all read status codes from it.
     */
    private ArrayList<APP_DOWN_INFO> arrAppInfo = null;

	/**
	 * Not reset between fetches, so if a later response lacks rt "1", the items from the previous
	 * response are parsed again.
	 */
	JSONArray ja =null;
	ArrayAdapter<String> SearchAdapter  = null;
	ListView listView;
	int mProgressStatus = 0;
	/**
	 * Icon URLs are App_Img_Path + App_Img_Icon + a_img; detail images insert a density folder
	 * after App_Img_Path and use App_Img_Content instead.
	 */
	String App_Img_Path = null;
	String App_Img_Icon = null;
	String App_Img_Content = null;
	/**
	 * Folder under the external storage root that holds downloaded apk files and their matching
	 * .txt version files.
	 */
	String Apk_Local_Dir = "/tellania/";
	boolean all_downloading_stat = false;
	/**
	 * Counted by Update_Badge_Chk: badge_update counts apps with status 20 to 29, badge_Istl
	 * counts those with status 10 to 19.
	 */
	int badge_update = 0;
	int badge_Istl = 0;
	/**
	 * Shared holder, valid only while getView binds a row; every getView call reassigns it.
	 */
	private ViewHolder_AppDown m_Holder = null;
	private String mAMAppNo;
	private String mAppKey;
	private String mDomain;

	FrameLayout btn_Down_Wrap;
	LinearLayout btn_Down_All;
	FrameLayout btn_Down_Ing;
	LinearLayout btn_Down_Istl;
	LinearLayout btn_Down_Open;
	TextView btn_Down_txt;
	TextView btn_Down_Open_Txt;
	TextView btn_Istl_Txt;
	ProgressBar btn_Down_Progress;
	/**
	 * Compared with each app's a_pack to label this app as running and to keep it from launching
	 * itself.
	 */
	String curr_pacagename = "";
	float curr_density = 0;
	/**
	 * Set when the launch URI contains "mweb=1"; it drops this app's own entry from the catalog
	 * and turns off the running label.
	 */
	boolean mobile_web_stat = false;
    int App_TCnt = 0;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tellania_app_down);

        // The launch data is optional, so any failure while reading it is ignored and the screen
        // still opens.
        try {
            act = this;
            Uri cur_url = getIntent().getData();
            if (cur_url != null) {
                if (cur_url.toString().indexOf("mweb=1") > -1) { mobile_web_stat = true; }
            }
        } catch (Exception e) {
        }

        // These extras become the request parameters and base URL; mDomain has the relative path
        // added directly, so it needs a trailing slash.
        mAMAppNo = getIntent().getStringExtra("amAppNo");
        mAppKey = getIntent().getStringExtra("app_key");
        mDomain = getIntent().getStringExtra("domain");

		DisplayMetrics dm = getResources().getDisplayMetrics();
		curr_density = dm.density;

        curr_pacagename = getPackageName();

        pager = (ViewPager) findViewById(R.id.AppDown_Pager);
        // The adapter is set before any data exists; getCount returns 0 until arrAppInfo is
        // filled.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        pager.setAdapter(adapter);
        Dot_Wrap = (LinearLayout) findViewById(R.id.AppDown_Dot_Wrap);
		App_Pager_View = (LinearLayout) findViewById(R.id.AppDown_Pager_Wrap);
		App_List_Wrap = (LinearLayout) findViewById(R.id.AppDown_List_Wrap);
        ImageButton btn_close = (ImageButton) findViewById(R.id.AppDown_btn_Close);
        btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                finish();
			}
		});

		Tab_1_Text = (TextView) findViewById(R.id.AppDown_Tab_1_Text);
        Tab_2_Text = (TextView) findViewById(R.id.AppDown_Tab_2_Text);
		Tab_1_Img = (ImageView) findViewById(R.id.AppDown_Tab_1_Img);
        Tab_2_Img = (ImageView) findViewById(R.id.AppDown_Tab_2_Img);
        txtBadge = (TextView) findViewById(R.id.AppDown_Badge);
		Tab_1 = (LinearLayout) findViewById(R.id.AppDown_Tab_1);
        // Tab 1 shows the pager, jumps back to the overview page and highlights itself.
        Tab_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(0);
				App_Pager_View.setVisibility(View.VISIBLE);
				App_List_Wrap.setVisibility(View.GONE);
				Tab_1_Text.setTextColor(Color.parseColor("#e36437"));
                Tab_2_Text.setTextColor(Color.parseColor("#bababa"));
				Tab_1_Img.setBackgroundResource(R.drawable.app_down_tap_on);
                Tab_2_Img.setBackgroundResource(R.drawable.app_down_tap_off);
			}
		});
        Tab_2 = (LinearLayout) findViewById(R.id.AppDown_Tab_2);
        // Tab 2 shows the list of apps with status 20 or higher and leaves the pager position as
        // it was.
        Tab_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				App_Pager_View.setVisibility(View.GONE);
				App_List_Wrap.setVisibility(View.VISIBLE);
				Tab_1_Text.setTextColor(Color.parseColor("#bababa"));
                Tab_2_Text.setTextColor(Color.parseColor("#e36437"));
				Tab_1_Img.setBackgroundResource(R.drawable.app_down_tap_off);
                Tab_2_Img.setBackgroundResource(R.drawable.app_down_tap_on);
			}
		});
		btn_Down_Progress = (ProgressBar) findViewById(R.id.AppDown_Btn_Down_Progress);
		btn_Down_Progress.setIndeterminate(false);
		btn_Down_Progress.setMax(100);

		btn_Down_Wrap = (FrameLayout) findViewById(R.id.AppDown_Btn_Down_Wrap);
		btn_Down_All = (LinearLayout) findViewById(R.id.AppDown_Btn_Down_All_Wrap);
		btn_Down_Ing = (FrameLayout) findViewById(R.id.AppDown_Btn_Down_Ing_Wrap);
		btn_Down_Istl = (LinearLayout) findViewById(R.id.AppDown_Btn_Istl_Wrap);
		btn_Down_Open = (LinearLayout) findViewById(R.id.AppDown_Btn_Open_Wrap);
		btn_Down_txt = (TextView) findViewById(R.id.AppDown_Btn_Down_All_Txt);
		btn_Down_Open_Txt = (TextView) findViewById(R.id.AppDown_Bnt_Open_Txt);
		btn_Istl_Txt = (TextView) findViewById(R.id.AppDown_Btn_Istl_Txt);
		btn_Down_All.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 0 is the overview page; any other position p refers to arrAppInfo index
				// p-1.
				int curr_position = pager.getCurrentItem();

				// 전체 설치
				if (curr_position == 0) {

					AlertDialog.Builder alt_bld = new AlertDialog.Builder(act);
					alt_bld.setMessage("알바몬의 모든 앱을 설치합니다.\n" +
							"이미 설치된 앱은 다시 설치되지 않습니다.")
							.setCancelable(false)
							.setPositiveButton("확인",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											btn_Down_All.setVisibility(View.GONE);
											btn_Down_Ing.setVisibility(View.VISIBLE);

											// 전체 용량
											if (arrAppInfo != null) {
												// Adds up a_fsize over apps not yet installed, that
												// is, those with status below 20.
												int tot_size = 0;
												for (int i = 0; i < arrAppInfo.size(); i++) {
													if (arrAppInfo.get(i).a_status < 20) {
														tot_size += arrAppInfo.get(i).a_fsize;
													}
												}

												// 미설치 앱을 다운로드 중 상태로 표시
												int f_no = 0;
												// Marks each uninstalled app as 11 (downloading).
												// The next App_Stat_Chk pass overwrites these marks,
												// because it recomputes every status from the
												// device.
												for (int i = 0; i < arrAppInfo.size(); i++) {
													if (arrAppInfo.get(i).a_status < 20) {

														btn_Down_All.setVisibility(View.GONE);
														btn_Down_Ing.setVisibility(View.VISIBLE);
														f_no++;
														all_downloading_stat = true;
														arrAppInfo.get(i).a_status = 11;
													}
												}
											}
										}
									})
									.setNegativeButton("취소",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();
												}
											});

					AlertDialog alert = alt_bld.create();
					alert.show();
				}
				// 단일 설치
				else {
					btn_Down_All.setVisibility(View.GONE);
					btn_Down_Ing.setVisibility(View.VISIBLE);

					// Any status below 30 means the app is missing or out of date, so it opens the
					// store page. For example, page 3 uses arrAppInfo index 2.
					if (arrAppInfo != null && arrAppInfo.get(curr_position - 1).a_status < 30) {
						// 마켓이동
						goMarket(arrAppInfo.get(curr_position - 1).a_pack);
					}
				}
			}
		});
		// Clicks on the in-progress button are taken and do nothing.
		btn_Down_Ing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		btn_Down_Istl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curr_position = pager.getCurrentItem();

				// 전체 설치

				if (curr_position == 0) {

					// badge_Istl of 0 means the last status pass found no app in the 10 to 19
					// range.
					if (badge_Istl == 0) {
						JKDialogHelper.newInstance(act).alert("모든 앱이 설치되어 있습니다.");
					}
					else {
						if (arrAppInfo != null) {
							// Walks from the last app to the first and opens the installer for
							// each app whose newest apk is already on disk (status 12 or 22), so
							// several installer screens can be queued.
							for (int i = arrAppInfo.size() - 1; i >= 0; i--) {
								if (arrAppInfo.get(i).a_status == 12 || arrAppInfo.get(i).a_status == 22) {
									APK_Istl(arrAppInfo.get(i).a_fname);
								}
							}
						}
					}
				}
				// 단일 설치
				else {
					if (arrAppInfo != null) {
						goMarket(arrAppInfo.get(curr_position - 1).a_pack);
					}
				}
			}
		});
		btn_Down_Open.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curr_position = pager.getCurrentItem();

				// 단일 앱 열기
				if (curr_position != 0) {
					// Only apps other than this one are opened, since this app is already in
					// front.
					if (arrAppInfo != null && !arrAppInfo.get(curr_position - 1).a_pack.equals(curr_pacagename)) {
						App_Open(arrAppInfo.get(curr_position - 1).a_pack);
					}
				}
			}
		});

		// The list adapter must exist before it is attached below and before the fetch fills it.
		if(SearchAdapter == null){
			this.getSearchAdapter();
		}
		listView = (ListView) findViewById(R.id.AppDown_List);
		listView.setCacheColorHint(0);
		listView.setAdapter(SearchAdapter);

		// Started last because onPostExecute updates the views found above.
		App_Data_Get();
	}

	public @Override
    void onResume(){
		super.onResume();

		// Runs again after the user comes back from the store or the installer, so statuses
		// reflect installs done meanwhile. It is skipped until the first fetch has filled
		// arrAppInfo.
		if (arrAppInfo != null) {
			Update_Badge_Chk();
			if (SearchAdapter != null) {
				SearchAdapter.notifyDataSetChanged();
			}
			Down_All_Btn_Set();
		}
	}

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

	public void getSearchAdapter() {
		 // Items are decimal indices into arrAppInfo. The resource id 0 is never inflated because
		 // getView inflates its own row layout.
		 SearchAdapter = new ArrayAdapter<String>(getApplicationContext(),0){
			 public boolean isEnabled(int position){return true;}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v=convertView;
				String gItem = getItem(position);

				if (gItem != null) {
					// A new row caches its child views in its tag; a recycled row reads them back
					// instead of searching the views again.
					if (v ==null){
						v= LayoutInflater.from(getApplicationContext()).inflate(R.layout.cell_app_down, null);
						m_Holder =  new ViewHolder_AppDown();

						m_Holder.app_img = (ImageView) v.findViewById(R.id.app_down_cell_img);
						m_Holder.app_name = (TextView) v.findViewById(R.id.app_down_cell_name);
						m_Holder.app_desc1 = (TextView) v.findViewById(R.id.app_down_cell_desc_1);
						m_Holder.app_desc2 = (TextView) v.findViewById(R.id.app_down_cell_desc_2);
					    m_Holder.app_progress = (ProgressBar) v.findViewById(R.id.app_down_cell_progress);
						m_Holder.btn_wrap = (FrameLayout) v.findViewById(R.id.app_down_cell_btn_wrap);
						m_Holder.btn_text = (TextView) v.findViewById(R.id.app_down_cell_btn_text);

						v.setTag(m_Holder);
					}
					else{
						m_Holder = (ViewHolder_AppDown) v.getTag();
					}

					// For example, item "2" binds the third entry of arrAppInfo.
					int gNo = Integer.valueOf(gItem);

					Picasso
							.get()
							.load(App_Img_Path + App_Img_Icon + arrAppInfo.get(gNo).a_img)
							.into(m_Holder.app_img);

					m_Holder.app_name.setText(arrAppInfo.get(gNo).a_name);
					m_Holder.app_desc1.setText(arrAppInfo.get(gNo).a_desc1);
					m_Holder.app_desc2.setText(arrAppInfo.get(gNo).a_desc2);

					AppDown_Btn_Set(m_Holder.app_progress, m_Holder.btn_wrap, m_Holder.btn_text, arrAppInfo.get(gNo).a_status, gNo);
				}

				return v;
			}
		 };

	}


	/**
	 * Returns the status code for one app. Suppose the server's version code is 7. If the
	 * installed version is 7 or higher, the result is 30. If the installed version is 5 and the
	 * .txt file holds 7, the result is 22; without that file it is 20. If the app is not
	 * installed, the result is 12 when the file matches and 10 otherwise.
	 */
	public int App_Stat_Chk(String apk_pack, String apk_fname, int apk_ver_code) {
		int chk_result = 10; // 설치되지 않음

		PackageManager packageManager = getPackageManager();

		try {
			PackageInfo info = packageManager.getPackageInfo(apk_pack, 0);

			if (info != null) {
				// A server version code at or below the installed one counts as up to date.
				if (apk_ver_code <= info.versionCode) {
					chk_result = 30; // 설치되어있음
				} else {
					// 다운로드 이력이 있는지 확인
					if (APK_Version_Chk(apk_fname, apk_ver_code)) {
						chk_result = 22; // 이전버전이 설치되어 있고 최신 apk가 다운로드되어 있음
					} else {
						chk_result = 20; // 이전버전이 설치되어 있음.
					}
				}
			} else {
				if (APK_Version_Chk(apk_fname, apk_ver_code)) {
					chk_result = 12; // apk는 다운로드되어 있으나 설치되지 않음
				} else {
					chk_result = 10; // 설치되지 않음
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			if (APK_Version_Chk(apk_fname, apk_ver_code)) {
				chk_result = 12; // apk는 다운로드되어 있으나 설치되지 않음
			} else {
				chk_result = 10; // 설치되지 않음
			}
		}

		return chk_result;
	}

	/**
	 * Styles one list row's button and its click action from the status. gPosition is final so the
	 * listeners can capture the arrAppInfo index.
	 */
	public void AppDown_Btn_Set(ProgressBar gProgress, FrameLayout gBtnWrap, TextView gBtnText, int gBtnStat, final int gPosition) {

		if (gBtnStat == 10) {
			// 설치되지 않음
			gBtnWrap.setBackgroundResource(R.drawable.app_down_bg_gray);
			gBtnText.setText("다운로드");
			gBtnText.setTextColor(Color.parseColor("#E36437"));
			gProgress.setVisibility(View.GONE);

			gBtnWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 마켓이동
					goMarket(arrAppInfo.get(gPosition).a_pack);
				}
			});
		}
		else if (gBtnStat == 20) {
			// 이전버전이 설치되어 있음.
			gBtnWrap.setBackgroundResource(R.drawable.app_down_bg_orange);
			gBtnText.setText("업데이트");
			gBtnText.setTextColor(Color.parseColor("#ffffff"));
			gProgress.setVisibility(View.GONE);

			gBtnWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 마켓이동
					goMarket(arrAppInfo.get(gPosition).a_pack);
				}
			});
		}
		else if (gBtnStat == 11 || gBtnStat == 21) {
			// 다운로드중
			gBtnWrap.setBackgroundColor(Color.parseColor("#00ffffff"));
			gBtnText.setText("다운로드 중");
			gBtnText.setTextColor(Color.parseColor("#ffffff"));
			gProgress.setVisibility(View.VISIBLE);

			// Setting an empty listener replaces any click action left over from a recycled row.
			gBtnWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		else if (gBtnStat == 12 || gBtnStat == 22) {

		}
		else if (gBtnStat == 30) {
			// 설치되어있음
			gBtnWrap.setBackgroundResource(R.drawable.app_down_bg_orange);
			// This app's own row reads as running unless the screen was opened from mobile web.
			if (arrAppInfo.get(gPosition).a_pack.equals(curr_pacagename) && !mobile_web_stat) {
				gBtnText.setText("실행중");
			}
			else {
				gBtnText.setText("앱 열기");
			}
			gBtnText.setTextColor(Color.parseColor("#ffffff"));
			gProgress.setVisibility(View.GONE);

			gBtnWrap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks the index again at click time, because the list may have been rebuilt
					// since this listener was set.
					if (arrAppInfo != null && arrAppInfo.size() > gPosition) {
						if (!arrAppInfo.get(gPosition).a_pack.equals(curr_pacagename)) {
							App_Open(arrAppInfo.get(gPosition).a_pack);
						}
					}
				}
			});
		}
	}

	/**
	 * True only when the version file next to the apk holds exactly gVer_Code. For example,
	 * "x.apk" maps to "x.txt"; if that file contains "7" and gVer_Code is 7, the result is true. A
	 * missing file, a read error or a non-numeric file gives false. The folder is created if it is
	 * absent.
	 */
	public boolean APK_Version_Chk(String gApk_fname, int gVer_Code) {
		boolean result = false;

		File apk_Path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Apk_Local_Dir);

		if (!apk_Path.exists()) {
			apk_Path.mkdirs();
		}

		String apk_ver_fname = gApk_fname.replace(".apk", ".txt");
		File apkFile = new File(apk_Path, apk_ver_fname);

		// isWithinDir rejects names that resolve outside the folder, such as ones containing "..".
		if (isWithinDir(apk_Path, apkFile) && apkFile.exists()) {
			FileInputStream localFileInputStream = null;
			try {
				localFileInputStream = new FileInputStream(apkFile);
			} catch (FileNotFoundException localFileNotFoundException) {
				localFileNotFoundException.printStackTrace();
			}

			if (localFileInputStream != null) {
				try {
					// For a local file, available() gives the remaining length, so the buffer is
					// sized to the whole file.
					byte[] arrayOfByte = new byte[localFileInputStream.available()];
					while (arrayOfByte.length > 0 && localFileInputStream.read(arrayOfByte) != -1) ;
					localFileInputStream.close();
					int apk_version_cd = 0;

					String apk_str = new String(arrayOfByte);

					if (apk_str != null) {
						// trim removes a trailing newline or spaces before parsing; text that is
						// not a number ends in the NumberFormatException catch and the result
						// stays false.
						apk_version_cd = Integer.parseInt(apk_str.trim());
					}

					if (apk_version_cd == gVer_Code) {
						result = true;
					}
				} catch (IOException | NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Opens the system installer for an apk in the local folder. It passes a FileProvider URI with
	 * read permission granted, and the authority must match a provider declared as the package
	 * name plus ".provider". If the file is absent, nothing happens.
	 */
	public void APK_Istl(String apk_fname) {
		File apk_Path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Apk_Local_Dir);

		if (!apk_Path.exists()) {
			apk_Path.mkdirs();
		}

		File apkFile = new File(apk_Path, apk_fname);

		if (isWithinDir(apk_Path, apkFile) && apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", apkFile), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(intent);
		}
	}

	public void App_Open(String apk_pack) {

        // Asks the package manager for the launch intent of the given package and starts it.
        Intent intent = getPackageManager().getLaunchIntentForPackage(apk_pack);
        startActivity(intent);
	}

	public void goMarket(String gPack) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + gPack));
		startActivity(intent);
	}

	/**
	 * Clears both badge counts, then loads the catalog off the main thread; the results are
	 * applied in onPostExecute on the main thread.
	 */
	public void App_Data_Get() {

		badge_update = 0;
		badge_Istl = 0;

		AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String data = "";
				try {
					String addParams = "AM_App_No =" + mAMAppNo + "&Key_No =" + mAppKey + "&App_Ver =" + SystemUtil.getAppVersion(act);
					// Any request failure leaves data empty, and onPostExecute then changes
					// nothing.
					data = AMHttpClientManager.getDataWithSSL(mDomain + "app/common/app_version_info.asp", addParams);
					return data;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return data;
			}
			@Override
			protected void onPostExecute(String result) {
				if (!result.equals("")) {
					HashMap<String, String> hm = new HashMap<String, String>();
					// Reduces the response to the string fields of its first object; items comes
					// back as JSON text and is parsed again below.
					hm = JsonHashMapSimple(hm, result);
					if (hm != null) {
						// Only a response with rt equal to "1" updates the image paths and items.
						if ("1".equals(hm.get("rt"))) {
							App_Img_Path = hm.get("a_img_path");
							App_Img_Icon = hm.get("a_img_icon");
							App_Img_Content = hm.get("a_img_cont");
							ja = getJSONArray(hm.get("items"));
						}
					}
					if (ja != null) {
						try {
							// The same list object is reused and cleared, so the adapters keep
							// reading the same reference.
							if (arrAppInfo == null) {
								arrAppInfo = new ArrayList<APP_DOWN_INFO>();
							}
							arrAppInfo.clear();

							for(int i=0; i<ja.length(); i++)
							{
								// An entry is skipped only when it is this app's own package and
								// the screen came from mobile web.
								if (!ja.getJSONObject(i).getString("a_pack").equals(curr_pacagename) || !mobile_web_stat) {
									arrAppInfo.add(
											new APP_DOWN_INFO(
													ja.getJSONObject(i).getString("a_name"),
													ja.getJSONObject(i).getString("a_fname"),
													ja.getJSONObject(i).getInt("a_fsize"),
													ja.getJSONObject(i).getString("a_pack"),
													ja.getJSONObject(i).getString("a_img"),
													ja.getJSONObject(i).getInt("a_ver_cd"),
													ja.getJSONObject(i).getString("a_url"),
													ja.getJSONObject(i).getString("a_desc1"),
													ja.getJSONObject(i).getString("a_desc2")
									));
								}
							}

							// Statuses are filled in right after the list is built, because every
							// view below reads a_status.
							Update_Badge_Chk(); // 설치 상태 검증
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Runs even when no items were parsed, so the pager, list and dots match
					// whatever arrAppInfo currently holds.
					DateSet_Chg();
				}

				super.onPostExecute(result);
			}
		};
		asyncTask.execute();

	}

	/**
	 * Expects a JSON array whose first element is an object, and copies each key with getString,
	 * which turns numbers and nested JSON into text. For example, [{"rt":"1"}] yields rt mapped to
	 * "1". On a parse error it returns the map with whatever was copied before the error.
	 */
	public static HashMap<String, String> JsonHashMapSimple(HashMap<String,String> hm, String tmpData) {

		JSONObject jm = null;

		try {
			jm = new JSONArray(tmpData).getJSONObject(0);
			for (@SuppressWarnings("rawtypes") Iterator itr = jm.keys(); itr.hasNext();) {
				Object key = itr.next();
				hm.put(String.valueOf(key), jm.getString(String.valueOf(key)));
			}
		} catch (Exception e) {}

		return hm;
	}

	/**
	 * Adds one dot per pager page, which is the app count plus one for the overview. It selects
	 * the first dot; finishUpdate moves the selection later.
	 */
	public void make_dot_img() {

		Dot_Wrap.removeAllViews();

		if (arrAppInfo != null) {

			for (int i = 0; i < arrAppInfo.size() + 1; i++) {

				ImageView btn_tmp2 = new ImageView(act);

				btn_tmp2.setImageResource(R.drawable.app_down_dot);
				btn_tmp2.setPadding(SystemUtil.getConvertPixel(3.0f, act), 0, SystemUtil.getConvertPixel(3.0f, act), 0);

				LinearLayout.LayoutParams tvParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				btn_tmp2.setLayoutParams(tvParams2);

				Dot_Wrap.addView(btn_tmp2);
			}

			// 맨 처음것은 선택된 상태로 설정
			Dot_Wrap.getChildAt(0).setSelected(true);
		}
	}

	/**
	 * Recomputes every status, deletes the saved apk and version file for apps that are up to
	 * date, counts pending installs and updates, and then refreshes the list and the badge.
	 */
	public void Update_Badge_Chk() {

		badge_update = 0;
		badge_Istl = 0;

		if(arrAppInfo!=null)
		{
			int a_status = 0;

			for (int i = 0; i < arrAppInfo.size(); i++) {
				a_status = App_Stat_Chk(arrAppInfo.get(i).a_pack, arrAppInfo.get(i).a_fname, arrAppInfo.get(i).a_ver_cd);

				if (a_status == 30) {
					// 최신버전이 설치되어 있으면 받아둔 apk 삭제
					APK_Del(arrAppInfo.get(i).a_fname);
                }
				else if (a_status >= 10 && a_status < 20) {
					badge_Istl++;
				}
				else if (a_status >= 20 && a_status < 30) {
					badge_update++;
				}

				arrAppInfo.get(i).a_status = a_status;

			}
		}

		// Must come after the statuses are stored, because the list filters on a_status.
		DataSet_List_Chg();
		Update_Badge_Set();
	}

	/**
	 * The badge shows only the update count; pending installs are not shown.
	 */
	public void Update_Badge_Set() {

		if (badge_update > 0) {
			txtBadge.setText(String.valueOf(badge_update));
			txtBadge.setVisibility(View.VISIBLE);
		}
		else {
			txtBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * Full refresh after a fetch: the list, then the pager count, then the dots, which depend on
	 * that count.
	 */
	public void DateSet_Chg() {

		DataSet_List_Chg();

		pager.getAdapter().notifyDataSetChanged();

		make_dot_img();

	}

	/**
	 * Fills the list with the indices of apps whose status is 20 or higher. For example, statuses
	 * 10, 30, 20 give the items "1" and "2".
	 */
	public void DataSet_List_Chg() {

		if (SearchAdapter != null && arrAppInfo != null) {
			SearchAdapter.clear();
			for (int i = 0; i < arrAppInfo.size(); i++) {
				if (arrAppInfo.get(i).a_status >= 20) {
					SearchAdapter.add(String.valueOf(i));
				}
			}
			SearchAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns null when the input is null or is not a valid JSON array.
	 */
	public JSONArray getJSONArray(String gStr) {
		JSONArray array = null;

		try {
			if (gStr != null) {
				array = new JSONArray(gStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return array;
	}

    /**
     * Page 0 is the overview grid, with one tappable item per app; page p shows the detail image
     * of app p-1.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private Context mContext;

        public ViewPagerAdapter( Context context ) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // One page per app plus the overview, or none before data arrives.
            return arrAppInfo != null ? arrAppInfo.size() + 1 : 0 ;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is itself the key object returned by instantiateItem.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            TellaniaAppDownPage page = new TellaniaAppDownPage(  mContext );

            if (position == 0) {
                if (arrAppInfo != null) {
                    for (int i = 0; i < arrAppInfo.size(); i++) {
                        boolean end_stat = false;
                        if (i == arrAppInfo.size() - 1) { end_stat = true; }
                        // Places three items per row, so i / 3 + 1 puts index 4 in row 2; end_stat
                        // flags the last item. The tag holds the index, and a tap moves to page
                        // index + 1.
                        LinearLayout btn_view = page.make_all_item(i / 3 + 1, arrAppInfo.get(i).a_name, App_Img_Path + App_Img_Icon + arrAppInfo.get(i).a_img, end_stat);
                        btn_view.setTag(i);
                        btn_view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getTag() != null) {
                                    page_move(Integer.valueOf(v.getTag().toString()) + 1);
                                }
                            }
                        });
                    }
                }
                page.setWrap(1);
            }
            else {
                page.setWrap(2);
				String gImg_Path = App_Img_Path;

				// Chooses the image folder from screen density: below 2 uses hdpi, 2 up to 3 uses
				// xhdpi, 3 and above uses xxhdpi. For example, 2.625 gives xhdpi.
				if (curr_density < 2) {
					gImg_Path += "hdpi/";
				}
				else if (curr_density >= 2 && curr_density < 3) {
					gImg_Path += "xhdpi/";
				}
				else {
					gImg_Path += "xxhdpi/";
				}

                page.setImage(gImg_Path + App_Img_Content + arrAppInfo.get(position - 1).a_img);
            }

            ((ViewPager) container).addView(page, 0);
            return page;
        }

        public void page_move(int gNo){
            pager.setCurrentItem(gNo);
        }

        @Override
        public void destroyItem( View container, int position, Object view ) {
            ((ViewPager) container).removeView( (TellaniaAppDownPage) view );
        }

        /**
         * Runs after each pager change and keeps the selected dot and the bottom buttons in step
         * with the current page.
         */
        @Override
        public void finishUpdate(View container) {
            int curr_position = pager.getCurrentItem();
            for (int i = 0; i < Dot_Wrap.getChildCount(); i++) {
                if (i == curr_position) {
                    Dot_Wrap.getChildAt(i).setSelected(true);
                }
                else {
                    Dot_Wrap.getChildAt(i).setSelected(false);
                }
            }

			Down_All_Btn_Set();
        }

        @Override
        public void restoreState(Parcelable p, ClassLoader c) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

	/**
	 * APK 파일과 버전 파일을 SD 카드에서 삭제한다.
	 * @param apk_fname
	 */
	public void APK_Del(String apk_fname) {
		// Runs only when the folder exists; any error is printed and the delete is abandoned.
		try {
			File apk_Path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Apk_Local_Dir);
			if (apk_Path.exists()) {

				File apkFile = new File(apk_Path, apk_fname);
				if (isWithinDir(apk_Path, apkFile) && apkFile.exists()) {
					apkFile.delete();
				}

				String apk_ver_fname = apk_fname.replace(".apk", ".txt");
				File apkFile_Version = new File(apk_Path, apk_ver_fname);
				if (isWithinDir(apk_Path, apkFile_Version) && apkFile_Version.exists()) {
					apkFile_Version.delete();
				}

			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling such
	 * as "/sd/tellania2/a" from matching "/sd/tellania". If the path cannot be resolved, the
	 * result is false.
	 */
	private static boolean isWithinDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * On the overview page it recomputes every status and hides all four bottom buttons. On a
	 * detail page it shows exactly one button, chosen by that app's stored status.
	 */
	public void Down_All_Btn_Set() {
		int curr_position = pager.getCurrentItem();

		if (arrAppInfo != null) {
			if (curr_position == 0) {
				int cnt = 0;

				for (int i = 0; i < arrAppInfo.size(); i++) {
					// Overwrites any downloading mark of 11 with the status read from the device.
					int a_status = App_Stat_Chk(arrAppInfo.get(i).a_pack, arrAppInfo.get(i).a_fname, arrAppInfo.get(i).a_ver_cd);
					arrAppInfo.get(i).a_status = a_status;
					if ((a_status >= 10 && a_status < 12 ) || (a_status > 20 && a_status < 22 ) ) {
						cnt++;
					}
				}
				btn_Istl_Txt.setText("설치하기");

				btn_Down_All.setVisibility(View.GONE);
				btn_Down_Ing.setVisibility(View.GONE);
				btn_Down_Istl.setVisibility(View.GONE);
				btn_Down_Open.setVisibility(View.GONE);



			}
			else {
				// Status below 20 labels the install button as download; 20 and higher label it as
				// update.
				if (arrAppInfo.get(curr_position - 1).a_status < 20) {
					btn_Istl_Txt.setText("다운로드");
				}
				else {
					btn_Istl_Txt.setText("업데이트");
				}

				if (arrAppInfo.get(curr_position - 1).a_status == 10) {
					// 설치되지 않음
					// 다운로드 버튼 show
					btn_Down_All.setVisibility(View.VISIBLE);
					btn_Down_txt.setText("다운로드");

					// 다운로드 진행 hidden.
					btn_Down_Ing.setVisibility(View.GONE);

					// 설치 버튼 hidden
					btn_Down_Istl.setVisibility(View.GONE);

                    // APP 열기 hidden
					btn_Down_Open.setVisibility(View.GONE);
				}
				else if (arrAppInfo.get(curr_position - 1).a_status == 20) {
					// 이전버전이 설치되어 있음.
					// 다운로드 버튼 show
					btn_Down_All.setVisibility(View.VISIBLE);
					btn_Down_txt.setText("업데이트");

					// 다운로드 진행 hidden.
					btn_Down_Ing.setVisibility(View.GONE);

					// 설치 버튼 hidden
					btn_Down_Istl.setVisibility(View.GONE);

                    // APP 열기 hidden
					btn_Down_Open.setVisibility(View.GONE);
				}
				else if (arrAppInfo.get(curr_position - 1).a_status == 11 || arrAppInfo.get(curr_position - 1).a_status == 21) {
					// 다운로드 버튼 hidden
					btn_Down_All.setVisibility(View.GONE);

					// 다운로드 진행 show
					btn_Down_Ing.setVisibility(View.VISIBLE);

					// 설치 버튼 hidden
					btn_Down_Istl.setVisibility(View.GONE);

                    // APP 열기 hidden
                    btn_Down_Open.setVisibility(View.GONE);
				}
				else if (arrAppInfo.get(curr_position - 1).a_status == 12 || arrAppInfo.get(curr_position - 1).a_status == 22) {
					// 다운로드 버튼 hidden
					btn_Down_All.setVisibility(View.GONE);

					// 다운로드 진행 hidden
					btn_Down_Ing.setVisibility(View.GONE);

					// 설치 버튼 Show
					btn_Down_Istl.setVisibility(View.VISIBLE);

                    // APP 열기 hidden
                    btn_Down_Open.setVisibility(View.GONE);
				}
				else if (arrAppInfo.get(curr_position - 1).a_status == 30) {
					// 다운로드 버튼 hidden
					btn_Down_All.setVisibility(View.GONE);

					// 다운로드 진행 hidden
					btn_Down_Ing.setVisibility(View.GONE);

					// 설치 버튼 hidden
					btn_Down_Istl.setVisibility(View.GONE);

                    // APP 열기 Show
                    btn_Down_Open.setVisibility(View.VISIBLE);
					// Same running rule as the list rows: this app's own page shows running unless
					// opened from mobile web.
					if (arrAppInfo.get(curr_position - 1).a_pack.equals(curr_pacagename) && !mobile_web_stat) {
						btn_Down_Open_Txt.setText("실행중");
					}
					else {
						btn_Down_Open_Txt.setText("열기");
					}
				}
			}
		}
	}



	/**
	 * Caches a list row's child views so a recycled row can be rebound without searching its views
	 * again.
	 */
	private class ViewHolder_AppDown {
		ImageView app_img;
		TextView app_name;
		TextView app_desc1;
		TextView app_desc2;
		ProgressBar app_progress;
		FrameLayout btn_wrap;
		TextView btn_text;
	}
}

/*
 * Lets the user narrow a page by university: an area button opens a single selector over the
 * university code tree, and a keyword box suggests university names from the chosen area. A
 * background task loads the code list, makes its first entry the default area, fills the
 * suggestions and then loads the page. Each load starts from a base URL built once from the "url"
 * argument, adds the picked university as a univ query parameter when there is one, and hands the
 * result to the main activity with the menu id. Choosing another area clears the picked university
 * and rebuilds the suggestions.
 */
package com.tellania.app.page.guin_info;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Frg_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.view.KeywordSearchTextView;
import com.tellania.app.view.adapter.AutoCompleteUnivAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class Frg_GuinInfoUniv extends Frg_CommonFrame implements View.OnClickListener {
	// 모델
	private ArrayList<CodeItem> mItems;

	// 컨트롤
	private TextView txtArea;
	private KeywordSearchTextView edtUnivSearch;
	private View deleteText;

	// 컨트롤값
	private CodeItem univArea, univ;
	/**
	 * Base URL set at the end of onCreateFragment; goCenterPage appends to a local copy, so this
	 * value never collects univ parameters.
	 */
	private String mUrl;

	// 어댑터
	private AutoCompleteUnivAdapter mAutoAdapter;

	/**
	 * The URL is stored under "url" and read back in onCreateFragment to build mUrl.
	 */
	public static Frg_GuinInfoUniv newInstance(String pUrl) {
		Frg_GuinInfoUniv frag = new Frg_GuinInfoUniv();
		Bundle bundle = new Bundle();
		bundle.putString("url", pUrl);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mMainView = inflater.inflate(R.layout.frg_guin_univ, container, false);

		// 현재 메뉴 아이디 셋팅
		if (savedInstanceState != null && getMenuId() == 0) {
			// After recreation with no menu id set, the last saved position is restored so
			// goCenterPage passes the right menu id to the activity.
			setMenuId(SharedPreferencesUtil.getIntSharedPreference(mActivity, "CURRENT_POSITION", 0));
		}

		findViewById(R.id.btnArea).setOnClickListener(this);
		txtArea = (TextView) findViewById(R.id.txtArea);
		deleteText = findViewById(R.id.deleteText);
		deleteText.setOnClickListener(this);
		edtUnivSearch = (KeywordSearchTextView) findViewById(R.id.edtUnivSearch);
		// Drop-down width is the screen width minus 130 units converted to pixels.
		edtUnivSearch.setDropDownWidth(SystemUtil.getScreenWidth(mActivity) - SystemUtil.getConvertPixel(130.0F, mActivity));
		// A threshold of 1 starts suggestions after the first typed character.
		edtUnivSearch.setThreshold(1);

		// The adapter starts with no data; setAutoItems fills its full list once the codes have
		// loaded.
		mAutoAdapter = new AutoCompleteUnivAdapter(mActivity, R.layout.view_keywordsearch_droplist_item, R.id.keywordItem, null);

		edtUnivSearch.setAdapter(mAutoAdapter);
		edtUnivSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The picked suggestion becomes the university used by goCenterPage, and init
				// reloads the page with it.
				CodeItem item = (CodeItem) mAutoAdapter.getItem(position);
				univ = item;

				edtUnivSearch.setText(item.getName());
				edtUnivSearch.setSelection(edtUnivSearch.getText().length());

				try {
					SystemUtil.hideSoftInputWindow(edtUnivSearch);
				} catch (Exception e) {
					e.printStackTrace();
				}

				init();
			}
		});

		edtUnivSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Done clears the box but does not clear univ, so the last picked university
					// still applies to later loads; returning false leaves the default action
					// handling in place.
					edtUnivSearch.setText("");
				}

				return false;
			}
		});

		edtUnivSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus == false) {
					SystemUtil.hideSoftKeypad(mActivity, edtUnivSearch);
				}
			}
		});

		edtUnivSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button is visible only while the box holds text.
				if (edtUnivSearch.getText().length() == 0) {
					deleteText.setVisibility(View.GONE);
				} else {
					deleteText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The code lookup runs off the main thread; until it finishes mItems is null, which is why
		// onClick checks it before opening the area selector.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// 코드셋팅
				mItems = CodeManager.newInstance(mActivity).getUnivCodes(true);
				// 첫번째 지역 디폴트 설정
				univArea = mItems.get(0);

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {

				// 자동완성 아이템 셋팅
				setAutoItems(univArea);

				// 타이틀 셋팅 후 페이지 로드
				init();

				super.onPostExecute(result);
			}
		}.execute();

		// 기본 url + 조건조립
		mUrl = NetworkManager.newInstance(mActivity).getPlusDefaultPage(getArguments().getString("url"));

		return mMainView;
	}

	/**
	 * Needs univArea to be set, so it is only reached after the code load or a suggestion pick.
	 */
	private void init() {
		// 타이틀 셋팅
		txtArea.setText(univArea.getName());

		goCenterPage();
	}

	@Override
	public void goCenterPage() {
		// Example: mUrl "list?a=1" with university code 7 gives "list?a=1&univ=7"; without a '?'
		// it would give "list?univ=7".
		String url = mUrl;
		// 선택한 대학이 있는경우 조건조립
		if (univ != null) {
			if (url.contains("?")) {
				url += "&univ=" + univ.getCode();
			} else {
				url += "?univ=" + univ.getCode();
			}
		}

		((Act_Main) mActivity).loadUrlAndCondition(url, getMenuId());
	}

	/**
	 * Area code "0" means no area: the children of every area are merged. Otherwise only the
	 * children of the first area whose code matches are used. Areas with null children are skipped
	 * in both cases.
	 */
	private void setAutoItems(CodeItem pUnivArea) {
		ArrayList<CodeItem> items = new ArrayList<CodeItem>();

		// 지역 선택을 한경우
		if (!pUnivArea.getCode().equals("0")) {

			for (CodeItem oItem : mItems) {
				if (oItem.getItems() == null)
					continue;

				// 선택한 지역과 코드가 같을 때 아이템 셋팅
				if (oItem.getCode().equals(pUnivArea.getCode())) {
					for (CodeItem sItem : oItem.getItems()) {
						items.add(sItem);
					}
					break;
				}
			}
		} else { // 지역을 아무것도 선택하지 않았을때

			for (CodeItem oItem : mItems) {
				if (oItem.getItems() == null)
					continue;

				for (CodeItem sItem : oItem.getItems()) {
					items.add(sItem);
				}
			}
		}

		mAutoAdapter.bindFullItems(items);
	}

	@Override
	public boolean execBack() {
		return false;
	}

	@Override
	public void goTop() {

	}

	@Override
	public void refresh() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 28) {
			if (resultCode == Activity.RESULT_OK) {
				// 확인

				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						goCenterPage();
					}
				}, 50);
			}
		} else if (requestCode == 29) { // 지역 선택 결과
			if (resultCode == Activity.RESULT_OK) {
				// The selector returns the chosen area as JSON under "pParam".
				CodeItem item = new Gson().fromJson(data.getStringExtra("pParam"), CodeItem.class);

				// 데이터 교체

				univArea = item;
				// The picked university is dropped because it may belong to the old area; the page
				// is not reloaded here, only the title, box and suggestions change.
				univ = null;
				txtArea.setText(univArea.getName());
				edtUnivSearch.setText("");

				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// 자동완성 새로 적용
						setAutoItems(univArea);
					}
				}, 50);

			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnArea) {
			if (mItems != null) {
				NavigationManager.goSingleSelector(mActivity, mActivity.getString(R.string.condition_area_no_selseted2), mItems, 29);
			}
		} else if (v.getId() == R.id.deleteText) {
			// A fresh adapter replaces the old one; it is detached while the text is cleared, then
			// attached and refilled for the current area. univ is kept.
			mAutoAdapter = new AutoCompleteUnivAdapter(mActivity, R.layout.view_keywordsearch_droplist_item, R.id.keywordItem, null);
			edtUnivSearch.setAdapter(null);
			edtUnivSearch.setText("");
			edtUnivSearch.setAdapter(mAutoAdapter);
			setAutoItems(univArea);

		}
	}

	@Override
	protected void onLogInStateChanged(boolean pIsLogin, String pErrCode, String pErrMsg) {

	}

	@Override
	public void onMashUpCallbackSuccess(int pRequestCode, String rData, Object sendObject) {

	}

	@Override
	public void onMashUpCallbackFail(int pRequestCode, int pErrCode, String pErrMsg) {

	}
}

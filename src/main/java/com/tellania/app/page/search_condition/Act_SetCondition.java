/*
 * Screen for editing the detailed job-search conditions: work area, age, gender, job type and work
 * term. init takes a working copy of the saved conditions from ConditionSearchManager, wires every
 * widget so edits write straight into mSearchItem, and initData then replays the stored values
 * into the widgets. Area and job selections come back from other screens through onActivityResult
 * as JSON lists. Current-location search runs GPS, then reverse geocoding, then a network call
 * that ends in onMashUpCallbackSuccess. The search button validates the model, saves it and
 * returns RESULT_OK to the caller.
 */
package com.tellania.app.page.search_condition;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.ConditionSearchManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.search_condition.adapter.Adt_Term;
import com.tellania.app.page.search_condition.adapter.Adt_Term.OnSelectChanged;
import com.tellania.app.page.search_condition.models.ConditionModels;
import com.tellania.app.page.search_condition.models.GeoConvertDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.GpsInfo;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.SystemUtil;
import kr.co.aldarix.lib.view.ExpandableHeightGridView;

import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapReverseGeoCoder;

/**
 * 조건검색 상세설정
 */
public class Act_SetCondition extends Act_CommonFrame implements OnClickListener {

	/**
	 * @category	static field
	 */
	private static final int TYPE_MAP = 0x6a;
	/**
	 * Menu ids compared in init against the int "pParam" extra to decide which condition sections
	 * are hidden for the calling menu.
	 */
	private static final int TYPE_PART = 0x6b;
	private static final int TYPE_BRAND = 0x6c;
	private static final int TYPE_WEEK = 0x6d;
	private static final int TYPE_SHORT = 0x6e;
	private static final int TYPE_TEEN = 0x6f;
	private static final int TYPE_OLD = 0x72;
	private static final int TYPE_HOME = 0x74;
	private static final int TYPE_CALL = 0x78;
	private static final int TYPE_SUBWAY = 0x75;
	private static final int TYPE_UNVT = 0x76;

	/**
	 * Event category shared by every GoogleTracker.sendEvent call on this screen.
	 */
	private static final String Tracker_Category = "상세검색";

	/**
	 * Re-entry guard for getPosition: set while a location lookup is in flight and cleared on
	 * every exit path, including the network callbacks, so repeated taps start only one lookup.
	 */
	private boolean gpsLock = false;

	/**
	 * @category	widgets
	 */
	private ScrollView mScrollView;
	/**
	 * Count labels for the selected areas and jobs, kept equal to the size of the matching list in
	 * mSearchItem after each add or remove.
	 */
	private TextView txtAreaCount, txtJobCount;
	private TextView txtTermCount;
	private EditText edtAge;
	private CheckBox chkGenderExp, chkAgeExp;
	private RadioButton rdbMan, rdbWoman;
	/**
	 * Bubble containers whose child order must match the order of mSearchItem.getArea() and
	 * getPart(), because views are removed by list index.
	 */
	private FlowLayout mAreaItems;
	private FlowLayout mItemsJob;


	private ExpandableHeightGridView gridTerm;
	/**
	 * Adapter over the term codes; its selection state is mirrored into mSearchItem.getDterm() by
	 * the OnSelectChanged listener.
	 */
	private Adt_Term termAdapter;



	/**
	 * Null until location permission is granted, on Android M and later; getPosition and
	 * onActivityResult create it lazily when it is still null.
	 */
	private GpsInfo mGpsInfo;


	/**
	 * @category	data
	 */
	public ConditionModels mSearchItem;

	// super class methods
	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		// The contents stay hidden and the progress bar shows until the delayed init runs.
		setContentView(R.layout.act_set_condition);

		GoogleTracker.sendAppView(mActivity, "채용-조건상세설정");

		findViewById(R.id.layContents).setVisibility(View.GONE);

		// On Android M and later, GPS is set up only when fine location is already granted;
		// otherwise it waits for the current-location button.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
			{
				mGpsInfo = new GpsInfo(mActivity);
			}
		}
		else
			mGpsInfo = new GpsInfo(mActivity);

		// Widget setup is deferred by 150 ms on the main-thread handler instead of running inline
		// in onCreateActivity.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run() {
				init();
			}
		}, 150);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}


	private void init()
	{
		findViewById(R.id.progressBar).setVisibility(View.GONE);
		findViewById(R.id.layContents).setVisibility(View.VISIBLE);
		// Menu id of the calling screen; it defaults to 0 when absent, which matches none of the
		// TYPE_ constants and so hides no section.
		int MenuID = getIntent().getIntExtra("pParam", 0);

		// Edits go to this copy, so backing out with btnBack leaves the saved conditions
		// untouched.
		mSearchItem = ConditionSearchManager.copyModel(mActivity);///초기 상태


		/////////////////////////////////////////////////////「 Condition 」////////////////////////////////////////////////////
		mScrollView = (ScrollView)findViewById(R.id.scrollView);

		findViewById(R.id.btnSearch).setOnClickListener(this);
		findViewById(R.id.btnDelete).setOnClickListener(this);

		// 해당 메뉴에서는 지역요소값을 없앤다
		if(MenuID == TYPE_SUBWAY | MenuID == TYPE_MAP | MenuID == TYPE_UNVT | MenuID == TYPE_HOME )
			findViewById(R.id.layArea).setVisibility(View.GONE);
		// 고등학생 ,  노년 구인에서는 요소값을 없앤다
		if(MenuID == TYPE_TEEN | MenuID == TYPE_OLD)
			findViewById(R.id.layAge).setVisibility(View.GONE);
		// 브랜드 알바, 전화알바, 파트타임 에서는 업종값을 없앤다
		if(MenuID == TYPE_BRAND | MenuID == TYPE_CALL | MenuID == TYPE_PART | MenuID > 179)
			findViewById(R.id.layJob).setVisibility(View.GONE);
		// 단기간 , 주말 구인에서는 기간값을 없앤다
		if(MenuID == TYPE_SHORT | MenuID == TYPE_WEEK | MenuID > 179)
			findViewById(R.id.layTerm).setVisibility(View.GONE);

		findViewById(R.id.btnBack).setOnClickListener(this);

		// 근무지역
		findViewById(R.id.btnAreaInput).setOnClickListener(this);
		findViewById(R.id.btnAllArea).setOnClickListener(this);
		findViewById(R.id.btnCurrentArea).setOnClickListener(this);
		findViewById(R.id.edtAge).setNextFocusRightId(findViewById(R.id.edtAge).getNextFocusRightId());
		txtAreaCount = (TextView)findViewById(R.id.txtAreaCount);
		mAreaItems = (FlowLayout)findViewById(R.id.itemsArea);

		// 근무조건 - 연령대
		edtAge = (EditText)findViewById(R.id.edtAge);
		edtAge.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					GoogleTracker.sendEvent(mActivity, Tracker_Category, "연령");
				}
				return false;
			}
		});

		chkAgeExp = (CheckBox)findViewById(R.id.chkAgeExp);
		chkAgeExp.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The flags are stored as the strings "1" or "0", which initData and the search
				// button compare against.
				mSearchItem.setAge_exp(isChecked ? "1" : "0");
			}
		});

		edtAge.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke rebuilds the age item: the code is the raw text and the name
				// adds the age suffix string. For example, typing 25 gives code "25". Clearing the
				// field leaves an item with an empty code rather than null.
				if(mSearchItem.getAge() == null)
				{
					mSearchItem.setAge(new CodeItem());
				}
				mSearchItem.getAge().setCode(edtAge.getText().toString());
				mSearchItem.getAge().setName(edtAge.getText().toString() + mActivity.getString(R.string.condition_age_2));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});

		// 근무조건 - 성별
		chkGenderExp = (CheckBox)findViewById(R.id.chkGenderExp);
		rdbMan = (RadioButton)findViewById(R.id.rdbMan);
		rdbWoman = (RadioButton)findViewById(R.id.rdbWoman);

		chkGenderExp.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSearchItem.setGender_exp(isChecked ? "1" : "0");
			}
		});

		findViewById(R.id.btnMan).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "성별", "남자");
				// Tapping an already-selected gender deselects it, clears its exclusion checkbox
				// and drops the gender from the model. Otherwise it selects this button and
				// unselects the other one by hand, since the two radio buttons are toggled
				// manually.
				if(rdbMan.isChecked())
				{
					rdbMan.setChecked(false);
					chkGenderExp.setChecked(false);
					mSearchItem.setGender(null);
				}
				else
				{
					rdbMan.setChecked(true);
					rdbWoman.setChecked(false);
				}
			}
		});
		findViewById(R.id.btnWoman).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "성별", "여자");
				if(rdbWoman.isChecked())
				{
					rdbWoman.setChecked(false);
					chkGenderExp.setChecked(false);
					mSearchItem.setGender(null);
				}
				else
				{
					rdbWoman.setChecked(true);
					rdbMan.setChecked(false);
				}
			}
		});

		rdbMan.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the checked transition writes the model, with code "1" for man and "2" for
				// woman; unchecking is handled by the button handlers above.
				if(isChecked)
				{
					if(mSearchItem.getGender() == null)
						mSearchItem.setGender(new CodeItem());
					mSearchItem.getGender().setCode("1");
					mSearchItem.getGender().setName(rdbMan.getText().toString());
				}
			}
		});

		rdbWoman.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					if(mSearchItem.getGender() == null)
						mSearchItem.setGender(new CodeItem());
					mSearchItem.getGender().setCode("2");
					mSearchItem.getGender().setName(rdbWoman.getText().toString());
				}
			}
		});

		// 근무조건 - 모집직종
		findViewById(R.id.btnJobInput).setOnClickListener(this);
		findViewById(R.id.btnAllJob).setOnClickListener(this);

		txtJobCount = (TextView)findViewById(R.id.txtJobCount);
		mItemsJob = (FlowLayout)findViewById(R.id.itemsJob);


		// 근무조건 - 알바기간
		if(mSearchItem.getDterm() == null)
			mSearchItem.setDterm(new ArrayList<CodeItem>());
		txtTermCount = (TextView)findViewById(R.id.txtTermCount);
		gridTerm = (ExpandableHeightGridView)findViewById(R.id.gridTerm);
		gridTerm.setExpanded(true);

		termAdapter = new Adt_Term(mActivity, CodeManager.newInstance(mActivity).getTermCodes(false));
		gridTerm.setAdapter(termAdapter);

		termAdapter.setOnSelectChanged(new OnSelectChanged()
		{
			@Override
			public void onSelected(CodeItem item) {
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "기간", item.getName());
				// Deselection removes the first model entry with the same code. A new selection is
				// accepted only while fewer than 3 are stored; a fourth is reverted in the adapter
				// and a toast names the limit of 3.
				if(!item.isSelected())
				{
					for(CodeItem sItem : mSearchItem.getDterm())
					{
						if(item.getCode().equals(sItem.getCode()))
						{
							mSearchItem.getDterm().remove(sItem);
							break;
						}
					}
					txtTermCount.setText(Integer.toString(mSearchItem.getDterm().size()));
					return;
				}
				else if(mSearchItem.getDterm().size() < 3)
					mSearchItem.getDterm().add(item);
				else
				{
					item.setSelected(false);
					termAdapter.notifyDataSetChanged();
					JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "3"));
				}

				txtTermCount.setText(Integer.toString(mSearchItem.getDterm().size()));
			}
		});


		initData();
	}

	private void initData()
	{
		// Adds each area bubble and model entry again from a snapshot, because setAreaItem appends
		// to the same list that is being replayed.
		findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);

		if(mSearchItem.getArea() != null) 														// 근무지역
		{
			ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();

			// 따로 복사 리스트를 만들어준다
			for(CodeItem item : mSearchItem.getArea())
			{
				CodeItem newITem = new CodeItem();
				newITem.setCode(item.getCode());
				newITem.setName(item.getName());
				newITem.setName_full(item.getName_full());
				newITem.setDisp_name(item.getDisp_name());
				newITem.setItems(item.getItems());
				aItems.add(newITem);
			}

			// The list is emptied so that the replay below, with multi set to true and no
			// de-duplication, rebuilds the list and bubbles once each in their original order.
			mSearchItem.getArea().clear();

			for(CodeItem item : aItems)
				setAreaItem(item.getCode(),  item.getName(), item.getDisp_name(), item.getName_full(), true);
		}

		if(mSearchItem.getAge() != null)																// 연령
		{
			edtAge.setText(mSearchItem.getAge().getCode());

		}

		// A missing or empty exclusion flag counts as checked; only "0" leaves the box unchecked.
		if(mSearchItem.getAge_exp() != null && !mSearchItem.getAge_exp().equals(""))
		{
			if(mSearchItem.getAge_exp().equals("0"))
				chkAgeExp.setChecked(false);
			else
				chkAgeExp.setChecked(true);

		}
		else																									// 값 미입력시 기본체크
			chkAgeExp.setChecked(true);

		if(mSearchItem.getGender() != null) { 																	// 성별
			// Code "1" selects man and any other code selects woman; the radio listeners then
			// rewrite the model's gender code and name.
			if(mSearchItem.getGender().getCode().toUpperCase().equals("1"))
				rdbMan.setChecked(true);
			else
				rdbWoman.setChecked(true);
		}

		if(mSearchItem.getGender_exp() != null && !mSearchItem.getGender_exp().equals(""))
		{
			if(mSearchItem.getGender_exp().equals("0"))
				chkGenderExp.setChecked(false);
			else
				chkGenderExp.setChecked(true);
		}
		else																									// 값 미입력시 기본체크
			chkGenderExp.setChecked(true);

		if(mSearchItem.getPart() != null)																		// 업종
		{
			ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();

			// 따로 복사 리스트를 만들어준다
			for(CodeItem item : mSearchItem.getPart())
			{
				CodeItem newITem = new CodeItem();
				newITem.setCode(item.getCode());
				newITem.setName(item.getName());
				newITem.setName_full(item.getName_full());
				newITem.setDisp_name(item.getDisp_name());
				newITem.setItems(item.getItems());
				aItems.add(newITem);
			}

			// Entries are replayed through setPartItem with the stored name passed as both the
			// short and the full name, so each bubble shows the name.
			mSearchItem.getPart().clear();
			for(CodeItem item : aItems)
				setPartItem(item.getCode(),  item.getName(), item.getName());
		}

		if(mSearchItem.getDterm() != null)																		// 알바기간
		{
			for(CodeItem item : mSearchItem.getDterm())
			{
				// Marks each stored term as selected in the adapter by matching codes against
				// every adapter item.
				for(int i = 0; i < termAdapter.getCount(); i++)
				{
					if(termAdapter.getItem(i).getCode().equals(item.getCode()))
						termAdapter.setSelectedPosition(i, true);
				}
			}
			txtTermCount.setText(Integer.toString(mSearchItem.getDterm().size()));
		}
	}

	// interface methods
	@Override
	public void onClick(View v) {

		switch(v.getId())
		{
			case R.id.btnBack:
				setResult(RESULT_CANCELED);
				finish();
				break;

			case R.id.btnCurrentArea:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역현재위치");


				// 지역 선택 이후 현재 위치로 접근 시 토스트 문구 출력 및 통신 중지
				if(mSearchItem.getArea() != null && mSearchItem.getArea().size() >= 5)
				{
					JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "5"));
					return;
				}

				// 현재위치
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
						getPosition();
					else
					{
						// Request code 3 is the one onRequestPermissionsResult checks before
						// calling getPosition.
						requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 3);
					}
				}
				else
					getPosition();

				break;

			case R.id.btnAllArea:		// 전체선택
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역직접선택");
				NavigationManager.goAreaSearch(mActivity, this.mSearchItem.getArea());
				break;

			case R.id.btnAreaInput:	// 입력선택
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역키워드검색");

				// The selector screens receive the model's own list, so it is created here when
				// null; onActivityResult clears and fills that same list.
				if(mSearchItem.getArea() == null)
					mSearchItem.setArea(new ArrayList<CodeItem>());

				// Focus is taken off the age field before the next screen opens; any exception
				// here is ignored.
				try	{
					if(edtAge != null)
						edtAge.clearFocus();
				}
				catch (Exception ex){}

				// Request code 22 is handled in onActivityResult as an area-list result; the job
				// search below uses 23.
				NavigationManager.goKeyMultiSearch(mActivity, mSearchItem.getArea(), 0, 22);
				break;

			case R.id.btnAllJob:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "업직종직접선택");

				if(mSearchItem.getPart() == null)
					mSearchItem.setPart(new ArrayList<CodeItem>());

				NavigationManager.goPartSelector(mActivity, mSearchItem.getPart());
				break;

			case R.id.btnJobInput:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "업직종키워드검색");

				if(mSearchItem.getPart() == null)
					mSearchItem.setPart(new ArrayList<CodeItem>());

				try	{
					if(edtAge != null)
						edtAge.clearFocus();
				}
				catch (Exception ex){}

				NavigationManager.goKeyMultiSearch(mActivity, mSearchItem.getPart(), 1, 23);
				break;

			case R.id.btnSearch:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "저장");

				// 성별을 선택하지 않고 누를 경우
				if(mSearchItem.getGender_exp().equals("1") && mSearchItem.getGender() == null)
				{
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_gender_no_select));
					chkGenderExp.setChecked(false);
				}
				// 연령대를 선택하지 않고 누를 경우
				else if(mSearchItem.getAge_exp().equals("1") && (mSearchItem.getAge() == null || mSearchItem.getAge().getCode().equals("")))
				{
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_age_no_select));
					chkAgeExp.setChecked(false);
				}
				// 연령을 입력박스에 수동으로 입력한 경우, 10~80 사이의 연령으로 입력할때만 넘어간다
				else if(mSearchItem.getAge() != null && !mSearchItem.getAge().getCode().equals("")) {
					int age = Integer.parseInt(mSearchItem.getAge().getCode());
					if(age < 10 || age > 80) {
						JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_age2));
						break;
					}
					else
					{
						ConditionSearchManager.saveDate(mActivity, mSearchItem);
						JKToastHelper.show(mActivity, mActivity.getString(R.string.condition_search_toast));

						Intent intent = new Intent();
						// The "pParam2" string extra is handed back to the caller under the key
						// "pParam".
						intent.putExtra("pParam", getIntent().getStringExtra("pParam2"));
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				else
				{
					ConditionSearchManager.saveDate(mActivity, mSearchItem);
					JKToastHelper.show(mActivity, mActivity.getString(R.string.condition_search_toast));

					Intent intent = new Intent();
					intent.putExtra("pParam", getIntent().getStringExtra("pParam2"));
					setResult(RESULT_OK, intent);
					finish();
				}

				break;

			case R.id.btnDelete:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "초기화");

				String alert = getString(R.string.suit_del_1);

				JKDialogHelper.newInstance(mActivity).alert(alert, getString(R.string.btn_ok), getString(R.string.btn_cancel),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The new model is assigned first, so the checkbox and text
								// listeners fired by the resets below write into it rather than
								// into the discarded one. Clearing edtAge leaves an age item with
								// an empty code, which the search button treats as no age.
								mSearchItem = new ConditionModels();
								mAreaItems.removeAllViews();
								chkAgeExp.setChecked(false);
								mItemsJob.removeAllViews();
								// Clears the term grid's contents, and the model's term list is
								// replaced with an empty one below.
								termAdapter.clear();
								edtAge.setText("");
								// 초기화 시 커서가 에딧박스에 남지 않도록 한다
								edtAge.clearFocus();
								txtAreaCount.requestFocus();
								chkGenderExp.setChecked(false);
								rdbMan.setChecked(false);
								rdbWoman.setChecked(false);
								txtAreaCount.setText("0");
								txtJobCount.setText("0");
								txtTermCount.setText("0");
								mSearchItem.setDterm(new ArrayList<CodeItem>());

								// 삭제 후 키패드 내리기
								try	{
									SystemUtil.hideSoftKeypad(mActivity, edtAge);
								}
								catch (Exception ex){}
							}
						},
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});


				break;
		}
	}

	private void getPosition()
	{
		// A second call while a lookup is running returns at once. Every branch below must clear
		// gpsLock or the button stays dead.
		if(gpsLock)
			return;
		else
			gpsLock = true;

		final TellaniaProgressDialog dialog = new TellaniaProgressDialog(mActivity);
		dialog.show();

		if(mGpsInfo == null)
			mGpsInfo = new GpsInfo(mActivity);


		// When no location is available, the lock is released and GpsInfo's own dialog is shown;
		// returning from it is handled under request code 43.
		if(mGpsInfo.isGetLocation())
		{
			try {
				MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(mGpsInfo.getLatitude(), mGpsInfo.getLongitude());
				MapReverseGeoCoder reverseGeoCoder = new MapReverseGeoCoder("YOUR_DAUM_MAP_API_KEY", mapPoint, new MapReverseGeoCoder.ReverseGeoCodingResultListener() {
					@Override
					public void onReverseGeoCoderFoundAddress(MapReverseGeoCoder mapReverseGeoCoder, String s) {
						try {
							if(s != null && !s.equals("")) {
								// Only the first two space-separated words of the address are sent
								// to the server. For example, "A B C D" is sent as "A B". An
								// address with a single word throws, which the catch below turns
								// into the not-found alert.
								String[] addresss = s.split(" ");
								String address = addresss[0] + " " + addresss[1];
								dialog.dismiss();
								gpsLock = false;
								// The lock is cleared before the network call;
								// onMashUpCallbackSuccess or onMashUpCallbackFail clear it again
								// when request 21 finishes.
								NetworkManager.newInstance(mActivity).Geo_Convert(Act_SetCondition.this, address, new TellaniaProgressDialog(mActivity), 21);
							}
							else {
								JKDialogHelper.newInstance(mActivity).alert(R.string.gps_no_search);
								dialog.dismiss();
								gpsLock = false;
							}
						}catch (Exception ex){
							JKDialogHelper.newInstance(mActivity).alert(R.string.gps_no_search);
							dialog.dismiss();
							gpsLock = false;
						}
					}

					@Override
					public void onReverseGeoCoderFailedToFindAddress(MapReverseGeoCoder mapReverseGeoCoder) {
						JKDialogHelper.newInstance(mActivity).alert(R.string.gps_no_search);
						dialog.dismiss();
						gpsLock = false;
					}
				}, mActivity);

				reverseGeoCoder.startFindingAddress();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				dialog.dismiss();
				gpsLock = false;
			}
		}
		else
		{
			dialog.dismiss();
			gpsLock = false;
			mGpsInfo.showDialog();
		}
	}

	@Override
	public void onDestroy()
	{
		try {
			// Stops GPS updates when the screen is destroyed; any exception is ignored so that
			// super.onDestroy still runs.
			if(mGpsInfo != null)
				mGpsInfo.stopUsingGPS();
		}catch (Exception ignored){}
		super.onDestroy();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any result other than a grant for request code 3 shows the location-settings error
		// alert.
		if(requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			getPosition();
		}
		else
		{
			JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_setting_error_message));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 근무지역 다중선택 completed
		if(requestCode == 5)
		{
			// A successful result replaces the whole area selection: list, bubbles and count are
			// reset, then the JSON list in "pParam" is parsed with Gson and added back with multi
			// set to true, so no de-duplication runs.
			if(resultCode == RESULT_OK)
			{
				mSearchItem.getArea().clear();
				mAreaItems.removeAllViews();
				txtAreaCount.setText("0");

				String strArr = data.getStringExtra("pParam");
				java.lang.reflect.Type type = new TypeToken<ArrayList<CodeItem>>() {}.getType();
				ArrayList<CodeItem> list = new Gson().fromJson(strArr, type);

				for(CodeItem item : list)
					setAreaItem(item.getCode(),  item.getName(), item.getDisp_name(), item.getName_full(), true);
			}
		}
		else if(requestCode == 22)
		{
			if(resultCode == RESULT_OK)
			{
				mSearchItem.getArea().clear();
				mAreaItems.removeAllViews();
				txtAreaCount.setText("0");

				String strArr = data.getStringExtra("pParam");
				java.lang.reflect.Type type = new TypeToken<ArrayList<CodeItem>>() {}.getType();
				ArrayList<CodeItem> list = new Gson().fromJson(strArr, type);

				for(CodeItem item : list)
					setAreaItem(item.getCode(),  item.getName(), item.getDisp_name(), item.getName_full(), true);
			}
		}
		// 업직종 다중선택 completed
		else if(requestCode == 23 || requestCode == 24)
		{
			// Job results from request codes 23 and 24 replace the job selection the same way, but
			// go through setPartItem, which skips duplicate codes with an alert.
			if(resultCode == RESULT_OK)
			{
				mSearchItem.getPart().clear();
				mItemsJob.removeAllViews();
				txtJobCount.setText("0");

				String strArr = data.getStringExtra("pParam");
				java.lang.reflect.Type type = new TypeToken<ArrayList<CodeItem>>() {}.getType();
				ArrayList<CodeItem> list = new Gson().fromJson(strArr, type);

				for(CodeItem item : list)
					setPartItem(item.getCode(),  item.getName(), item.getName());
			}
		}

		// 위치기능 설정 completed
		else if (requestCode == 43)
		{
			// After returning from location settings, a location fetch is started if none is
			// available yet; the user has to tap the current-location button again to search.
			if(mGpsInfo == null)
				mGpsInfo = new GpsInfo(mActivity);
			if(!mGpsInfo.isGetLocation())
				mGpsInfo.getLocation(true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setAreaItem(String Code, String Name, String Name2, String FullName, boolean multi)
	{
		CodeItem item = new CodeItem();
		item.setCode(Code);
		item.setName(Name);
		item.setName_full(FullName);
		item.setDisp_name(Name2);

		if(mSearchItem.getArea() == null)
			mSearchItem.setArea(new ArrayList<CodeItem>());

		// Only the single-area path from geolocation merges with existing entries; multi additions
		// append without any checks.
		if(!multi)
		{
			// 주어진 코드가 단일 시.도 일때
			if(Code.length() == 4 && !Code.trim().toLowerCase().equals("q000"))
			{
				// 시.도 외 모든 전국 코드를 없애준다("....000")
				if(Code.contains("000"))
				{
					for(int a = mSearchItem.getArea().size() - 1; a >= 0; a--)
					{
						if(mSearchItem.getArea().get(a).getCode().substring(0, 1).equals(Code.substring(0, 1)))
						{
							mAreaItems.removeViewAt(a);
							mSearchItem.getArea().remove(a);
						}
					}
				}
				// 아닐시 전국(""XX00) , 부분 키워드(""XXYY) 코드는 지워준다.
				else
				{
					for(int b = mSearchItem.getArea().size() - 1; b >= 0; b--)
					{
						if(mSearchItem.getArea().get(b).getCode().substring(0, 4).equals(Code.substring(0, 4)))
						{
							mAreaItems.removeViewAt(b);
							mSearchItem.getArea().remove(b);
						}
					}
				}
			}

			// 현재 선택된 지역리스트중 같은 지역 코드가 이미 있으면 지워준다
			for(int c = mSearchItem.getArea().size() - 1; c >= 0; c--)
			{
				if(!mSearchItem.getArea().get(c).getCode().trim().toLowerCase().equals("q000") && mSearchItem.getArea().get(c).getCode().length() == 4)
				{
					// 전국 코드가 아닌경우
					if(!mSearchItem.getArea().get(c).getCode().contains("000"))
					{
						// 같은 지역의 단일 코드가 있을때
						if(mSearchItem.getArea().get(c).getCode().substring(0, 4).equals(Code.trim().substring(0, 4)))
						{
							mAreaItems.removeViewAt(c);
							mSearchItem.getArea().remove(c);
						}
					}
					else
					{
						// 같은 지역의 전국 코드(".00") 가 있을때
						if(mSearchItem.getArea().get(c).getCode().substring(0, 1).equals(Code.trim().substring(0, 1)))
						{
							mAreaItems.removeViewAt(c);
							mSearchItem.getArea().remove(c);
						}
					}
				}
			}

			// Any entry with the exact same code that survives the pruning above stops the add
			// with the already-selected alert.
			for(CodeItem citem : mSearchItem.getArea())
			{
				if(citem.getCode().equals(item.getCode()))
				{
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));						// 이미 선택하신 항목입니다.
					return;
				}
			}

			mSearchItem.getArea().add(item);
			addAreaBubble(item);
		}
		else
		{
			mSearchItem.getArea().add(item);
			addAreaBubble(item);
		}
	}

	private void addAreaBubble(final CodeItem item)
	{
		// Each bubble shows the display name and carries its own delete button.
		RelativeLayout myView = (RelativeLayout)((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12.0f, mActivity), SystemUtil.getConvertPixel(12.0f, mActivity));
		((TextView)myView.findViewById(R.id.txtName)).setText(item.getDisp_name());
		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// The view index is looked up before the list entry is removed, because indexOf
				// needs the item still present; this depends on the bubble order matching the list
				// order.
				mAreaItems.removeViewAt(mSearchItem.getArea().indexOf(item));
				mSearchItem.getArea().remove(item);
				txtAreaCount.setText(Integer.toString(mSearchItem.getArea().size()));
			}
		});

		mAreaItems.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
		// The count label follows the list size after each bubble is added.
		txtAreaCount.setText(Integer.toString(mSearchItem.getArea().size()));
	}

	private void setPartItem(String code, String disp, String fullDisp)
	{
		CodeItem item = new CodeItem();
		item.setCode(code);
		item.setName(disp);
		item.setName_full(fullDisp);

		if(mSearchItem.getPart() == null)
			mSearchItem.setPart(new ArrayList<CodeItem>());


		// Duplicate codes are rejected with an alert, so re-adding a job code that is already
		// selected changes nothing.
		for(CodeItem citem : mSearchItem.getPart())
		{
			if(citem.getCode().equals(item.getCode()))
			{
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));
				// 이미 선택하신 항목입니다.
				return;
			}
		}

		mSearchItem.getPart().add(item);
		addPArtBubble(item);
	}

	private void addPArtBubble(final CodeItem item)
	{
		RelativeLayout myView = (RelativeLayout)((LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12.0f, mActivity), SystemUtil.getConvertPixel(12.0f, mActivity));
		((TextView)myView.findViewById(R.id.txtName)).setText(item.getName_full());

		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Same order as the area bubble: the view is removed by the item's list index
				// before the item leaves the list.
				mItemsJob.removeViewAt(mSearchItem.getPart().indexOf(item));
				mSearchItem.getPart().remove(item);
				txtJobCount.setText(Integer.toString(mSearchItem.getPart().size()));
			}
		});

		mItemsJob.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
		txtJobCount.setText(Integer.toString(mSearchItem.getPart().size()));

	}

	@Override
	protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
	}

	@Override
	protected void onExecPush(HashMap<String, String> pushMap) {
	}

	@Override
	public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject)
	{
		// Results are ignored when mIsRun is false, and in that case gpsLock is not cleared here.
		if(mIsRun)
		{
			if(requestCode == 21)
			{
				GeoConvertDomain domain = new Gson().fromJson(result, GeoConvertDomain.class);
				if(domain != null)
				{
					if(domain.getArea_name() != null && !domain.getArea_name().equals(""))
					{
						// The last word of the area name becomes the item's name. For example, "X
						// Y Z" yields "Z", with display name "X Y Z" plus the area suffix string
						// and full name "Z" plus that suffix. The item is added with multi set to
						// false so that the pruning and de-duplication rules apply.
						String[] sName = domain.getArea_name().split(" ");
						setAreaItem(domain.getArea_code(), sName[sName.length - 1], domain.getArea_name() + " " + mActivity.getString(R.string.condition_area_full_harf), sName[sName.length - 1] + " " + mActivity.getString(R.string.condition_area_full_harf), false);
					}
					else
						JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_setting_error_message));
				}
			}

			gpsLock = false;
		}
	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

		if(mIsRun)
		{
			// Network failures go to the shared error handler and release the location lock so the
			// button works again.
			execNetError(resultCode, resultMessage);
			gpsLock = false;
		}
	}


}

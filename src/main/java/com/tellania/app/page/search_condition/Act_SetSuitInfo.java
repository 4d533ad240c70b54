/*
 * Edits one job-search condition set, a SuitModels parsed from the launching Intent's pParam JSON,
 * then saves or deletes it through NetworkManager. onCreateActivity posts init after 100 ms. init
 * wires every input so each change writes straight into mItem, then initData copies stored values
 * into the widgets for an existing set, or prefills age and gender from the login for a new one.
 * Area, job, week and time choices come from selector screens via onActivityResult, or from the
 * GPS path (getPosition, reverse geocoding, then the request-21 callback), and appear as removable
 * bubbles that mirror mItem's lists index for index. Saving runs a fixed chain of checks, and the
 * network callbacks finish the screen with RESULT_OK.
 */
package com.tellania.app.page.search_condition;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.CodeManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.search_condition.adapter.Adt_Edu;
import com.tellania.app.page.search_condition.adapter.Adt_Term;
import com.tellania.app.page.search_condition.models.GeoConvertDomain;
import com.tellania.app.page.search_condition.models.SuitModels;
import com.tellania.app.page.search_condition.models.SuitSaveDomain;
import com.tellania.app.tracker.adbrix.Adbrix;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.GpsInfo;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SystemUtil;
import kr.co.aldarix.lib.view.ExpandableHeightGridView;

import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapReverseGeoCoder;

public class Act_SetSuitInfo extends Act_CommonFrame implements OnClickListener {

	/**
	 * Event category passed to every GoogleTracker.sendEvent call on this screen.
	 */
	private final static String Tracker_Category = "맞춤알바 조건설정";

	private ScrollView mScrollView;
	private EditText edtName;
	private View deleteText;

	// region
	private FlowLayout mAreaItems;
	private CheckBox chkAreaExp;
	private TextView txtAreaCount;

	// age
	private EditText edtAge;
	private CheckBox chkAgeExp;

	// sex
	private CheckBox chkGenderExp;
	private RadioButton rdbMan, rdbWoman;

	// job
	private FlowLayout mItemsJob;
	private TextView txtJobCount;

	// edu
	private Spinner spSchool;
	private Adt_Edu eduAdapter;
	private CheckBox chkHigh, chkLow;

	// term
	private TextView txtTermCount;
	private ExpandableHeightGridView gridTerm;
	private Adt_Term termAdapter;

	// week
	private FlowLayout mItemsWeek;
	private TextView txtWeekCount;
	private CheckBox chkWeekExp;

	// time
	private FlowLayout mItemsTime;
	private TextView txtTimeCount;
	private CheckBox chkTimeExp;

	/**
	 * Set while a location lookup is in flight, so repeated taps on the current-location button do
	 * not start a second one; getPosition's exits, the request-21 success path and the failure
	 * callback reset it.
	 */
	private boolean gpsLock = false;
	/**
	 * Built up front only when fine-location permission is already held (or always below Android
	 * 6.0); otherwise getPosition or request code 43 creates it on demand, and onDestroy stops it.
	 */
	private GpsInfo mGpsInfo;
	/**
	 * The condition set being edited. Listeners mutate it in place and the same object is sent to
	 * SuitSave, so its lists are the source the bubble views must follow.
	 */
	private SuitModels mItem;
	/**
	 * Set by beforeCreate when this instance finishes at once, so onCreateActivity skips building
	 * the screen.
	 */
	private boolean isClose = false;

	@Override
	protected void beforeCreate(Bundle savedInstanceState) {
		// If the stack manager already reports an Act_SetSuitInfo as its last activity, this
		// instance cancels itself so two editors do not stack; any exception from the lookup is
		// ignored and the screen opens normally.
		try {
			Activity bActivity = ActivityStackManager.getLastActivity();
			if (bActivity != null && bActivity instanceof Act_SetSuitInfo) {
				isClose = true;
				setResult(RESULT_CANCELED);
				finish();
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {

		if (!isClose) {
			setContentView(R.layout.act_set_suit_info);

			GoogleTracker.sendAppView(mActivity, "채용-맞춤알바설정");

			// Content stays hidden behind the progress bar until init swaps their visibility.
			findViewById(R.id.layContents).setVisibility(View.GONE);

			// On Android 6.0 and later GpsInfo is only constructed when permission is already
			// granted; earlier versions grant location at install time, so it is always built
			// there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					mGpsInfo = new GpsInfo(mActivity);
				}
			} else {
				mGpsInfo = new GpsInfo(mActivity);
			}
			// init runs 100 ms later on the main thread rather than inline, so the layout with its
			// progress bar is shown first.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					init();
				}
			}, 100);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Stops location updates and hides the keypad; failures are swallowed so super.onDestroy
		// still runs.
		try {
			if (mGpsInfo != null) {
				mGpsInfo.stopUsingGPS();
			}
			SystemUtil.hideSoftKeypad(mActivity, edtAge);
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	private void init() {

		findViewById(R.id.progressBar).setVisibility(View.GONE);
		findViewById(R.id.layContents).setVisibility(View.VISIBLE);

		// The caller passes the condition set as JSON under pParam; everything below assumes this
		// parse yields a non-null mItem.
		String param = getIntent().getStringExtra("pParam");

		mItem = new Gson().fromJson(param, SuitModels.class);

		mScrollView = (ScrollView) findViewById(R.id.scrollView);

		findViewById(R.id.btnSearch).setOnClickListener(this);

		findViewById(R.id.btnDelete).setOnClickListener(this);

		edtName = (EditText) findViewById(R.id.edtName);
		// Validates on each keystroke: characters outside digits, Latin letters, Hangul jamo and
		// syllables and whitespace show one error, more than 10 characters shows another. The name
		// is written to mItem even when invalid; btnSearch repeats these checks before saving.
		// Below API 14 the error text is wrapped in a coloured HTML font tag.
		edtName.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String name = edtName.getText().toString();
				if (name.matches("[0-9|a-z|A-Z|ㄱ-ㅎ|ㅏ-ㅣ|가-\ud79d|\\s]*") == false) {
					if (Build.VERSION.SDK_INT < 14) {
						edtName.setError(Html.fromHtml("<font color='#FF6633'>" + mActivity.getString(R.string.condition_key_chk_word) + "</font>"));
					}
					else {
						edtName.setError(mActivity.getString(R.string.condition_key_chk_word));
					}
				}
				else
				if (name.length() > 10) {
					if (Build.VERSION.SDK_INT < 14) {
						edtName.setError(Html.fromHtml("<font color='#FF6633'>" + mActivity.getString(R.string.condition_key_chk_name2) + "</font>"));
					}
					else {
						edtName.setError(mActivity.getString(R.string.condition_key_chk_name2));
					}
				}
				else {
					edtName.setError(null);
				}
				mItem.setSuit_name(name);

				// The clear button shows only while there is text; deleteText is assigned just
				// below, before initData first sets the text and fires this watcher.
				if (edtName.getText().length() == 0) {
					deleteText.setVisibility(View.GONE);
				} else {
					deleteText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		deleteText = findViewById(R.id.deleteText);
		deleteText.setOnClickListener(this);

		findViewById(R.id.btnBack).setOnClickListener(this);

		// region
		findViewById(R.id.btnAreaInput).setOnClickListener(this);
		findViewById(R.id.btnAllArea).setOnClickListener(this);
		findViewById(R.id.btnCurrentArea).setOnClickListener(this);

		findViewById(R.id.edtAge).setNextFocusRightId(findViewById(R.id.edtAge).getNextFocusRightId());

		chkTimeExp = (CheckBox) findViewById(R.id.chkTimeExp);
		// A time flag of "1" needs at least one time item. Checking the box with a null or empty
		// list unchecks it at once, which re-enters this listener with false and leaves the flag
		// "0".
		chkTimeExp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				mItem.setDtime_exp(isChecked ? "1" : "0");
				if (isChecked) {
					if (mItem.getDtime() == null || mItem.getDtime().size() == 0) {
						chkTimeExp.setChecked(false);
						mItem.setDtime_exp("0");
					}
				}
			}
		});
		chkWeekExp = (CheckBox) findViewById(R.id.chkWeekExp);
		// Same rule as the time flag, applied to the week list.
		chkWeekExp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				mItem.setDweek_exp(isChecked ? "1" : "0");
				if (isChecked) {
					if (mItem.getDweek() == null || mItem.getDweek().size() == 0) {
						chkWeekExp.setChecked(false);
						mItem.setDweek_exp("0");
					}
				}
			}
		});
		chkAreaExp = (CheckBox) findViewById(R.id.chkAreaExp);
		txtAreaCount = (TextView) findViewById(R.id.txtAreaCount);
		mAreaItems = (FlowLayout) findViewById(R.id.itemsArea);
		// area_home holds "1" or "0" from this box; btnSearch accepts an empty area list only when
		// it is not "0".
		chkAreaExp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				mItem.setArea_home(isChecked ? "1" : "0");
				setAreaCount();
			}
		});

		edtAge = (EditText) findViewById(R.id.edtAge);
		// Returns false so the touch still reaches the EditText; only ACTION_DOWN is tracked, so
		// one tap sends one event.
		edtAge.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					GoogleTracker.sendEvent(mActivity, Tracker_Category, "연령");
				}
				return false;
			}
		});

		chkAgeExp = (CheckBox) findViewById(R.id.chkAgeExp);
		chkAgeExp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				mItem.setAge_exp(isChecked ? "1" : "0");
			}
		});

		// Creates the age CodeItem on first input. Its code is the raw text and its name is that
		// text plus a suffix string; typing 25 gives code "25" and name "25" followed by
		// condition_age_2. Parsing and the 10 to 80 range check happen only at save.
		edtAge.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mItem.getAge() == null) {
					mItem.setAge(new CodeItem());
				}
				mItem.getAge().setCode(edtAge.getText().toString());
				mItem.getAge().setName(edtAge.getText().toString() + mActivity.getString(R.string.condition_age_2));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		chkGenderExp = (CheckBox) findViewById(R.id.chkGenderExp);
		rdbMan = (RadioButton) findViewById(R.id.rdbMan);
		rdbWoman = (RadioButton) findViewById(R.id.rdbWoman);
		chkGenderExp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				mItem.setGender_exp(isChecked ? "1" : "0");
			}
		});
		// Tapping the already selected option clears gender entirely: radio off, gender exposure
		// off, gender null. Tapping the other option selects it and unchecks its partner. The
		// radio listeners below write the code.
		findViewById(R.id.btnMan).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						GoogleTracker.sendEvent(mActivity, Tracker_Category, "성별", "남자");
						if (rdbMan.isChecked()) {
							rdbMan.setChecked(false);
							chkGenderExp.setChecked(false);
							mItem.setGender(null);
						}
						else {
							rdbMan.setChecked(true);
							rdbWoman.setChecked(false);
						}
					}
				});
		findViewById(R.id.btnWoman).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						GoogleTracker.sendEvent(mActivity, Tracker_Category, "성별", "여자");
						if (rdbWoman.isChecked()) {
							rdbWoman.setChecked(false);
							chkGenderExp.setChecked(false);
							mItem.setGender(null);
						}
						else {
							rdbWoman.setChecked(true);
							rdbMan.setChecked(false);
						}
					}
				});
		// Only the checked transition writes the code, "1" here and "2" for rdbWoman, reusing any
		// existing CodeItem. Unchecking leaves mItem alone because the button handlers null the
		// gender themselves.
		rdbMan.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					if (mItem.getGender() == null) {
						mItem.setGender(new CodeItem());
					}
					mItem.getGender().setCode("1");
					mItem.getGender().setName(rdbMan.getText().toString());
				}
			}
		});
		rdbWoman.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					if (mItem.getGender() == null) {
						mItem.setGender(new CodeItem());
					}
					mItem.getGender().setCode("2");
					mItem.getGender().setName(rdbWoman.getText().toString());
				}
			}
		});

		findViewById(R.id.btnJobInput).setOnClickListener(this);
		findViewById(R.id.btnAllJob).setOnClickListener(this);

		txtJobCount = (TextView) findViewById(R.id.txtJobCount);
		mItemsJob = (FlowLayout) findViewById(R.id.itemsJob);

		spSchool = (Spinner) findViewById(R.id.spSchool);

		spSchool.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					GoogleTracker.sendEvent(mActivity, Tracker_Category, "학력");
				}
				return false;
			}
		});
		chkHigh = (CheckBox) findViewById(R.id.chkHigh);
		chkLow = (CheckBox) findViewById(R.id.chkLow);
		eduAdapter = new Adt_Edu(mActivity, CodeManager.newInstance(mActivity).getEduCode());
		eduAdapter.setDropDownViewResource(R.layout.view_spinner_drop);
		spSchool.setAdapter(eduAdapter);
		// Position 0 hides the high/low options. Any other position shows them and resets both
		// unless the tag is set. initData stores the saved edu code in the tag so the delayed
		// restore keeps the restored checks; the tag is cleared after that first use, so later
		// user changes do reset. The position indexes getEduCode(), the list the adapter was built
		// from.
		spSchool.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				if (position == 0) {
					chkHigh.setVisibility(View.GONE);
					chkLow.setVisibility(View.GONE);
				} else {
					chkHigh.setVisibility(View.VISIBLE);
					chkLow.setVisibility(View.VISIBLE);

					if (spSchool.getTag() == null) {
						chkHigh.setChecked(false);
						chkLow.setChecked(false);
					}
					spSchool.setTag(null);
				}

				CodeItem item = CodeManager.newInstance(mActivity).getEduCode().get(position);

				mItem.setEdu(item);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// chkHigh and chkLow exclude each other. Checking one unchecks the other, whose listener
		// sees its partner checked and leaves edu_type alone. The result is "1" for chkHigh, "2"
		// for chkLow, and "" once neither is checked.
		chkHigh.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					chkLow.setChecked(false);
					mItem.setEdu_type("1");
				} else {
					if (!chkLow.isChecked()) {
						mItem.setEdu_type("");
					}
				}
			}
		});
		chkLow.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					chkHigh.setChecked(false);
					mItem.setEdu_type("2");
				} else {
					if (!chkHigh.isChecked()) {
						mItem.setEdu_type("");
					}
				}
			}
		});
		// Makes sure the term list exists before the adapter callback adds to it.
		try {
			if (mItem.getDterm() == null) {
				mItem.setDterm(new ArrayList<CodeItem>());
			}
		} catch (Exception e) {
			if (mItem != null) {
				mItem.setDterm(new ArrayList<CodeItem>());
			}
		}
		txtTermCount = (TextView) findViewById(R.id.txtTermCount);
		gridTerm = (ExpandableHeightGridView) findViewById(R.id.gridTerm);
		gridTerm.setExpanded(true);
		termAdapter = new Adt_Term(mActivity, CodeManager.newInstance(mActivity).getTermCodes(false));
		gridTerm.setAdapter(termAdapter);
		// Keeps mItem's term list at no more than 3 entries. Deselecting removes the first entry
		// with the same code. Selecting a fourth reverts that adapter item's flag, refreshes the
		// grid and shows a toast, so with 3 chosen the count stays 3.
		termAdapter.setOnSelectChanged(new Adt_Term.OnSelectChanged() {

			@Override
			public void onSelected(CodeItem item) {

				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무기간", item.getName());

				if (item.isSelected() == false) {
					for (CodeItem sItem : mItem.getDterm()) {
						if (item.getCode().equals(sItem.getCode())) {
							mItem.getDterm().remove(sItem);
							break;
						}
					}

					txtTermCount.setText(Integer.toString(mItem.getDterm().size()));
				} else {

					if (mItem.getDterm().size() < 3) {
						mItem.getDterm().add(item);
					} else {
						item.setSelected(false);
						termAdapter.notifyDataSetChanged();
						JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "3"));
					}

					txtTermCount.setText(Integer.toString(mItem.getDterm().size()));
				}
			}
		});
		txtWeekCount = (TextView) findViewById(R.id.txtWeekCount);
		mItemsWeek = (FlowLayout) findViewById(R.id.itemsWeek);
		findViewById(R.id.btnWeek).setOnClickListener(this);

		txtTimeCount = (TextView) findViewById(R.id.txtTimeCount);
		mItemsTime = (FlowLayout) findViewById(R.id.itemsTime);
		findViewById(R.id.btnTime).setOnClickListener(this);

		// initData must run after every listener above is attached: setting widget values fires
		// them, and they write the values back into mItem.
		initData();
	}

	private void initData() {

		// Setting the name here fires the name watcher, which validates it and toggles the clear
		// button.
		edtName.setText(mItem.getSuit_name());

		// A suit_state of 0 hides delete and only prefills from the login; 1 shows delete; any
		// other value restores the data with delete hidden.
		if (mItem.getSuit_state() == 0) {
			findViewById(R.id.btnDelete).setVisibility(View.GONE);
			// 신규
			if (LoginManager.isLogin(mActivity)) {

				// Age is copied only when it is all digits, and gender only for M or F in either
				// case; checking a radio fires its listener, which creates mItem's gender.
				String age = LoginManager.getAge(mActivity);
				String gender = LoginManager.getGender(mActivity);
				if (age != null && age.equals("") == false && Pattern.matches("^[0-9]+$", age)) {
					edtAge.setText(LoginManager.getAge(mActivity));
				}

				if (gender != null && gender.equals("") == false) {
					if (gender.toUpperCase().equals("M")) {
						rdbMan.setChecked(true);
					} else if (gender.toUpperCase().equals("F")) {
						rdbWoman.setChecked(true);
					}
				}
			}
		} else {
			// 수정
			if (mItem.getSuit_state() == 1) {
				findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.btnDelete).setVisibility(View.GONE);
			}

			// 지역
			if (mItem.getArea_home() == null || mItem.getArea_home().equals("")) {
				// A null or empty area_home counts as unchecked, the same as "0".
				chkAreaExp.setChecked(false);
			} else {
				if (mItem.getArea_home().equals("0")) {
					chkAreaExp.setChecked(false);
				} else {
					chkAreaExp.setChecked(true);
				}
			}
			if (mItem.getArea() != null) {
				// Each restored list is copied, cleared and rebuilt through its set...Item method
				// so every entry gets a bubble. Adding back into the list while iterating it would
				// fail, and without the clear the duplicate checks would reject every entry. Area
				// entries use multi true, which skips pruning and the duplicate check.
				ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();
				for (CodeItem item : mItem.getArea()) {
					CodeItem newITem = new CodeItem();
					newITem.setCode(item.getCode());
					newITem.setName(item.getName());
					newITem.setName_full(item.getName_full());
					newITem.setDisp_name(item.getDisp_name());
					newITem.setItems(item.getItems());
					aItems.add(newITem);
				}
				mItem.getArea().clear();
				for (CodeItem item : aItems) {
					setAreaItem(item.getCode(), item.getName(), item.getDisp_name(), true);
				}
			}

			if (mItem.getAge() != null) {
				edtAge.setText(mItem.getAge().getCode());
			}

			// Unlike area_home, a null or empty age_exp (and gender_exp below) defaults to
			// checked.
			if (mItem.getAge_exp() == null || mItem.getAge_exp().equals("")) {
				chkAgeExp.setChecked(true);
			} else {
				if (mItem.getAge_exp().equals("0")) {
					chkAgeExp.setChecked(false);
				} else {
					chkAgeExp.setChecked(true);
				}
			}
			if (mItem.getGender() != null) {
				// Any gender code other than "1" is restored as woman.
				if (mItem.getGender().getCode().toUpperCase().equals("1")) {
					rdbMan.setChecked(true);
				} else {
					rdbWoman.setChecked(true);
				}
			}
			if (mItem.getGender_exp() == null || mItem.getGender_exp().equals("")) {
				chkGenderExp.setChecked(true);
			} else {
				if (mItem.getGender_exp().equals("0")) {
					chkGenderExp.setChecked(false);
				} else {
					chkGenderExp.setChecked(true);
				}
			}

			if (mItem.getPart() != null) {

				ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();
				for (CodeItem item : mItem.getPart()) {
					CodeItem newITem = new CodeItem();
					newITem.setCode(item.getCode());
					newITem.setName(item.getName());
					newITem.setName_full(item.getName_full());
					newITem.setDisp_name(item.getDisp_name());
					newITem.setItems(item.getItems());
					aItems.add(newITem);
				}
				mItem.getPart().clear();
				for (CodeItem item : aItems) {
					// Job bubbles show the name, passed as both name and full name.
					setPartItem(item.getCode(), item.getName(), item.getName());
				}
			}

			if (mItem.getEdu() != null) {
				try {
					// The saved code waits in the spinner tag and is selected 500 ms later; the
					// tag also tells onItemSelected to keep the high/low checks restored just
					// below. If no adapter item matches, the selection is left unchanged.
					spSchool.setTag(mItem.getEdu().getCode());
					spSchool.postDelayed(new Runnable() {

						@Override
						public void run() {
							try {
								String code = (String) spSchool.getTag();
								for (int i = 0; i < eduAdapter.getCount(); i++) {
									if (code.equals(eduAdapter.getItem(i).getCode())) {
										spSchool.setSelection(i);
									}
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}, 500);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (mItem.getEdu_type() != null && mItem.getEdu_type().equals("") == false) {
				if (mItem.getEdu_type().equals("1")) {
					chkHigh.setChecked(true);
				} else {
					chkLow.setChecked(true);
				}
			}

			// Marks each stored term in the grid by code; codes absent from the adapter are not
			// marked but still count in the shown total.
			if (mItem.getDterm() != null) {
				for (CodeItem item : mItem.getDterm()) {
					for (int i = 0; i < termAdapter.getCount(); i++) {
						if (termAdapter.getItem(i).getCode().equals(item.getCode())) {
							termAdapter.setSelectedPosition(i, true);
						}
					}
				}
				txtTermCount.setText(Integer.toString(mItem.getDterm().size()));
			}

			if (mItem.getDweek() != null) {
				ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();
				for (CodeItem item : mItem.getDweek()) {
					CodeItem newITem = new CodeItem();
					newITem.setCode(item.getCode());
					newITem.setName(item.getName());
					newITem.setName_full(item.getName_full());
					newITem.setDisp_name(item.getDisp_name());
					newITem.setItems(item.getItems());
					aItems.add(newITem);
				}
				mItem.getDweek().clear();
				for (CodeItem item : aItems) {
					setWeekItem(item.getCode(), item.getName(), item.getName());
				}
				// The saved week flag is honoured only when at least one week item was restored,
				// keeping the rule that the flag needs items.
				if (aItems.size() != 0) {
					chkWeekExp.setChecked(mItem.getDweek_exp().equals("1"));
				} else {
					chkWeekExp.setChecked(false);
				}
			}
			if (mItem.getDtime() != null) {
				ArrayList<CodeItem> aItems = new ArrayList<CodeItem>();
				for (CodeItem item : mItem.getDtime()) {
					CodeItem newITem = new CodeItem();
					newITem.setCode(item.getCode());
					newITem.setName(item.getName());
					newITem.setName_full(item.getName_full());
					newITem.setDisp_name(item.getDisp_name());
					newITem.setItems(item.getItems());
					aItems.add(newITem);
				}
				mItem.getDtime().clear();
				for (CodeItem item : aItems) {
					setTimeItem(item.getCode(), item.getName(), item.getName());
				}
				if (aItems.size() != 0) {
					chkTimeExp.setChecked(mItem.getDtime_exp().equals("1"));
				} else {
					chkTimeExp.setChecked(false);
				}
			}
		}
		// Runs on both paths, so a new set also shows an area count.
		setAreaCount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.deleteText:
				edtName.setText("");
				break;
			case R.id.btnCurrentArea:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역현재위치");
				// Current location may add an area only while fewer than 5 are chosen; at 5 it
				// only shows a toast. Permission request code 3 is answered in
				// onRequestPermissionsResult.
				if (mItem.getArea() == null || mItem.getArea().size() < 5) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
							requestPermissions(new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, 3);
						} else {
							getPosition();
						}
					} else {
						getPosition();
					}
				} else {
					JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "5"));
				}
				break;
			case R.id.btnAllArea:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역직접선택");
				NavigationManager.goAreaSearch(mActivity, mItem.getArea());
				break;
			case R.id.btnAreaInput:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무지역키워드검색");
				if (mItem.getArea() == null) {
					mItem.setArea(new ArrayList<CodeItem>());
				}
				// Focus is cleared from both text fields before the keyword search opens; failures
				// are ignored.
				try {
					if (edtAge != null) {
						edtAge.clearFocus();
					}
					if (edtName != null) {
						edtName.clearFocus();
					}
				} catch (Exception e) {

				}
				// Keyword search opens in mode 0 for areas with request code 22; the job button
				// uses mode 1 with code 23. Both results replace the whole list.
				NavigationManager.goKeyMultiSearch(mActivity, mItem.getArea(), 0, 22);
				break;
			case R.id.btnAllJob:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "업직종직접선택");
				if (mItem.getPart() == null) {
					mItem.setPart(new ArrayList<CodeItem>());
				}
				NavigationManager.goPartSelector(mActivity, mItem.getPart());
				break;
			case R.id.btnJobInput:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "업직종키워드검색");
				if (mItem.getPart() == null) {
					mItem.setPart(new ArrayList<CodeItem>());
				}
				try {
					if (edtAge != null) {
						edtAge.clearFocus();
					}
					if (edtName != null) {
						edtName.clearFocus();
					}
				} catch (Exception e) {

				}
				NavigationManager.goKeyMultiSearch(mActivity, mItem.getPart(), 1, 23);
				break;
			case R.id.btnSearch:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "저장");
				// Checks run in a fixed order and stop at the first failure: empty name,
				// disallowed characters, more than 10 trimmed characters, no area while area_home
				// is "0", no gender, no age, then age outside 10 to 80. Each failure scrolls to
				// its field and shows an alert; only a set passing all checks reaches SuitSave
				// with request code 20.
				if (mItem.getSuit_name().trim().equals("")) {
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							mScrollView.smoothScrollTo(0, 0);
						}
					});
					edtName.requestFocus();
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_name));
				} else if (mItem.getSuit_name().matches("[0-9|a-z|A-Z|ㄱ-ㅎ|ㅏ-ㅣ|가-\ud79d|\\s]*") == false) {
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							mScrollView.smoothScrollTo(0, 0);
						}
					});
					edtName.requestFocus();
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_word));
				} else if (mItem.getSuit_name().trim().length() > 10) {
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							mScrollView.smoothScrollTo(0, 0);
						}
					});
					edtName.requestFocus();
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_name2));
				} else if (mItem.getArea_home().equals("0") && (mItem.getArea() == null || mItem.getArea().size() == 0)) {
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							mScrollView.smoothScrollTo(0, 0);
						}
					});
					findViewById(R.id.btnAreaInput).requestFocus();
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_area));
				} else if (mItem.getGender() == null || mItem.getGender().getCode().equals("")) {
					// The scroll target is the current scroll plus the section's on-screen y,
					// shifted up by 64 dp. Example: scrollY 300, section at y 800 and 64 dp as 192
					// px give smoothScrollTo(0, 908).
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							int[] location = { 0, 0 };
							findViewById(R.id.layGender).getLocationOnScreen(location);
							mScrollView.smoothScrollTo(0, mScrollView.getScrollY() + (location[1] - SystemUtil.getConvertPixel(64, mActivity)));
						}
					});
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_gender));
				} else if (mItem.getAge() == null || mItem.getAge().getCode().equals("")) {
					mScrollView.post(new Runnable() {

						@Override
						public void run() {
							int[] location = { 0, 0 };
							findViewById(R.id.layAge).getLocationOnScreen(location);
							mScrollView.smoothScrollTo(0, mScrollView.getScrollY() + (location[1] - SystemUtil.getConvertPixel(64, mActivity)));
							SystemUtil.showSoftKeypad(mActivity, edtAge);
						}
					});
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_age));
				}
				else {
					// The age code is edtAge's raw text; 10 and 80 pass, while 9 or 81 show the
					// range alert.
					int age = Integer.parseInt(mItem.getAge().getCode());
					if (age < 10 || age > 80) {
						mScrollView.post(new Runnable() {
							@Override
							public void run() {
								mScrollView.smoothScrollTo(0, edtAge.getTop());
							}
						});
						JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_chk_age2));
					} else {
						// 저장
						NetworkManager.newInstance(mActivity).SuitSave(this, mItem,
								new TellaniaProgressDialog(mActivity), 20);
					}
				}
				break;
			case R.id.btnWeek:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무요일");
				// The selector opens only while fewer than 3 weeks (or below, 3 times) are chosen;
				// week uses mode 0 with request 26, time uses mode 1 with request 25.
				if (mItem.getDweek() == null || mItem.getDweek().size() < 3) {
					if (mItem.getDweek() == null) {
						mItem.setDweek(new ArrayList<CodeItem>());
					}
					NavigationManager.goWeekAndTimeSelector(mActivity, mItem.getDweek(), 0, 26);
				} else {
					JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "3"));
				}
				break;
			case R.id.btnTime:
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "근무시간");
				if (mItem.getDtime() == null || mItem.getDtime().size() < 3) {
					if (mItem.getDtime() == null) {
						mItem.setDtime(new ArrayList<CodeItem>());
					}
					NavigationManager.goWeekAndTimeSelector(mActivity, mItem.getDtime(), 1, 25);
				} else {
					JKToastHelper.show(mActivity, getString(R.string.condition_count_over, "3"));
				}
				break;
			case R.id.btnDelete:
				// 삭제
				GoogleTracker.sendEvent(mActivity, Tracker_Category, "삭제");
				// The confirmation text differs when the set is tied to push alerts: push_stat is
				// 1, or alarm setting sub1 is "1" and sub1_1 holds this set's number. The
				// request-13 callback repeats this test to reset those settings after deletion.
				String message = "";
				if (mItem.getPush_stat() == 1 || (AlramManager.getSub1(mActivity).equals("1") && AlramManager.getSub1_1(mActivity).equals(Integer.toString(mItem.getSuit_no())))) {
					message = getString(R.string.suit_del_2);
				} else {
					message = getString(R.string.suit_del_0);
				}
				JKDialogHelper.newInstance(mActivity).alert(message, getString(R.string.btn_ok), getString(R.string.btn_cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
									NetworkManager.newInstance(mActivity).SuitDelete(
											Act_SetSuitInfo.this, mItem.getSuit_no(),
											new TellaniaProgressDialog(mActivity), 13);
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				break;

			default:
				break;
		}
	}

	// -----------------------------------------------------------------------------
	// Gps
	// -----------------------------------------------------------------------------

	private void getPosition() {
		// gpsLock allows one lookup at a time. With a location, the map library's reverse geocoder
		// turns the coordinates into an address, and its first two space-separated words go to
		// Geo_Convert with request 21, handled in onMashUpCallbackSuccess. Without a location,
		// GpsInfo shows its own dialog. Each path dismisses the progress dialog and releases the
		// lock.
		if (gpsLock == false) {
			gpsLock = true;

			final TellaniaProgressDialog dialog = new TellaniaProgressDialog(mActivity);
			dialog.show();

			if (mGpsInfo == null) {
				mGpsInfo = new GpsInfo(mActivity);
			}
			if (mGpsInfo.isGetLocation()) {
				try {
					MapPoint mapPoint = MapPoint.mapPointWithGeoCoord(mGpsInfo.getLatitude(), mGpsInfo.getLongitude());
					MapReverseGeoCoder reverseGeoCoder = new MapReverseGeoCoder("YOUR_DAUM_MAP_API_KEY", mapPoint,
							new MapReverseGeoCoder.ReverseGeoCodingResultListener() {
								@Override
								public void onReverseGeoCoderFoundAddress(MapReverseGeoCoder mapReverseGeoCoder, String s) {
									try {
										if (s != null && s.equals("") == false) {
											// Example: an address "A B C D" yields "A B". A
											// one-word address throws on addresss[1], is caught
											// below and falls through to the not-found alert.
											String[] addresss = s.split(" ");
											String address = addresss[0] + " " + addresss[1];
											dialog.dismiss();
											gpsLock = false;
											NetworkManager.newInstance(mActivity).Geo_Convert(Act_SetSuitInfo.this, address,
													new TellaniaProgressDialog(mActivity), 21);
											return;
										}
									} catch (Exception e) {

									}
									JKDialogHelper.newInstance(mActivity).alert(R.string.gps_no_search);
									dialog.dismiss();
									gpsLock = false;
								}

								@Override
								public void onReverseGeoCoderFailedToFindAddress(MapReverseGeoCoder mapReverseGeoCoder) {
									JKDialogHelper.newInstance(mActivity).alert(R.string.gps_no_search);
									dialog.dismiss();
									gpsLock = false;
								}
							}, mActivity);
					reverseGeoCoder.startFindingAddress();
				} catch (Exception ex) {
					ex.printStackTrace();
					dialog.dismiss();

					gpsLock = false;
				}
			} else {
				dialog.dismiss();
				gpsLock = false;
				mGpsInfo.showDialog();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only a granted request 3 starts the lookup; a denial or any other request code shows the
		// location settings error.
		if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			getPosition();
		} else {
			JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_setting_error_message));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each list result replaces the whole selection: the list, its bubbles and its count are
		// cleared, then the JSON list in pParam is re-added through the matching set...Item
		// method. Area results use multi true, so the selector's list is taken without pruning.
		switch (requestCode) {
			// Request code 5 is handled exactly like 22.
			case 5:
				if (resultCode == RESULT_OK) {
					mItem.getArea().clear();
					mAreaItems.removeAllViews();
					txtAreaCount.setText("0");
					String strArr = data.getStringExtra("pParam");
					ArrayList<CodeItem> list = new Gson().fromJson(strArr,
							new TypeToken<ArrayList<CodeItem>>() {
							}.getType());

					for (CodeItem item : list) {
						setAreaItem(item.getCode(), item.getName(), item.getDisp_name(), true);
					}
				}
				break;
			case 22:
				if (resultCode == RESULT_OK) {
					mItem.getArea().clear();
					mAreaItems.removeAllViews();
					txtAreaCount.setText("0");
					String strArr = data.getStringExtra("pParam");
					ArrayList<CodeItem> list = new Gson().fromJson(strArr,
							new TypeToken<ArrayList<CodeItem>>() {
							}.getType());

					for (CodeItem item : list) {
						setAreaItem(item.getCode(), item.getName(), item.getDisp_name(), true);
					}
				}
				break;
			case 23:
			// Codes 23 and 24 both carry job lists.
			case 24:
				if (resultCode == RESULT_OK) {
					mItem.getPart().clear();
					mItemsJob.removeAllViews();
					txtJobCount.setText("0");
					String strArr = data.getStringExtra("pParam");
					ArrayList<CodeItem> list = new Gson().fromJson(strArr, new TypeToken<ArrayList<CodeItem>>() {
					}.getType());
					for (CodeItem item : list) {
						setPartItem(item.getCode(), item.getName(), item.getName());
					}
				}
				break;
			case 26:
				if (resultCode == RESULT_OK) {
					mItem.getDweek().clear();
					mItemsWeek.removeAllViews();
					txtWeekCount.setText("0");
					String strArr = data.getStringExtra("pParam");
					ArrayList<CodeItem> list = new Gson().fromJson(strArr, new TypeToken<ArrayList<CodeItem>>() {
					}.getType());
					for (CodeItem item : list) {
						setWeekItem(item.getCode(), item.getName(), item.getName());
					}
					// An empty week result unchecks the week flag, and its listener then stores
					// "0"; the time case below does the same.
					if (list.size() == 0) {
						chkWeekExp.setChecked(false);
					}
				}
				break;
			case 25:
				if (resultCode == RESULT_OK) {
					mItem.getDtime().clear();
					mItemsTime.removeAllViews();
					txtTimeCount.setText("0");
					String strArr = data.getStringExtra("pParam");
					ArrayList<CodeItem> list = new Gson().fromJson(strArr, new TypeToken<ArrayList<CodeItem>>() {
					}.getType());
					for (CodeItem item : list) {
						setTimeItem(item.getCode(), item.getName(), item.getName());
					}
					if (list.size() == 0) {
						chkTimeExp.setChecked(false);
					}
				}
				break;
			case 43:
				// Code 43 makes sure GpsInfo exists and requests a location if none has been
				// obtained yet.
				if (mGpsInfo == null) {
					mGpsInfo = new GpsInfo(mActivity);
				}
				if (mGpsInfo.isGetLocation() == false) {
					mGpsInfo.getLocation(true);
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Adds one area to mItem and shows it as a bubble. With multi true the item is appended as
	 * given. With multi false, overlapping entries are pruned first, and an exact duplicate code
	 * is rejected with an alert, leaving the list unchanged.
	 */
	private void setAreaItem(String code, String name, String fullName,
							 boolean multi) {
		final CodeItem item = new CodeItem();

		item.setCode(code);
		item.setName(name);
		item.setName_full(fullName);

		if (mItem.getArea() == null) mItem.setArea(new ArrayList<CodeItem>());
		if (multi == false) {
			// 단일 선택하면 해당 코드 상위/하위 선택 삭제
			if (code.length() == 4) {
				// Q000 in any case removes every current entry, walking backwards so indexes stay
				// valid and view i always matches list entry i.
				if (code.trim().toLowerCase().equals("q000")) {
					// ⓵ Q000 선택시 나머지코드 Q, 2지역 한번에 전체 삭제
					for (int i = mItem.getArea().size() - 1; i >= 0; i--) {
						mAreaItems.removeViewAt(i);
						mItem.getArea().remove(i);
					}
				}
				else {
					// Example: adding A000 removes every entry whose code starts with A.
					if (code.contains("000")) {
						// ⓶ 1레벨 선택시 4레벨 전체 삭제
						for (int i = mItem.getArea().size() - 1; i >= 0; i--) {
							if (mItem.getArea().get(i).getCode().substring(0, 1).equals(code.substring(0, 1))) {
								mAreaItems.removeViewAt(i);
								mItem.getArea().remove(i);
							}
						}
					}
					else {
						// ⓷ 2~3레벨 선택시 4레벨 전체 삭제
						for (int i = mItem.getArea().size() - 1; i >= 0; i--) {
							// Example: adding A012 removes entries whose first four characters are
							// A012; every stored code must have at least four characters for this
							// comparison.
							if (mItem.getArea().get(i).getCode().substring(0, 4).equals(code.substring(0, 4))) {
								mAreaItems.removeViewAt(i);
								mItem.getArea().remove(i);
							}
						}
					}
				}
			}
			// ⓸ 이미 선택된 Q000 삭제
			for (int i = mItem.getArea().size() - 1; i >= 0; i--) {
				// This pass runs for any new code length. It drops a stored Q000, a stored code
				// containing 000 with the same first character, and a stored 4-character code with
				// the same first four characters. Example: with A000 stored, adding A012 drops
				// A000. The new code needs at least four characters for the last comparison.
				if (mItem.getArea().get(i).getCode().trim().toLowerCase().equals("q000")) {
					mAreaItems.removeViewAt(i);
					mItem.getArea().remove(i);
				}
				else {
					// ⓹ 4레벨 선택시 ⓵, ⓶ 삭제
					if (mItem.getArea().get(i).getCode().length() == 4) {
						if (mItem.getArea().get(i).getCode().contains("000")) {
							if (mItem.getArea().get(i).getCode().substring(0, 1).equals(code.trim().substring(0, 1))) {
								mAreaItems.removeViewAt(i);
								mItem.getArea().remove(i);
							}
						} else {
							// ⓷ 2~3레벨 선택시 4레벨 전체 삭제
							if (mItem.getArea().get(i).getCode().substring(0, 4).equals(code.trim().substring(0, 4))) {
								mAreaItems.removeViewAt(i);
								mItem.getArea().remove(i);
							}
						}
					}
				}
			}

			// ⓺ 중복방지
			for (CodeItem citem : mItem.getArea()) {
				// An exact code match stops here with an alert, so the new item is not added.
				if (citem.getCode().equals(item.getCode())) {
					JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));
					return;
				}
			}
		}
		// The count reads only the list, so it can be updated before the bubble is added.
		mItem.getArea().add(item);
		setAreaCount();
		addAreaBubble(item);
	}

	/**
	 * Inflates a bubble labelled with the full name, padded 12 dp right and bottom for spacing.
	 * Its delete icon removes the view at the item's list index and then the item, so list order
	 * and FlowLayout child order must stay in step.
	 */
	private void addAreaBubble(final CodeItem item) {
		LayoutInflater lf = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RelativeLayout myView = (RelativeLayout) lf.inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12, mActivity), SystemUtil.getConvertPixel(12, mActivity));
		((TextView) myView.findViewById(R.id.txtName)).setText(item.getName_full());

		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mAreaItems.removeViewAt(mItem.getArea().indexOf(item));
				mItem.getArea().remove(item);
				setAreaCount();
			}
		});

		mAreaItems.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the area list size; any exception, such as a null list, is printed and the text is
	 * left unchanged.
	 */
	private void setAreaCount() {
		try {
			int count = mItem.getArea().size();

			txtAreaCount.setText(Integer.toString(count));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds a job item unless one with the same code is already present, in which case it alerts
	 * and returns. Unlike areas there is no prefix pruning, and addPArtBubble updates the count.
	 */
	private void setPartItem(String code, String name, String fullName) {
		final CodeItem item = new CodeItem();

		item.setCode(code);
		item.setName(name);
		item.setName_full(fullName);

		if (mItem.getPart() == null) mItem.setPart(new ArrayList<CodeItem>());

		// ⓶ 중복방지
		for (CodeItem citem : mItem.getPart()) {
			if (citem.getCode().equals(item.getCode())) {
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));
				return;
			}
		}

		mItem.getPart().add(item);

		addPArtBubble(item);
	}

	/**
	 * Same bubble layout as areas; deleting updates the job count from the list size, relying on
	 * the same index match between list and views.
	 */
	private void addPArtBubble(final CodeItem item) {
		LayoutInflater lf = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RelativeLayout myView = (RelativeLayout) lf.inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12, mActivity), SystemUtil.getConvertPixel(12, mActivity));
		((TextView) myView.findViewById(R.id.txtName)).setText(item.getName_full());

		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemsJob.removeViewAt(mItem.getPart().indexOf(item));
				mItem.getPart().remove(item);
				txtJobCount.setText(Integer.toString(mItem.getPart().size()));
			}
		});

		mItemsJob.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));

		txtJobCount.setText(Integer.toString(mItem.getPart().size()));
	}

	/**
	 * Same duplicate rule as setPartItem, applied to times.
	 */
	private void setTimeItem(String code, String name, String fullName) {
		final CodeItem item = new CodeItem();

		item.setCode(code);
		item.setName(name);
		item.setName_full(fullName);

		if (mItem.getDtime() == null) mItem.setDtime(new ArrayList<CodeItem>());

		// ⓶ 중복방지
		for (CodeItem citem : mItem.getDtime()) {
			if (citem.getCode().equals(item.getCode())) {
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));
				return;
			}
		}

		mItem.getDtime().add(item);

		addTimeBubble(item);
	}

	/**
	 * Removing the last time bubble also unchecks chkTimeExp, so the flag is never left on with no
	 * times.
	 */
	private void addTimeBubble(final CodeItem item) {
		LayoutInflater lf = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RelativeLayout myView = (RelativeLayout) lf.inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12, mActivity), SystemUtil.getConvertPixel(12, mActivity));
		((TextView) myView.findViewById(R.id.txtName)).setText(item.getName_full());

		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemsTime.removeViewAt(mItem.getDtime().indexOf(item));
				mItem.getDtime().remove(item);
				txtTimeCount.setText(Integer.toString(mItem.getDtime().size()));
				if (mItem.getDtime().size() == 0) {
					chkTimeExp.setChecked(false);
				}
			}
		});

		mItemsTime.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));

		txtTimeCount.setText(Integer.toString(mItem.getDtime().size()));
	}

	/**
	 * Same duplicate rule as setPartItem, applied to weeks.
	 */
	private void setWeekItem(String code, String name, String fullName) {
		final CodeItem item = new CodeItem();

		item.setCode(code);
		item.setName(name);
		item.setName_full(fullName);

		if (mItem.getDweek() == null) mItem.setDweek(new ArrayList<CodeItem>());

		// ⓶ 중복방지
		for (CodeItem citem : mItem.getDweek()) {
			if (citem.getCode().equals(item.getCode())) {
				JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.condition_overlap));
				return;
			}
		}

		mItem.getDweek().add(item);

		addWeekBubble(item);
	}

	/**
	 * Removing the last week bubble also unchecks chkWeekExp, so the flag is never left on with no
	 * weeks.
	 */
	private void addWeekBubble(final CodeItem item) {
		LayoutInflater lf = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		RelativeLayout myView = (RelativeLayout) lf.inflate(R.layout.view_bubble_item, null);
		myView.setPadding(0, 0, SystemUtil.getConvertPixel(12, mActivity), SystemUtil.getConvertPixel(12, mActivity));
		((TextView) myView.findViewById(R.id.txtName)).setText(item.getName_full());

		myView.findViewById(R.id.imgDelete).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mItemsWeek.removeViewAt(mItem.getDweek().indexOf(item));
				mItem.getDweek().remove(item);
				txtWeekCount.setText(Integer.toString(mItem.getDweek().size()));
				if (mItem.getDweek().size() == 0) {
					chkWeekExp.setChecked(false);
				}
			}
		});

		mItemsWeek.addView(myView, new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));

		txtWeekCount.setText(Integer.toString(mItem.getDweek().size()));
	}

	/**
	 * Login changes and pushes need no handling on this screen.
	 */
	@Override
	protected void onLogInStateChanged(boolean isLogIn, String state, String msg) {

	}

	@Override
	protected void onExecPush(HashMap<String, String> pushMap) {

	}

	/**
	 * Acts only while mIsRun is true. Request 21 adds the converted area with multi false, named
	 * by the last word of area_name. Example: "X Y Z" gives name "Z" and full name "X Y Z" plus
	 * the condition_area_full_harf text. An empty area_name shows the GPS settings message.
	 */
	@Override
	public void onMashUpCallbackSuccess(int requestCode, String result,
										Object sendObject) {
		if (mIsRun) {
			if (requestCode == 21) {
				GeoConvertDomain domain = new Gson().fromJson(result, GeoConvertDomain.class);
				if(domain!=null){
					if(domain.getArea_name()!=null && domain.getArea_name().equals("") == false) {
						String[] sName = domain.getArea_name().split(" ");
						setAreaItem(domain.getArea_code(), sName[sName.length - 1], domain.getArea_name() + " " + mActivity.getString(R.string.condition_area_full_harf), false);
					} else {
						JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.gps_setting_message));
					}
				}
			} else if (requestCode == 20) {
				SuitSaveDomain domain = new Gson().fromJson(result, SuitSaveDomain.class);
				if (domain != null) {
					// s_result "1" marks success: the set becomes state 1 with the server's
					// number, and the caller receives RESULT_OK with pParam "1". Otherwise the
					// server message is shown and the screen stays open.
					if (domain.getS_result().equals("1")) {
						// 성공
						Adbrix.retention("SuitInfoSaved", mActivity);
						Intent intent = new Intent();
						mItem.setSuit_state(1);
						mItem.setSuit_no(domain.getS_no());
						intent.putExtra("pParam", "1");
						setResult(RESULT_OK, intent);
						finish();
					} else {
						JKDialogHelper.newInstance(mActivity).alert(domain.getS_msg());
					}
					return;
				}
			} else if (requestCode == 13) {
				CommonDomain domain = new Gson().fromJson(result, CommonDomain.class);
				if (domain != null) {

					// After any parsed delete reply, alert settings tied to this set are reset,
					// then RESULT_OK is returned with an empty pParam, whereas a save returns "1".
					if (mItem.getPush_stat() == 1 || (AlramManager.getSub1(mActivity).equals("1") && AlramManager.getSub1_1(mActivity).equals(Integer.toString(mItem.getSuit_no())))) {
						AlramManager.setSub1(mActivity, "0");
						AlramManager.setSub1_1(mActivity, "");
						AlramManager.setSub1_2(mActivity, "0");
						AlramManager.setSub1_3(mActivity, "1");
					}
					Intent intent = new Intent();
					mItem.setSuit_state(1);
					intent.putExtra("pParam", "");
					setResult(RESULT_OK, intent);
					finish();
					return;
				}
			}
			// Reached for request 21 and for replies that parsed to null; releases the GPS lock.
			gpsLock = false;
		}
	}

	@Override
	public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
		// A failed request of any kind shows the frame's network error and releases gpsLock.
		if (mIsRun) {
			execNetError(resultCode, resultMessage);
			gpsLock = false;
		}
	}
}

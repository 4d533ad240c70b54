/*
 * Runs one screen that edits either a search condition set (searchMode 0) or a named suit set
 * (searchMode 1), with the mode read from the intent before the layout is bound. Intent extras
 * fill the view model first. Condition data then comes from the server, from saved instance state
 * or from resume codes, and always enters through applySearchData, which detaches the text
 * watchers and sets isReady while the view model is filled. Pickers and code popups send their
 * results back through onActivityResult, while the keyword inputs are checked live and trigger a
 * debounced count request. The search button repeats the checks, saves or checks the data on the
 * server where the mode requires it, and finishes with a result intent.
 */
package com.tellania.app.ui.search

import analytics.AnalyticsUtil
import analytics.Ga4Tracker
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.search2.AlertDialogFactory
import app.search2.SearchCodeStore
import app.ui.callback.WebViewToolbarViewModel
import app.ui.binding.DetailSearchBinding
import app.ui.binding.SearchDetailBinding
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.screen.events.SendFirebaseSuitEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.location.LocationFinder
import android.location.Location
import app.recent.LoginPreferences
import app.audience.AudienceTarget
import app.audience.SelectableItem
import app.navigation2.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import app.code.viewmodel.SearchConditionViewModel
import java.util.regex.Pattern

/**
 * Activity that is also the TextWatcher for its keyword inputs. One instance is added to two or
 * three EditTexts, so every text callback re-checks all of them, not only the one that changed.
 */
class ActDetailSearch : BaseWebActivity(), TextWatcher {

    /**
     * Taken from the "result" extra and always returned under the same key. In mode 0, an empty
     * value means the conditions must be saved on the server before finishing.
     */
    var resultValue: String = ""

    /**
     * The JVM getter is renamed so that it does not clash with the getViewModel() override below,
     * which returns this same instance to the base class.
     */
    @get:JvmName("getConditionViewModel")
    val viewModel: SearchConditionViewModel by viewModel()

    /**
     * Blocks repeated resume requests from btnGetResume. requestResumeCodes sets it, and only its
     * error branch clears it, so after a successful load later taps do nothing.
     */
    private var isResumeCall: Boolean = false
    /**
     * The pending count request for the text-change debounce. It is posted on the main-thread
     * handler below, and each new text change removes it first.
     */
    private var searchTask: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    override fun getViewModel(): SearchConditionViewModel {
        return viewModel
    }

    /**
     * Relies on searchMode having been set in performDataBinding, because the mode decides which
     * extras are read and which page view is sent.
     */
    override fun initViewModel(savedInstanceState: Bundle?) {
        viewModel.setHeaderVisible(false)
        if (viewModel.searchMode == 1) {
            // 수트
            viewModel.setTitle(getString(R.string.suit_set_title))
            viewModel.keyword = intent.getStringExtra("param") ?: ""
            viewModel.isRefreshing = intent.getBooleanExtra("param2", false)
            // Stores the received count plus one, so an intent with "count" = 2 gives 3, and a
            // missing extra gives 1.
            sourceCount = intent.getIntExtra("count", 0) + 1

            val title = getString(R.string.ga_suit_config_title)
            val url = getString(R.string.ga_suit_config_url)
            Ga4Tracker.sendPageView(title, url)
        } else {
            // 검색
            viewModel.setTitle(intent.getStringExtra("COMMON_POPUP_TITLE")?.let { if (it.isNotEmpty()) it else null } ?: getString(R.string.condition_set_title))

            viewModel.queryLiveData.value = intent.getStringExtra("value") ?: ""
            viewModel.queryString = intent.getStringExtra("param") ?: ""
            viewModel.pendingKeyword = intent.getStringExtra("PARAM_SAVED_TOAST") ?: ""
            viewModel.keywordLiveData.value = intent.getStringExtra("PARAM_SUB_INFO")?.let { if (it.isNotEmpty()) it else null } ?: getActivityContext().getString(R.string.condition_set_04)

            val title = getString(R.string.ga_condition_title)
            val url = getString(R.string.ga_condition_url)
            Ga4Tracker.sendPageView(title, url)
        }

        // These three extras are read in both modes. menuNo and listType are later sent with the
        // save, info and keyword-check requests and written into the result query.
        viewModel.menuNo = intent.getIntExtra("value2", 0)
        viewModel.listType = intent.getIntExtra("value3", 0)
        resultValue = intent.getStringExtra("result") ?: ""

        // On a fresh start, the five cached code tables must all be present before conditions
        // load. If any one is null or empty, all of them are fetched and stored first. If that
        // fetch fails, the error is only printed and loadConditionData is not called.
        if (savedInstanceState == null) {
            val region = SearchCodeStore.regionJson
            val station = SearchCodeStore.stationJson
            val city = SearchCodeStore.cityJson
            val tab = SearchCodeStore.tabJson
            val group = SearchCodeStore.groupJson
            if (region.isNullOrEmpty() || station.isNullOrEmpty() || city.isNullOrEmpty() ||
                tab.isNullOrEmpty() || group.isNullOrEmpty()) {
                getApiManager().requestPassSearchCodes()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); loadConditionData(null) }, { error -> error.printStackTrace() })
                        .let { addDisposable(it) }
            } else {
                loadConditionData(null)
            }
        } else {
            // Reads the keys written in onSaveInstanceState. If the saved JSON string is empty,
            // Gson returns null, and loadConditionData then fetches from the server as on a fresh
            // start.
            val searchDataStr = savedInstanceState.getString("param2", "")
            viewModel.isModified = savedInstanceState.getBoolean("param3", false)

            val searchData = Gson().fromJson(searchDataStr, AudienceTarget::class.java)
            loadConditionData(searchData)
        }

        // Either event can arrive from elsewhere in the app. A suit event closes this screen with
        // a null result, and a hide-keyboard event drops focus and the keyboard.
        ScreenEventBus.observeType(SendFirebaseSuitEvent::class.java)
                .subscribe { finishWithResult(null) }
                .let { addDisposable(it) }

        ScreenEventBus.observeType(HideKeyboard::class.java)
                .subscribe { onScrollChange() }
                .let { addDisposable(it) }
    }

    private var sourceCount: Int = 0

    /**
     * Handles clicks by view id. Each branch either opens a picker or popup whose answer returns
     * through a dialog callback or onActivityResult, or changes the view model directly.
     */
    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                // Back sends an analytics click only in search mode. It then finishes without
                // calling setResult.
                if (viewModel.searchMode == 0) {
                    // 검색
                    val title = getString(R.string.ga_condition_title)
                    val url = getString(R.string.ga_condition_url)

                    AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "조건상단", "뒤로가기")
                }
                finish()
            }
            // Reset asks for confirmation in both modes. Search mode calls requestConditionInit()
            // after hiding the keyboard. Suit mode shows a message chosen by isModified and calls
            // requestConditionInit(false).
            R.id.btnPopupText -> {
                if (viewModel.searchMode == 0) {
                    // 검색
                    val title = getString(R.string.ga_condition_title)
                    val url = getString(R.string.ga_condition_url)

                    AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "조건상단", "초기화")

                    val message = getActivityContext().getString(R.string.suit_del_1)
                    val positiveBtn = getActivityContext().getString(R.string.btn_ok)
                    val negativeBtn = getActivityContext().getString(R.string.btn_cancel)

                    AlertDialog.Builder(getActivityContext()).apply {
                        setTitle(null)
                        setCancelable(false)
                        setMessage(message)
                        setPositiveButton(positiveBtn) { dialog2, which ->
                            onScrollChange()

                            // user가 "확인" 을 클릭했을 경우
                            viewModel.requestConditionInit()
                        }
                        setNegativeButton(negativeBtn) { dialog, which ->
                            // user가 "취소" 를 클릭했을 경우
                        }
                    }.show()
                } else {
                    val message = getString(if (viewModel.isModified) R.string.suit_del_2 else R.string.suit_del_0)
                    val positiveBtn = getActivityContext().getString(R.string.btn_ok)
                    val negativeBtn = getActivityContext().getString(R.string.btn_cancel)

                    AlertDialog.Builder(getActivityContext()).apply {
                        setTitle(null)
                        setCancelable(false)
                        setMessage(message)
                        setPositiveButton(positiveBtn) { dialog2, which ->
                            // user가 "확인" 을 클릭했을 경우
                            viewModel.requestConditionInit(false)
                        }
                        setNegativeButton(negativeBtn) { dialog, which ->
                            // user가 "취소" 를 클릭했을 경우
                        }
                    }.show()
                }
            }
            // Builds the age picker list. Index 0 is the hint text and indexes 1 to 71 hold the
            // ages 10 to 80, so age n sits at index n - 9 (for example, "25" is at index 16). A
            // stored value that is not in the list, or no value, preselects index 0.
            R.id.btnAge -> {
                // 연령
                val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(getActivityContext(), R.style.AppTheme_Dialog_white))
                val ageList = ArrayList<CharSequence>().apply {
                    add(getActivityContext().getString(R.string.condition_age_hiht))

                    for (age in 10..80) {
                        add(age.toString())
                    }
                }
                val currentAge = viewModel.ageFilter.searchText.value
                val selectedAge = if (!currentAge.isNullOrEmpty()) {
                    val index = ageList.indexOfFirst {
                        it == currentAge
                    }
                    if (index > -1) {
                        index
                    } else {
                        0
                    }
                } else {
                    0
                }
                builder.setSingleChoiceItems(ageList.toTypedArray(), selectedAge, DialogInterface.OnClickListener { dialog, which ->
                    onScrollChange()
                    // Choosing index 0 stores the hint text itself as the age. At search time it
                    // does not parse as an integer, becomes 0, and fails the 10..80 check.
                    viewModel.ageFilter.searchText.value = ageList[which].toString()
                    dialog.dismiss()
                })

                val alertDialog = builder.create()
                alertDialog.show()
            }
            // The first-use recommendation applies only when the corp type is 0, with a separate
            // preference key for each mode. The first tap finds the flag unset, stores true, and
            // sends userRecommend 1. Later taps send 0. The popup's answer returns with request
            // code 0.
            R.id.btnArea -> {
                // 근무지역
                var preFirstKey = ""
                if (LoginPreferences.getCorpType(getActivityContext()) == 0) {
                    if (viewModel.searchMode == 0) {
                        preFirstKey = "IS_FIRST_USER_AREA"
                    } else {
                        preFirstKey = "IS_FIRST_USER_AREA_SUIT"
                    }
                }
                val _isFirst: Boolean = if (preFirstKey.isNotEmpty()) !PrefsHelper.getPrefs(getActivityContext()).getBoolean(preFirstKey, false) else false
                if (_isFirst) {
                    val prefs = PrefsHelper.getPrefs(getActivityContext())
                    val editor = prefs.edit()
                    editor.putBoolean(preFirstKey, true)
                    editor.apply()
                }

                // The items and maxCount LiveData must already hold values, or the !! throws. A
                // sortCode of "-1" turns the bar option off, and "1" marks it on.
                Navigator.openCodeSearchPopup(getActivityContext(), 0, getActivityContext().getString(R.string.condition_area_title02), selectList = viewModel.categoryFilter.items.value!! as ArrayList<SelectableItem>,
                        count = viewModel.categoryFilter.maxCount.value!!, useBar = viewModel.sortCode != "-1",
                        isBar = ("1" == viewModel.sortCode), userRecommend = if (_isFirst == true) 1 else 0, requestCode = 0)
            }
            // Same first-use logic as the area button, with one more condition: it applies only
            // while no sub-category is selected. It sends userRecommend 5 and returns with request
            // code 1.
            R.id.btnPart -> {
                // 업직종
                var preFirstKey = ""
                if (LoginPreferences.getCorpType(getActivityContext()) == 0) {
                    if (viewModel.subCategoryFilter.getSelectedCount() == 0) {
                        if (viewModel.searchMode == 0) {
                            preFirstKey = "IS_FIRST_USER_PART"
                        } else {
                            preFirstKey = "IS_FIRST_USER_PART_SUIT"
                        }
                    }
                }

                val _isFirst: Boolean = if (preFirstKey.isNotEmpty()) !PrefsHelper.getPrefs(getActivityContext()).getBoolean(preFirstKey, false) else false
                if (_isFirst) {
                    val prefs = PrefsHelper.getPrefs(getActivityContext())
                    val editor = prefs.edit()
                    editor.putBoolean(preFirstKey, true)
                    editor.apply()
                }

                Navigator.openCodeSearchPopup(
                    getActivityContext(),
                    2,
                    getActivityContext().getString(R.string.condition_job_title1),
                    selectList = viewModel.subCategoryFilter.items.value!! as ArrayList<SelectableItem>,
                    count = viewModel.subCategoryFilter.maxCount.value!!,
                    useBar = viewModel.displayType != "-1",
                    isBar = ("1" == viewModel.displayType),
                    userRecommend = if (_isFirst == true) 5 else 0,
                    requestCode = 1
                )
            }
            // Shows loading only when a LocationFinder is available. Both callbacks just clear the
            // loading state, and the found location is not applied to any filter in this branch.
            R.id.btnCurrentArea -> {
                // 현재 위치
                var locationFinder: LocationFinder? = requireLocationFinder
                if (locationFinder != null) {
                    viewModel.setLoading(true)
                    locationFinder.requestLocation(getActivityContext(), object : LocationFinder.LocationResultListener {
                        override fun onLocationFound(location: Location) {
                            viewModel.setLoading(false)
                        }

                        override fun onCancel() {
                            viewModel.setLoading(false)
                        }
                    }, null, false)
                }
            }
            // A view tag of 0 opens the start-time picker (request code 2), and any other tag
            // opens the end-time picker (request code 3). Each preselects the current code from
            // secondItems, which must hold at least two entries.
            R.id.btnTimeCustom -> {
                // 시간 직접선택
                if (view.getTag() == 0) {
                    Navigator.openCodeSearchPicker(getActivityContext(), getString(R.string.condition_time_start), getActivityContext().getResources().getStringArray(R.array.code_custom_time1),
                            viewModel.workTimeFilter.secondItems.value!!.get(0).code, 2)
                } else {
                    Navigator.openCodeSearchPicker(getActivityContext(), getString(R.string.condition_time_end), getActivityContext().getResources().getStringArray(R.array.code_custom_time2),
                            viewModel.workTimeFilter.secondItems.value!!.get(1).code, 3)
                }
            }

            // The three clear buttons hide themselves in a posted runnable, so the change runs
            // after the current click dispatch.
            R.id.deleteName -> {
                view.post(Runnable { view.visibility = View.GONE })
            }
            R.id.deleteText -> {
                view.post(Runnable { view.visibility = View.GONE })
            }
            R.id.deleteText2 -> {
                view.post(Runnable { view.visibility = View.GONE })
            }

            R.id.btnGetResume -> {
                if (viewModel.searchMode == 0) {
                    val title = getString(R.string.ga_condition_title)
                    val url = getString(R.string.ga_condition_url)
                    AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "조건상단", "이력서불러오기")
                }

                if (!isResumeCall) {
                    requestResumeCodes(false)
                }
            }
            // Validation stops at the first failure and shows one dialog. Mode-specific checks run
            // first, then the keyword, age and work-time checks shared by both modes, and only
            // then is anything submitted.
            R.id.btnSearch -> {
                val finalDatas = viewModel.buildSearchData()

                if (viewModel.searchMode == 1) {
                    // A suit must have a name that passes the character pattern and has at most 10
                    // characters. For example, an 11-letter name passes the pattern but fails the
                    // length check.
                    if (finalDatas.suitName.isEmpty()) {
                        showErrorDialog(R.string.condition_chk_name, editText = getKeywordEditText(0))

                        return
                    }

                    // The pattern accepts digits, Latin letters, Hangul jamo and syllables, and
                    // whitespace. Because of the *, an empty name also matches, which is why
                    // emptiness is checked first.
                    val pattern = Pattern.compile("[0-9|a-z|A-Z|\u3131-\u314e|\u314f-\u3163|\uac00-\ud79d|\\s]*")
                    val matcher = pattern.matcher(finalDatas.suitName)
                    var errorMsg = 0
                    if (!matcher.matches()) {
                        errorMsg = R.string.condition_chk_word
                    } else if (finalDatas.suitName.length > 10) {
                        errorMsg = R.string.condition_chk_name2
                    }
                    if (errorMsg != 0) {
                        showErrorDialog(errorMsg, editText = getKeywordEditText(0))

                        return
                    }

                    // Unless isAreaExp is set, a suit needs at least one area, and gender and age
                    // must be chosen.
                    if (!finalDatas.isAreaExp && finalDatas.area.size == 0) {
                        showErrorDialog(R.string.condition_chk_area)

                        return
                    }
                    if (finalDatas.gender.isNullOrEmpty()) {
                        showErrorDialog(R.string.condition_gender_no_select, getScrollTopForField("5"))

                        return
                    }

                    if (finalDatas.age.isNullOrEmpty()) {
                        showErrorDialog(R.string.condition_age_no_select, getScrollTopForField("4"))

                        return
                    }
                } else {
                    val title = getString(R.string.ga_condition_title)
                    val url = getString(R.string.ga_condition_url)
                    AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "조건하단", "검색")

                    // In search mode, gender and age are required only when their isGenderExp or
                    // isAgeExp flag is set. On failure, the filter's checks are cleared before the
                    // dialog is shown.
                    if (finalDatas.isGenderExp && finalDatas.gender.isNullOrEmpty()) {
                        viewModel.genderFilter.setAllChecked(false)
                        showErrorDialog(R.string.condition_gender_no_select, getScrollTopForField("5"))

                        return
                    }

                    if (finalDatas.isAgeExp && finalDatas.age.isNullOrEmpty()) {
                        viewModel.ageFilter.setAllChecked(false)
                        showErrorDialog(R.string.condition_age_no_select, getScrollTopForField("4"))

                        return
                    }
                }

                // Both keyword fields follow the same rules as the live check in onTextChanged:
                // only the listed characters are allowed, and the limit is 20 characters. Each
                // failure names its own field, so that OK focuses that field.
                if (finalDatas.incKwd.length > 0) {
                    val pattern = Pattern.compile("^[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3a-zA-Z0-9\\[\\]()\u321c\u3214.\u2219/+\\-#%& ]*")
                    val matcher = pattern.matcher(finalDatas.incKwd)
                    if (!matcher.matches()) {
                        showErrorDialog(R.string.search_check_err, getScrollTopForField("9"), getKeywordEditText(1))

                        return
                    }

                    if (finalDatas.incKwd.length > 20) {
                        showErrorDialog(R.string.condition_key_chk_key, getScrollTopForField("9"), getKeywordEditText(1))

                        return
                    }
                }
                if (finalDatas.eptKwd.length > 0) {
                    val pattern = Pattern.compile("^[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3a-zA-Z0-9\\[\\]()\u321c\u3214.\u2219/+\\-#%& ]*")
                    val matcher = pattern.matcher(finalDatas.eptKwd)
                    if (!matcher.matches()) {
                        showErrorDialog(R.string.search_check_err, getScrollTopForField("9"), getKeywordEditText(2))

                        return
                    }

                    if (finalDatas.eptKwd.length > 20) {
                        showErrorDialog(R.string.condition_key_chk_key, getScrollTopForField("9"), getKeywordEditText(2))

                        return
                    }
                }

                // An empty or null age skips the range check. In suit mode an empty age was
                // already rejected above, so this only lets a search without age through.
                if (finalDatas.age.isNullOrEmpty()) {
                } else {
                    // A non-empty age that does not parse as an integer counts as 0. It must
                    // also lie in 10..80, the same range the age picker offers.
                    val inputAge = finalDatas.age?.toIntOrNull() ?: 0
                    if (inputAge < 10 || inputAge > 80) {
                        showErrorDialog(R.string.condition_chk_age2, getScrollTopForField("4"))

                        return
                    }
                }

                // When the custom-time flag is on, exactly one selected entry is rejected.
                // onActivityResult marks an entry selected only when its code is non-empty, so a
                // start without an end (or the reverse) gives a count of 1 and fails, while zero
                // or two passes.
                if (viewModel.workTimeFilter.secondaryFlag.value == true && viewModel.workTimeFilter.getSecondSelectedCount() == 1) {
                    showErrorDialog(R.string.condition_time_art, getScrollTopForField("8"))

                    return
                }

                if (viewModel.searchMode == 0) {
                    if (finalDatas.incKwd.length > 0) {
                        val label = finalDatas.incKwd
                        val title = getString(R.string.ga_condition_title)
                        val url = getString(R.string.ga_condition_url)
                        // LABEL 값 = 사용자가 포함키워드에 입력한 키워드
                        AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "키워드포함", label)
                    }

                    if (finalDatas.eptKwd.length > 0) {
                        val label = finalDatas.eptKwd
                        val title = getString(R.string.ga_condition_title)
                        val url = getString(R.string.ga_condition_url)
                        // LABEL 값 = 사용자가 제외키워드에 입력한 키워드
                        AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "키워드제외", label)
                    }

                    // Without a result value, the conditions are saved on the server, and the
                    // screen finishes with freshly built data. On error, the search button and
                    // header are turned back on so the user can retry.
                    if (resultValue.isEmpty()) {
                        // 저장
                        viewModel.setHeaderVisible(false)
                        // Turning the button off before the request stops a second tap from
                        // sending the request again while it runs.
                        viewModel.setSearchEnabled(false)

                        getApiManager().requestConditionSave(viewModel.menuNo, viewModel.listType, finalDatas.toMap("", false))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ data ->
                                    finishWithResult(viewModel.buildSearchData())
                                }, { error ->
                                    error.printStackTrace()
                                    viewModel.handleError(error, true)
                                    viewModel.setSearchEnabled(true)
                                    viewModel.setHeaderVisible(true)
                                })
                                .let { addDisposable(it) }
                        return
                    }

                    viewModel.setHeaderVisible(false)
                    viewModel.setSearchEnabled(false)

                    // The keyword check runs only when the query value is not "9" and an include
                    // keyword exists. Its outcome is ignored, because success and failure both
                    // finish with the same data.
                    if (viewModel.queryLiveData.value != "9" && finalDatas.incKwd.isNotEmpty()) {
                        getApiManager().requestConditionKeywordCheck(finalDatas.incKwd, finalDatas.age ?: "", viewModel.menuNo)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ data ->
                                    finishWithResult(finalDatas)
                                }, { error ->
                                    finishWithResult(finalDatas)
                                })
                                .let { addDisposable(it) }
                        return
                    }
                    finishWithResult(finalDatas)
                } else {
                    // A suit is saved with the original keyword, and the screen finishes with a
                    // null result, so finishWithResult returns the keyword instead of a query.
                    viewModel.setSearchEnabled(false)
                    viewModel.setHeaderVisible(false)

                    getApiManager().requestSuitSave(finalDatas, viewModel.keyword)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ data ->
                                finishWithResult(null)
                            }, { error ->
                                error.printStackTrace()
                                viewModel.handleError(error, true)
                                viewModel.setSearchEnabled(true)
                                viewModel.setHeaderVisible(true)
                            })
                            .let { addDisposable(it) }
                }
            }
            // Reads the school options from the cached tab JSON, and uses an empty list if that
            // JSON is missing or unparsable. The preselected index is the option whose code equals
            // the first item of agreementFilter, or 0 when there is no match.
            R.id.spSchool -> {
                val tabJson = SearchCodeStore.tabJson
                val mList = try {
                    if (!tabJson.isNullOrEmpty()) {
                        Gson().fromJson<ArrayList<SelectableItem>>(tabJson, object : TypeToken<ArrayList<SelectableItem>>() {

                        }.type)
                    } else {
                        arrayListOf()
                    }
                } catch (e: Exception) {
                    arrayListOf()
                }

                val builder = AlertDialog.Builder(ContextThemeWrapper(getActivityContext(), R.style.AppTheme_Dialog_white))
                val arrItems: ArrayList<CharSequence> = ArrayList()
                var schoolCode = "0"
                var selectStatusValue = 0
                for ((index, tabCode) in mList.withIndex()) {
                    arrItems.add(tabCode.name)

                    val tempLists = viewModel.agreementFilter.items.value as? ArrayList<SelectableItem>
                    if (tempLists?.isNotEmpty() == true) {
                        schoolCode = tempLists[0].code
                        if (schoolCode == tabCode.code) {
                            selectStatusValue = index
                        }
                    }
                }

                builder.setTitle(getActivityContext().getString(R.string.condition_school_hint))
                builder.setSingleChoiceItems(arrItems.toTypedArray(), selectStatusValue, DialogInterface.OnClickListener { dialog, which ->
                    viewModel.agreementFilter.items.value = arrayListOf(mList[which])
                    dialog.dismiss()
                })

                val alertDialog = builder.create()

                alertDialog.show()
            }
        }
    }

    override fun onPageAction(sendObject: String, optionInfo: Boolean) {
    }

    override fun performDataBinding() {
        // searchMode has to be read from the intent before super.performDataBinding(), because
        // getLayoutId(), getKeywordEditText() and getScrollTopForField() all pick the layout or
        // binding class from it. 0 is the search screen and 1 is the suit screen.
        viewModel.searchMode = intent.getIntExtra("type", 0)

        super.performDataBinding()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Re-checks every watched field on any text change. The suit name (mode 1 only) and both
     * keywords are checked against the same patterns and limits as btnSearch, and a field's error
     * is cleared only when it passes.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (viewModel.searchMode == 1) {
            viewModel.extraFilter.searchText.value?.let { value ->
                try {
                    val pattern = Pattern.compile("[0-9|a-z|A-Z|\u3131-\u314e|\u314f-\u3163|\uac00-\ud79d|\\s]*")
                    val matcher = pattern.matcher(value)
                    if (!matcher.matches()) {
                        getKeywordEditText(0).error = getActivityContext().getString(R.string.condition_key_chk_word)
                    } else if (value.length > 10) {
                        getKeywordEditText(0).error = getActivityContext().getString(R.string.condition_key_chk_name2)
                    } else {
                        getKeywordEditText(0).error = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        viewModel.locationFilter.searchText.value?.let { value ->
            try {
                val pattern = Pattern.compile("^[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3a-zA-Z0-9\\[\\]()\u321c\u3214.\u2219/+\\-#%& ]*")
                val matcher = pattern.matcher(value)
                if (!matcher.matches()) {
                    getKeywordEditText(1).error = getActivityContext().getString(R.string.search_check_err)
                } else if (value.length > 20) {
                    getKeywordEditText(1).error = getActivityContext().getString(R.string.condition_key_chk_key)
                } else {
                    getKeywordEditText(1).error = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.locationFilter.extraText.value?.let { value ->
            try {
                val pattern = Pattern.compile("^[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3a-zA-Z0-9\\[\\]()\u321c\u3214.\u2219/+\\-#%& ]*")
                val matcher = pattern.matcher(value)
                if (!matcher.matches()) {
                    getKeywordEditText(2).error = getActivityContext().getString(R.string.search_check_err)
                } else if (value.length > 20) {
                    getKeywordEditText(2).error = getActivityContext().getString(R.string.condition_key_chk_key)
                } else {
                    getKeywordEditText(2).error = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Debounce: the condition count is requested 500ms after the last change
        searchTask?.let { handler.removeCallbacks(it) }
        // While applySearchData is filling the view model, isReady is true, so text changes caused
        // by the load post no count request. For example, typing three characters 200 ms apart
        // leaves only the last task, which runs 500 ms after the final keystroke.
        if (!viewModel.isReady) {
            searchTask = Runnable { viewModel.requestConditionCount() }
            handler.postDelayed(searchTask!!, 500)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Request codes 0 and 1 return before super.onActivityResult, while codes 2 and 3 fall through
     * to it. A result that is not OK or has no data changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 근무지
            0 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing "checked" extra counts as true, so sortCode is then set from
                    // "checked2", which also defaults to true and gives "1".
                    if (data.getBooleanExtra("checked", true)) {
                        viewModel.sortCode = if (data.getBooleanExtra("checked2", true)) "1" else "0"
                    }

                    // An empty code string leaves the area filter and count untouched. Otherwise
                    // each returned item is reset to type 0 before it is stored, and a count
                    // request follows.
                    val jobinfoJson = data.getStringExtra("code") ?: ""
                    if (jobinfoJson.isNotEmpty()) {
                        var mSelList: ArrayList<SelectableItem> =
                                Gson().fromJson<ArrayList<SelectableItem>?>(jobinfoJson, AreaListTypeToken().type) ?: arrayListOf()

                        mSelList.forEach {
                            it.type = 0
                        }

                        if (mSelList.isNotEmpty()) {
                            // The analytics label joins the area names with "/" and adds a suffix
                            // when sortCode is "1". For example, two areas A and B give "A/B"
                            // followed by the suffix.
                            var label = mSelList.joinToString(separator = "/") { it.name }

                            if (viewModel.sortCode == "1") {
                                label += "/유사동묶기"
                            }
                            val title = getString(R.string.ga_condition_title)
                            val url = getString(R.string.ga_condition_url)

                            AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "근무지역", label)
                        }
                        viewModel.categoryFilter.setItems(mSelList)
                        viewModel.requestConditionCount()
                    }
                }
                return
            }
            // 업직종
            1 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A type of 2 from the job popup closes this screen without setting a result.
                    if (data.getIntExtra("type", -1) == 2) {
                        finish()

                        return
                    }

                    if (data.getBooleanExtra("checked", true)) {
                        viewModel.displayType = if (data.getBooleanExtra("checked2", true)) "1" else "0"
                    }

                    val jobinfoJson = data.getStringExtra("code") ?: ""
                    if (jobinfoJson.isNotEmpty()) {
                        var mSelList: ArrayList<SelectableItem> =
                                Gson().fromJson<ArrayList<SelectableItem>?>(jobinfoJson, JobListTypeToken().type) ?: arrayListOf()

                        mSelList.forEach {
                            it.type = 0
                        }

                        if (mSelList.isNotEmpty()) {
                            var label = mSelList.joinToString(separator = "/") { it.name }

                            // The suffix is added when displayType is "0", the opposite of the
                            // area branch, which adds its suffix on "1".
                            if (viewModel.displayType == "0") {
                                label += "/Bar알바제외"
                            }
                            val title = getString(R.string.ga_condition_title)
                            val url = getString(R.string.ga_condition_url)

                            AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "업직종", label)
                        }
                        viewModel.subCategoryFilter.setItems(mSelList)
                        viewModel.requestConditionCount()
                    }
                }
                return
            }
            // 직접선택(시작시간)
            2 -> {
                // Rebuilds the two-entry time pair with the new start and keeps the current end.
                // Each entry is type 3 and is selected only when its code is non-empty. data!!
                // throws if an OK result comes back without an intent.
                if (resultCode == Activity.RESULT_OK) {
                    val mSelList: ArrayList<SelectableItem> = ArrayList()

                    val startTime = data!!.getStringExtra("code") ?: ""

                    val startValue: SelectableItem = SelectableItem(startTime, startTime)
                    startValue.isSelected = !startValue.code.equals("")
                    startValue.type = 3
                    mSelList.add(startValue)

                    val endValue: SelectableItem = SelectableItem(viewModel.workTimeFilter.secondItems.value!![1].code, viewModel.workTimeFilter.secondItems.value!![1].code)
                    endValue.isSelected = !endValue.code.equals("")
                    endValue.type = 3
                    mSelList.add(endValue)

                    viewModel.workTimeFilter.secondItems.value = mSelList
                    // When neither time has a code, all work-time checks are cleared.
                    if (viewModel.workTimeFilter.getSecondSelectedCount() == 0) {
                        viewModel.workTimeFilter.setAllChecked(false)
                    }

                    viewModel.requestConditionCount()
                }
            }
            // 직접선택(종료시간)
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mSelList: ArrayList<SelectableItem> = ArrayList()

                    val endTime = data!!.getStringExtra("code") ?: ""

                    val startValue: SelectableItem = SelectableItem(viewModel.workTimeFilter.secondItems.value!![0].code, viewModel.workTimeFilter.secondItems.value!![0].code)
                    startValue.isSelected = !startValue.code.equals("")
                    startValue.type = 3
                    mSelList.add(startValue)

                    val endValue: SelectableItem = SelectableItem(endTime, endTime)
                    endValue.isSelected = !endValue.code.equals("")
                    endValue.type = 3
                    mSelList.add(endValue)

                    // The list always has two entries here, so in search mode the time analytics
                    // event is sent on every end-time pick.
                    val size = mSelList.size
                    if (size > 1) {
                        try {
                            if (viewModel.searchMode == 0) {
                                val label = "직접 선택>${startValue.name}~${endValue.name}"
                                val title = getString(R.string.ga_condition_title)
                                val url = getString(R.string.ga_condition_url)
                                // LABEL 값 -> 근무시간 >직접선택>06:00~09:00 와 같은 형태
                                AnalyticsUtil.sendClickEvent(this, "검색조건_MO", "근무시간", label)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    viewModel.workTimeFilter.secondItems.value = mSelList

                    if (viewModel.workTimeFilter.getSecondSelectedCount() == 0) {
                        viewModel.workTimeFilter.setAllChecked(false)
                    }

                    viewModel.requestConditionCount()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each removal is wrapped on its own, so a failure while resolving one field does not skip the
     * others.
     */
    override fun onDestroy() {
        try {
            getKeywordEditText(1).removeTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            getKeywordEditText(2).removeTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (viewModel.searchMode == 1) {
            try {
                getKeywordEditText(0).removeTextChangedListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return if (viewModel.searchMode == 0) R.layout.activity_detail_search else R.layout.activity_detail_search_suit
    }

    /**
     * Hides the soft keyboard for the focused view and clears its focus. Nothing happens when no
     * view has focus.
     */
    private fun onScrollChange() {
        // 키보드 강제로 숨김.
        try {
            val mgr = getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val activity = getActivityContext()
            val nowF = activity.currentFocus
            if (nowF != null) {
                mgr.hideSoftInputFromWindow(nowF.windowToken, 0)
                nowF.clearFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the current conditions as JSON plus the modified flag, under the keys that
     * initViewModel reads when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("param2", Gson().toJson(viewModel.buildSearchData()))
        outState.putBoolean("param3", viewModel.isModified)

        super.onSaveInstanceState(outState)
    }

    /**
     * Anonymous TypeToken subclasses keep the generic list type at runtime, which Gson needs to
     * build an ArrayList of SelectableItem.
     */
    class AreaListTypeToken : TypeToken<ArrayList<SelectableItem>>()

    class JobListTypeToken : TypeToken<ArrayList<SelectableItem>>()

    /**
     * Maps a field number to an input for each binding. In mode 0, 2 is the location input and
     * every other number, including 0, gives the keyword input. In mode 1, 1 is the keyword input,
     * 2 is the location input, and anything else gives the list input used for the suit name.
     */
    private fun getKeywordEditText(type: Int): EditText {
        return if (viewModel.searchMode == 0) {
            when (type) {
                2 -> (binding as DetailSearchBinding).keywordSearch.locationInput
                else -> (binding as DetailSearchBinding).keywordSearch.keywordInput
            }
        } else {
            when (type) {
                1 -> (binding as SearchDetailBinding).contentView.keywordInput
                2 -> (binding as SearchDetailBinding).contentView.locationInput
                else -> (binding as SearchDetailBinding).listView.input
            }
        }
    }

    /**
     * Always returns RESULT_OK with the "result" extra. In search mode with data, "param" holds a
     * query such as "MenuNo=3&ListType=1&key=value" built from toMap. With null data, "param" is
     * left out, but the toast is still shown. In suit mode, "param" is the keyword.
     */
    fun finishWithResult(finalData: AudienceTarget?) {
        val intent = Intent().apply {
            putExtra("result", resultValue)
        }
        if (viewModel.searchMode == 0) {
            // 검색
            if (finalData != null) {
                val param = StringBuilder()
                param.append("MenuNo=${viewModel.menuNo}&ListType=${viewModel.listType}")

                val entries = finalData.toMap("", false)
                for (entry in entries) {
                    param.append("&${entry.key}=${entry.value}")
                }
                intent.putExtra("param", param.toString())
            }

            // A non-empty pending keyword from the intent replaces the default toast text.
            val toastText = if (viewModel.pendingKeyword.isNotEmpty()) viewModel.pendingKeyword else getActivityContext().getString(R.string.condition_search_toast)
            Toast.makeText(getActivityContext(), toastText, Toast.LENGTH_SHORT).show()
        } else {
            // 수트
            intent.apply {
                putExtra("param", viewModel.keyword)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        getActivityContext().finish()
    }

    /**
     * Converts a section tag ("4" age, "5" gender, "8" time, "9" keywords in search mode, with
     * other sections in suit mode) into that section's top position. Any other tag gives 0.
     */
    fun getScrollTopForField(tag: String): Int {
        if (viewModel.searchMode == 0) {
            val screen = binding as DetailSearchBinding
            return when (tag) {
                "4" -> screen.ageSearch.root.top
                "5" -> screen.genderSearch.root.top
                "8" -> screen.timeSearch.root.top
                "9" -> screen.keywordSearch.root.top
                else -> 0
            }
        } else {
            val screen = binding as SearchDetailBinding
            return when (tag) {
                "4" -> screen.categoryView.root.top
                "5" -> screen.footerView.root.top
                "8" -> screen.sortView.root.top
                "9" -> screen.contentView.root.top
                else -> 0
            }
        }
    }

    /**
     * On success, the fetched data goes to loadConditionData and then, as it is non-null, straight
     * to applySearchData. The "1" argument is sent only in suit mode.
     */
    fun requestResumeCodes(banner: Boolean) {
        isResumeCall = true
        if (banner) {
            viewModel.setHeaderVisible(false)
        }

        getApiManager().requestCodeDataFromResume(if (viewModel.searchMode == 1) "1" else "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this@ActDetailSearch::loadConditionData, { error ->
                    isResumeCall = false
                })
                .let { addDisposable(it) }
    }

    /**
     * Shows a message with a single OK button, which moves focus to the given field when one is
     * passed.
     */
    fun showErrorDialog(msgres: Int, top: Int = 0, editText: EditText? = null) {
        AlertDialogFactory(getActivityContext()).createWithOk(getActivityContext().getString(msgres),
                DialogInterface.OnClickListener { _, _ -> editText?.requestFocus() }
        )
    }

    /**
     * Null data means the data must be fetched first: the condition info for menuNo in search
     * mode, or the suit response for the keyword in suit mode. Fetch errors are only printed, so
     * the screen stays unfilled.
     */
    fun loadConditionData(searchData: AudienceTarget?) {
        if (searchData == null) {
            if (viewModel.searchMode == 0) {
                getApiManager().requestConditionInfo(viewModel.menuNo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            applySearchData(data, false)
                        }, { error ->
                            error.printStackTrace()
                        })
                        .let { addDisposable(it) }
                return
            }
            getApiManager().requestSuitRemove(viewModel.keyword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        applySearchData(data, false)
                    }, { error ->
                        error.printStackTrace()
                    })
                    .let { addDisposable(it) }
            return
        }
        applySearchData(searchData, false)
    }

    /**
     * isReady is set before anything else so that text changes made while filling the view model
     * post no count request. The watchers are detached before setSearchData and re-added after it,
     * so the load itself triggers no validation. _countData!! throws on null.
     */
    fun applySearchData(_countData: AudienceTarget?, isBack: Boolean) {
        viewModel.isReady = true

        try {
            getKeywordEditText(1).removeTextChangedListener(this)
            getKeywordEditText(2).removeTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (viewModel.searchMode == 1) {
            try {
                getKeywordEditText(0).removeTextChangedListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.setSearchData(_countData!!)

        getKeywordEditText(1).addTextChangedListener(this)
        getKeywordEditText(2).addTextChangedListener(this)
        if (viewModel.searchMode == 1) {
            getKeywordEditText(0).addTextChangedListener(this)
        }

        viewModel.setHeaderVisible(true)

        // Every call shown here passes isBack = false, so 300 ms later count requests on typing
        // resume.
        Handler().postDelayed({ // onScrollChange 지나가고 난후 isReady를 해지해야함.
            viewModel.isReady = isBack
        }, 300)

        onScrollChange()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}

/*
 * Shows a popup where the user picks codes of one kind, with a search box that filters them, and
 * returns the picks to the caller. performDataBinding sets the selection mode and count from the
 * launching intent. initViewModel then restores earlier selections and either fetches code data
 * into SearchCodeStore or uses what is already cached. Both paths end in showFragment, which puts
 * the fragment for that mode into layContainer. Typing filters the fragment's current items
 * through filterCodes into the view model. submitResult or the close buttons end the activity with
 * a result, and onSaveInstanceState writes the keys that initViewModel and showFragment read back
 * after recreation.
 */
package com.tellania.app.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import app.api2.ApiManager
import app.ui.base.BaseWebActivity
import app.code.viewmodel.CodeSelectViewModel
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.ListScreenBinding
import app.codeselect.CodeSelectFragment
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util.Logger2 as Logger
import app.audience.SelectableItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search2.SearchCodeStore
import app.util.ToastMaker
import app.ui.callback.WebViewToolbarViewModel

/**
 * Also acts as the TextWatcher for its own search field; only onTextChanged does any work.
 */
class ActCodeSearchPopup : BaseWebActivity(),
    TextWatcher {

    /**
     * Holds the selected codes, the mode, the count and the flags that decide which extras go into
     * the result.
     */
    val mViewModel: CodeSelectViewModel by viewModel()

    override fun getWebContainer(): FrameLayout? = null
    override fun getLayoutId(): Int = R.layout.activity_code_select_popup
    override fun getViewModel(): WebViewToolbarViewModel = mViewModel
    /**
     * Casts the base binding, so the layout from getLayoutId must inflate to ListScreenBinding.
     */
    override val binding: ListScreenBinding get() = getBinding2() as ListScreenBinding

    /**
     * Stays DEFAULT_TYPE (0) unless a fresh launch passes "userRecommend"; any other value makes
     * loadUserRecommend send its request.
     */
    var userRecommend: Int = DEFAULT_TYPE

    /**
     * Close buttons end with RESULT_CANCELED and no data; btnOk goes through submitResult, which
     * can keep the popup open.
     */
    override fun onViewReady(v: View) {
        when (v.id) {
            R.id.iv_close, R.id.btnClose -> {
                activityContext.setResult(Activity.RESULT_CANCELED)
                activityContext.finish()
            }

            R.id.btnOk -> submitResult()
        }
    }

    override fun onPageAction(sendObject: String, whether: Boolean) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewModel(savedInstanceState: Bundle?) {
        // Any HideKeyboard event on the bus closes the keyboard while this activity lives; the
        // subscription is handed to addDisposable.
        addDisposable(ScreenEventBus.observeType(HideKeyboard::class.java).subscribe {
            hideKeyboard()
        })

        // After recreation the saved bundle replaces the intent extras, so "select", "isSaved",
        // "COMMON_POPUP_TITLE" and (in showFragment) "isGroup"/"isBar" come from saved state. The
        // flags below are still read from the intent every time.
        var b = if (savedInstanceState == null) intent.extras else savedInstanceState
        b?.let { extra ->
            mViewModel.isVisibleLive.value = intent.getBooleanExtra("useBar", false)
            mViewModel.isCountVisible = intent.getBooleanExtra("useSaved", false)
            mViewModel.isEditing = intent.getBooleanExtra("isNotZero", false)
            // The saved checkbox state is only read when the saved-count option is on, matching
            // the condition under which onSaveInstanceState writes "isSaved".
            if (mViewModel.isCountVisible) mViewModel.isSaveCheckedLive.value = extra.getBoolean("isSaved",false)

            // "select" holds the earlier selection as a JSON array of SelectableItem; when it is
            // missing or blank the view model gets an empty list.
            val selected = extra.getString("select") ?: ""
            binding.searchEdit.addTextChangedListener(this)
            // Returning false hides the keyboard on any touch of the root without consuming the
            // event, so child views still get it.
            binding.root.setOnTouchListener { _, _ ->
                hideKeyboard()
                false
            }
            if (selected.isNotEmpty()) {
                val codes = Gson().fromJson<ArrayList<SelectableItem>>(
                    selected,
                    object : TypeToken<ArrayList<SelectableItem>>() {}.type
                )
                mViewModel.setCodes(codes ?: arrayListOf())
            } else {
                mViewModel.setCodes(arrayListOf())
            }
            // A recreated activity resets this to DEFAULT_TYPE, so the recommendation request runs
            // only on the first launch.
            userRecommend = if (savedInstanceState == null) intent.getIntExtra("userRecommend", DEFAULT_TYPE) else DEFAULT_TYPE
            mViewModel.setTitle(extra.getString("COMMON_POPUP_TITLE", ""))
            mViewModel.isEnabledLive.value = intent.getBooleanExtra("usKeyword", true)
            //코드타입
            when (mViewModel.selectionMode) {
                0 -> {
                    mViewModel.setHint(getString(R.string.condition_area_hint2))
                    // A non-empty cached JSON makes loadCodes get -1, which skips the network and
                    // shows the fragment at once; the same pattern repeats for each mode below.
                    val isLoadData = SearchCodeStore.areaJson.isNullOrEmpty()
                    loadCodes(if(isLoadData) 0 else -1, extra)
                }
                1 -> {
                    val isLoadData = SearchCodeStore.codeJson.isNullOrEmpty()
                    loadCodes(if(isLoadData) 1 else -1, extra)
                }
                2 -> {
                    mViewModel.setHint(getString(R.string.condition_job_hint3))
                    val isLoadData = SearchCodeStore.subCodeJson.isNullOrEmpty()
                    loadCodes(if(isLoadData) 2 else -1, extra)
                }
                6 -> {
                    mViewModel.setHint(getString(R.string.condition_univ_title_hint))
                    val isLoadData = SearchCodeStore.routeJson.isNullOrEmpty()
                    loadCodes(if(isLoadData) 6 else -1, extra)
                }
                8 -> {
                    mViewModel.setHint(getString(R.string.area_spot_key_hint))
                    val isLoadData = SearchCodeStore.spotJson.isNullOrEmpty()
                    loadCodes(if (isLoadData) 8 else -1, extra)
                }
                9 -> {
                    mViewModel.setHint(getString(R.string.condition_subway_hint))
                    val isLoadData = SearchCodeStore.subAreaJson.isNullOrEmpty()
                    loadCodes(if (isLoadData) 9 else -1, extra)
                }
                10 -> {
                    mViewModel.setHint(getString(R.string.area_spot_key_hint))
                    // Mode 10 needs four stores at once, so one empty store is enough to refetch,
                    // all through the code map request in loadCodes.
                    val isLoadData = SearchCodeStore.areaJson.isNullOrEmpty() || SearchCodeStore.spotJson.isNullOrEmpty() || SearchCodeStore.routeJson.isNullOrEmpty() || SearchCodeStore.subAreaJson.isNullOrEmpty()
                    loadCodes(
                        if (isLoadData) 10 else -1,
                        extra
                    )
                }
                11, 12 -> {
                    // In modes 11 and 12 "code" is either a JSON list of items, used directly, or
                    // a value sent to postPathJson whose response becomes the list; blank input
                    // closes the popup with an error toast.
                    val data = intent.getStringExtra("code")
                    if (data.isNullOrEmpty()) {
                        val defaultValue = activityContext.getString(R.string.error_502)
                        ToastMaker.makeToast(activityContext, defaultValue).show()
                        activityContext.finish()
                    } else {
                        // A parse failure gives null and a null parse gives an empty list; both
                        // fall through to the network request.
                        val list = try {
                            Gson().fromJson<ArrayList<SelectableItem>>(data, object : TypeToken<ArrayList<SelectableItem>>() { }.type) ?: arrayListOf()
                        } catch (e: Exception) {
                            null
                        }
                        if (!list.isNullOrEmpty()) {
                            showFragment(extra, Gson().toJson(list))
                        } else {
                            // The response is serialized back to JSON so showFragment receives the
                            // same string form in both branches.
                            addDisposable(apiManager.apiHttpsService.postPathJson(data, ApiManager.getDefaultParams())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ response -> showFragment(extra, Gson().toJson(response)) },
                                    { showMessageAndFinish(getString(R.string.error_502)) }))
                        }
                    }
                }
                13 -> {
                    mViewModel.setHint(getString(R.string.condition_area_hint2))
                    val isLoadData = SearchCodeStore.areaJson.isNullOrEmpty()
                    loadCodes(if(isLoadData) 13 else -1, extra)
                }
                else -> {
                }
            }
        }
        // Posting the focus request to the main looper runs it after the current setup has
        // finished, not during it.
        Handler().post { binding.searchEdit.requestFocus() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The four tab flags switch views: non-empty text shows tabs 1 and 2 and hides tab 0; tab 3 is
     * set when nothing matches.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }

        val isVisible = !s.isNullOrEmpty()
        mViewModel.apply {
            isTab0Selected.value = !isVisible
            isTab1Selected.value = isVisible
            isTab2Selected.value = isVisible
        }

        // Collects the matches; with no CodeSelectFragment in layContainer it stays empty and tab
        // 3 is shown.
        val hasTitle = ArrayList<SelectableItem>()
        val lastFragment = findFragment(R.id.layContainer)
        if (lastFragment is CodeSelectFragment<*, *>) {
            val familyInput = s.toString().trim().toString()

            // In mode 10 the fragment's current items are groups, and filterCodes runs on each
            // group's items in turn. Other modes pass the top-level list directly.
            if (mViewModel.selectionMode == 10) {
                lastFragment.getCurrentItems().forEach {
                    hasTitle.addAll(filterCodes(familyInput, it.items))
                }
            } else {
                hasTitle.addAll(filterCodes(familyInput, lastFragment.getCurrentItems()))
            }
        }
        // Clearing the field gives an empty familyInput, filterCodes returns nothing, so tab 3
        // turns on and allCodes becomes an empty list. Typing "ab" with two matches sets tab 3 off
        // and allCodes to those two copies.
        mViewModel.isTab3Selected.value = hasTitle.isEmpty()
        mViewModel.allCodes.value = hasTitle
        mViewModel.selectedIndexLive.value = 0
    }

    /**
     * Builds the result: "code" is the JSON of the selected items, "checked"/"checked2" are chosen
     * by the first matching flag, and "result" is copied from the launching intent unchanged.
     */
    fun submitResult() {
        Logger.printDebug("mViewModel.isNotZero ::" + mViewModel.isEditing)
        Logger.printDebug("getSelectCodesCount() ::" + selectedCodes.size)
        // With "isNotZero" set, an empty selection only shows a toast (an area message for modes 0
        // and 13, a general one otherwise) and the popup stays open.
        if (mViewModel.isEditing && selectedCodes.size == 0) {
            if (mViewModel.selectionMode == 0 || mViewModel.selectionMode == 13) {
                val defaultValue = activityContext.getString(R.string.condition_area_zero)
                ToastMaker.makeToast(activityContext, defaultValue).show()
            } else {
                val defaultValue = activityContext.getString(R.string.condition_multi_zero)
                ToastMaker.makeToast(activityContext, defaultValue).show()
            }
        } else {
            val intent = Intent()
            intent.putExtra("code", Gson().toJson(mViewModel.selectedCodes.value!!))
            // Priority: the saved-count checkbox first, then the bar flag (whose value
            // showFragment sets from "isBar" in mode 2), then the group option from modes 0 and
            // 13; when none applies "checked" is false and "checked2" is absent.
            if (mViewModel.isCountVisible) {
                intent.putExtra("checked", true)
                intent.putExtra("checked2", mViewModel.isSaveCheckedLive.value!!)
            } else if (mViewModel.isVisibleLive.value == true) {
                intent.putExtra("checked", true)
                intent.putExtra("checked2", mViewModel.isLoadingLive.value)
            } else {
                if (mViewModel.isAllSelected) {
                    intent.putExtra("checked", true)
                    intent.putExtra("checked2", mViewModel.isRequired)
                } else {
                    intent.putExtra("checked", false)
                }
            }
            // Passes the caller's "result" extra through so the caller can tell which request this
            // answer belongs to; absent stays null.
            intent.putExtra("result", activityContext.intent.getStringExtra("result"))
            activityContext.setResult(Activity.RESULT_OK, intent)
            activityContext.finish()
        }
    }

    override fun performDataBinding() {
        mViewModel.setHeaderVisible(false)
        // Mode and count are assigned before super.performDataBinding(), and a missing "type" falls back
        // to mode 12.
        mViewModel.selectionMode = intent.getIntExtra("type", 12)
        // A count of 1 or a missing "count" becomes 0, and every other value is kept; for example
        // 5 stays 5.
        mViewModel.selectedCount.value = intent.getIntExtra("count", 1).let { if (it == 1) 0 else it }
        super.performDataBinding()
    }

    //선택된 지역등 처리
    val selectedCodes: ArrayList<SelectableItem>
        get() = mViewModel.selectedCodes.value!!

    /**
     * A negative type means the data is already cached and the fragment is shown directly.
     * Otherwise the matching request runs on the io scheduler, its body (if any) goes into
     * SearchCodeStore on the main thread, then the fragment is shown. A failed request shows an
     * error toast and finishes.
     */
    fun loadCodes(type: Int, extra: Bundle?) {
        // Every cached path and every successful fetch passes "" as the default value, so modes 11
        // and 12 receive JSON only from initViewModel.
        if(type< 0) {
            showFragment(extra,"")
        } else when(type) {
            0, 13 -> {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getByPath("app/code/area")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
            1 -> {
                Logger.debug("ApiManager", "requestPassSearchCodes")
                addDisposable(apiManager
                    .requestPassSearchCodes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
            2 -> {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getByPath("app/code/part")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
            6 -> {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getByPath("app/code/university")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
            9 -> {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getByPath("app/code/subway")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
            // Modes 8 and 10 share the code map request, which is why mode 10 refetches when any
            // of its stores is empty.
            8, 10 -> {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getCodeMap()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it.body()?.let(SearchCodeStore::storeSearchCodes); showFragment(extra, "") }, { showMessageAndFinish(getString(R.string.error_502)) }))
            }
        }
    }

    /**
     * Sends the recommendation request and ignores its result; errors are only printed. It is
     * called from showFragment in modes 0, 2 and 13.
     */
    fun loadUserRecommend() {
        if(userRecommend != DEFAULT_TYPE) {
            addDisposable(apiManager.getUserRecommend(userRecommend, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() }))
        }
    }

    /**
     * Used as the error path of every request here; the activity ends with whatever result was set
     * before, and no result is set here.
     */
    fun showMessageAndFinish(errorMessage: String) {
        ToastMaker.makeToast(activityContext, errorMessage).show()
        activityContext.finish()
    }

    /**
     * Adds the fragment for the current mode, then refreshes the shared adapter and shows the
     * header that performDataBinding hid. defaultValue matters only to modes 11 and 12.
     */
    fun showFragment(extra: Bundle?, defaultValue: String) {
        try {
            // Requests can finish after the activity is closing, so a dead activity is cancelled
            // and finished here without touching the fragment manager.
            if (!isActivityAlive) {
                activityContext.setResult(Activity.RESULT_CANCELED)
                activityContext.finish()
                return
            }
            when (mViewModel.selectionMode) {
                0 -> {
                    val isAll: Boolean = activityContext.intent.getBooleanExtra("isAll", true)
                    val isLimitGu: Boolean = activityContext.intent.getBooleanExtra("isLimitGu", false)
                    val isLimitSi: Boolean = activityContext.intent.getBooleanExtra("isSiFull", true)
                    // "isGroup" comes from the bundle chosen in initViewModel, so after recreation
                    // it is the fragment state saved in onSaveInstanceState.
                    val isRequired = extra?.getBoolean("isGroup", false) ?: false
                    mViewModel.isAllSelected = activityContext.intent.getBooleanExtra("useGroup", false)
                    mViewModel.isRequired = isRequired
                    addFragment(R.id.layContainer, CodeSelectFixTabFragment.Factory.newInstance(0, 0, mViewModel.selectedCount.value!!,isAll, isLimitGu, isLimitSi, mViewModel.isAllSelected,isRequired ))
                    loadUserRecommend()
                }
                1 -> {
                    addFragment(R.id.layContainer, CodeSelectFixTabFragment.Factory.newInstance(1))
                }
                2 -> {
                    // The bar state is set only when the bar is visible, and defaults to true when
                    // "isBar" is missing.
                    if (mViewModel.isVisibleLive.value!!) {
                        mViewModel.isLoadingLive.value = extra?.getBoolean("isBar", true) ?: true
                    }
                    val isAll: Boolean = activityContext.intent.getBooleanExtra("isAll", true)
                    val isRequired = extra?.getBoolean("isGroup", false) ?: false
                    addFragment(R.id.layContainer, CodeSelectFixTabFragment.Factory.newInstance(2,0, mViewModel.selectedCount.value!!, isAll, false, false, false, isRequired))
                    loadUserRecommend()
                }
                6 -> {
                   addFragment(R.id.layContainer, CodeSelectFixTabFragment.Factory.newInstance(6,0, mViewModel.selectedCount.value!!))
                }
                8, 9 -> {
                    addFragment(R.id.layContainer, CodeSelectDefaultTabFragment.Factory.newInstance(mViewModel.selectionMode, null, mViewModel.selectedCount.value!!))
                }
                10 -> {
                    // The multi-area fragment takes no arguments and gets its data from the view
                    // model and SearchCodeStore.
                    addFragment(R.id.layContainer, CodeSelectMultiAreaFragment())
                }
                11 -> {
                    // Mode 11 passes the JSON from initViewModel to a tabbed fragment, and mode 12
                    // passes it to a plain one.
                    addFragment(R.id.layContainer, CodeSelectDefaultTabFragment.Factory.newInstance(mViewModel.selectionMode, defaultValue, mViewModel.selectedCount.value!!))
                }
                12 -> {
                    addFragment(R.id.layContainer, CodeSelectDefaultFragment.Factory.newInstance(mViewModel.selectionMode, defaultValue, count = mViewModel.selectedCount.value!!))
                }
                13 -> {
                    val isAll: Boolean = activityContext.intent.getBooleanExtra("isAll", true)
                    val isLimitGu: Boolean = activityContext.intent.getBooleanExtra("isLimitGu", false)
                    val isLimitSi: Boolean = activityContext.intent.getBooleanExtra("isSiFull", true)
                    val isRequired = extra?.getBoolean("isGroup", false) ?: false
                    mViewModel.isAllSelected = activityContext.intent.getBooleanExtra("useGroup", false)
                    mViewModel.isRequired = isRequired
                    addFragment(R.id.layContainer, CodeSelectFixTabFragment.Factory.newInstance(13, 0, mViewModel.selectedCount.value!!, isAll , isLimitGu, isLimitSi, mViewModel.isAllSelected,isRequired))
                    loadUserRecommend()
                }
                else -> {
                }
            }


            // Runs for every mode, including modes that add no fragment.
            mViewModel.codeAdapter.notifyDataSetChanged()
            mViewModel.setHeaderVisible(true)
        } catch (e: Exception) {
            activityContext.setResult(Activity.RESULT_CANCELED)
            activityContext.finish()
        }
    }


    /**
     * Saves the selection as "select" so initViewModel can rebuild it; the optional keys are
     * written under the same conditions that read them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("select", Gson().toJson(mViewModel.selectedCodes.value!!))
        try {
            // Modes 0 and 13 keep the group state in the fragment's own view model; a failed cast
            // or null value is printed and skipped so the rest of the state is still saved.
            if (mViewModel.selectionMode == 0 || mViewModel.selectionMode == 13) {
                val fragment = findFragment(R.id.layContainer) as CodeSelectFragment<*, *>
                val isRequired = fragment.viewModel.isGroup.value
                outState.putBoolean("isGroup", isRequired!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // "isBar" is stored only while the bar is visible, which is also the only case in which
        // showFragment reads it.
        if (mViewModel.isVisibleLive.value!!) {
            outState.putBoolean("isBar", mViewModel.isLoadingLive.value!!)
        }
        if ((mViewModel.isCountVisible)) {
            outState.putBoolean("isSaved", mViewModel.isSaveCheckedLive.value!!)
        }
        super.onSaveInstanceState(outState)
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        /**
         * Used both as the default of "userRecommend" and as the value meaning that no
         * recommendation request is sent.
         */
        const val DEFAULT_TYPE = 0

        /**
         * Searches only the second and third levels of the given list, not the top items
         * themselves, and matches by case-sensitive substring on name, keyword or displayName.
         * Every match is added as a highlighted copy, and a third-level item is checked even if
         * its parent matched.
         */
        fun filterCodes(familyInput: String, list: ArrayList<SelectableItem>): ArrayList<SelectableItem> {
            return when {
                // Empty input gives no results rather than every item, so clearing the field
                // empties the list.
                familyInput.isEmpty() -> arrayListOf()
                else -> {
                    val out = arrayListOf<SelectableItem>()
                    // A top item is only a container whose children are searched, so a top-level
                    // name alone never matches.
                    list.forEach { first ->
                            first.items.forEach { second ->
                                // list types 0, 3, 4, 6, 8, 9 and 11 are never matched
                                if (second.listType != 0 && second.listType != 3 && second.listType != 4 && second.listType != 6 && second.listType != 8 && second.listType != 9 && second.listType != 11)
                                    if (second.name.contains(familyInput, false) || second.keyword.contains(familyInput, false) || second.displayName.contains(familyInput, false)) {
                                        val item = highlightMatch(second, familyInput)
                                        out.add(item)
                                    }
                                // Children are searched even when the parent's type is excluded or
                                // it did not match.
                                second.items.forEach { third ->
                                    if (third.listType != 0 && third.listType != 3 && third.listType != 4 && third.listType != 6 && third.listType != 8 && third.listType != 9 && third.listType != 11)
                                        if (third.name.contains(familyInput, false) || third.keyword.contains(familyInput, false) || third.displayName.contains(familyInput, false)) {
                                            val item = highlightMatch(third, familyInput)
                                            out.add(item)
                                        }
                                    }
                            }

                    }
                    out
                }
            }
        }

        /**
         * Returns a copy with listType 5 so the original item in the fragment's list is not
         * changed. keywordDisplayName is set only when the match is in displayName; matches found
         * only through name or keyword keep the copied value.
         */
        fun highlightMatch(item: SelectableItem, input: String): SelectableItem {
            val ret = SelectableItem.copy(item)
            ret.listType = 5
            try {
                if (input.isNotEmpty()) {
                    // Only the first occurrence is wrapped, in a font tag with a fixed color. For
                    // example, displayName "Main Street" with input "Str" gives start 5 and end 8,
                    // so "Main " + tagged "Str" + "eet".
                    if(item.displayName.contains(input, false)) {
                        val start = item.displayName.indexOf(input, 0, false)
                        val end = start + input.length
                        val first = item.displayName.substring(0, start)
                        val mid = item.displayName.substring(start, end)
                        val last = item.displayName.substring(end, item.displayName.length)
                        ret.keywordDisplayName = "$first<font color='#FF501B'>$mid</font>$last"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }
    }
}

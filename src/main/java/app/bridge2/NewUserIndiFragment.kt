/*
 * Individual branch of onboarding: the user picks an age from a dialog and areas from a
 * code-search popup, and these are held with the gender in an area-code view model before a detail
 * fragment opens. The age dialog writes back through OptionClickListener. The area popup returns
 * its result as JSON through onActivityResult. On resume, after a title update has marked the
 * screen as initialised, stored login values decide whether to refresh recommendations, jump to
 * the detail screen or close the flow.
 */
package app.bridge2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import app.audience.SelectableItem
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.new_user.ActNewUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.capture.ToastUtil
import app.ui.base.BaseWebActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.scheduler.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.AreaCodeViewModel

class NewUserIndiFragment : BaseFragment() {
    /**
     * Nested Gson token used to parse the area list returned by the code-search popup.
     */
    class AreaListToken : TypeToken<ArrayList<SelectableItem>>()

    private val viewModel: AreaCodeViewModel by viewModel()

    fun getAreaViewModel():AreaCodeViewModel{
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_user_indi
    }

    override fun getWebContainer(): FrameLayout? {
        return null;
    }
    
    /**
     * The base class gets the same area view model, so toolbar state and selections live in one
     * instance.
     */
    override fun getViewModel(): WebViewToolbarViewModel {
        return getAreaViewModel()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnClose -> (activity!! as ActNewUser).finishWithCanceled()
            R.id.btnBack -> {
                (activity!! as ActNewUser).supportFragmentManager.run {
                    popBackStack()
                }
            }
            R.id.btnLogin -> activity?.let{Navigator.openLogin(it, true, isFromOnboarding = true)}
            R.id.btnGoSuit -> {
                activity ?: return

                // The checks run in a fixed order: gender, then age, then areas. The first missing
                // value shows its own toast and stops, so each tap shows at most one message.
                if(getAreaViewModel().gender == ""){
                    val text = activity!!.getString(R.string.user_01_01_toast1)
                    ToastUtil.showToast(text, "text", activity!!, text)
                    return
                }else if(getAreaViewModel().selectedCount.value == 0) {
                    val text = activity!!.getString(R.string.user_01_01_toast2)
                    ToastUtil.showToast(text, "text", activity!!, text)
                    return
                }else if(getAreaViewModel().getSelectedAreaCodes().size == 0) {
                    val text = activity!!.getString(R.string.user_01_01_toast3)
                    ToastUtil.showToast(text, "text", activity!!, text)
                    return
                }
                // All three inputs are present here, so openSuitList picks the type from age
                // alone, and the suit-list id starts as "0".
                openSuitList(getAreaViewModel().selectedCount.value!!, getAreaViewModel().gender, getAreaViewModel().getSelectedAreaCodes(), "0")
            }
            R.id.btnAge -> {
                activity?:return

                val dialog:AlertDialog
                var mBuilder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_Dialog_white))
                var optionData: ArrayList<String> = arrayListOf()
                // Without a stored age the first entry is checked; an age of 0 checks the entry at index 10
                var selectedIndex: Int = 10
                // The options are the strings "10" through "80", 71 entries, so index i stands for
                // age i + 10.
                for(idx in 10..80){
                    optionData.add(idx.toString())
                }
                val age = getAreaViewModel().selectedCount.value
                if(age != null){
                    // A stored age such as 35 is matched by string and becomes index 25; an age
                    // outside 10..80 leaves index 0.
                    if(age != 0){
                        selectedIndex = 0
                        var item = 0
                        optionData.forEach { k ->
                            if(k == age.toString()){
                                selectedIndex = item
                            }
                            item++
                        }
                    }
                }else{
                    selectedIndex = 0
                }
                mBuilder.setTitle(activity!!.getString(R.string.user_00_01_row2))
                // Caller value 0 makes the listener cast its target to this fragment and store the
                // chosen age in its view model.
                mBuilder.setSingleChoiceItems(
                    optionData.toTypedArray(),
                    selectedIndex,
                    OptionClickListener(this, optionData, 0)
                )
                dialog = mBuilder.create()
                dialog.show()
            }
            R.id.btnSelectArea -> openCodeSearch()
        }
    }

    /**
     * The detail type is 3 when any input is missing, 1 under 20, 2 over 49 and 0 otherwise; for
     * example, age 35 gives 0 and age 50 gives 2. The area list travels as JSON, and the fragment
     * is added under the tag FrgNewUserIndiSuit.
     */
    fun openSuitList(selectedAge:Int, selectedGender:String, selectedArea:ArrayList<SelectableItem>, selectedSuitlistId:String){
        var fragmentKey:Int =
        when {
            selectedAge == 0 || selectedGender == "" || selectedArea.size == 0 -> 3
            selectedAge < 20 -> 1
            selectedAge > 49 -> 2
            else -> 0
        }
        var gsonExtra = Gson()
        var areaStr:String = gsonExtra.toJson(selectedArea)

        (activity!! as ActNewUser).addFragment(
            IndiDetailFragment().apply {
                arguments = Bundle().apply{
                    putInt("type", fragmentKey)
                    putString("gender", selectedGender)
                    putInt("age", selectedAge)
                    putString("area", areaStr)
                    putString("idSuit", selectedSuitlistId)
                }
            }, "FrgNewUserIndiSuit", 0, 0
        )
    }

    private fun openCodeSearch() {
        activity?:return

        var tempTitle:String = activity!!.getString(R.string.condition_area_title02)
        // Request code 0 ties the result to onActivityResult; current areas are preselected, and
        // the number of picks is capped at the view model's maximum.
        Navigator.openCodeSearchPopup(activity!!, 13, tempTitle, selectList = getAreaViewModel().getSelectedAreaCodes(), count = getAreaViewModel().maxSelectCount, useGroup = true, isAll = false, requestCode = 0)
    }

    /**
     * Cleared by an initial title update and set back to true after each onResume that runs while
     * created, so the login check runs once for each clear.
     */
    var shouldCheck = true
    override fun setTitleText(sendObject: String, init: Boolean) {
        if (init) shouldCheck = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            val areaData = data!!.getStringExtra("code")
            // A null JSON string makes Gson return null, which falls back to an empty list, so the
            // view model always receives a list.
            val list: ArrayList<SelectableItem> = Gson().fromJson<ArrayList<SelectableItem>>(areaData, AreaListToken().type) ?: arrayListOf<SelectableItem>()
            getAreaViewModel().updateAreaCodes(list)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        if(isCreated){
            if(activity?.isFinishing == true){
                return
            }
            if(activity !== null){
                activity?.let{
                    try {
                        // Any exception while reading preferences or subscribing closes the flow
                        // as canceled.
                        var type = LoginPreferences.getCorpType(it)
                        if(!shouldCheck){
                            // Corp type -1 skips the check, 0 goes on to the login check, and any
                            // other value closes the flow as canceled.
                            if(type != -1){
                                if(type == 0) {
                                    // When both a code and a gender are stored, recommendations
                                    // are requested off the main thread. Otherwise the detail
                                    // screen opens with empty inputs, which openSuitList maps to
                                    // type 3.
                                    if(LoginPreferences.getLoginCode(it) != "" && LoginPreferences.getLoginGender(it) != ""){
                                        // Success only logs. An error clears the stored code and
                                        // gender, so the next check takes the empty-input path.
                                        val disposable = getApiManager().getUserRecommend(2, "1")
                                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                SslProceedHandler(
                                                    { success: Any? ->
                                                        Log.d("KotlinToJava", "pass here")
                                                    },
                                                    0
                                                ),
                                                ScrollToHandler(
                                                    { error: Any? ->
                                                        activity?.let { context ->
                                                            LoginPreferences.saveLoginCode(context as BaseWebActivity, "")
                                                            LoginPreferences.saveLoginGender(context as BaseWebActivity, "")
                                                        }
                                                    },
                                                    0
                                                )
                                            )
                                        addDisposable(disposable)
                                    }else{
                                        openSuitList(0, "", arrayListOf(), "")
                                    }

                                }else {
                                    (activity as ActNewUser).finishWithCanceled()
                                }
                            }
                        }
                    }catch(e:Exception){
                        (activity as ActNewUser).finishWithCanceled()
                    }
                }
            }
            // Rearms the guard so later resumes skip the check until the next initial title
            // update.
            shouldCheck = true
        }
    }
}

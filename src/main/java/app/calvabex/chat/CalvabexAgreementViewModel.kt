/*
 * Keeps two agreement checkboxes and an "all agreed" flag consistent as their buttons are clicked,
 * and holds back the join button until everything is agreed. The four state LiveData are lateinit,
 * so they must be assigned before the first click. A checkbox click does nothing while its own
 * value is null. Every click that does not return early is passed on to the superclass handler.
 */
package app.calvabex.chat

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

class CalvabexAgreementViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleLiveData: MutableLiveData<String>
    lateinit var isAllAgreed: MutableLiveData<Boolean>
    lateinit var isAgree1Checked: MutableLiveData<Boolean>
    lateinit var isAgree2Checked: MutableLiveData<Boolean>

    /**
     * agreementScale and agreementStep are not read or written by the click handling below.
     */
    lateinit var agreementScale : MutableLiveData<Float>
    lateinit var agreementStep : MutableLiveData<Int>

    /*******************************************************************
     *
     *  onClick
     *
     *******************************************************************/

    override fun onViewClicked(view: View) {

        with(view) {
            when (id) {
                R.id.btnAgree1 -> {
                    // The branches test the old value. Example: agree1 false and agree2 true, then
                    // a click sets all agreed to true and agree1 to true. Unchecking either box
                    // clears all agreed.
                    isAgree1Checked.value?.let {
                        val toggle = !it
                        if (!it) {
                            if(isAgree2Checked.value == true){
                                isAllAgreed.value = true
                            }
                        } else {
                            if (isAllAgreed.value == true) {
                                isAllAgreed.value = false
                            }
                        }
                        isAgree1Checked.value = toggle
                    }
                }
                R.id.btnAgree2 -> {
                    isAgree2Checked.value?.let {
                        val toggle = !it
                        if (!it) {
                            if(isAgree1Checked.value == true){
                                isAllAgreed.value = true
                            }
                        } else {
                            if (isAllAgreed.value == true) {
                                isAllAgreed.value = false
                            }
                        }
                        isAgree2Checked.value = toggle
                    }
                }
                // The all-agree button flips the flag and forces both checkboxes to the new value,
                // so the three always match afterwards.
                R.id.btnAllAgree -> {
                    isAllAgreed.value?.let {
                        if (!it) {
                            isAllAgreed.value = true
                            isAgree1Checked.value = true
                            isAgree2Checked.value = true
                        } else {
                            isAllAgreed.value = false
                            isAgree1Checked.value = false
                            isAgree2Checked.value = false
                        }
                    }

                }

                R.id.btnCalvaBexJoin -> {
                    // Only an explicit false stops the click here; a null value still reaches the
                    // superclass handler.
                    if (isAllAgreed.value == false) {
                        return
                    }
                }
            }
        }

        super.onViewClicked(view)
    }
}

/*
 * Drives a pay-condition picker where the user picks a pay type from payTypes and sets a minimum
 * wage on a seek bar. selectPayType and the seek bar listener write into the shared
 * selectedPayType and seekBarItem. refreshViews and updateDescription then turn that state into
 * LiveData for the title, colour, icons, wage text, seek bar range and apply button. payTypes must
 * be filled before selectPayType runs, or no entry matches.
 */
package app.tellania.albamonz

import android.app.Application
import android.widget.SeekBar
import quaremex.PayCode
import quaremex.SearchConditionData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.R
import java.text.DecimalFormat

class PayTypeViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    /**
     * Wage range and increment of the chosen pay type; each seek bar position counts one step up
     * from valueMin.
     */
    data class SeekBarItem(var valueMin: Int = 0, var valueMax: Int = 0, var step: Int = 0)

    val seekBarItem = SeekBarItem().apply { valueMin = 0 }.apply { valueMax = 0 }.apply { step = 0 }
    var payTypes = listOf<PayCode>()
    val selectedCodes = ArrayList<String>()
    var selectedPayType = SearchConditionData.Condition.ExtensionCondition.TellaniaZ.PayCondition()

    val titleText2 = MutableLiveData<String>(getStringById(R.string.select_pay_type))
    /**
     * Hex colour with no leading '#': grey while nothing is chosen, dark once refreshViews sees a
     * pay type.
     */
    val titleColor = MutableLiveData<String>("b8b8b8")
    val arrowIcon = MutableLiveData<Int>(R.drawable.system_deactive_arrow_down)
    val descText = MutableLiveData<String>(getStringById(R.string.select_pay_type_desc))
    val wageText = MutableLiveData<String>("")
    val seekBarProgress = MutableLiveData<Int>(0)
    val seekBarMax = MutableLiveData<Int>(0)
    val seekBarDrawable = MutableLiveData<Int>(R.drawable.seekbar_deactive_drawable)
    val buttonBackground = MutableLiveData<Int>(R.drawable.bg_albamonz_popup_apply_deactive)
    val hasPayTypeSelected = MutableLiveData(false)

    /**
     * Maps a seek bar position to a wage threshold, stores it in selectedPayType.moreThanWon and
     * refreshes the description.
     */
    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            Logger2.printDebug("fromUser :: $fromUser")
            Logger2.printDebug("progress :: $progress")
            when (progress) {
                0 -> {
                    selectedPayType.moreThanWon = seekBarItem.valueMin
                }
                else -> {
                    // Needs a nonzero step. Example: valueMin 9860, step 100 and progress 3 give
                    // 10160, and the divide-then-multiply floors that to 10100.
                    val progressValue = seekBarItem.valueMin + (progress * seekBarItem.step)
                    var seekbarScale = progressValue / seekBarItem.step * seekBarItem.step
                    selectedPayType.moreThanWon = seekbarScale
                }
            }
            // A programmatic reset to position 0 switches the track to the active drawable.
            if (fromUser == false && progress == 0) {
                seekBar.progressDrawable = seekBar.context.getDrawable(R.drawable.seekbar_active_drawable)
            }
            updateDescription()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * Matches by display name, by code, or both; the code lookup runs second and wins. Null limits
     * on a PayCode fall back to 0. Only the name lookup resets moreThanWon to the type's minimum
     * wage, while the code lookup keeps the current threshold. An unmatched value leaves the
     * selection as it was, and the views are refreshed either way.
     */
    fun selectPayType(displayName: String? = null, payTypeStr: String? = null) {
        displayName?.let { name ->
            for (i in 0 until payTypes.size) {
                if (payTypes[i].displayName == name) {
                    selectedPayType.payType = payTypes[i].payType
                    selectedPayType.moreThanWon = payTypes[i].minimumHourlyWage
                    selectedPayType.displayName = payTypes[i].displayName

                    seekBarItem.valueMin = payTypes[i].minimumHourlyWage ?: 0
                    seekBarItem.valueMax = payTypes[i].maximumHourlyWage ?: 0
                    seekBarItem.step = payTypes[i].step ?: 0
                    break
                }
            }
        }

        payTypeStr?.let { payType ->
            for (i in 0 until payTypes.size) {
                if (payTypes[i].payType == payType) {
                    selectedPayType.payType = payTypes[i].payType
                    selectedPayType.displayName = payTypes[i].displayName

                    seekBarItem.valueMin = payTypes[i].minimumHourlyWage ?: 0
                    seekBarItem.valueMax = payTypes[i].maximumHourlyWage ?: 0
                    seekBarItem.step = payTypes[i].step ?: 0
                    break
                }
            }
        }

        refreshViews()
    }

    fun refreshViews() {
        hasPayTypeSelected.value = selectedPayType.payType != null

        selectedPayType.payType?.let {
            titleText2.value = selectedPayType.displayName
            titleColor.value = "171717"
            arrowIcon.value = R.drawable.system_active_arrow_down
        } ?: run {
            titleText2.value = getStringById(R.string.select_pay_type)
            titleColor.value = "b8b8b8"
            arrowIcon.value = R.drawable.system_deactive_arrow_down
        }

        updateDescription()

        // The wage text shows the selected type's minimum wage, or the HOURLY_WAGE entry's when
        // nothing is selected, grouped like 9860 as "9,860". A null wage makes format throw, which
        // leaves an empty number.
        selectedPayType.payType?.let {
            for (i in 0 until payTypes.size) {
                if (payTypes[i].payType == selectedPayType.payType) {
                    wageText.value = String.format(getStringById(R.string.pay_won_format), try {
                        DecimalFormat("###,###").format(payTypes[i].minimumHourlyWage)
                    } catch (t: Throwable) {
                        ""
                    })
                    break
                }
            }
        } ?: run {
            for (i in 0 until payTypes.size) {
                if (payTypes[i].payType == "HOURLY_WAGE") {
                    wageText.value = String.format(getStringById(R.string.pay_won_format), try {
                        DecimalFormat("###,###").format(payTypes[i].minimumHourlyWage)
                    } catch (t: Throwable) {
                        ""
                    })
                    break
                }
            }
        }

        seekBarItem.let { seekbarItem ->
            selectedPayType.payType?.let {
                seekBarDrawable.postValue(R.drawable.seekbar_active_drawable)
                try {
                    // The max position is the number of steps in the range, e.g. (20000 - 9860) /
                    // 100 = 101. A zero step throws, is reported, and leaves seekBarMax unchanged.
                    Logger2.printDebug("seekbar max :: ${(seekbarItem.valueMax - seekbarItem.valueMin) / seekbarItem.step}")
                    seekBarMax.value = (seekbarItem.valueMax - seekbarItem.valueMin) / seekbarItem.step
                } catch (t: Throwable) {
                    Logger2.reportError(t)
                }
                Logger2.printDebug("getCalculrateSeekbarProgress :: ${calculateSeekBarProgress()}")
                // The progress is posted, so it reaches observers after the max that was set
                // synchronously above.
                seekBarProgress.postValue(calculateSeekBarProgress())

            } ?: run {
                seekBarDrawable.value = R.drawable.seekbar_deactive_drawable
                seekBarProgress.postValue(0)
            }
        }
        // The apply button looks active only while a pay type is chosen.
        selectedPayType.payType?.let {
            buttonBackground.value = R.drawable.bg_albamonz_popup_apply_active
        } ?: run {
            buttonBackground.value = R.drawable.bg_albamonz_popup_apply_deactive
        }
    }

    /**
     * Reverses the listener's mapping with integer division: (moreThanWon / step) - (valueMin /
     * step). For example, 10100/100 - 9860/100 = 101 - 98 = 3. A null threshold counts as 0, and a
     * zero step returns 0.
     */
    fun calculateSeekBarProgress(): Int {
        var value = 0
        return try {
            value = ((selectedPayType.moreThanWon ?: 0) / seekBarItem.step) - (seekBarItem.valueMin / seekBarItem.step)
            value
        } catch (t: Throwable) {
            0
        }
    }

    /**
     * Puts the selected type's name and threshold into the condition text, e.g. 10100 as "10,100".
     * A null threshold gives an empty number, and no selection restores the default hint.
     */
    fun updateDescription() {
        selectedPayType.payType?.let {
            descText.value = String.format(getStringById(R.string.select_pay_condtion), selectedPayType.displayName, try {
                DecimalFormat("###,###").format(selectedPayType.moreThanWon)
            } catch (t: Throwable) {
                ""
            })
        } ?: run {
            descText.value = getStringById(R.string.select_pay_type_desc)
        }
    }
}

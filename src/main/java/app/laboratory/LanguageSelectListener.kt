/*
 * Handles confirmation of the translation language dialog in LaboratoryActivity. It reads the
 * checked row, sends a GA4 click event, and stores the language code in WebViewTranslator. It then
 * reports a supported code through CompatBridge, or an unsupported one through CrashReporter and
 * AnalyticsLogger, and asks the activity's view model to reload the language name. The dialog is
 * dismissed on every click.
 */
package app.laboratory

import analytics.Ga4Tracker
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.lifecycle.observer.CompatBridge
import app.translate.AnalyticsLogger
import app.translate.TranslateLanguageData
import app.translate.WebViewTranslator
import app.util.Logger2 as LogUtils
import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LanguageSelectListener(
    private val items: ArrayList<TranslateLanguageData>,
    private val activity: LaboratoryActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val alertDialog = dialog as AlertDialog

        // 선택된 언어 항목 가져오기
        val listView = alertDialog.listView
        // The checked row is used, not the which argument; -1 means no row is checked, and then
        // the click only dismisses the dialog.
        val selectedPosition = listView.checkedItemPosition
        if (selectedPosition != -1) {
            // Assumes items are in the same order as the dialog's rows.
            val selectedLanguage = items[selectedPosition]
            val language = selectedLanguage.trackingLanguage
            val category = "앱설정_MO"
            val action = "실험실_번역"
            // A trackingLanguage of "X" gives the label "ON_X".
            val label = String.format("ON_%s", language)
            val jsonData = JSONObject()
            jsonData.put("type", "E")
            jsonData.put("event_name", "click_event")
            jsonData.put("category", category)
            jsonData.put("action", action)
            jsonData.put("label", label)
            LogUtils.printDebug("jsonData :: $jsonData")
            // The send is launched on the main dispatcher in a new scope and is not awaited, so
            // the steps below run without waiting for it.
            CoroutineScope(Dispatchers.Main).launch {
                Ga4Tracker.sendGa4Data(jsonData)
            }

            // 선택된 언어를 WebViewTranslator에 저장
            val languageCode = selectedLanguage.languageCode
            WebViewTranslator.setSelectedLanguage(languageCode)

            // Log output (language selection for translation)
            val languageName: Pair<String, String>? = when (WebViewTranslator.getSelectedLanguage()) {
                "en" -> Pair("en", "English Translation Selected")
                "es" -> Pair("es", "Spanish Translation Selected")
                "fr" -> Pair("fr", "French Translation Selected")
                "de" -> Pair("de", "German Translation Selected")
                "zh" -> Pair("zh", "Chinese Translation Selected")
                "ja" -> Pair("ja", "Japanese Translation Selected")
                "ru" -> Pair("ru", "Russian Translation Selected")
                "hi" -> Pair("hi", "Hindi Translation Selected")
                "it" -> Pair("it", "Italian Translation Selected")
                "vi" -> Pair("vi", "Vietnamese Translation Selected")
                "th" -> Pair("th", "Thai Translation Selected")
                "id" -> Pair("id", "Indonesian Translation Selected")
                else -> null
            }
            if (languageName != null) {
                // The RuntimeException carries the message and is passed as a value, not thrown.
                CompatBridge.gogoHiVideo(languageName.first, null, RuntimeException(languageName.second))
            } else {
                // Unsupported language code
                val errorMessage =
                    "Unknown Language Translation Selected: ${WebViewTranslator.getSelectedLanguage()}"
                // An unmapped code such as "ko" is recorded as an exception and also logged
                // through AnalyticsLogger with a null second argument.
                CrashReporter.getInstance().recordException(RuntimeException(errorMessage))
                AnalyticsLogger.logEvent(WebViewTranslator.getSelectedLanguage(), null)
            }

            // Runs after the code is stored, so the reload sees the new selection.
            activity.getViewModel().loadLanguageName()
        }
        alertDialog.dismiss()
    }
}

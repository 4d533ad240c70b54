/*
 * Keeps the raw laboratory JSON that was last applied and changes translation settings to match
 * it. applyLaboratoryData stores the string first and then parses it with Gson into
 * LaboratoryData. For each "TRANSLATE" entry, it either turns lab translation off in
 * WebViewTranslator or downloads the model for the language already selected there.
 */
package app.laboratory

import app.data.LaboratoryData
import app.translate.WebViewTranslator
import app.util.Logger2 as LogUtils
import com.google.gson.Gson

object LaboratoryDataStore {
    /**
     * Set before parsing, so getLaboratoryData returns the string even when it fails to parse;
     * readLaboratoryData parses it again on every call.
     */
    private var laboratoryData: String? = null

    /** The raw laboratory JSON last applied, or null before any. */
    fun getLaboratoryData(): String? = laboratoryData

    /** The last applied laboratory data, parsed; null when none is stored or it does not parse. */
    fun readLaboratoryData(): LaboratoryData? =
        runCatching { Gson().fromJson<LaboratoryData>(laboratoryData ?: "", LaboratoryDataType().type) }.getOrNull()

    fun applyLaboratoryData(labData: String) {
        laboratoryData = labData
        val result = runCatching {
            val type = LaboratoryDataType().type
            val gson: Gson = Gson()
            val data: LaboratoryData = gson.fromJson(laboratoryData ?: "", type)
            LogUtils.printDebug("getLaboratoryData :: $data")
            data
        }

        // A parse failure only skips the settings update, and the raw string stays stored.
        result.fold(
            onSuccess = { labData ->
                labData.labList?.forEachIndexed { _, labListItem ->
                    if (labListItem.labItem == "TRANSLATE") {
                        // Only an explicit false takes this branch; a null isShow falls through to
                        // the else branch.
                        if (labListItem.isShow == false) {
                            WebViewTranslator.setLabTranslateEnabled(false)
                            WebViewTranslator.setSelectedLanguage("")
                        } else {
                            // 번역 기능이 켜져 있으면 선택된 언어 모델 다운로드
                            if (WebViewTranslator.isLabTranslateEnabled()) {
                                val currentLanguage = WebViewTranslator.getSelectedLanguage()
                                WebViewTranslator.downloadTranslationModel(currentLanguage)
                            }
                        }
                    }
                }
            },
            onFailure = { }
        )
    }
}

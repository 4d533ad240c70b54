package app.laboratory

import app.data.LaboratoryData
import app.translate.WebViewTranslator
import app.util.LogUtils
import com.google.gson.Gson

object LaboratoryDataStore {
    var laboratoryData: String? = null

    fun applyLaboratoryData(labData: String) {
        // The raw JSON is stored before parsing, so it is kept even when parsing fails.
        laboratoryData = labData
        val result = runCatching {
            val type = LaboratoryDataType().type
            val gson: Gson = Gson()
            val data: LaboratoryData = gson.fromJson(laboratoryData ?: "", type)
            LogUtils.printDebug("getLaboratoryData :: $data")
            data
        }

        // Parse failures are ignored, and translator state is left unchanged.
        result.fold(
            onSuccess = { labData ->
                labData.labList?.forEachIndexed { _, labListItem ->
                    if (labListItem.item == "TRANSLATE") {
                        // Only an explicit false disables translation; a null show is treated as
                        // enabled.
                        if (labListItem.show == false) {
                            WebViewTranslator.isLabTranslateEnabled = false
                            WebViewTranslator.selectedLanguage = ""
                        } else {
                            // 번역 기능이 켜져 있으면 선택된 언어 모델 다운로드
                            if (WebViewTranslator.isLabTranslateEnabled) {
                                val currentLanguage = WebViewTranslator.selectedLanguage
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

package com.tellania.app.ui.laboratory

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.data.LaboratoryData
import app.laboratory.LaboratoryDataStore
import app.recent.LoginPreferences
import app.translate.LanguageList
import app.translate.TranslateLanguageData
import app.translate.WebViewTranslator
import app.util.ConsumableEvent
import app.util.Logger2
import app.ui.callback.WebViewToolbarViewModel

/**
 * Exposes the translate lab item from LaboratoryDataStore as LiveData. Missing values always
 * become "" or false, never null.
 */
class LaboratoryViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val labResult = MutableLiveData<ConsumableEvent<ViewState>>()

    val labVisible = MutableLiveData<Boolean?>(false)

    // LiveData for description text
    val description = MutableLiveData<String?>("")

    // LiveData for the display name of the selected language
    val languageName = MutableLiveData<String?>("")

    // LiveData for the visibility of the laboratory section
    val isLabVisible = MutableLiveData<Boolean?>(false)

    // LiveData for label from laboratory data
    val label = MutableLiveData<String?>("")


    /**
     * The activity maps Idle to dismissing its dialog, Loading to the progress dialog and Failed
     * to the error dialog.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        object Failed : ViewState()
    }

    /**
     * Loads at construction, so every field holds a value before the first observer attaches.
     */
    init {

        // Load laboratory data for description and label
        loadLabData()
    }

    fun loadLabData() {
        // Follows the translator's own flag, independent of isLabVisible, which comes from the
        // stored show value.
        labVisible.value = WebViewTranslator.isLabTranslateEnabled()

        // Load description and label from laboratory data

        // Get description for translate item
        val labData: LaboratoryData? =
            LaboratoryDataStore.readLaboratoryData()
        // Each lookup reads the store again. An exception in one lookup is logged and leaves only
        // that value at its default.
        var descriptionValue: String? = ""
        if (labData != null) {
            try {

                // Find the translate item in labList to get description if available
                val translateItem = labData.labList?.find { it.labItem == "TRANSLATE" }
                descriptionValue = translateItem?.desc ?: ""
            } catch (e: Exception) {
                Logger2.printError("Error getting lab description: " + e.message)
            }
        }

        // Update description LiveData
        description.value = descriptionValue


        // Get label for translate item
        val labData2: LaboratoryData? =
            LaboratoryDataStore.readLaboratoryData()
        var labelValue: String? = ""
        if (labData2 != null) {
            try {
                // Find the translate item in labList to get label if available
                val translateItem = labData2.labList?.find { it.labItem == "TRANSLATE" }
                labelValue = translateItem?.label ?: ""
            } catch (e: Exception) {
                Logger2.printError("Error getting lab label: " + e.message)
            }
        }

        // Update label LiveData
        label.value = labelValue

        loadLanguageName()

        // Check if the laboratory section should be shown based on the item's show value

        // Corp types 1 and 2 never show the laboratory section
        if (LoginPreferences.getSavedCorpType() == 1 || LoginPreferences.getSavedCorpType() == 2) {
            isLabVisible.value = false
        } else {
            // Get lab data to check if lab is visible
            val labData3: LaboratoryData? =
                LaboratoryDataStore.readLaboratoryData()
            var showLab = false

            if (labData3 != null) {
                try {
                    // Find the translate item in labList
                    val translateItem = labData3.labList?.find { it.labItem == "TRANSLATE" }

                    // Get show value from laboratory data
                    showLab = translateItem?.isShow ?: false
                } catch (e: Exception) {
                    Logger2.printError("Error checking lab visibility: " + e.message)
                }
            }

            // Update LiveData for lab visibility
            isLabVisible.value = showLab
        }
    }

    fun loadLanguageName() {
        val languageCode: String = WebViewTranslator.getSelectedLanguage()

        // An empty code clears the name without building the language list.
        if (!languageCode.isEmpty()) {
            val allLanguages: List<TranslateLanguageData> =
                LanguageList.buildLanguageList()

            var displayName: String? = null
            // The first language whose code matches wins. An unknown code leaves displayName null,
            // which is published as "".
            for (language in allLanguages) {
                if (language.languageCode == languageCode) {
                    displayName = language.displayLanguage
                    break
                }
            }
            languageName.value = displayName ?: ""
        } else {
            languageName.value = ""
        }
    }
}

/*
 * Two factories: one builds an AppVersionViewModel and compares the running version name with the
 * last version saved in preferences, posting the larger to storeUrl and flagging updateRequired
 * when the saved one is newer; the other returns a LazySaveableStateHolder's saved map, or null
 * when that map is empty.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.viewmodel.AppVersionViewModel
import app.util.DeviceInfo
import app.compose.lazy.LazySaveableStateHolder
import app.injection.ParametersHolder
import styleables.PrefsHelper
import androidx.compose.runtime.saveable.SaverScope
import v60.Scope

class MainViewModelInitializer_0 : Function2<Scope, ParametersHolder, AppVersionViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppVersionViewModel {
        val viewModel = AppVersionViewModel(
            scope.get(Application::class, null),
            scope.get(ApiManager::class, null)
        )
        var lastVersion = ""
        MutableLiveData("")
        // Every LiveData field gets a fresh object here, before any postValue below touches it.
        viewModel.updateMessage = MutableLiveData("")
        viewModel.updateRequired = MutableLiveData(false)
        viewModel.appVersion = MutableLiveData("")
        viewModel.storeUrl = MutableLiveData("")
        val currentVersion = DeviceInfo.getVersionNameFromContext(viewModel.appContext)
        val context = viewModel.appContext
        // Last known version stored in preferences; stays empty when unreadable
        try {
            val saved = PrefsHelper.getPreferences(context).getString("APP_LAST_VER", "")
            if (saved != null) {
                lastVersion = saved
            }
        } catch (e: Exception) {
        }
        viewModel.appVersion.postValue(currentVersion)
        // Both versions are parsed to the same segment count; e.g. "1.2" and "1.2.3" give 3, and
        // an empty lastVersion splits into a single segment.
        val parts = maxOf(currentVersion.split(".").size, lastVersion.split(".").size)
        // An empty lastVersion, or a current version that parses at least as large, posts
        // currentVersion; e.g. current "2.0" with saved "2.1" posts "2.1".
        viewModel.storeUrl.postValue(
            if (lastVersion.isEmpty() ||
                AppVersionViewModel.parseVersion(currentVersion, parts) >= AppVersionViewModel.parseVersion(lastVersion, parts)
            ) currentVersion else lastVersion
        )
        // Only a strictly greater saved version raises the flag, so equal versions leave
        // updateRequired at its initial false.
        if (lastVersion.isNotEmpty() &&
            AppVersionViewModel.parseVersion(lastVersion, parts) > AppVersionViewModel.parseVersion(currentVersion, parts)
        ) {
            viewModel.updateRequired.postValue(true)
        }
        return viewModel
    }
}

class MainViewModelInitializer : Function2<SaverScope, LazySaveableStateHolder, Map<String, List<Any?>>?> {

    override fun invoke(scope: SaverScope, parameters: LazySaveableStateHolder): Map<String, List<Any?>>? {
        return parameters.performSave().takeIf { it.isNotEmpty() }
    }
}

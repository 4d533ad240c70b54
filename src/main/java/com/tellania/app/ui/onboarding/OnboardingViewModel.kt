/*
 * Holds the onboarding screen's state: a close event wrapped in ConsumableEvent, an adapter that
 * starts with an empty item list, and four page indexes from 0 to 3.
 */
package com.tellania.app.ui.onboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.onboarding.OnboardingAdapter
import app.util.ConsumableEvent
import app.ui.callback.WebViewToolbarViewModel

class OnboardingViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    val closeEvent = MutableLiveData<ConsumableEvent<OnboardingEvent>>()

    val selectionState = OnboardingAdapter().apply {
        items = arrayListOf()
    }
    val pageIndexes = MutableLiveData(arrayListOf(0, 1, 2, 3))

    /**
     * Close is the only event the screen can receive.
     */
    sealed class OnboardingEvent {
        data object Close : OnboardingEvent()
    }
}

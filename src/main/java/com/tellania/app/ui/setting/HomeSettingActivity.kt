/*
 * Compose screen that lets the user pick the home layout. It reads the current layout type from
 * MainLayoutState, maps V2 to HomeOptionType.NEW and any other type to OLD, and passes that to the
 * panel as the selected option. The close handler is a HomeOptionSelectedCallback that holds the
 * layout type, the view model's mainController and this activity. It is remembered, so it is
 * rebuilt only when one of those three changes.
 */
package com.tellania.app.ui.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import alarmsetting.ui.HomeOptionSelectedCallback
import alarmsetting.ui.HomeOptionType
import alarmsetting.ui.drawHomeSelectionPanel
import app.ui.base.EdgeToEdgeComposeActivity
import app.ui.viewmodel.MainViewModel
import com.tellania.app.ui.main.MainLayoutState
import org.koin.android.ext.android.inject

class HomeSettingActivity : EdgeToEdgeComposeActivity<MainViewModel>() {

    private val viewModel: MainViewModel by inject()

    @Composable
    override fun composeContent() {
        val executor = viewModel.mainController

        val layoutState = MainLayoutState.getLayoutType()

        val mode = if (layoutState == MainLayoutState.MainLayoutType.V2)
            HomeOptionType.NEW
        else HomeOptionType.OLD

        val onChange = remember(layoutState, executor, this@HomeSettingActivity) {
            HomeOptionSelectedCallback(
                homeType = layoutState,
                homeManager = executor,
                activity = this@HomeSettingActivity
            )
        }

        drawHomeSelectionPanel(
            option = mode,
            onClose = onChange
        )
    }
}

package filter

import app.main.viewmodel.MainViewModel

/**
 * The main filter popup's display data has arrived (kind 1): it is in the view model's campaign
 * repository now, and the popup callback runs.
 */
class FilterResultHandler(val kind: Int, val viewModel: MainViewModel, val onLoaded: () -> Unit) : () -> Unit {
    override fun invoke() {
        onLoaded()
    }
}

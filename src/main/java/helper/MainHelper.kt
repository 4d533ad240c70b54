package helper

import com.tellania.app.ui.main.ActMain

/**
 * Helper bound to one main screen, created on first use.
 */
class MainHelper(val activity: ActMain)

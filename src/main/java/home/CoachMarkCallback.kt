package home

import app.util.PrefsUtil

/**
 * Decides the first-time main coach mark: once it is due it counts as shown, so it comes only once.
 */
class CoachMarkCallback : (Boolean) -> Unit {
  override fun invoke(show: Boolean) {
    if (show) {
      PrefsUtil.mPreferences.edit().putBoolean("FIRST_MAIN_COACH_MARK_V2", false).apply()
    }
  }
}

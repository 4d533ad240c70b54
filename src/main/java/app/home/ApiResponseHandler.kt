/*
 * Handles the answer to the recommendation request on the home screen, as an extension that reads
 * and updates HomeViewModel state. A successful response with a body may store its story number in
 * shared preferences. It then either marks the model checked, sets its max count to 3 and posts a
 * bottom-bar event, or opens menu 122 through Navigator. Menu 122 is also opened when the body is
 * null or the call failed.
 */
package app.home

import app.menu.ResponseRecommendationAdvanced
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import app.navigation2.Navigator
import app.util.Logger2
import app.util.PrefsUtil
import home.HomeViewModel
import retrofit2.Response

fun HomeViewModel.handleResponseRecommendationAdvanced(response: Response<ResponseRecommendationAdvanced?>) {
    if (response.isSuccessful) {
        Logger2.printDebug("data :: " + response.body())
        val body = response.body()
        if (body != null) {
                Logger2.printDebug("collection count :: " + body.getStoryCount())
                val storyResult = body.story
                if (storyResult != null) {
                    val storyInfo = storyResult.storyInfo

                    if (storyInfo != null) {
                        val storyNo2 = storyInfo.storyNo
                        if (storyNo2 != null) {
                            val storyNo = storyNo2.toInt()
                            // The preference write is guarded so that a failure is only printed
                            // and the story-count check below still runs.
                            try {
                                val editor = PrefsUtil.mPreferences.edit()
                                editor.putInt("AI_RECOMMAND_STORY_NO", storyNo)
                                editor.apply()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // This check runs whether or not a story number was stored, so a count of 0 or
                // below opens the menu.
                if (body.getStoryCount() > 0) {
                    isChecked.set(true)
                    this.maxCount.set(3)

                    NavEventBus.post(
                        ActiveBottomBarItem(false, false, true, false, false, false)
                    )
                } else {
                    Navigator.openMenu(appContext, menuNo = 122)
                }
            } else {
                Navigator.openMenu(appContext, menuNo = 122)
            }
        } else {
            Navigator.openMenu(appContext, menuNo = 122)
        }
}

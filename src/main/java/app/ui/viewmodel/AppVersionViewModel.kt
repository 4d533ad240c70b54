/*
 * Holds version and update state as LiveData, with lateinit fields unreadable until assigned, and
 * turns dotted versions into comparable integers.
 */
package app.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class AppVersionViewModel(application: Application, repository: ApiManager) : WebViewToolbarViewModel(application, repository) {

    lateinit var appVersion: MutableLiveData<String>
    lateinit var updateRequired: MutableLiveData<Boolean>
    lateinit var storeUrl: MutableLiveData<String>
    lateinit var updateMessage: MutableLiveData<String>
    val isEasterEgg = MutableLiveData(false)

    companion object {
        /** Parts missing up to [parts] count as "00", so versions of unequal length compare alike. */
        @JvmStatic
        fun parseVersion(version: String, parts: Int = 0): Int {
            return try {
                var result: String
                // No dot, or a leading dot, yields 0; replacing dots with colons and splitting on
                // colons splits on the dots.
                if (version.indexOf(".") > 0) {
                    val versionToken = version.replace(".", ":").split(":")
                        .toTypedArray()
                    result = ""
                    // parts only pads, never cuts: with parts 3, "2.10" gives "2", "10", "00", so
                    // 21000.
                    for (x in 0 until maxOf(versionToken.size, parts)) {
                        if (x >= versionToken.size) {
                            result += "00"
                        } else if (x < 1) {
                            // Later one-digit parts get a leading zero: "1.2.3" becomes 10203.
                            result += versionToken[x]
                        } else {
                            if (versionToken[x].length > 1) {
                                result += "${versionToken[x]}"
                            } else {
                                result += "0${versionToken[x]}"
                            }
                        }
                    }
                } else {
                    result = "0"
                }
                return result.toInt()
            } catch (e: Exception) {
                // A non-numeric part or a result too big for Int makes toInt throw, so the version
                // parses as 0.
                0
            }
        }
    }


}

/*
 * Sets each CustomCrashKey on the shared Crashlytics instance in list order through
 * setLongCustomKey, so long values are split into chunks. A key repeated later in the list
 * overwrites the earlier one.
 */
package analytics

import analytics.CrashlyticsUtils.CustomCrashKey
import analytics.CrashlyticsUtils.setLongCustomKey
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun sendCustomKeys(keys:List<CustomCrashKey>)
{
    val crashlytics = FirebaseCrashlytics.getInstance()



    for(crasKey in keys)
    {
        setLongCustomKey(crashlytics, crasKey.key,crasKey.value)
    }

}

package analytics

import analytics.CrashlyticsUtils.CustomCrashKey
import analytics.CrashlyticsUtils.setLongCustomKey
import nn.d_2

internal fun sendCustomKeys(keys:List<CustomCrashKey>)
{
    val crashlytics = d_2.a()



    for(crasKey in keys)
    {
        setLongCustomKey(crashlytics, crasKey.key,crasKey.value)
    }

}

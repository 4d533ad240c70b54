/*
 * Performs OMID activation, keeping the bundled script in omidJs and the outcome in activated.
 * activate returns early while a run is in progress or after a successful one. Otherwise it loads
 * the script, activates through rq.a_2 and records the state that rq.a_2 reports back. Any
 * exception leaves activated false, and the activating flag is cleared afterwards in every case,
 * so a failed activation can be tried again.
 */
package ad.mediation

import android.content.Context
import com.tellania.app.R
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

internal object OmidManager {

    private const val TAG = "OmidManager"

    /**
     * Built once, the first time this object is accessed.
     */
    val partner: sq.j_2 = sq.j_2.createPartner(
        com.naver.gfpsdk.internal.b_2.g().getName(),
        com.naver.gfpsdk.internal.b_2.g().getSdkVersion()
    )

    var activated: Boolean = false

    val activating = AtomicBoolean(false)

    /**
     * Stays empty until activation loads the script, and is also empty when loading fails.
     */
    var omidJs: String = ""

    @Synchronized
    fun activate(applicationContext: Context) {
        if (activating.get()) {
            com.naver.ads.NasLogger.a_3.c(TAG, "[OMID] Activating process is ongoing")
            return
        }

        if (activated) {
            com.naver.ads.NasLogger.a_3.f(TAG, "[OMID] Already activated")
            return
        }

        // runCatching catches any exception from loading or activation, so activate never throws
        // and the reset below always runs.
        runCatching {
            activating.set(true)
            omidJs = loadJavaScript(applicationContext)
            rq.a_2.a(applicationContext)
            // Reads the activation state back instead of assuming the call succeeded.
            activated = rq.a_2.a.a
            com.naver.ads.NasLogger.a_3.c(TAG, "[OMID] Activated($activated)")
        }.onFailure {
            activated = false
            com.naver.ads.NasLogger.a_3.f(TAG, "[OMID] Failed to activate. ", it)
        }
        activating.set(false)
    }

    /** Reads the bundled OM SDK script; returns an empty string if it cannot be read. */
    fun loadJavaScript(context: Context): String {
        val resources = context.resources
        return try {
            resources.openRawResource(R.raw.omsdk_v1).use { stream ->
                val bytes = ByteArray(stream.available())
                // The buffer is sized by available(), and only the bytes actually read are turned
                // into text.
                val read = stream.read(bytes)
                String(bytes, 0, read, Charset.defaultCharset())
            }
        } catch (e: IOException) {
            com.naver.ads.NasLogger.a_3.b("OmidJsLoader", "[OMID] Fail to load the base javascript", e)
            ""
        }
    }
}

/*
 * Fills a JSON crash record for one throwable with a fatal log level, a text dump of build,
 * memory, disk and display details, the stack trace, and the throwable's message and cause. Each
 * section is appended to a single StringBuilder in a fixed order, and the finished dump is stored
 * under DmpData only after the stack trace is added. Each memory and disk query runs inside
 * runCatching, so a failing query drops or replaces only its own line and does not abort the dump.
 * The breadcrumbs entry reads AssetEntry's shared state at the moment invoke runs.
 */
package app.cyvevik

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.view.Surface
import app.toolkit.ContextUtils
import org.json.JSONObject
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class CrashDumpBuilder(
        private val context: Context,
        private val throwable: Throwable) : Function1<JSONObject, Unit> {
    /**
     * Mutates the given JSON object in place rather than returning a new one, so the caller keeps
     * ownership of the record.
     */
    override fun invoke(json: JSONObject) {
        json.put("logLevel", "FATAL")
        json.put("logSource", "CrashDump")

        val dmpSb = StringBuilder()

        dmpSb.append("Product: " + Build.PRODUCT + "\n")
        dmpSb.append("CPU_ABI: " + Build.CPU_ABI + "\n")
        dmpSb.append("TAGS: " + Build.TAGS + "\n")
        dmpSb.append("VERSION_CODES.BASE: 1\n")
        dmpSb.append("MODEL: " + Build.MODEL + "\n")
        dmpSb.append("SDK: " + Build.VERSION.SDK_INT + "\n")
        dmpSb.append("VERSION.RELEASE: " + Build.VERSION.RELEASE + "\n")
        dmpSb.append("DEVICE: " + Build.DEVICE + "\n")
        dmpSb.append("DISPLAY: " + Build.DISPLAY + "\n")
        dmpSb.append("BRAND: " + Build.BRAND + "\n")
        dmpSb.append("BOARD: " + Build.BOARD + "\n")
        dmpSb.append("FINGERPRINT: " + Build.FINGERPRINT + "\n")
        val packageName = context.packageName
        // The package line is written only when the name is non-blank.
        if (!packageName.isNullOrBlank()) {
            dmpSb.append("PACKAGE: " + packageName + "\n")
        }
        dmpSb.append("ID: " + Build.ID + "\n")
        dmpSb.append("MANUFACTURER: " + Build.MANUFACTURER + "\n")
        dmpSb.append("USER: " + Build.USER + "\n")


        // Heap figures are converted from bytes to kB. For example, a total of 8,388,608 bytes and
        // 2,097,152 bytes free gives total 8192kB, used 6144kB and free 2048kB. If any call
        // throws, the line is left out entirely.
        kotlin.runCatching {
            val runtime = Runtime.getRuntime()
            val totalMemory = runtime.totalMemory() / 1024
            val freeMemory = runtime.freeMemory() / 1024
            return@runCatching "[Runtime memory] total: ${totalMemory}kB," +
                    " used: ${totalMemory.minus(freeMemory)}kB," +
                    " free: ${freeMemory}kB"
        }.getOrNull()?.also {
            dmpSb.append(it + "\n")
        }

        // Unlike the runtime line, a missing ActivityManager or a failed query still writes a
        // placeholder line, so this section is always present.
        kotlin.runCatching {
            return@runCatching context.getSystemService(Context.ACTIVITY_SERVICE)
                    .let { it as? ActivityManager }
                    ?.let {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        it.getMemoryInfo(memoryInfo)
                        return@let memoryInfo
                    }
        }.getOrNull().let {
            dmpSb.append(it?.let {
                "[MemoryInfo] availMem: ${(it.availMem / 1024).toInt()}kB," +
                        " lowMemory: ${it.lowMemory}"
            } ?: "[MemoryInfo] No Information")
            dmpSb.append("\n")
        }

        // Debug.MemoryInfo already reports its figures in kB, so they are printed without dividing
        // by 1024.
        kotlin.runCatching {
            val memoryInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryInfo)
            return@runCatching "[Debug.MemoryInfo]" +
                    " dalvikPss: ${memoryInfo.dalvikPss}kB," +
                    " dalvikPrivateDirty: ${memoryInfo.dalvikPrivateDirty}kB," +
                    " dalvikSharedDirty: ${memoryInfo.dalvikSharedDirty}kB," +
                    " nativePss: ${memoryInfo.nativePss}kB," +
                    " nativePrivateDirty: ${memoryInfo.nativePrivateDirty}kB," +
                    " nativeSharedDirty: ${memoryInfo.nativeSharedDirty}kB," +
                    " otherPss: ${memoryInfo.otherPss}kB," +
                    " otherPrivateDirty: ${memoryInfo.otherPrivateDirty}kB," +
                    " otherSharedDirty: ${memoryInfo.otherSharedDirty}kB"
        }.getOrNull()?.also {
            dmpSb.append(it + "\n")
        }

        // A null data directory or a StatFs failure yields the "No information" placeholder.
        kotlin.runCatching {
            val dir: File? = Environment.getDataDirectory()
            if (dir != null) {
                val fs = StatFs(dir.path)
                val blockSize = fs.blockSizeLong
                val totalBlocks = fs.blockCountLong
                val availableBlocks = fs.availableBlocksLong
                // The byte count is multiplied out before dividing. For example, 4096-byte blocks,
                // 1,000,000 in total and 250,000 available give total 4,000,000kB, used
                // 3,000,000kB and free 1,000,000kB.
                val internalTotal = totalBlocks * blockSize / 1024
                val internalUsed = totalBlocks.minus(availableBlocks) * blockSize / 1024
                val internalFree = availableBlocks * blockSize / 1024
                return@runCatching "[DiskInfo.Internal Disk]" +
                        " total: ${internalTotal}kB," +
                        " used: ${internalUsed}kB," +
                        " free: ${internalFree}kB"
            } else return@runCatching null
        }.getOrNull().let {
            dmpSb.append(it ?: "[DiskInfo.Internal Disk] No information")
            dmpSb.append("\n")
        }

        // The display line is built in its own builder; null pixel sizes print as empty values.
        dmpSb.append(StringBuilder()
                .apply {
                    val pixelWidth = ContextUtils.getScreenWidthPixels(context)
                    val pixelHeight = ContextUtils.getScreenHeightPixels(context)
                    // Orientations other than landscape or portrait, or a failed lookup, become an
                    // empty string.
                    val orientationString: String =
                            kotlin.runCatching { context.resources.configuration.orientation }
                                    .getOrNull()?.let {
                                        when (it) {
                                            Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                                            Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                                            else -> ""
                                        }
                                    } ?: ""
                    // Known rotations map to their constant names, any other value keeps its
                    // number, for example ROTATION_UNKNOWN_7, and null gives an empty string.
                    val rotation = ContextUtils.getDisplayRotation(context)
                            ?.toInt()
                            ?.let {
                                when (it) {
                                    Surface.ROTATION_0 -> "ROTATION_0"
                                    Surface.ROTATION_90 -> "ROTATION_90"
                                    Surface.ROTATION_180 -> "ROTATION_180"
                                    Surface.ROTATION_270 -> "ROTATION_270"
                                    else -> "ROTATION_UNKNOWN_$it"
                                }
                            } ?: ""

                    append("[Display]")
                    append(" 0.height: ${pixelHeight ?: ""},")
                    append(" 0.width: ${pixelWidth ?: ""},")
                    append(" 0.rotation: $rotation,")
                    append(" 0.orientation: $orientationString")
                    append('\n')

                }.toString())

        // The full trace, including any cause chain, follows directly after the display line,
        // which already ends in a newline.
        dmpSb.append(StringWriter().run {
            throwable.printStackTrace(PrintWriter(this))
            this.toString()
        })

        json.put("DmpData", dmpSb.toString())
        // With org.json, putting a null message removes the body key rather than storing null.
        json.put("body", throwable.message)
        json.put("Cause", throwable.cause?.toString())
        json.put("breadcrumbs", AssetEntry.breadcrumbs.items.toString())
    }
}

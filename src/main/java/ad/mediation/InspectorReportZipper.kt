/*
 * Builds a diagnostic zip for the inspector screen and returns a content Uri for it through the
 * app's FileProvider. It collects seven named JSON texts from the selected ad item and from an
 * ad-load event taken from the event log. Empty texts are dropped, and the rest are written as
 * UTF-8 entries into a timestamped file under the cache directory. The fragment must be attached,
 * because requireContext is called twice and throws otherwise.
 */
package ad.mediation

import ad.AdCallEventLog
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * インスペクタ診断レポートの ZIP ファイルを生成し、FileProvider 経由の Uri を返す Callable。wf.json、init.json、InitReport.json などのエントリをキャッシュディレクトリに書き込みます。
 */
class InspectorReportZipper(val fragment: AdInspectorFragment, val reportKey: String) : Callable<Uri> {
    override fun call(): Uri {
        val context: Context = this.fragment.requireContext()
        val externalCacheDir: java.io.File? = context.externalCacheDir

        // Uses external cache storage when it is available and falls back to internal cache; the
        // name looks like gfpsdk/GfpAdInspectorReport-1700000000000.zip.
        val file = File(
            externalCacheDir ?: context.cacheDir,
            "gfpsdk/GfpAdInspectorReport-${System.currentTimeMillis()}.zip"
        )
        // Creates the gfpsdk folder so the FileOutputStream below can open the file.
        val parentFile: java.io.File? = file.parentFile
        if (parentFile != null) {
            parentFile.mkdirs()
        }
        val labelledValueFactory = LabelledValueFactory(
            AdItem.Companion.fromKey(this.reportKey))
        // Only AdLoadEvent entries are kept from the log, and d10.g0_2.W chooses among them; the
        // result is null when there are none.
        val events: List<Any> = AdCallEventLog.Companion.getAll()
        val arrayList: ArrayList<Any> = ArrayList<Any>()
        for (next in events) {
            if (next is AdLoadEvent) {
                arrayList.add(next)
            }
        }
        val loadEvent: AdLoadEvent? = d10.g0_2.W(arrayList) as AdLoadEvent?
        val eventReport = if (loadEvent != null) EventReport(event = loadEvent) else null
        // Each label becomes a zip entry name, and each paired supplier provides that entry's
        // text.
        val reports = d10.s0_2.g(*arrayOf(
                LabelledValueFactory.toLabeledPair(labelledValueFactory,"wf.json", ProviderNameSupplier(labelledValueFactory)),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "init.json",
                EventDumpSupplier(eventReport)),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "InitReport.json",
                JsonStringProvider(ConfigGetter(event = eventReport))),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "AdReport.json",
                JsonStringProvider(ConfigValueGetter(labelledValueFactory))),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "AdViewInfo.json",
                JsonStringProvider(ResponseGetter(labelledValueFactory))),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "Event.json",
              EventsJsonProvider),
                LabelledValueFactory.toLabeledPair(
                labelledValueFactory,
                "ProviderReport.json",
                JsonStringProvider(DefaultProviderGetter))
               )
        )
        // LinkedHashMap keeps the labels in the order listed above, and entries with empty text
        // are dropped so the zip holds no blank files.
        val nonEmptyReports: MutableMap<String, String> = LinkedHashMap<String, String>()
        for (entry in reports.entries) {
            if (((entry as Map.Entry<*, *>).value as String).length > 0) {
                val key = entry.key as String
                val value = entry.value as String
                nonEmptyReports.put(key, value)
            }
        }
        // The nested use blocks close the zip stream first, which finishes the archive, and then
        // close the file stream.
        FileOutputStream(file).use {
            ZipOutputStream(it).use { zipOutputStream ->
                for (next in nonEmptyReports.entries) {
                    val key = next.key as String
                    val value = next.value as String
                    zipOutputStream.putNextEntry(ZipEntry(key))
                    val bytes: ByteArray = value.toByteArray(Charsets.UTF_8)
                    zipOutputStream.write(bytes)
                    zipOutputStream.closeEntry()
                }
            }
        }
        val requireContext: Context = this.fragment.requireContext()
        // The authority must match a FileProvider declared with this package-based name, and
        // getUriForFile throws if the file lies outside that provider's configured paths.
        val authority: String = requireContext.packageName + ".GfpAdInspectorFileProvider"
        val uriForFile = FileProvider.getUriForFile(requireContext, authority, file)
        return uriForFile
    }
}

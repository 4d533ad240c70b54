/*
 * Turns cached error-log files into batched report requests. Files whose names start with the
 * error-log prefix are cut to the first three in FileNameComparator order and placed ahead of all
 * other files. Each file's JSON is then read through FileCache into a NeloEvent, and the events
 * are grouped by their URL. One request goes out per URL. Its callback receives the names of the
 * files in that batch and runs on the deferred executor.
 */
package app.cyvevik

import com.naver.ads.AdsLog
import com.naver.ads.internal.NeloEvent
import tasks.TaskExecutors
import tasks.Tasks
import toolkit.Validate
import java.io.File

internal object ErrorLogFileProcessor : (Array<File>) -> Unit {
    override fun invoke(files: Array<File>) {
        val debugFiles = mutableListOf<File>()
        // Copying into a mutable list lets the iterator remove the prefixed files without touching
        // the caller's array.
        val files = files.toMutableList()
        run {
            val iterator = files.iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                if (file.name.startsWith("nelo_error_log_")) {
                    debugFiles.add(file)
                    iterator.remove()
                }
            }
        }
        // Example: five prefixed files and two others give three prefixed files followed by the
        // two others, so five files in total.
        val files2 = debugFiles.sortedWith(FileNameComparator())
            .take(3)
            .plus(files)
        // This check comes before any file is read, so disk access never happens on the main
        // thread.
        Validate.checkNotMainThread()
        val neloEventList = mutableListOf<NeloEvent>()
        for (file in files2) {
            val fileName = file.name
            // A file with no cached JSON yields null. A missing key makes getString throw, which
            // is logged here. Either way the file produces no event and is skipped.
            val neloEvent = FileCache.readJsonFile(fileName)?.let {
                kotlin.runCatching {
                    val fileName = it.getString("FILE_NAME")
                    val neloUrl = it.getString("NELO_URL")
                    val requestBody = it.getString("REQUEST_BODY")
                    NeloEvent(fileName, neloUrl, requestBody)
                }.onFailure {
                    AdsLog.w(
                        NeloEvent::class.java.simpleName,
                        "Failed to unmarshall NeloEvent. ${it.message}"
                    )
                }.getOrNull()
            }

            if (neloEvent != null) {
                neloEventList.add(neloEvent)
            }
        }
        // LinkedHashMap keeps the URLs in the order they were first seen, so batches are sent in
        // file order.
        val eventsMap = LinkedHashMap<String, MutableList<NeloEvent>>()
        for (neloEvent in neloEventList) {
            val key = neloEvent.neloUrl
            var eventList = eventsMap[key]
            if (eventList == null) {
                eventList = mutableListOf()
                eventsMap[key] = eventList
            }
            eventList.add(neloEvent)
        }
        for ((key, value) in eventsMap) {
            // Example: bodies {a} and {b} for the same URL become the single body [{a},{b}].
            val body = value.joinToString(
                prefix = "[",
                postfix = "]",
                transform = NeloEventBodySelector
            )
            val fileNames = value.map {
                it.fileName
            }.toList()
            // The latch argument is null because no caller waits on these sends.
            Tasks.call(
                NeloSendCallable(
                    key,
                    body
                )
            ).addOnCompleteListener(
                ReportCallback(
                    fileNames,
                    null
                ),
                TaskExecutors.getDeferredExecutor()
            )
        }
    }
}

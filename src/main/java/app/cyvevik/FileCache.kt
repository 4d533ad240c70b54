/*
 * Reads and writes plain-text and JSON files in a NaverAdsServices folder under the app's cache
 * directory, using SdkState.applicationContext. Most calls swallow errors: writes and deletes
 * report false, and lookups and JSON reads return null. readFile alone lets IOException escape.
 */
package app.cyvevik

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import org.json.JSONObject

internal object FileCache {
  /**
   * Recomputed on each access. It returns null if applicationContext is not yet set (the lateinit
   * throw is caught here), if there is no cache dir, or if the folder can't be created.
   */
  private val serviceDirectory: File?
    get() {
      val context = runCatching { SdkState.applicationContext }.getOrNull() ?: return null
      val cacheDir = context.cacheDir ?: return null
      val filesDir = File(cacheDir, "NaverAdsServices")

      if (!filesDir.exists() && !filesDir.mkdirs()) {
        return null
      }

      return filesDir
    }

  @Throws(IOException::class)
  fun readFile(file: File): String? {
    // Missing, non-regular or unreadable files give null rather than an exception.
    if (!file.exists() || !file.isFile || !file.canRead()) {
      return null
    }
    BufferedReader(FileReader(file)).use { reader ->
      val stringBuilder = StringBuilder()
      // Lines are rejoined with a newline between them, so a final newline is dropped. For
      // example, "a\nb\n" reads back as "a\nb".
      var line: String? = reader.readLine()
      if (line != null) {
        stringBuilder.append(line)
      }
      line = reader.readLine()
      while (line != null) {
        stringBuilder.append("\n").append(line)
        line = reader.readLine()
      }
      return stringBuilder.toString()
    }
  }

  fun deleteFile(fileName: String): Boolean =
    runCatching {
      val file = getFile(fileName)
      file?.delete() ?: false
    }.getOrDefault(false)

  fun writeFile(
    fileName: String,
    content: String,
  ): Boolean =
    runCatching {
      val filesDir = serviceDirectory ?: return false
      val file = File(filesDir, fileName)

      FileOutputStream(file).use { it.write(content.toByteArray()) }

      return true
    }.getOrDefault(false)

  fun getFile(fileName: String): File? =
    runCatching {
      val sdkCacheDirectory = File(serviceDirectory, fileName)
      if (!sdkCacheDirectory.exists() || sdkCacheDirectory.isDirectory) {
        null
      } else {
        sdkCacheDirectory
      }
    }.getOrNull()

  fun readJsonFile(fileName: String): JSONObject? =
    runCatching {
      // A missing file makes the !! throw, which the inner runCatching turns into null. Malformed
      // JSON is caught by the outer runCatching.
      val data = runCatching { readFile(getFile(fileName)!!) }.getOrNull()
      if (data != null) JSONObject(data) else null
    }.getOrNull()
}

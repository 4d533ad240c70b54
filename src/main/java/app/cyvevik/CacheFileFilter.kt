package app.cyvevik

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

// Accepts cache files whose name ends in a recent epoch-seconds stamp; stale or unparsable ones are deleted.
internal class CacheFileFilter : FilenameFilter {
  override fun accept(
    dir: File?,
    name: String,
  ): Boolean {
    // Group 2 is the digits before the suffix; for example "ab_123.json" gives 123. A name that
    // does not match is rejected but kept.
    val matcher =
      Pattern.compile("^([a-z]|_)+(\\d+).json").matcher(name)
    if (matcher.find()) {
      val filename = matcher.group(2)?.toIntOrNull()
      if (filename != null) {
        // 604800 s = 7 × 24 × 3600. A stamp too large for Int fails toIntOrNull, so the file is
        // deleted.
        val isRecent = filename > System.currentTimeMillis() / 1000 - 604800 // One week.
        if (!isRecent) {
          FileCache.deleteFile(name)
        }
        return isRecent
      }
      FileCache.deleteFile(name)
    }
    return false
  }
}

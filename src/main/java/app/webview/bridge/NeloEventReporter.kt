/*
 * Failure listener that passes the exception, together with a builder holding a fixed prefix, to
 * t_2.c, then hands the result to NasLogger.a_3.b under NeloCrashReporter.TAG. Its companion holds
 * two static helpers.
 */
package app.webview.bridge

import app.cyvevik.NeloCrashReporter
import tasks.OnFailureListener2

class NeloEventReporter : OnFailureListener2 {
    override fun onFailure(exception: Exception) {
        com.naver.ads.NasLogger.a_3.b(NeloCrashReporter.TAG, androidx.credentials.playservices.t_2.c(exception, StringBuilder("Failed to report the remained nelo events. ")))
    }
    companion object{
        /**
         * Adds value's hash to hash before multiplying, in Int arithmetic that wraps on overflow.
         * For example, hash 1, multiplier 31 and value 0.0 (hash 0) give 31.
         */
        @JvmStatic fun combineHash(hash: Int, multiplier: Int, value: Double): Int{return (value.hashCode() + hash) * multiplier}
        /**
         * Stores two entries; if key equals key2, value2 overwrites value1.
         */
        @JvmStatic fun putPair(m: HashMap<String, Any?>, key: String, value1: Int?, value2: Int, key2: String){m.put(key, value1);m.put(key2, value2)}
    }
}

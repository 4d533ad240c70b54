/*
 * Sends log lines to logcat. It offers caller-located messages, tagged messages and formatted
 * stack traces, behind many short aliases. Every path ends in logWithCaller or in one of debug,
 * error or info with a tag, and each of these returns at once when AppPrefs reports production.
 * The caller's file and line come from fixed stack-trace indexes, so each result depends on how
 * many wrappers sit between the calling code and the method that reads the stack.
 */
package app.util

import android.util.Log

import app.data.AppPrefs

import java.io.ByteArrayOutputStream
import java.io.PrintStream

object Logger2 {
    const val DEFAULT_LEVEL = 0

    init {
        System.currentTimeMillis()
    }

    @JvmStatic
    fun logWithCaller(level: Int, message: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        val methodName = Thread.currentThread().stackTrace[4].methodName
        val fileName = Thread.currentThread().stackTrace[4].fileName
        val lineNumber = Thread.currentThread().stackTrace[4].lineNumber

        Log.println(
            level,
            Thread.currentThread().stackTrace[4].fileName.replace(".java", ""),
            "[$methodName()] :: $message ($fileName:$lineNumber)"
        )
    }

    /**
     * Splits long messages into chunks of 2000 characters so each chunk fits in one logcat entry.
     * E.g. 4500 characters are logged as [0,2000), [2000,4000) and [4000,4500).
     */
    @JvmStatic
    fun printDebug(message: String) {
        val debugLength = 2000
        message.let { msg ->
            val msgLength: Int = message.length
            if (msgLength > debugLength) {
                var start = 0;
                var end = debugLength;
                while (start < msgLength) {
                    // Clamps the last chunk so substring never passes the message end.
                    end = if (end > msgLength) msgLength else end;
                    logWithCaller(Log.DEBUG, msg.substring(start, end))
                    start = end;
                    end += debugLength;
                }
            } else {
                logWithCaller(Log.DEBUG, msg)
            }
        }
    }

    @JvmStatic
    fun debug(msg: String) = printDebug(msg)

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.d(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun printError(message: String) {
        logWithCaller(Log.ERROR, message)
    }

    @JvmStatic
    fun printInfo(message: String) {
        logWithCaller(Log.INFO, message)
    }

    @JvmStatic
    fun error(msg: String) = printError(msg)

    @JvmStatic
    fun error(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.e(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun printWarn(message: String) {
        logWithCaller(Log.WARN, message)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.i(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun callerLocation(): String {
        // Reads the same index 4 as logWithCaller. Called through reportError, it names the code
        // that called reportError.
        val e = Thread.currentThread().stackTrace
        return e[4].fileName + ":" + e[4].getLineNumber()
    }

    /**
     * Returns the full printed trace, or null if printing fails, and null then shows in the log as
     * the text "null".
     */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String? {
        try {
            val baos = ByteArrayOutputStream()
            val ps = PrintStream(baos)
            throwable.printStackTrace(ps)
            return baos.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: java.lang.Error) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        // reportError and reportThrowable differ only in their tags, and both are silenced in
        // production through error.
        error("ACMEJOBS_ERROR", "[" + callerLocation() + "] " + stackTraceOf(throwable))
    }

    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        error("ACMEJOBS", "[" + callerLocation() + "] " + stackTraceOf(throwable))
    }

    @JvmStatic
    fun logErrorWithTag(tag: String, e: Throwable) {
        error(tag, "[" + callerLocation() + "] " + stackTraceOf(e))
    }

    // The short forms the callers use, handed to the methods above.
    @JvmStatic
    fun d(message: String) = logWithCaller(Log.DEBUG, message)

    @JvmStatic
    fun d(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun log(message: String) = logWithCaller(Log.DEBUG, message)

    @JvmStatic
    fun log(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun e(message: String) = logWithCaller(Log.ERROR, message)

    @JvmStatic
    fun e(tag: String, msg: String) = error(tag, msg)

    @JvmStatic
    fun e(throwable: Throwable) = reportError(throwable)

    @JvmStatic
    fun printTagged(tag: String, msg: String) = debug(tag, msg)

    @JvmStatic
    fun printException(throwable: Throwable) = reportThrowable(throwable)

    @JvmStatic
    fun debugLog(message: String) = printDebug(message)

    @JvmStatic
    fun printAndroid(message: String) = printDebug(message)

    @JvmStatic
    fun errorLog(message: String) = printError(message)

    @JvmStatic
    fun logException(throwable: Throwable) = reportError(throwable)

    @JvmStatic
    fun exception(throwable: Throwable) = reportError(throwable)
}

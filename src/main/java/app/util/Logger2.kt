package app.util

import android.util.Log

import app.data.AppPrefs

import java.io.ByteArrayOutputStream
import java.io.PrintStream

object Logger2 {
    val DEFAULT_LEVEL = 0

    init {
        System.currentTimeMillis()
    }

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

    fun printDebug(message: String) {
        val debugLength = 2000
        message.let { msg ->
            val msgLength: Int = message.length
            if (msgLength > debugLength) {
                var start = 0;
                var end = debugLength;
                while (start < msgLength) {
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

    fun debug(msg: String) = printDebug(msg)

    fun debug(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.d(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun printError(message: String) {
        logWithCaller(Log.ERROR, message)
    }

    fun printInfo(message: String) {
        logWithCaller(Log.INFO, message)
    }

    fun error(msg: String) = printError(msg)

    fun error(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.e(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun printWarn(message: String) {
        logWithCaller(Log.WARN, message)
    }

    fun info(tag: String, msg: String) {
        if(AppPrefs.isProduction()) return // ✅ 라이브 모드에서는 로그 차단
        try {
            Log.i(tag, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun callerLocation(): String {
        val e = Thread.currentThread().stackTrace
        return e[4].fileName + ":" + e[4].getLineNumber()
    }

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

    fun reportError(throwable: Throwable) {
        error("ACMEJOBS_ERROR", "[" + callerLocation() + "] " + stackTraceOf(throwable))
    }

    fun reportThrowable(throwable: Throwable) {
        error("ACMEJOBS", "[" + callerLocation() + "] " + stackTraceOf(throwable))
    }

    fun logErrorWithTag(tag: String, e: Throwable) {
        error(tag, "[" + callerLocation() + "] " + stackTraceOf(e))
    }

    // The short forms the callers use, handed to the methods above.
    fun d(message: String) = logWithCaller(Log.DEBUG, message)

    fun d(tag: String, msg: String) = debug(tag, msg)

    fun log(message: String) = logWithCaller(Log.DEBUG, message)

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun e(message: String) = logWithCaller(Log.ERROR, message)

    fun e(tag: String, msg: String) = error(tag, msg)

    fun e(throwable: Throwable) = reportError(throwable)

    fun printTagged(tag: String, msg: String) = debug(tag, msg)

    fun printException(throwable: Throwable) = reportThrowable(throwable)

    fun debugLog(message: String) = printDebug(message)

    fun errorLog(message: String) = printError(message)

    fun logException(throwable: Throwable) = reportError(throwable)

    fun exception(throwable: Throwable) = reportError(throwable)
}

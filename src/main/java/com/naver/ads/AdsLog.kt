/*
 * Sends every log call through one formatter that drops messages below a shared minimum level,
 * makes sure the tag carries a fixed prefix, turns throwable arguments into stack-trace text and
 * writes the result with Android's Log.println. The short shortcuts (v, d, i, w, e), the long
 * shortcuts and the Logger2 methods all end in log, so the threshold in minLogLevel applies to
 * each of them.
 */
package com.naver.ads

import android.util.Log
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger

object AdsLog {
    object Logger2 {
        fun debug(tag: String, message: String?, vararg args: Any?) = log(LogLevel.DEBUG, tag, message, *args)
        fun error(tag: String, message: String?, vararg args: Any?) = log(LogLevel.ERROR, tag, message, *args)
        fun info (tag: String, message: String?, vararg args: Any?) = log(LogLevel.INFO,  tag, message, *args)

        /**
         * The level's numeric value is compared with minLogLevel. With the default of 2 (VERBOSE)
         * every call prints. A threshold of 7 (NONE) silences everything, because ERROR is only 6.
         */
        fun log(logLevel: LogLevel, tag: String, message: String?, vararg args: Any?) {
            val sdkLogLevel = logLevel.level

            if (sdkLogLevel < minLogLevel.get())
                return

            val prefix = "NaverAdsServices."
            // A tag that already starts with the prefix is kept as it is, so the prefix is never
            // doubled.
            val adjustedTag = if (tag.startsWith(prefix)) tag else prefix + tag

            // A null message writes nothing, even if arguments were passed.
            if (message != null) {
                Log.println(
                    sdkLogLevel,
                    adjustedTag,
                    runCatching {
                        // Only Throwable arguments are replaced by text. Every other argument
                        // reaches String.format unchanged.
                        val formattedArgs = args.map { any ->
                            if (any is Throwable) {
                                // A throwable caused by a missing network is shortened to a note
                                var throwable: Throwable? = any
                                // The whole cause chain is walked. An UnknownHostException at any
                                // depth replaces the entire trace with the short note.
                                while (throwable != null) {
                                    if (throwable is UnknownHostException) {
                                        return@map "UnknownHostException (no network)"
                                    }
                                    throwable = throwable.cause
                                }
                                // The trace is trimmed and tabs become four spaces, so it reads
                                // the same wherever it is shown.
                                return@map Log.getStackTraceString(any)
                                    .trim()
                                    .replace("\t", "    ")
                            }
                            any
                        }.toTypedArray()
                        // If formatting throws, for example because a specifier has no matching
                        // argument, getOrDefault logs the raw message instead.
                        String.format(message, *formattedArgs)
                    }.getOrDefault(message)
                )
            }
        }

        fun verbose(tag: String, message: String?, vararg args: Any?) = log(LogLevel.VERBOSE, tag, message, *args)
        fun warn (tag: String, message: String?, vararg args: Any?) = log(LogLevel.WARN,  tag, message, *args)
    }

    /**
     * Each level is the matching android.util.Log priority number, and log passes it straight to
     * Log.println.
     */
    enum class LogLevel(val level: Int) {
        VERBOSE(2),
        DEBUG(3),
        INFO(4),
        WARN(5),
        ERROR(6),
        NONE(7)
    }

    val logger get() = Logger2

    fun v(tag: String, message: String?, vararg args: Any?) = Logger2.verbose(tag, message, *args)
    fun d(tag: String, message: String?, vararg args: Any?) = Logger2.debug(tag, message, *args)
    fun i(tag: String, message: String?, vararg args: Any?) = Logger2.info(tag, message, *args)
    fun w(tag: String, message: String?, vararg args: Any?) = Logger2.warn(tag, message, *args)
    fun e(tag: String, message: String?, vararg args: Any?) = Logger2.error(tag, message, *args)
    fun verbose(tag: String, message: String?, vararg args: Any?) = Logger2.verbose(tag, message, *args)
    fun debug(tag: String, message: String?, vararg args: Any?) = Logger2.debug(tag, message, *args)
    fun info(tag: String, message: String?, vararg args: Any?) = Logger2.info(tag, message, *args)
    fun warn(tag: String, message: String?, vararg args: Any?) = Logger2.warn(tag, message, *args)
    fun error(tag: String, message: String?, vararg args: Any?) = Logger2.error(tag, message, *args)

    /**
     * An AtomicInteger, so any thread can change the threshold. It holds a raw priority number
     * that log compares against LogLevel.level.
     */
    val minLogLevel = AtomicInteger(Log.VERBOSE)
}

/*
 * Resolves process-wide settings from up to three sources, an override Bundle, SharedPreferences
 * and a defaults Bundle, picked by a bit mask, and may write the result back to preferences
 * according to a write mode. The lock, both Bundles, sharedPreferences and initialized are global
 * state. Callers must assign sharedPreferences and set initialized before any resolve, or resolve
 * throws. Flag subclasses supply only the typed reads and writes, while resolve owns the order and
 * the write-back.
 */
package app.cyvevik

import android.content.SharedPreferences
import android.os.Bundle
import config.ConfigValue
import java.util.UUID

internal object NasFlags {
    /**
     * Source bits combine with or; for example, OVERRIDE or DEFAULT gives 0b101, which skips
     * preferences.
     */
    private const val OVERRIDE = 0b001
    private const val PREFERENCE = 0b010
    private const val DEFAULT = 0b100

    /**
     * Write modes for resolve: ONCE stores the default only when no source gives a value,
     * AFTER_INSTALL stores a found value only if no preference exists yet, ALWAYS rewrites the
     * preference when it differs, and NEVER writes nothing.
     */
    const val NEVER = -1
    const val ONCE = 1
    const val AFTER_INSTALL = 2
    const val ALWAYS = 3

    private val TAG: String = NasFlags::class.java.simpleName

    val lock = Any()
    var overrides = Bundle()
    val defaults = Bundle()
    lateinit var sharedPreferences: SharedPreferences

    var initialized: Boolean = false

    /**
     * The random default is made when this object loads. With ONCE it is saved on the first
     * resolve that finds no preference, so later resolves read the stored id.
     */
    val userIdFlag = StringSetting(UUID.randomUUID().toString(), "com.naver.ads.NAS_USER_ID", PREFERENCE, ONCE)
    val locationFlag = BooleanSetting(true, "com.naver.ads.ALLOW_TO_COLLECT_LOCATION", OVERRIDE, NEVER)

    abstract class Flag<T>(val defaultValue: T, val key: String, private val sourceMask: Int, private val writeMode: Int)
        : ConfigValue<T> {

        /**
         * 지정된 소스의 값을 읽는다.
         */
        fun resolve(): T {
            return synchronized(lock) {
                var value: T? = null

                if (!initialized) {
                    throw IllegalStateException("NasFlags is not initialized.")
                }

                // Sources are tried in the fixed order override, preference, default; a null read
                // falls through to the next enabled source.
                if ((sourceMask and OVERRIDE) == OVERRIDE && overrides.containsKey(key)) {
                    value = readOverride(overrides)
                }

                if (value == null && (sourceMask and PREFERENCE) == PREFERENCE && sharedPreferences.contains(key)) {
                    value = readPreference(sharedPreferences)
                }

                if (value == null && (sourceMask and DEFAULT) == DEFAULT && defaults.containsKey(key)) {
                    value = readDefault(defaults)
                }

                value.let {
                    when (it) {
                        null -> {
                            if (writeMode == ONCE) {
                                if (!sharedPreferences.contains(key)) {
                                    writePreference(sharedPreferences, defaultValue)
                                }
                            }
                            defaultValue
                        }
                        else -> {
                            when (writeMode) {
                                AFTER_INSTALL -> {
                                    if (!sharedPreferences.contains(key)) {
                                        writePreference(sharedPreferences, it)
                                    }
                                }

                                ALWAYS -> {
                                    // Comparing with the stored value avoids a write when nothing
                                    // changed.
                                    if (readPreference(sharedPreferences) != it) {
                                        writePreference(sharedPreferences, it)
                                    }
                                }
                            }
                            it
                        }
                    }
                }
            }
        }

        /**
         * 주어진 Bundle 에서 값을 읽는다.
         */
        protected abstract fun readOverride(bundle: Bundle): T?

        /**
         * 주어진 SharedPrefereces 에서 값을 읽는다.
         */
        protected abstract fun readPreference(prefs: SharedPreferences): T?

        /**
         * 주어진 SharedPrefereces 에 값을 쓴다.
         */
        protected abstract fun writePreference(prefs: SharedPreferences, value: T)

        /**
         * 주어진 Bundle 에서 값을 읽는다.
         */
        protected abstract fun readDefault(bundle: Bundle): T?
    }
}

/*
 * Saves text values for state restoration: a runs a nullable value through a FunctionSaver in the
 * given SaverScope, and every saver field is built by the same auto() call, so the fields act
 * alike and differ only in which caller uses them.
 */
package i3

import androidx.compose.runtime.saveable.SaverScope
import u1.FunctionSaver

/**
 * Stand-in for Compose text's savers (SaversKt) as the saver branches of app/di's merged
 * definition classes call them: [a] is Compose's save(value, saver, scope), false for null; the
 * savers keep each value as it is (Compose's autoSaver), so restore hands back the saved object.
 */
object TextSavers {
    /**
     * A null value is stored as false rather than skipped; a value whose save returns null also
     * ends as false through the same elvis, so the result is never null.
     */
    @JvmStatic
    fun a(value: Any?, saver: FunctionSaver, scope: SaverScope): Any =
        value?.let { with(saver) { scope.save(it) } } ?: false

    @JvmField val h = FunctionSaver.auto()
    @JvmField val j = FunctionSaver.auto()
    @JvmField val k = FunctionSaver.auto()
    @JvmField val l = FunctionSaver.auto()
    @JvmField val m = FunctionSaver.auto()
    @JvmField val n = FunctionSaver.auto()
    @JvmField val o = FunctionSaver.auto()
    @JvmField val p = FunctionSaver.auto()
    @JvmField val q = FunctionSaver.auto()
    @JvmField val r = FunctionSaver.auto()
    @JvmField val s = FunctionSaver.auto()
    @JvmField val t = FunctionSaver.auto()
    @JvmField val u = FunctionSaver.auto()
    @JvmField val v = FunctionSaver.auto()
    @JvmField val y = FunctionSaver.auto()
    @JvmField val A = FunctionSaver.auto()
}

/** The platform-style savers of Compose text, in the same form as [TextSavers]'s. */
object v1_2 {
    @JvmField val a = FunctionSaver.auto()
    @JvmField val b = FunctionSaver.auto()
    @JvmField val c = FunctionSaver.auto()
    @JvmField val d = FunctionSaver.auto()
}

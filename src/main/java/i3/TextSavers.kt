package i3

import androidx.compose.runtime.saveable.SaverScope
import u1.q_2

/**
 * Short name of Compose text's savers (SaversKt) as the saver branches of app/di's merged
 * definition classes call them: [a] is Compose's save(value, saver, scope), false for null; the
 * savers keep each value as it is (Compose's autoSaver), so restore hands back the saved object.
 */
object TextSavers {
    @JvmStatic
    fun a(value: Any?, saver: q_2, scope: SaverScope): Any =
        value?.let { with(saver) { scope.save(it) } } ?: false

    @JvmField val h = q_2.auto()
    @JvmField val j = q_2.auto()
    @JvmField val k = q_2.auto()
    @JvmField val l = q_2.auto()
    @JvmField val m = q_2.auto()
    @JvmField val n = q_2.auto()
    @JvmField val o = q_2.auto()
    @JvmField val p = q_2.auto()
    @JvmField val q = q_2.auto()
    @JvmField val r = q_2.auto()
    @JvmField val s = q_2.auto()
    @JvmField val t = q_2.auto()
    @JvmField val u = q_2.auto()
    @JvmField val v = q_2.auto()
    @JvmField val y = q_2.auto()
    @JvmField val A = q_2.auto()
}

/** The platform-style savers of Compose text, in the same form as [TextSavers]'s. */
object v1_2 {
    @JvmField val a = q_2.auto()
    @JvmField val b = q_2.auto()
    @JvmField val c = q_2.auto()
    @JvmField val d = q_2.auto()
}

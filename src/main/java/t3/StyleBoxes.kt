package t3

/** Compose text's style value classes as the lowered code boxes them (the raw value in a). */
class h_2(@JvmField val a: Int)

/** TextDirection, boxed. */
class j_2(@JvmField val a: Int)

/** LineBreak, boxed. */
class e_2(@JvmField val a: Int)

/** Hyphens, boxed. */
class d_2(@JvmField val a: Int)

/** TextIndent: first-line and rest-line indents as packed text units. */
class n_2(@JvmField val a: Long, @JvmField val b: Long)

/** LineHeightStyle: alignment and trim. */
class f_2(@JvmField val a: Float, @JvmField val b: Int)

/** TextMotion: linearity and subpixel flag. */
class o_2(@JvmField val a: Int, @JvmField val b: Boolean)

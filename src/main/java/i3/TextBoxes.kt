package i3

/** Compose text's TextRange as the lowered code boxes it: the packed start and end. */
class h_2(@JvmField val a: Long)

/** Compose text's PlatformParagraphStyle as the saver branches cast it. */
class v_2(@JvmField val a: Any?, @JvmField val b: Long)

/** Compose text's ParagraphStyle as the saver branches rebuild it from its nine saved entries. */
class s_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: t3.n_2?,
    @JvmField val e: v_2?,
    @JvmField val f: t3.f_2?,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: t3.o_2?,
)

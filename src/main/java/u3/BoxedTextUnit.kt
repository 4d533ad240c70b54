package u3

/** Compose's TextUnit as the lowered code boxes it: the packed value. */
class BoxedTextUnit(@JvmField val a: Long)

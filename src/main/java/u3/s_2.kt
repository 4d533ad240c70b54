package u3

/** Compose's TextUnit as the lowered code boxes it: the packed value. */
class s_2(@JvmField val a: Long)

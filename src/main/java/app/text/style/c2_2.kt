package app.text.style

/** Compose text's TextLinkStyles in raw-field form: the plain, focused, hovered and pressed styles. */
class c2_2(@JvmField val a: w1_2?, @JvmField val b: w1_2?, @JvmField val c: w1_2?, @JvmField val d: w1_2?)

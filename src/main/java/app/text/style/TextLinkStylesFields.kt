package app.text.style

/** Compose text's TextLinkStyles in raw-field form: the plain, focused, hovered and pressed styles. */
class TextLinkStylesFields(@JvmField val a: SpanStyleFields?, @JvmField val b: SpanStyleFields?, @JvmField val c: SpanStyleFields?, @JvmField val d: SpanStyleFields?)

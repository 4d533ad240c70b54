package kotlin.text;

/**
 * Short name of the Kotlin standard library's string functions (the StringsKt facade) as the
 * tree's Java files call them; each hands on to the real function.
 */
public final class v_2 {
    private v_2() {
    }

    /** trim(CharSequence) */
    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

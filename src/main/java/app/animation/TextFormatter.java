/*
 * Stateless static helpers; appendAndClose just calls appendAndBuild. The builder is changed in
 * place; e.g. "Point(x=" with 5 and ')' returns "Point(x=5)".
 */
package app.animation;

/**
 * The last step of a generated toString: appends the final value and the closing character and
 * returns the text.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, long value, char end) {
        return appendAndBuild(builder, value, end);
    }
}

/*
 * Appends an int and then a char to the builder and returns its whole content; for example, "a"
 * with 5 and ',' gives "a5,".
 */
package app.net.stomp;

public final class IntAppender {
    public static String appendIntAndChar(StringBuilder stringBuilder, int number, char ch) {
        stringBuilder.append(number);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }
}

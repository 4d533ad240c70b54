/*
 * Gender values, each with a one-letter code: M, F, or O for UNKNOWN.
 */
package ad;

public enum Gender2 {
    MALE("M"),
    FEMALE("F"),
    UNKNOWN("O");

    public final String code;

    Gender2(String str) {
        this.code = str;
    }
}

// Stand-in for an internal of the AppLovin SDK (not served): b is the string
// helper that R8 outlined there and a merged lambda of the app (EventConsumer's STOMP CONNECT frame)
// calls: it appends the number and the text to the builder and returns all the builder holds.
package com.applovin.impl;

public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String b(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

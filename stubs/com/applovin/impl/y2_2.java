// Stand-in for an internal of the AppLovin SDK under its short name (the SDK is not served here):
// w(owner, value) keeps the value it is handed and gives it back.
package com.applovin.impl;

public class y2_2 {
    public h5_2 last;

    public static Object w(y2_2 owner, h5_2 value) {
        owner.last = value;
        return value;
    }
}

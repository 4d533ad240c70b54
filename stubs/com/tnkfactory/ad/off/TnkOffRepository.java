// Stand-in for the TNK offerwall's repository (the TNK core is not in the tree and not served here):
// a() hands out the one repository of loaded ads (TnkCore's); the app's merged lambdas otherwise
// only ask it for a default value or a log line, which this stand-in does not have, or hand it a
// result of the SDK's requests, which it does not keep (no ad server is reached here).
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.rwd.TnkCore;

public class TnkOffRepository {
    public static Object a() {
        return TnkCore.INSTANCE.getOffRepository();
    }

    public static Object a(TnkOffRepository repository) {
        return null;
    }

    public static Object a(TnkOffRepository repository, java.util.ArrayList list) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(TnkOffRepository repository, Object key) {
        return null;
    }

    public static Object a(TnkOffRepository repository, com.tnkfactory.ad.TnkError error) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(com.tnkfactory.ad.rwd.data.ResultState.Success success) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object b(TnkOffRepository repository) {
        return null;
    }

    public static Object b(com.tnkfactory.ad.rwd.data.ResultState.Error error) {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object c(com.tnkfactory.ad.rwd.data.ResultState state) {
        return null;
    }
}

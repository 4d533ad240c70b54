/*
 * Groups two static string helpers with implementations of two callback interfaces: one hands back
 * the Constructor from a static call, the other receives a StompConnection.
 */
package app.callbacks;

import com.naver.ads.internal.video.ue;

import stomp.StompConnection;
import dispatch.Dispatch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class ReflectiveCtorProvider implements Dispatch.Handler, ue.a_2.a_3 {
    /**
     * Builds a new mutable map holding exactly one entry.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Appends "true" or "false" and then the suffix, returning the whole content, e.g. "x" with
     * true and ';' gives "xtrue;".
     */
    public static String appendAndGetString(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    @Override // com.naver.ads.internal.video.ue.a_2.a_3
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return ue.c();
    }

    /**
     * Throws NullPointerException for null and ClassCastException for other types; otherwise it
     * has no effect.
     */
    @Override // dispatch.Dispatch.Handler
    public void invoke(Object obj) {
        ((StompConnection) obj).getClass();
    }
}

package app.net.stomp;

import io.reactivex.rxjava3.functions.Predicate;
import dispatch.Dispatch;
import app.frames.ParsedMessage;

// 클래스 ConnectionCheck — CONNECTED 프레임만 통과시키는 필터(test)이자 연결 알림을 받는 핸들러(invoke). 인스턴스 필드는 없다.
public final class ConnectionCheck implements Predicate, Dispatch.Handler2 {
    /**
     * The output order is clazz, status, pos, name. For example, ("A", 3, "b", "c") appends
     * "A3bc".
     */
    public static void appendFields(int status, String clazz, String pos, String name, StringBuilder sb) {
        sb.append(clazz).append(status).append(pos).append(name);
    }

    @Override
    public boolean test(Object t) {
        // Case-sensitive exact match. A null command throws.
        return ((ParsedMessage) t).command.equals("CONNECTED");
    }

    @Override
    public void invoke(Object t) {
        // 연결 알림에는 할 일이 없다
    }
}

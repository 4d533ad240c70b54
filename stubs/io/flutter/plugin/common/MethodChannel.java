// Stand-in for the Flutter engine's MethodChannel (not served): keeps its handler on the messenger and
// delivers calls sent on the same messenger to it in-process (no engine, no Dart side).
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);
        void error(String errorCode, String errorMessage, Object errorDetails);
        void notImplemented();
    }

    public interface MethodCallHandler { void onMethodCall(MethodCall call, Result result); }

    private static final String ERROR = "\u0000error";
    private static final Object NOT_IMPLEMENTED = new Object();

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            handler.onMethodCall(call, new Result() {
                @Override public void success(Object result) { reply.reply(result); }
                @Override public void error(String code, String msg, Object details) {
                    reply.reply(new Object[] {ERROR, code, msg, details});
                }
                @Override public void notImplemented() { reply.reply(NOT_IMPLEMENTED); }
            });
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == NOT_IMPLEMENTED) {
                callback.notImplemented();
            } else if (reply instanceof Object[] && ((Object[]) reply).length == 4 && ERROR.equals(((Object[]) reply)[0])) {
                Object[] e = (Object[]) reply;
                callback.error((String) e[1], (String) e[2], e[3]);
            } else {
                callback.success(reply);
            }
        });
    }
}

// Stand-in for the Flutter engine's MethodChannel.Result (not served).
package tz;

public interface MethodResult {
    void success(Object result);
    void error(String errorCode, String errorMessage, Object errorDetails);
    void notImplemented();
}

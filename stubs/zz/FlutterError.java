// Stand-in for the Flutter webview plugin's Pigeon FlutterError (not served):
// an error carrying a code (Z), a message (a0) and details (b0) back over a channel.
package zz;

public class FlutterError extends RuntimeException {
    public final String Z;
    public final String a0;
    public final Object b0;

    public FlutterError(String code, String message, Object details) {
        super(message);
        this.Z = code;
        this.a0 = message;
        this.b0 = details;
    }
}

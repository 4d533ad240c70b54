// Stand-in for the Flutter engine's FlutterJNI (the engine is not served here): keeps the display
// metrics it is told; nothing is rendered.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int displayId;
    public float width;
    public float height;
    public float density;

    public void updateDisplayMetrics(int displayId, float width, float height, float density) {
        // Only stored; the real one tells native code.
        this.displayId = displayId;
        this.width = width;
        this.height = height;
        this.density = density;
    }
}

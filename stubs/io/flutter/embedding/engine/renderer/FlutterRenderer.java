// Stand-in for the Flutter engine's FlutterRenderer (the engine is not served here): nothing is drawn.
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
}

// Stand-in for a Flutter engine class (the engine is not served here): the
// holder of the engine's FlutterJNI (a), which display metrics are handed to.
package io.flutter.embedding.engine;

public class FlutterJniHolder {
    public final FlutterJNI a = new FlutterJNI();
}

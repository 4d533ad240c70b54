// Stand-in for the Flutter engine's TransparencyMode (the engine is not served here).
package io.flutter.embedding.android;

public enum TransparencyMode { opaque, transparent }

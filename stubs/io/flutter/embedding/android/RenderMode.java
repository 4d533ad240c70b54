// Stand-in for the Flutter engine's RenderMode (the engine is not served here).
package io.flutter.embedding.android;

public enum RenderMode { surface, texture, image }

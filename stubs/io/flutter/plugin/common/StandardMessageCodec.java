// Stand-in for the Flutter engine's StandardMessageCodec (the engine is not served here): the
// shared codec instance that platform view factories are created with.
package io.flutter.plugin.common;

/**
 * Encodes nothing; the real codec serialises values to bytes.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}

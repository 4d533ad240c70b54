// Stand-in for the Flutter engine's MessageCodec (the engine is not served here): the codec a
// platform view factory is created with; messages stay in-process, so nothing is encoded.
package io.flutter.plugin.common;

/**
 * Declares no encode or decode methods, unlike the real interface.
 */
public interface MessageCodec<T> {
}

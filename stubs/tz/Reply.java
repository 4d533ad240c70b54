// Stand-in for the Flutter engine's BasicMessageChannel.Reply (not served).
package tz;

public interface Reply<T> {
    void c(T reply);
}

// Stand-in for the Flutter engine's BasicMessageChannel.Reply under its short name (not served).
package tz;

public interface a_2<T> {
    void c(T reply);
}

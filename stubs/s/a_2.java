// Stand-in for a function interface of the AppLovin SDK under its short name (the SDK is not served
// here): turns one value into another.
package s;

public interface a_2 {
    Object apply(Object value);
}

// Stand-in for a function interface of the AppLovin SDK (the SDK is not served
// here): turns one value into another.
package s;

public interface ValueFunction {
    Object apply(Object value);
}

// Stand-in for a dependency-injection provider under its short name: the value MainProvider's get()
// hands on; nothing of the app builds that branch.
package pp;

public interface Provider {
    Object get();
}

// Stand-in for a dependency-injection provider: the value MainProvider's get()
// hands on; nothing of the app builds that branch.
package pp;

public interface Provider {
    Object get();
}

// Stand-in for a dependency-injection provider type (a factory of the bundled
// Firebase sessions' components): MainProvider's get(); nothing of the app asks it.
package pp;

public interface Factory {
    Object get();
}

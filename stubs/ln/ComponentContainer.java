// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer)
// (Firebase is not served).
package ln;

public interface ComponentContainer {
}

// Stand-in for Firebase's component container (com.google.firebase.components.ComponentContainer)
// under its short name (Firebase is not served).
package ln;

public interface ComponentContainer {
}

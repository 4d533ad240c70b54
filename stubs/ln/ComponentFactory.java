// Stand-in for Firebase's component factory (com.google.firebase.components.ComponentFactory)
// (Firebase is not served): builds one component from the container.
package ln;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}

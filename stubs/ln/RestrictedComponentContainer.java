// Stand-in for Firebase's restricted component container (Firebase is not
// served): the container a registrar's factory receives.
package ln;

public class RestrictedComponentContainer implements ComponentContainer {
}

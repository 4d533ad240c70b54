// Stand-in for Firebase components' Provider (com.google.firebase.inject.Provider, not served here):
// hands out the component once it is available.
package mo

interface ModelProvider {
    fun get(): Any?
}

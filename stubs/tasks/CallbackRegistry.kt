// Stand-in for the Naver ad SDK task core's cancellation token type (absent from the tree); the
// tree's CallbackRegistrar is the one implementation.
package tasks

interface CallbackRegistry

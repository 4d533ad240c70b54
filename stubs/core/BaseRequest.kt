// Stand-in for the Naver ad SDK's request base (absent from the tree; the files name it under
// core, node and requestbase): a request may carry a cancellation token.
package core

import tasks.CallbackRegistry

abstract class BaseRequest {
    abstract fun getCallbackRegistry(): CallbackRegistry?
}

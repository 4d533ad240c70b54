// Short name of androidx.activity's ActivityResultCallback (the real library), as WrappedCallback
// implements it.
package activityresult

typealias Listener = androidx.activity.result.ActivityResultCallback<Any?>

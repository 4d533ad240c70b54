// Stand-in for the Naver ad SDK's Task (not served): a task that holds its
// result once it is done.
package nt

open class Task(open val result: Any? = null)

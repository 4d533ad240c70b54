// Stand-in for the Naver ad SDK's task continuation (not served): maps a
// finished task to a value.
package dt

interface Continuation {
    fun a(task: nt.Task): Any
}

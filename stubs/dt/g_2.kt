// Stand-in for the Naver ad SDK's task continuation under its short name (not served): maps a
// finished task to a value.
package dt

interface g_2 {
    fun a(task: nt.Task): Any
}

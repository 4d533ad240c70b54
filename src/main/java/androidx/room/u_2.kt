/*
 * Executor that queues each command, wrapped in t_2 with this instance, and hands queued commands
 * to the wrapped executor. a() polls the queue head under the lock and records it in b0.
 */
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class u_2(executor: Executor) : Executor {

    val Z: Executor = executor

    val a0: ArrayDeque<Runnable> = ArrayDeque<Runnable>()

    var b0: Runnable? = null

    val c0: Any = Any()

    fun a() {
        synchronized(c0) {
            var tmp: Runnable? = a0.poll()
            var next: Runnable? = tmp
            // b0 becomes null when the queue is empty, so the next execute starts a() itself.
            b0 = next
            if (tmp != null) {
                Z.execute(tmp as Runnable)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(c0) {
            a0.offer(t_2(0, command, this))
            // A null b0 means nothing is active, so the new command starts now.
            if (b0 == null) {
                a()
            }
        }
    }

}

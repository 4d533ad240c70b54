/*
 * As a drawing callback, a passes the canvas and the NasFrameLayout target to the layout's static
 * access method. As an RxConsumer, accept casts target by kind and invokes it with the item, and
 * kinds 1 and 2 both cast it to ResultHandler.
 */
package app.ui.callbacks2

import android.graphics.Canvas
import app.ui.actions.ConsumerAction
import app.ui.handlers.ResultHandler
import com.naver.ads.ui.NasFrameLayout

class NasViewCallbackHandler(private val target:Any?,private val kind:Int): g00.RxConsumer<Any?>,
    com.naver.ads.ui.h_2.b_2{
    override fun a(canvas: Canvas) {
        val p = target as NasFrameLayout
        NasFrameLayout.`access$draw$s1310765783`(p, canvas)
    }

    override fun accept(p1: Any?) {
        when(kind){
            0->{
                val p = target as ResultActionFunction
                // A null item throws here because of the cast to Any.
                p(p1 as Any)
            }
            1->{
                val p = target as ResultHandler
                p(p1)
            }
            2->{

                val p = target as ResultHandler
                p(p1)
            }
            else->{
                val p = target as ConsumerAction
                p(p1)
            }
        }
    }
}

/*
 * Acts as one function object whose work is chosen by kind, which is fixed at construction. Kind 0
 * only casts its argument to Throwable and returns Unit. Kind 1 takes a five-element list and
 * turns element 1 into a typed value, using a converter picked by the ordinal of element 0. It
 * passes that value, with the title, index and type, to i3.b_2.c_2 and returns that call's result.
 * Any other kind returns property e of an r2_2.
 */
package app.ui.callbacks2

import app.text.style.f_2
import app.text.style.i2_2
import app.text.style.j2_2
import app.text.style.r1_2
import app.text.style.s_2
import app.text.style.SpanStyleFields
import app.text.style.y1_2
import j0.r2_2

class AdManager(private val kind:Int):(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return when(kind){

            0->{
                p1 as Throwable
                Unit
            }
            1->{
                // 从保存的列表还原注解区间
                val list = p1 as kotlin.collections.List<Any>
                // Expected layout: [0] the f_2 selector, [1] the stored value, [2] the index Int,
                // [3] the type Int and [4] the title String; an element of the wrong type throws
                // ClassCastException.
                val f = list[0] as f_2
                val index = list[2] as kotlin.Int
                val type = list[3] as kotlin.Int
                val title = list[4] as String
                // Ordinals 0 to 5 use the converters g, h, c, d, e and f of r1_2, in that order.
                // Ordinal 6 needs no converter, and any other ordinal throws c10.p_2(0).
                when (f.ordinal) {
                     0 ->{
                        val value = list[1]
                        val con = r1_2.g
                        // A value that is neither false nor null goes to the converter's function
                        // b, and the result is cast to the type this ordinal expects.
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as s_2?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     1 -> {
                        val value = list[1]
                        val con = r1_2.h
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as SpanStyleFields?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     2 -> {
                       val value = list[1]
                         val con = r1_2.c
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as j2_2?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     3 -> {
                          val value = list[1]
                         val con = r1_2.d
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as i2_2?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     4 -> {
                        val value = list[1]
                         val con = r1_2.e
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as i3.i_2.b_2?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     5 -> {
                         val value = list[1]
                         val con = r1_2.f
                        val remote = if(value == false||value == null) null else (con.b as (Any) -> Any?).invoke(value) as i3.i_2.a_2?
                        i3.b_2.c_2(remote!!,title,index,type)
                    }
                     6 -> {
                         val value = list[1] as String?
                        value!!
                        // The String is wrapped directly in y1_2, with no converter.
                        i3.b_2.c_2(y1_2(value),title,index,type)
                    }
                    else ->{
                     throw c10.p_2(0)
                    }
                }
            }
            else->{
                (p1 as r2_2).e
            }
        }
    }
}

package app.search

import a10.c_2

/**
 * One instance for the whole process; items are typed Any, so receivers must check type.
 */
object SharedSubject {
    val subject = c_2<Any>()
}

/*
 * View helpers that set a view's top padding, or show and hide views from a tag string, or from a
 * view id and a mode value.
 */
@file:JvmName("FavViewUtilsKt")

package app.dismiss

import android.view.View
import com.tellania.app.R

fun setTopPadding(top: Int, view: View) {
    view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
}

// 태그("a:b:c:d")의 column 에 해당하는 값이 "1" 일 때만 노출
fun setVisibilityByTag(column: Int, view: View) {

    // Column 0 reads part 1, column 1 reads part 2, column 2 reads part 3, and any other column
    // reads part 0. Example: tag "1:0:1:0" with column 1 reads "1" and shows the view. A tag
    // without exactly four parts hides the view, and a null tag leaves visibility unchanged.
    if (view.tag != null) {
        val tag = view.tag.toString()
        val strings = tag.split(":")
        if (strings.size == 4) {
            try {
                when (column) {
                    0 -> {
                        view.visibility = if (strings[1] == "1") View.VISIBLE else View.GONE
                    }
                    1 -> {
                        view.visibility = if (strings[2] == "1") View.VISIBLE else View.GONE
                    }
                    2 -> {
                        view.visibility = if (strings[3] == "1") View.VISIBLE else View.GONE
                    }
                    else -> {
                        view.visibility = if (strings[0] == "1") View.VISIBLE else View.GONE
                    }
                }
            } catch (e: Exception) {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }
}

fun setVisibilityById(mode: Int, view: View) {

    // Only these ids are touched: mode 1 hides txtContents and shows the other three, and any
    // other mode does the reverse.
    when (view.id) {
        R.id.txtContents -> {
            view.visibility = if (mode != 1) View.VISIBLE else View.GONE
        }
        R.id.txtContents2,
        R.id.txtTitle1,
        R.id.txtTitle2 -> {
            view.visibility = if (mode == 1) View.VISIBLE else View.GONE
        }
        else -> {}
    }
}

/*
 * Fills an AdapterView from the items list by choosing a view class for each kind of InspectorItem
 * and setting its text. A recycled view is reused only when it already has the matching class;
 * otherwise a new one is built. A position past the list yields a blank View. Item ids are plain
 * positions, so they shift whenever items are reordered.
 */
package ad.mediation

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.ColorRes
import com.tellania.app.R

internal class InspectorListAdapter : BaseAdapter() {
    /**
     * Assigning a new list does not itself call notifyDataSetChanged, so callers must refresh the
     * view.
     */
    var items: List<InspectorItem> = emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any {
        // Unlike getView, an out-of-range position throws here instead of yielding a blank view.
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getOrNull sends an invalid position to the null branch instead of throwing.
        return items.getOrNull(position).let { item ->
            when (item) {
                is InspectorItem.Label -> {
                    (convertView as? AdLogItemView ?: AdLogItemView(parent.context)).also {
                        (item.text).let(it.labelTextView::setText)
                    }
                }

                is InspectorItem.Text -> {
                    (convertView as? LogItemView ?: LogItemView(parent.context)).also {
                        item.text.let(it.textView::setText)
                    }
                }

                is InspectorItem.KeyValue -> {
                    (convertView as? KeyValueLogItemView ?: KeyValueLogItemView(parent.context)).also {
                        val textActical: TextView = it.keyTextView
                        val textExpected: TextView = it.valueTextView
                        val textContent: CharSequence? = item.key
                        val textExpectedContent: CharSequence? = item.value
                        val textExpectedColorId: Int = item.valueColorRes
                        textContent.let(textActical::setText)
                        textExpectedContent.let(textExpected::setText)
                        // The color is resolved from valueColorRes through getValueColor and is
                        // applied only to the value text.
                        it.getValueColor(it, textExpectedColorId).let(textExpected::setTextColor)
                    }
                }

                is InspectorItem.TextFoldable -> {
                    (convertView as? FoldableAdLogItemView ?: FoldableAdLogItemView(parent.context)).also {
                        val contentTextView: TextView = it.text2textView
                        val textTitle: CharSequence? = item.text1
                        val textContent: CharSequence? = item.text2
                        val textMore: CharSequence? = item.more
                        textTitle.let(it.text1textView::setText)
                        textContent.let(contentTextView::setText)
                        // Null or empty content hides its view, so an item without text2 shows
                        // only the title.
                        contentTextView.visibility = if (textContent.isNullOrEmpty()) View.GONE else View.VISIBLE
                        it.moreButton.visibility = if (textMore.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // Without more text, both the button and the more text view are hidden.
                        if (it.moreButton.visibility == View.GONE) {
                            it.moreTextView.visibility = View.GONE
                        }
                        textMore.let(it.moreTextView::setText)
                    }
                }
                null -> View(parent.context)
            }
        }

    }

    @Suppress("unused")
    internal sealed class InspectorItem {
        data class Label(val text: String) : InspectorItem()
        data class Text(val text: CharSequence?) : InspectorItem()
        data class KeyValue(
            val key: CharSequence?,
            val value: CharSequence?,
            @ColorRes val valueColorRes: Int,
        ) : InspectorItem() {
            /**
             * A key-value pair with the default black text color resource.
             */
            constructor(key: String?, value: String?) : this(
                key,
                value,
                R.color.gfp__ad__inspector_color_text_black,
            )
        }

        /**
         * text2 and more are optional; an empty value hides the matching part of the row in
         * getView.
         */
        data class TextFoldable(
            val text1: CharSequence?,
            val text2: CharSequence?,
            val more: CharSequence?,
        ) : InspectorItem()
    }
}

/*
 * Provides data binding adapters for the search condition screens. They set visibility from a
 * CodeSelectViewModel, hide a view whose tag appears in a bound string, and choose tab text,
 * weight and height by condition type and tab position. applySelectionStyle colors a view for its
 * selection state. The annotated functions are static so that generated binding code can call them
 * from layout attributes. dpToPx converts the fixed dp sizes using the view's own display metrics.
 */
package app.keyword.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.code.viewmodel.CodeSelectViewModel
import com.tellania.app.R

object ViewBindingUtils {

    @JvmStatic
    @BindingAdapter(value = ["isVisibleNotRadioType"])
    fun View.bindVisibilityFromVisibleLive(model: CodeSelectViewModel) {
        // A null LiveData value leaves visibility unchanged. The selectionMode check runs last, so
        // mode 1 hides the view even when isVisibleLive is true.
        model.isVisibleLive.value?.let { isVisible ->
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        if (model.selectionMode == 1) this.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["isVisibleRadioType"])
    fun View.bindVisibilityFromEnabledLive(model: CodeSelectViewModel) {
        // Same rules as above but driven by isEnabledLive, so with selectionMode 1 both kinds of
        // view are hidden.
        model.isEnabledLive.value?.let { isVisible ->
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        if (model.selectionMode == 1) this.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter(value = ["app:tagActionId"])
    fun View.hideIfTagMatches(value: String?) {
        // Views whose tag is not a String are left untouched. The match is a substring test, so
        // tag "1" hides the view for value "10" as well as for "1".
        if (tag != null && tag is String) {
            // A binding without its model hands a null value, which contains no tag.
            if (value?.contains(tag.toString()) == true) this.visibility = View.GONE
            else this.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setTextType", "defaultTab"])
    fun TextView.setConditionText(type: Int, position: Int) {
        // The cast requires the TextView to sit in a ConstraintLayout; any other parent throws
        // ClassCastException. The weights set below decide how the tab shares space in its
        // horizontal chain.
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        // Types 8, 13, 6 and 2 have two tabs: position 0 gets the first label and the smaller
        // weight, and any other position gets the second. Type 9 and the default case have three
        // labels, with positions 2 and up taking the third. Type 1 only hides the view.
        when (type) {
            8 -> {
                this.text = when (position) {
                    0 -> {
                        params.horizontalWeight = 0.2f
                        this.context.getString(R.string.condition_area_tab01) }
                    else -> {
                        params.horizontalWeight = 0.8f
                        this.context.getString(R.string.area_spot_tab2) }
                    }
            }
            9 -> {
                val tabname = when(position) {
                    0 -> this.context.getString(R.string.condition_subway_tab01)
                    1 -> this.context.getString(R.string.condition_subway_tab02)
                    else -> this.context.getString(R.string.condition_subway_tab03)
                }
                this.text = tabname
            }
            13 -> {
                val tabname = when(position) {
                    0 -> {
                        params.horizontalWeight = 0.2f
                        this.context.getString(R.string.condition_area_tab01)
                    }
                    else -> {
                        params.horizontalWeight = 0.8f
                        this.context.getString(R.string.condition_area_tab02)
                    }
                }
                this.text = tabname
            }

            6 -> {
                43f.dpToPx(this.context)
                val tabname = when(position) {
                    0 -> {
                        params.horizontalWeight = 0.2f
                        this.context.getString(R.string.txt_area)
                    }
                    else -> {
                        params.horizontalWeight = 0.8f
                        this.context.getString(R.string.txt_univ)
                    }
                }
                this.text = tabname
            }

            2 -> {
                43f.dpToPx(this.context)
                val tabname = when(position) {
                    0 -> {
                        params.horizontalWeight = 0.4f
                        this.context.getString(R.string.condition_job_tab0)
                    }
                    else -> {
                        params.horizontalWeight = 0.6f
                        this.context.getString(R.string.condition_job)
                    }
                }
                this.text = tabname
            }

            1 -> { this.visibility = View.GONE }

            else -> {
                val tabname = when (position) {
                    0 -> this.context.getString(R.string.condition_area_tab01)
                    1 -> this.context.getString(R.string.condition_area_tab02)
                    else -> this.context.getString(R.string.condition_area_tab03)
                }
                this.text = tabname
            }
        }

        // This runs for every type: type 1 becomes 0.5 dp tall and all others 43 dp. At density
        // 2.0 that gives 1 px and 86 px; at 1.5, the 0.75 px of type 1 truncates to 0.
        this.layoutParams.height = when(type) {
            1 -> 0.5f.dpToPx(this.context).toInt()
            else -> 43f.dpToPx(this.context).toInt()
        }
    }

    @JvmStatic
    fun View.applySelectionStyle(type: Int, select: Boolean, tab: Boolean) {
        // Text views are recolored, and any other view gets a new background. Only tab affects the
        // color; select does not.
        when (this) {
            is TextView -> {
                if (select || tab) {
                    this.setTypeface(null, Typeface.NORMAL)
                } else {
                    this.setTypeface(null, Typeface.NORMAL)
                }
                when {
                    tab -> {
                        when(type) {
                            // Tab text color depends on type: 3 and 4 share one color, 14 has
                            // another, and the rest a third. Non-tab text always gets the same
                            // fixed color.
                            3,
                            4 -> this.setTextColor(Color.parseColor("#FFFFFF"))
                            14 -> this.setTextColor(Color.parseColor("#FF501B"))
                            else -> this.setTextColor(Color.parseColor("#ff6633"))
                        }
                    }
                    else -> this.setTextColor(Color.parseColor("#6A6A6A"))
                }
            }

            else -> {
                // Type 0 switches between two plain background colors; every other type switches
                // between two drawables.
                when (type) {
                    0 -> {
                        if (tab) this.setBackgroundColor(Color.parseColor("#fff3ef"))
                        else this.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                    }
                    else -> {
                        if (tab) this.setBackgroundResource(R.drawable.bg_select_oval_accent)
                        else this.setBackgroundResource(R.drawable.bg_select_off)
                    }
                }
            }
        }
    }

    // Converts dp to px; yields 0 when the conversion fails.
    private fun Float.dpToPx(context: Context): Float {
        // For dp units, applyDimension multiplies the value by the display density, so 43 dp at
        // density 3.0 gives 129 px.
        return try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
        } catch (e: Exception) {
            0f
        }
    }
}

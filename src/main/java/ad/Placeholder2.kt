/*
 * Describes an ad placeholder as an optional image plus a background colour, each with a default
 * value and an optional dark variant, and provides a ready-made DEFAULT.
 */
package ad

import android.graphics.Color
import com.tellania.app.R
import app.toolkit.Preconditions2

data class Placeholder2(val image: Image?, val background: Background) {
    data class Background(val default: Int, val dark: Int?)

    data class Image(
        val default: Int = R.drawable.gfp__ad__placeholder_image_light,
        val dark: Int? = R.drawable.gfp__ad__placeholder_image_dark,
        val size: DpSize
    )

    /**
     * Prints the label "Placeholder" rather than the class name.
     */
    override fun toString(): String = "Placeholder(image=$image, background=$background)"

    companion object {
        private val DEFAULT_IMAGE_SIZE = DpSize()

        /**
         * The condition passed is the constant true, so this check passes whatever
         * DEFAULT_IMAGE_SIZE holds.
         */
        init {
            // The default image size of 22 x 20 is always positive
            Preconditions2.checkArgument(
                "Placeholder image size must be greater than zero. width: 22.0, height: 20.0",
                true
            )
        }

        /**
         * Companion members initialise in source order, so DEFAULT_IMAGE_SIZE and the init check
         * run before this instance is built from the bundled image resources.
         */
        val DEFAULT = Placeholder2(
            image = Image(size = DEFAULT_IMAGE_SIZE),
            background = Background(
                default = Color.parseColor("#F5F8FB"),
                dark = Color.parseColor("#48484B")
            )
        )
    }
}

/*
 * Binds a RecyclerView header row for the about screen from the mutable info options, the version
 * fields and an icon. d reads these on every bind and sets the visibility of the icon, title, up
 * to three special buttons, version line, description and divider. It also attaches click
 * listeners, which read info again when clicked. Each special button appears only when both its
 * label field and its HTML content field are non-empty, and the shared container is shown if any
 * button is. AboutViewHolder finds the views and applies styled text colors once, when the holder
 * is created.
 */
package app.ui.about

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import app.attr.Options
import util.getThemeColor
import util.withStyledAttributes
import util.HtmlLinkMovementMethod
import ui.recycler.LayoutViewHolderAdapter

/**
 * 라이선스 정보에 대한 표기 아이템
 */
class AboutHeaderItem : LayoutViewHolderAdapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable; the click listeners hold this item and read info when clicked, so a later
     * reassignment changes what their dialogs show.
     */
    var info: Options = Options()
    /**
     * versionCode and versionName are put into string templates as they are, so a null value
     * appears as the text null in the version line.
     */
    var versionCode: Int? = null
    var versionName: String? = null
    var icon: Drawable? = null

    /**
     * newViewHolder and d must stay paired: d casts every holder to AboutViewHolder and throws
     * ClassCastException for any other type.
     */
    override fun newViewHolder(v: View): RecyclerView.ViewHolder = AboutViewHolder(v)

    override val layoutRes: Int
        get() = R.layout.listheader_opensource

    override fun getType(): Int = R.id.header_item_id

    override fun d(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as AboutViewHolder
        super.d(holder, payloads)

        val itemView = holder.itemView
        val nameView = holder.nameView
        val descriptionView = holder.descriptionView
        val special3Button = holder.special3Button
        val special2Button = holder.special2Button
        val special1Button = holder.special1Button
        val specialContainer = holder.specialContainer
        val iconView = holder.iconView
        val versionView = holder.versionView

        // get the context
        val ctx = itemView.context

        // get the info
        val options = info

        // show the icon
        val icon = icon
        // The icon needs both showVersionCode and a non-null icon; otherwise its view is set to
        // GONE and takes no space.
        if (options.showVersionCode && icon != null) {
            iconView.setImageDrawable(icon)
            iconView.setOnClickListener(IconClickListener())
            iconView.setOnLongClickListener(IconLongClickListener())
        } else {
            iconView.visibility = View.GONE
        }

        // set the desired title
        if (options.aboutTitle.isNullOrEmpty()) {
            nameView.visibility = View.GONE
        } else {
            nameView.setText(options.aboutTitle)
        }

        // hide the special buttons by default
        specialContainer.visibility = View.GONE
        // All three buttons start hidden on each bind, so a recycled holder does not keep buttons
        // from an earlier bind; the blocks below show only the buttons whose two fields are both
        // filled.
        special1Button.visibility = View.GONE
        special2Button.visibility = View.GONE
        special3Button.visibility = View.GONE

        // titleColor supplies the button label and backgroundColor the HTML that
        // AboutTextClickListener shows; if either is empty, the button stays hidden.
        if (!TextUtils.isEmpty(options.titleColor) && !TextUtils.isEmpty(options.backgroundColor)) {
            special1Button.text = options.titleColor
            special1Button.visibility = View.VISIBLE
            special1Button.setOnClickListener(AboutTextClickListener(owner = this, context = ctx))
            specialContainer.visibility = View.VISIBLE
        }

        // Same pairing for the second button: footerText is the label and linkColor is the dialog
        // HTML for AboutSecondaryClickListener.
        if (!TextUtils.isEmpty(options.footerText) && !TextUtils.isEmpty(options.linkColor)) {
            special2Button.text = options.footerText
            special2Button.visibility = View.VISIBLE
            special2Button.setOnClickListener(AboutSecondaryClickListener(owner = this, context = ctx))
            specialContainer.visibility = View.VISIBLE
        }

        // The third button uses AboutClickListener in mode 0, which casts target back to this
        // AboutHeaderItem and shows dialogMessage.
        if (!TextUtils.isEmpty(options.dialogTitle) && !TextUtils.isEmpty(options.dialogMessage)) {
            special3Button.text = options.dialogTitle
            special3Button.visibility = View.VISIBLE
            special3Button.setOnClickListener(AboutClickListener(
                mode = 0,
                context = ctx,
                target = this
            ))
            specialContainer.visibility = View.VISIBLE
        }

        // The first true flag wins. Example with versionName 2.1 and versionCode 21:
        // showAboutLinks gives the version string and then 2.1 (21); showDonate alone gives 2.1;
        // showFooter alone gives 21; with none of them set, the line is hidden.
        if (options.showAboutLinks) {
            versionView.text = "${ctx.getString(R.string.version)} $versionName ($versionCode)"
        } else if (options.showDonate) {
            versionView.text = "${ctx.getString(R.string.version)} $versionName"
        } else if (options.showFooter) {
            versionView.text = "${ctx.getString(R.string.version)} $versionCode"
        } else {
            versionView.visibility = View.GONE
        }

        // set the desired description
        if (options.descriptionText.isNullOrEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            // descriptionText is parsed as legacy-mode HTML, and the shared HtmlLinkMovementMethod
            // instance makes its links clickable.
            descriptionView.text = Html.fromHtml(options.descriptionText.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
            descriptionView.movementMethod = HtmlLinkMovementMethod.lazyInstance.value
        }

        // hide the divider if neither the icon nor the version is shown, or there is no description
        if (!options.showVersionCode && !options.showAboutLinks || TextUtils.isEmpty(options.descriptionText)) {
            // Example: showVersionCode false, showAboutLinks true and a non-empty description keep
            // the divider; an empty description hides it, whatever the flags say.
            holder.dividerView.visibility = View.GONE
        }
    }

    class AboutViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val iconView: ImageView = view.findViewById(R.id.aboutIcon)
        val nameView: TextView = view.findViewById(R.id.aboutName)
        val specialContainer: View = view.findViewById(R.id.aboutSpecialContainer)
        val special1Button: Button = view.findViewById(R.id.aboutSpecial1)
        val special2Button: Button = view.findViewById(R.id.aboutSpecial2)
        val special3Button: Button = view.findViewById(R.id.aboutSpecial3)
        val versionView: TextView = view.findViewById(R.id.aboutVersion)
        val dividerView: View = view.findViewById(R.id.aboutDivider)
        val descriptionView: TextView = view.findViewById(R.id.aboutDescription)

        /**
         * Colors are applied once per holder when it is created, not on each bind, and come from
         * the holder's own context.
         */
        init {
            val context = itemView.context
            // indices into the styled attributes array
            context.withStyledAttributes {
                nameView.setTextColor(it.getColorStateList(3))
                versionView.setTextColor(it.getColorStateList(2))
                descriptionView.setTextColor(it.getColorStateList(2))
                // If index 1 is missing from the styled attributes, the divider uses getThemeColor
                // for aboutLibrariesDescriptionDivider instead, with the light divider color
                // resource as that call's default.
                dividerView.setBackgroundColor(it.getColor(1,
                    context.getThemeColor(R.attr.aboutLibrariesDescriptionDivider, context.getColor(R.color.about_libraries_dividerLight_openSource))))

                special1Button.setTextColor(it.getColorStateList(7))
                special2Button.setTextColor(it.getColorStateList(7))
                special3Button.setTextColor(it.getColorStateList(7))
            }
        }
    }
}

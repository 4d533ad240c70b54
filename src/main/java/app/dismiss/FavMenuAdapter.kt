/*
 * Backs the favourites grid: it holds the item list, binds each row's title, icon, dimming and
 * click handling, and supports drag reordering. Each bind gives the row a FavItemClickListener and
 * a FavDeleteClickListener, and both route through deleteListener, so that must be set for taps to
 * take effect. editMode is a plain flag that every bind reads, so rows change only when they are
 * rebound. The view holder implements ItemTouchHelperViewHolder to give the lift and drop effects
 * while dragging.
 */
package app.dismiss

import android.content.Context
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.view.ViewHelper
import com.nineoldandroids.view.ViewPropertyAnimator
import app.drag.ItemTouchHelperViewHolder
import app.menu.FavMenuItem
import app.recent.LoginPreferences
import app.translate.TranslationCacheUpdater
import app.translate.WebViewTranslator
import app.util.ViewUtils2
import com.tellania.app.R
import com.tellania.app.ui.main.custom_view.FavMenuItemClickThrottler
import com.tellania.app.ui.main.custom_view.FavMenuView
import com.bumptech.glide.Glide

// 즐겨찾기 어댑터
class FavMenuAdapter(
    val mContext: Context,
    val dragStartListener: FavMenuView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder and getItemCount; any outside change must be followed
     * by a matching notify call.
     */
    val items = ArrayList<FavMenuItem>()
    val backupItems = ArrayList<FavMenuItem>()
    /**
     * Read at bind time and by onItemClear; setting it alone does not redraw rows.
     */
    var editMode: Boolean = false
    /**
     * While null, item dispatches and deletes are skipped, although the message dialogs still
     * appear.
     */
    var deleteListener : FavMenuItemClickThrottler? = null
    /**
     * The setter is renamed on the JVM because the generated setter would clash with the explicit
     * setDeleteItemListener below, whose signature erases to the same one.
     */
    @set:JvmName("setDeleteItemListenerProperty") var deleteItemListener: ClickListener? = null

    interface ClickListener {
        fun onClick(isUpdate: Boolean, item: FavMenuItem?)
    }

    fun setDeleteItemListener(listener: ClickListener) {
        deleteItemListener = listener
    }

    /**
     * Copies the entries instead of keeping the passed list, so later edits to the argument are
     * not seen; null simply empties the grid.
     */
    fun setItems(items: ArrayList<FavMenuItem>?) {
        this.items.clear()
        items?.run {
            this@FavMenuAdapter.items.addAll(this)
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a comma-separated id list: every item id except excludeId, in list order, then addID.
     * Example: ids 3, 7 and 9 with excludeId "7" and addID "12" give "3,9,12". An empty addID adds
     * nothing, a null excludeId excludes nothing, and addID is not checked against ids already
     * present.
     */
    fun joinIds(addID: String, excludeId: String?): String {
        val builder = StringBuilder()
        for (favMenuItem in items) {
            val id = favMenuItem.id.toString()
            if (id != "") {
                if (id != excludeId) {
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(id)
                }
            }
        }
        if (addID != "") {
            if (builder.length > 0) {
                builder.append(",")
            }
            builder.append(addID)
        }
        return builder.toString()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = viewHolder as FavMenuViewHolder
        val item = items[position]

        val btnFavDelItem = holder.deleteButton
        val dragHandle = holder.dragHandle

        val favBackground = holder.backgroundView
        val clickAreaView = holder.squareView
        val contents = holder.contentView

        // Reset on every bind because onItemSelected shows it and holders are reused.
        favBackground.visibility = View.GONE

        val title = holder.titleView
        val image = holder.iconView

        if (editMode) {
            btnFavDelItem.visibility = View.VISIBLE
            dragHandle.visibility = View.VISIBLE
        } else {
            btnFavDelItem.visibility = View.GONE
            dragHandle.visibility = View.GONE
        }

        val name = item.name
        val nameText = name ?: ""
        if (!nameText.isNullOrEmpty()) {
            title.text = nameText
            // The untranslated name is set first. A cached translation replaces it later through
            // post; otherwise the text goes to translateWithDictionary with a
            // TranslationCacheUpdater for this title. Nothing is requested when no translator
            // exists.
            if (WebViewTranslator.isLabTranslateEnabled()) {
                if (WebViewTranslator.translationCache.containsKey(nameText)) {
                    val translated = WebViewTranslator.translationCache[nameText]!!
                    title.post {
                        title.text = translated
                    }
                } else {
                    WebViewTranslator.translator?.apply {
                        WebViewTranslator.translateWithDictionary(this, nameText, TranslationCacheUpdater(title, nameText))
                    }
                }
            }
        } else {
            title.text = nameText
        }

        btnFavDelItem.setOnClickListener(FavDeleteClickListener(this, item))
        // 즐겨찾기 순서 설정 (item 드래그)
        dragHandle.setOnTouchListener(object : View.OnTouchListener {
            // Returning false leaves the event unconsumed, so the handle's other touch handling
            // still runs.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                event.run {
                    // A drag starts only on ACTION_DOWN in edit mode. startDrag logs and refuses
                    // a holder the helper does not control, leaving the helper as it was.
                    if (editMode) {
                        if (actionMasked == MotionEvent.ACTION_DOWN) {
                            dragStartListener.itemTouchHelper.startDrag(holder)
                        }
                    }
                }
                return false
            }
        })

        val iconUrl = item.icon
        if (iconUrl.isNullOrEmpty()) {
            image.setImageResource(R.drawable.icon_sidemenu_itemempty)
        } else {
            try {
                // The placeholder and error both use the empty icon, so a reused row does not keep
                // the previous row's image while loading or after a failed load.
                Glide.with(mContext)
                    .load(iconUrl)
                    .error(R.drawable.icon_sidemenu_itemempty)
                    .placeholder(R.drawable.icon_sidemenu_itemempty).into(image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 회원 유형과 로그인 상태에 따라 사용할 수 없는 메뉴는 반투명 처리
        val menuType = LoginPreferences.getCorpType(mContext)
        // A missing login value counts as "0", and this same value is passed on as the click
        // listener's favStatus.
        var login = item.login
        if (login.isNullOrEmpty()) {
            login = "0"
        }
        var applyBlur = true
        // Rows start dimmed and are shown at full opacity only for login values that the menuType
        // from getCorpType allows. Example: menuType 2 with login "2" gets full opacity when
        // frc_block is null, empty or "0", and 0.3 alpha otherwise; menuType 1 with login "1"
        // stays dimmed.
        when (menuType) {
            -1 -> {
                if (login == "0") {
                    applyBlur = false
                }
            }
            1 -> {
                when (login) {
                    "0", "2", "3" -> {
                        applyBlur = false
                    }
                }
            }
            2 -> {
                when (login) {
                    "0", "2" -> {
                        if (item.frc_block.isNullOrEmpty() || item.frc_block == "0") {
                            applyBlur = false
                        } else {
                            applyBlur = true
                        }
                    }
                    else -> {
                        applyBlur = true
                    }
                }
            }
            else -> {
                when (login) {
                    "0", "1", "3" -> {
                        applyBlur = false
                    }
                }
            }
        }
        if (applyBlur) {
            ViewHelper.setAlpha(image, 0.3f)
            ViewHelper.setAlpha(title, 0.3f)
        } else {
            ViewHelper.setAlpha(image, 1f)
            ViewHelper.setAlpha(title, 1f)
        }

        // 편집 모드일때
        // 터치 전체 차단
        if (editMode) {
            // In edit mode the row takes no taps and the click area is hidden, which leaves the
            // delete button and drag handle usable.
            contents.setOnClickListener(null)
            clickAreaView.visibility = View.GONE
        } else {
            clickAreaView.visibility = View.VISIBLE
            contents.setOnClickListener(FavItemClickListener(item, this, menuType, login))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_fav_menu_item, parent, false)
        return FavMenuViewHolder(view, this)
    }

    /**
     * Looks up the row's child views once per inflated layout and supplies the lift and drop
     * effects for dragging.
     */
    class FavMenuViewHolder(itemView: View, val mAdapter: FavMenuAdapter) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

        val titleView: TextView = itemView.findViewById(R.id.txtFMenulName)
        val iconView: ImageView = itemView.findViewById(R.id.imgButton)
        val contentView: View = itemView.findViewById(R.id.fav_contents)
        val dragHandle: View = itemView.findViewById(R.id.drag_handle)
        val deleteButton: View = itemView.findViewById(R.id.btnFavDelItem)
        val backgroundView: View = itemView.findViewById(R.id.fav_bg)
        val squareView: View = itemView.findViewById(R.id.squareView3)

        /**
         * Cancels any running scale and resets to 1 before growing to 1.1 over 80 ms, so repeated
         * picks start from the same size. The delete button is hidden and the background shown
         * while the row is lifted.
         */
        override fun onItemSelected() {
            dragHandle.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            ViewPropertyAnimator.animate(contentView).cancel()
            ViewHelper.setScaleX(contentView, 1f)
            ViewHelper.setScaleY(contentView, 1f)
            ViewPropertyAnimator.animate(contentView).setListener(null)
            ViewPropertyAnimator.animate(contentView).scaleX(1.1f).scaleY(1.1f).setDuration(80)
            ViewHelper.setAlpha(itemView, 0.85f)
            deleteButton.visibility = View.GONE
            backgroundView.visibility = View.VISIBLE
        }

        override fun onItemClear() {
            ViewPropertyAnimator.animate(contentView).cancel()
            ViewPropertyAnimator.animate(contentView).setListener(null)
            // Shrinks back to 1 over 80 ms. The end and cancel handlers do the same restore, so
            // the row is reset even when another animation interrupts this one, and the delete
            // button follows editMode at that moment.
            ViewPropertyAnimator.animate(contentView).scaleX(1.0f).scaleY(1.0f).setDuration(80)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            if (mAdapter.editMode) {
                                deleteButton.visibility = View.VISIBLE
                            } else {
                                deleteButton.visibility = View.GONE
                            }
                            backgroundView.visibility = View.GONE
                            ViewPropertyAnimator.animate(contentView).setListener(null)
                            ViewHelper.setScaleX(contentView, 1f)
                            ViewHelper.setScaleY(contentView, 1f)
                            ViewHelper.setAlpha(itemView, 1f)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        try {
                            if (mAdapter.editMode) {
                                deleteButton.visibility = View.VISIBLE
                            } else {
                                deleteButton.visibility = View.GONE
                            }
                            backgroundView.visibility = View.GONE
                            ViewPropertyAnimator.animate(contentView).setListener(null)
                            ViewHelper.setScaleX(contentView, 1f)
                            ViewHelper.setScaleY(contentView, 1f)
                            ViewHelper.setAlpha(itemView, 1f)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }
}

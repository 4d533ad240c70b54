/*
 * Shows the user's favorite menu as a four-column grid that can be dragged and reordered, switches
 * between a normal layout and an edit layout, and keeps the list in step with the server through
 * ApiManager. Items reach the adapter through setFavItems, either from getData's server reply or
 * from a caller. An empty list falls back to one of three preset lists, picked by corp type.
 * Entering edit copies the adapter's items into backupItems so cancelEdit can restore them; OK or
 * a delete posts the current ids and then asks the hosting ActMain to refresh.
 */
package com.tellania.app.ui.main.custom_view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import android.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.Ga4Tracker
import app.api2.ApiManager
import app.dismiss.FavMenuAdapter
import app.menu.FavMenuItem
import app.menu.FavoriteMenuData
import app.recent.LoginPreferences
import app.search2.EventBus
import app.search2.LoginEvent
import app.touch.FavItemTouchCallback
import app.util.Logger2
import app.ui.capture.ToastUtil
import com.tellania.app.R
import app.ui.binding.FavoriteMenuBinding
import com.tellania.app.ui.main.ActMain
import app.koin.KoinComponent
import org.koin.core.component.get

class FavMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener, KoinComponent {
	@JvmField
	val TAG = "FavMenuView"

	/**
	 * Type codes for postFavoriteMenu: TYPE_FIRST puts geboprtm in the first joinIds argument and
	 * TYPE_SECOND puts it in the second. Any other value, such as the 0 this class passes, sends
	 * two empty strings.
	 */
	val TYPE_SECOND = 1
	val TYPE_FIRST = 2

	/**
	 * Once onDetachedFromWindow disposes this, RxJava disposes anything added afterwards right
	 * away.
	 */
	val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

	val favAdapter: FavMenuAdapter
	val itemTouchHelper: ItemTouchHelper

	val apiManager: ApiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

	/**
	 * A save triggered by a delete is dropped if it comes less than debounceMillis after
	 * lastUpdateTime. handleUpdatedFavList sets lastUpdateTime back to 0, so the next delete after
	 * a server reply goes through.
	 */
	val debounceMillis: Long = 600
	var lastUpdateTime: Long = 0

	init {
		favAdapter = FavMenuAdapter(context, this)
		favAdapter.deleteListener = FavMenuItemClickThrottler(this)
		DataBindingUtil.inflate<FavoriteMenuBinding>(LayoutInflater.from(context), R.layout.view_fav_menu, this, true)

		findViewCompat(R.id.btnFavOK).setOnClickListener(this)
		findViewCompat(R.id.btnFavCancel).setOnClickListener(this)
		findViewCompat(R.id.btnFavEdit).setOnClickListener(this)

		favAdapter.setDeleteItemListener(object : FavMenuAdapter.ClickListener {
			override fun onClick(isUpdate: Boolean, item: FavMenuItem?) {
				// Example: a delete at uptime 10,000 ms sets lastUpdateTime to 10,000. A second
				// one at 10,400 is ignored because 400 < 600, and one at 10,700 is posted.
				val now = SystemClock.uptimeMillis()
				if (now - lastUpdateTime < debounceMillis) {
					return
				}
				lastUpdateTime = now
				if (isUpdate)
					postFavoriteMenu(0, "")
			}
		})

		val recyclerView = findViewById<RecyclerView>(R.id.expandFavMenu)
		recyclerView.setHasFixedSize(false)
		recyclerView.adapter = favAdapter
		recyclerView.layoutManager = GridLayoutManager(context, 4)

		val callback = FavItemTouchCallback(favAdapter)
		favAdapter.editMode = false
		itemTouchHelper = ItemTouchHelper(callback)
		itemTouchHelper.attachToRecyclerView(recyclerView)

		// On a login event the view resets to the empty normal layout. Detaching ends the
		// subscription.
		val subscribe = EventBus.observeEvent(LoginEvent::class.java).subscribe {
			resetView()
		}
		subscribe?.let { disposables.add(it) }

		resetView()
	}

	/**
	 * Acts only while the adapter is in edit mode. It refills the adapter's own items list in
	 * place from backupItems, empties the backup, returns to normal mode and reports
	 * onEditModeChanged(false). Outside edit mode it does nothing.
	 */
	fun cancelEdit() {

		favAdapter?.let { adapter ->
			val preEditMode = adapter.editMode

			val preItems = adapter.backupItems
			val curItems = adapter.items

			if (preEditMode) {
				curItems.clear()
				curItems.addAll(preItems)
				preItems.clear()

				adapter.notifyDataSetChanged()

				updateViewState(editMode = false, showEmpty = curItems.size == 0, refresh = true)

				if (favItemClickListener != null) {
					favItemClickListener!!.onEditModeChanged(false)
				}
			}
		}
	}

	/**
	 * Sets editMode on the adapter and switches the buttons and panels. Edit mode always shows
	 * layFavTitle, while normal mode hides it when the list is empty. Each call with editMode true
	 * sends a GA4 page view.
	 */
	fun updateViewState(editMode: Boolean, showEmpty: Boolean, refresh: Boolean) {
		val params = (findViewCompat(R.id.layFavNone).layoutParams as ConstraintLayout.LayoutParams)

		favAdapter.editMode = editMode

		if (editMode) {
			findViewCompat(R.id.layFavTitle).visibility = View.VISIBLE
			findViewCompat(R.id.btnFavCancel).visibility = View.VISIBLE
			findViewCompat(R.id.btnFavOK).visibility = View.VISIBLE
			findViewCompat(R.id.btnFavEdit).visibility = View.GONE
			findViewCompat(R.id.layfavNone03).visibility = View.GONE
			findViewCompat(R.id.layfavNone02).visibility = View.GONE
			(findViewCompat(R.id.layfavNone01) as TextView).text = context.getString(R.string.f_menu_title_zero3)

			if (showEmpty) {
				// Converts dp to pixels at densityDpi / 160 per dp. At 480 dpi this gives 48 × 3 =
				// 144 px of top margin above the empty panel. A failing lookup gives 0.
				val dpValue : Float = 48f
				val pxValue = try {
					val d = context.resources.displayMetrics
					(dpValue * (d.densityDpi / 160f)).toInt()
				} catch (e: Exception) {
					0
				}
				params.topMargin = pxValue

				findViewCompat(R.id.layFavNone).visibility = View.VISIBLE
				findViewCompat(R.id.expandFavMenu).visibility = View.GONE
				findViewCompat(R.id.line).visibility = View.GONE
			}
			else {
				val dpValue : Float = 0f
				val pxValue = try {
					val d = context.resources.displayMetrics
					(dpValue * (d.densityDpi / 160f)).toInt()
				} catch (e: Exception) {
					0
				}
				params.topMargin =  pxValue

				findViewCompat(R.id.layFavNone).visibility = View.GONE
				findViewCompat(R.id.expandFavMenu).visibility = View.VISIBLE
				findViewCompat(R.id.line).visibility = View.VISIBLE
			}

			Ga4Tracker.sendPageView(context.getString(R.string.ga_bookmark_set_title), context.getString(R.string.ga_bookmark_set_url))
		}

		else {
			findViewCompat(R.id.btnFavCancel).visibility = View.GONE
			findViewCompat(R.id.btnFavOK).visibility = View.GONE
			findViewCompat(R.id.btnFavEdit).visibility = View.VISIBLE
			findViewCompat(R.id.layfavNone03).visibility = View.VISIBLE
			findViewCompat(R.id.layfavNone02).visibility = View.VISIBLE
			(findViewCompat(R.id.layfavNone01) as TextView).text = context.getString(R.string.f_menu_title_zero1)

			val dpValue : Float = 0F
			val pxValue = try {
				val d = context.resources.displayMetrics
				(dpValue * (d.densityDpi / 160f)).toInt()
			} catch (e: Exception) {
				0
			}
			params.topMargin =  pxValue

			if (showEmpty) {
				findViewCompat(R.id.layFavTitle).visibility = View.GONE
				findViewCompat(R.id.layFavNone).visibility = View.VISIBLE
				findViewCompat(R.id.expandFavMenu).visibility = View.GONE
				findViewCompat(R.id.line).visibility = View.GONE
			}
			else {
				findViewCompat(R.id.layFavTitle).visibility = View.VISIBLE
				findViewCompat(R.id.layFavNone).visibility = View.GONE
				findViewCompat(R.id.expandFavMenu).visibility = View.VISIBLE
				findViewCompat(R.id.line).visibility = View.VISIBLE
			}
		}

		// Setting the params back, rather than only changing them in place, makes the view request
		// a new layout so the new margin takes effect.
		findViewCompat(R.id.layFavNone).layoutParams = params

		if (refresh) {
			favAdapter.notifyDataSetChanged()
		}
	}

	fun findViewCompat(id: Int) : View {
		return findViewById(id)
	}

	var favItemClickListener: FavItemListener? = null

	/**
	 * Fallback lists that setFavItems shows when it receives an empty list. A null fallback gives
	 * an empty grid.
	 */
	var favItemsAll : ArrayList<FavMenuItem>? = null
	var favItemsFirstType : ArrayList<FavMenuItem>? = null
	var favItemsSecondType : ArrayList<FavMenuItem>? = null

	/**
	 * A null argument clears the grid and resets the view, and a non-empty list is shown as it is.
	 * An empty list uses a fallback chosen by corp type: -1 uses favItemsAll, 0 uses
	 * favItemsFirstType and any other value uses favItemsSecondType. If the IS_FAV_EDITABLE
	 * preference is true, the grid stays empty instead. Any exception clears the grid and resets
	 * the view.
	 */
	fun setFavItems(items: ArrayList<FavMenuItem>? = null) {
		try {
			if (items == null) {
				favAdapter.setItems(ArrayList())
				resetView()
				return
			}

			if (items.size ==0) {
				if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_FAV_EDITABLE", false)) {
					when (LoginPreferences.getCorpType(context)) {
						-1 -> {
							val itemsAll = favItemsAll
							if (itemsAll != null) {
								favAdapter.setItems(itemsAll)
							} else {
								favAdapter.setItems(ArrayList())
							}
						}
						0 -> {
							val itemsFirstType = favItemsFirstType
							if (itemsFirstType != null) {
								favAdapter.setItems(itemsFirstType)
							} else {
								favAdapter.setItems(ArrayList())
							}
						}
						else -> {
							val itemsSecondType = favItemsSecondType
							if (itemsSecondType != null) {
								favAdapter.setItems(itemsSecondType)
							} else {
								favAdapter.setItems(ArrayList())
							}
						}
					}
				} else {
					favAdapter.setItems(ArrayList())
				}
			} else {
				favAdapter.setItems(items)
			}

			updateViewState(editMode = false, showEmpty = favAdapter.items.size == 0, refresh = true)
		}
		catch (e: Exception) {
			favAdapter.setItems(ArrayList())
			resetView()
		}
	}

	val favItems: ArrayList<FavMenuItem>
		get() {
			return try {
				favAdapter.items
			}
			catch (e: Exception) {
				ArrayList()
			}
		}

	/**
	 * Sends the adapter's joined ids to the server. The reply goes to handleFavoriteResponse and
	 * errors are ignored.
	 */
	fun postFavoriteMenu(type : Int, geboprtm : String) {
		val favIds: String
		when (type) {
			TYPE_FIRST -> favIds = favAdapter!!.joinIds(geboprtm, "")
			TYPE_SECOND -> favIds = favAdapter!!.joinIds("", geboprtm)
			else -> favIds = favAdapter!!.joinIds("", "")
		}

		apiManager.requestPostFavoriteMenuMsa(
			favIds,
			consumer = { data ->
				handleFavoriteResponse(type, geboprtm,data)
			},
			actionCallback = { error, call, cancel -> }
		)?.let { disposables.add(it) }
	}

	/**
	 * A null reply ends silently. geboprtm is stored only for corp type 0 with TYPE_FIRST. Any
	 * exception is printed and skips the refresh.
	 */
	private fun handleFavoriteResponse(type: Int, geboprtm: String, data: FavoriteMenuData?) {
		try {
			val fav: FavoriteMenuData = data ?: return

			val corpCode = LoginPreferences.getCorpType(context)
			if (corpCode == 0) {
				if (type == TYPE_FIRST) {
					LoginPreferences.setMyMenuGeboprtm(context, geboprtm)
				}
			}

			handleUpdatedFavList()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * The refresh needs the view's context to be an ActMain. A failing cast is caught by the
	 * caller's try.
	 */
	private fun handleUpdatedFavList() {
		lastUpdateTime = 0
		if (context != null)
			(context as ActMain).reqMainPunchUpdate() // 메인 OR 개인형메인 업데이트
	}

	/**
	 * Shows the normal-mode empty state no matter what the adapter holds, and leaves its items
	 * untouched.
	 */
	fun resetView() {
		try {
			updateViewState(false, showEmpty = true, refresh = true)
		} catch (e: Exception) {
			e.printStackTrace()
		}


	}

	/**
	 * A reply passes through handleFavoriteList to setFavItems. An error is logged and its message
	 * is shown as a centered toast.
	 */
	fun getData() {
		apiManager.requestGetFavoriteMenuMsa(
			consumer = { data ->
				handleFavoriteList(data)
			},
			actionCallback = { error, call, cancel ->
				Logger2.printException(error!!)

				ToastUtil.showCenter(context, error!!.localizedMessage)
			}
		)?.let {
			disposables.add(it)
		}
	}

	private fun handleFavoriteList(data: FavoriteMenuData?) {
		try {
			val fav: FavoriteMenuData = data ?: return
			setFavItems(fav.getFavoriteMenu(fav.getImageRoot()))

		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Edit first copies the current items into backupItems, which cancelEdit later restores. OK
	 * clears the backup so the edit can no longer be undone, leaves edit mode and posts the edited
	 * list with type 0.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.btnFavEdit -> {
				favAdapter.backupItems.clear()
				favAdapter.backupItems.addAll(favAdapter.items)
				updateViewState(editMode = true, showEmpty = favAdapter.items.size == 0, refresh = true)

				favItemClickListener?.onEditStarted()
			}
			R.id.btnFavCancel -> {
				cancelEdit()

				return
			}
			R.id.btnFavOK -> {
				favAdapter.backupItems.clear()
				updateViewState(editMode = false, showEmpty = favAdapter.items.size == 0, refresh = true)

				postFavoriteMenu(0, "")
				// The edit ends with its changes kept: the listener unlocks the drawer and says so.
				favItemClickListener?.onEditModeChanged(true)
				return
			}
		}

	}

	override fun onDetachedFromWindow() {
		disposables.dispose()
		super.onDetachedFromWindow()
	}


	fun setOnFavItemClick(
		onFavItemClick: FavItemListener?
	) {
		favItemClickListener = onFavItemClick
	}

	interface FavItemListener {
		fun onEditFinished()

		fun onEditStarted()

		fun onEditModeChanged(isEdit: Boolean)

		fun onFavItemSelected(v: FavMenuItem)

		fun onFavItemsCleared()
	}

	companion object {
		/** The class-init marker value its Java callbacks read. */
		const val NONE_VALUE = 0
	}
}

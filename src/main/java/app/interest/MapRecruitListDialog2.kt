/*
 * Shows the job postings for one map pin as a list in a transparent dialog. The arguments supply
 * the comma-separated posting ids, their count, a read id and an area number. loadRecruitList
 * requests the current page of ids through ApiManager and passes the reply to
 * RecruitListResponseHandler. Row taps go through a SlotListener that logs analytics, toggles
 * scraps via updateScrapState, or opens the posting in a web popup, and any ScrapEvent redraws the
 * rows. GnoListViewModel holds the paging, read flags and loading state these paths share, and
 * onDismiss tells recruitListener how the dialog was closed.
 */
package app.interest

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MapRecruitAdapter
import analytics.AnalyticsUtil
import app.api2.ApiManager
import app.ui.base.BaseDialogFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import app.search2.EventBus
import app.search2.ScrapEvent
import app.search2.buildJobDetailUrl
import app.ui.binding.ListFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import callback.SlotListener
import app.util.Logger2
import quaremex.QuareMexPinDetailItem
import app.navigation2.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recent.LoginPreferences
import app.tellania.albamonz.GnoListViewModel

class MapRecruitListDialog2 : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_albamonz_map_recruit_list

    override val binding: ListFragmentBinding
        get() = super.binding as ListFragmentBinding

    /**
     * Receives onToggle(dismissedByDim) from onDismiss; none of its other callbacks are called in
     * this class.
     */
    var recruitListener: SlotListener? = null
    /**
     * Resolved lazily through Koin; getViewModel and getRecruitViewModel both return this one
     * instance, so every caller works on the same LiveData.
     */
    private val mapViewModel by viewModel<GnoListViewModel>()
    override fun getViewModel(): WebViewToolbarViewModel {
        return getRecruitViewModel()
    }

    private val pinService: ApiManager by inject()

    /**
     * True when the dialog closes through the dimmed background or a cancel, false for the close
     * button; onDismiss reads it once.
     */
    var dismissedByDim = false

    var recruitCount = 0
    var pageIndex: Int = 0
    var gnoIds: String = ""
    /**
     * Read posting id handed to RecruitListResponseHandler with each load; it stays -1 when the
     * argument is missing.
     */
    var readGino: Int = -1
    /**
     * Starts true, so the scroll listener cannot request a page until something sets it false; the
     * listener sets it back to true each time it starts a load.
     */
    var loadingPage = true

    lateinit var recruitAdapter: MapRecruitAdapter
    var wishAreaNo: Int = 0

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Reset on every view creation so that an earlier dim dismissal does not carry over into
        // the next onDismiss report.
        dismissedByDim = false

        isCancelable = true

        arguments?.let { bundle ->
            val latitude = bundle.getString("latitude", "")
            val longitude = bundle.getString("longitude", "")
            gnoIds = bundle.getString("ginos", "")
            // The map_expanded flag goes into loadingState and the posting count goes into
            // pageLiveData, both before any request is made.
            getRecruitViewModel().loadingState.value = bundle.getBoolean("map_expanded", false)
            recruitCount = bundle.getInt("ginos_size", 0)
            getRecruitViewModel().pageLiveData.setValue(recruitCount)
            readGino = bundle.getInt("read_gino", -1)
            // A missing area number stays 0, which loadRecruitList sends as null.
            wishAreaNo = bundle.getInt("WISH_AREA_NO", 0)
        }

        // 3건 이상이면 목록 높이를 고정해 스크롤
        val itemCount = recruitCount
        val layoutParameter = binding.recyclerView.layoutParams
        if (itemCount > 2) {
            val context = binding.recyclerView.context
            var height = 0f
            try {
                // Converts 351 dp to pixels using the 160 dpi baseline; at densityDpi 480 that is
                // 480 / 160 × 351 = 1053 px. If the lookup throws, height stays 0 and the list
                // gets zero height.
                height = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 351
            } catch (e: Exception) {
            }
            layoutParameter.height = height.toInt()
        } else {
            // With two rows or fewer, the list sizes to its content, so the dialog shrinks with
            // it.
            layoutParameter.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The divider is added only while the dialog is attached to an activity; if the drawable
        // is missing, the decoration keeps its default divider.
        activity?.let {
            val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val drawable = it.getDrawable(R.drawable.list_albamonz_divider_bg)
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        // onRemove toggles the scrap, onAdd opens the detail page, onUpdate marks the row read and
        // opens the detail page with the apply flag, and onToggle does nothing. Each handler
        // ignores a null item and logs any exception instead of letting it propagate.
        recruitAdapter = MapRecruitAdapter(object : SlotListener {
            override fun onRemove(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        // Only corp type 0 sends a scrap request; any other saved type gets an
                        // explanatory alert instead.
                        val cropType: Int = LoginPreferences.getSavedCorpType()

                        if (cropType == 0) {
                            // The new state is the opposite of the current one: an unscrapped row
                            // sends true and logs the register label.
                            val isScrapped: Boolean = !item.isScrap
                            val eventLabel = if (isScrapped) "스크랩_등록" else "스크랩_해제"

                            Logger2.printDebug("eventLabel :: $eventLabel")
                            AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "공고", eventLabel)
                            // 스크랩 등록/해제
                            updateScrapState(item.giNo, item.subject, item.companyName, isScrapped, position, false)
                        } else {
                            activity?.let { context ->
                                val message = getString(R.string.desc_scrap_personal_member)
                                val cancelBtnText = getString(R.string.btn_ok)
                                val confirmBtnText = getString(R.string.btn_cancel)
                                val confirmBtnClickListener = ShowDialogClickListener(context)
                                val cancelBtnClickListener = DismissDialogTapHandler()
                                // The alert is not cancelable, so it closes only through a button;
                                // the positive button runs ShowDialogClickListener with the
                                // activity.
                                AlertDialog.Builder(context)
                                        .setTitle(null)
                                        .setCancelable(false)
                                        .setMessage(message)
                                        .setPositiveButton(cancelBtnText, confirmBtnClickListener)
                                        .setNegativeButton(confirmBtnText, cancelBtnClickListener)
                                        .show()
                            }
                        }
                    } catch (e: Throwable) {
                        Logger2.printException(e)
                    }
                }
            }

            override fun onAdd(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        // A null isHighlight counts as a normal click.
                        val eventLabel = if (item.isHighlight == true) "클릭_강조" else "클릭_일반"

                        Logger2.printDebug("eventLabel :: $eventLabel")
                        AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "공고", eventLabel)

                        // Opens the detail URL with isScrapReload=y; unlike showInfoDialog, it
                        // does not add applyClick.
                        val url = buildJobDetailUrl(item.giNo.toString(), mapOf("isScrapReload" to "y"))
                        activity?.let { activity ->
                            Navigator.openWebPopup(activity, getString(R.string.guin_info_title), url, value = true)
                        }
                    } catch (e: Throwable) {
                        Logger2.printException(e)
                    }
                }
            }

            override fun onToggle(visible: Boolean) {

            }

            override fun onUpdate(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "공고", "제트 지원")

                        // Marks the row read only the first time. The item, the view model entry
                        // at this position and that single row are all updated, so later taps go
                        // straight to the detail page.
                        if (!item.isRead) {
                            // 읽음표시
                            item.isRead = true
                            getRecruitViewModel().setGnoRead(position, item.isRead)
                            recruitAdapter.notifyItemChanged(position)
                        }
                        // Opens the same detail page as onAdd, with applyClick=y added.
                        showInfoDialog(this@MapRecruitListDialog2, item.giNo.toString())
                    } catch (e: Throwable) {
                        Logger2.printException(e)
                    }
                }
            }
        })
        binding.recyclerView.adapter = recruitAdapter
        val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
        // Paging runs on downward scroll only. A load may start once the last completely visible
        // row is the adapter's last row: with 20 rows, that is last visible position 19.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // 아래로 스크롤 시
                    val visibleItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // findLastCompletelyVisibleItemPosition returns -1 when no row is fully shown,
                    // so the check then matches only an empty adapter. loadingPage is set before
                    // loading so that the following scroll frames do not repeat the request.
                    if (!loadingPage && visibleItemCount == lastVisibleItemPosition + 1) {
                        loadingPage = true
                        val gnoList = getRecruitViewModel().getGnoPage(pageIndex, gnoIds)
                        val gnoListString = TextUtils.join(",", gnoList)
                        val readGno = readGino
                        // Further pages are requested only when there are more than 50 postings
                        // and pageIndex is below the number of comma-separated ids.
                        if (recruitCount > 50 && pageIndex < gnoIds.split(",").size) {
                            loadRecruitList(readGno)
                        }
                    }
                }
            }
        })

        // The first load runs as soon as the view is ready, using the read id taken from the
        // arguments.
        if (recruitCount > 50) {
            val gnoList = getRecruitViewModel().getGnoPage(pageIndex, gnoIds)
            val gnoListString = TextUtils.join(",", gnoList)
            loadRecruitList(readGino)
        } else {
            loadRecruitList(readGino)
        }

        // Any ScrapEvent on the EventBus rebinds every row so the scrap marks follow the latest
        // state. The subscription is kept with addDisposable, like the requests.
        addDisposable(EventBus.observeEvent(ScrapEvent::class.java).subscribe {
            recruitAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Forwards the login dialog result to updateScrapState: a login sends reExecute true, close
     * sends false.
     */
    class MapRecruitCallback(private val dialog: MapRecruitListDialog2, private val giNo: Int, private val giName: String, private val corpName: String,
                             private val isScrapped: Boolean, private val position: Int) : LoginDialogFragment.LoginDialogListener {

        override fun onLoginSuccess() {
            dialog.updateScrapState(giNo, giName, corpName, isScrapped, position, true)
        }

        override fun onClose() {
            dialog.updateScrapState(giNo, giName, corpName, isScrapped, position, false)
        }
    }

    override fun initView (view: View) {
        // A tap on the dim background counts as a dim dismissal and the close button does not;
        // other view ids are ignored.
        when (view.id) {
            R.id.flDialogBg -> {
                dismissedByDim = true
                dismiss()
            }
            R.id.llRecruitClose -> {
                dismissedByDim = false
                dismiss()
            }
        }
    }

    override fun setDialogStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_DialogFragment_Transparent)
    }

    /**
     * A cancel, such as a back press, runs before the dismissal, so onDismiss then reports true.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissedByDim = true
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close path and reports the flag last set by initView, onCancel or the
        // reset in onViewReady.
        recruitListener?.onToggle(dismissedByDim)
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Takes the dialog as a parameter because it needs the dialog's activity and strings;
         * nothing opens if the dialog is detached.
         */
        fun showInfoDialog(dialog: MapRecruitListDialog2, giNo: String) {
            val params = mapOf("isScrapReload" to "y", "applyClick" to "y")
            val url = buildJobDetailUrl(giNo, params)
            dialog.activity?.let {
                Navigator.openWebPopup(it, dialog.getString(R.string.guin_info_title), url, value = true)
            }
        }
    }


    /**
     * Sends the new scrap state on the IO scheduler and handles the reply on the main thread in
     * ScrapResponseHandler2, which receives this dialog, the position and reExecute; errors are
     * only logged. MapRecruitCallback.onLoginSuccess passes reExecute true, while the row tap and
     * onClose pass false.
     */
    fun updateScrapState(giNo: Int, giName: String, corpName: String, newScrapState: Boolean, position: Int, reExecute: Boolean) {
        addDisposable(pinService.requestScrap(giNo, newScrapState).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScrapResponseHandler2(newScrapState, giNo, this, corpName, reExecute, position, giName), { Logger2.printException(it) })
        )
    }

    fun getRecruitViewModel(): GnoListViewModel = mapViewModel

    fun loadRecruitList(gino: Int) {
        // Hides the header before each request.
        getRecruitViewModel().setHeaderVisible(false)

        // Parses the current page of ids to Int. A non-numeric id throws out of the loop, so the
        // request carries only the ids parsed before it; if getGnoPage itself throws, it carries
        // none.
        var list: ArrayList<Int> = arrayListOf()
        try {
            val gnoList = getRecruitViewModel().getGnoPage(pageIndex, gnoIds)
            gnoList.forEach {
                list.add(it.toInt())
            }
        } catch (t: Throwable) {
            Logger2.printDebug("throwable ::$t")
        }

        Logger2.printDebug("mWishAreaNo :: $wishAreaNo")
        addDisposable(pinService.getPinRecruitList(
                list,
                "ALBAMONZ_MAP_PIN_RECRUIT_LIST",
                wishAreaNo.let { if (it == 0) null else it })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecruitListResponseHandler(this, gino), { Logger2.printException(it) })
        )
    }
}

/*
 * Dialog that lists recruit items for a set of map pins. Its arguments supply a comma-separated id
 * list (ginos), the id count and a read id. onViewReady sizes the list, wires an adapter whose
 * callbacks open detail pages, start the apply flow or toggle scraps, and loads the first batch
 * through loadGinoDetails. Above 50 ids, each request covers the slice that splitGnoPage returns
 * for pageIndex, and further slices load when scrolling reaches the last row, gated by
 * isScrollLoaded. On dismissal, itemListener.onToggle learns whether the close came from the
 * background or a cancel.
 */
package app.interest

import callback.SlotListener
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import analytics.AnalyticsUtil
import quaremex.QuareMexPinDetailItem
import com.tellania.app.R
import app.util.Logger2
import app.tellania.albamonz.GnoListViewModel2
import app.util.ToastMaker
import app.search2.buildJobDetailUrl
import app.search2.EventBus
import app.search2.ScrapEvent
import app.ui.base.BaseDialogFragment
import app.recent.LoginPreferences
import app.ui.callback.WebViewToolbarViewModel
import app.codeselect.DismissModeListener
import app.navigation2.Navigator
import calvabex.ActionDialogListener
import app.api2.ApiManager
import org.koin.android.ext.android.inject
import app.ui.binding.ListContainerBinding
import app.adapter.MapRecruitAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MapRecruitListDialog : BaseDialogFragment() {

    /**
     * NONE thread mode means the view model must only be reached from the main thread.
     */
    val viewModel: GnoListViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, GnoListViewModel2::class, { h60.ViewModelOwner(viewModelStore, this) }) as GnoListViewModel2
    }

    private val apiService: ApiManager by inject()

    /** The list's view model, for the reply handlers. */
    val mapViewModel: GnoListViewModel2
        get() = viewModel

    var itemListener: SlotListener? = null
    /**
     * Comma-separated id list from the arguments; split per page by splitGnoPage.
     */
    var ginos: String = ""
    var ginoCount: Int = 0
    /**
     * Id of the read pin; -1 means none, and loadGinoDetails then marks no row read.
     */
    var readGino: Int = -1
    /**
     * Offset into ginos passed to splitGnoPage. It grows by 50 after each successful load, but
     * only when ginoCount exceeds 50.
     */
    var pageIndex: Int = 0

    /**
     * Set true by a background tap and by onCancel, and false by the close button. onDismiss
     * reports it.
     */
    var isDialogBackgroundClicked = false // 다이얼로그 배경을 터치하여 닫음
    /**
     * True while a load is pending. It starts true so scrolling before the first reply sends
     * nothing. Both reply paths of loadGinoDetails reset it.
     */
    var isScrollLoaded = true

    var adapter: MapRecruitAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_map_recruit_list
    }

    override val binding: ListContainerBinding
        get() = super.binding as ListContainerBinding

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun setDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment_Transparent)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        isDialogBackgroundClicked = false

        isCancelable = true

        arguments?.let {
            it.getString("latitude", "")
            it.getString("longitude", "")
            ginos =  it.getString("ginos", "")

            viewModel.loading4.setValue(it.getBoolean("map_expanded", false))
            ginoCount = it.getInt("ginos_size", 0)
            // The view model's pageIndex observable receives the total count, not the local offset
            // field.
            viewModel.pageIndex.set(ginoCount)
            readGino = it.getInt("read_gino", -1)
        }

        binding.list.run {
            // With more than two items the list gets a fixed height of 351 dp in pixels. For
            // example, 480 dpi gives 480/160*351 = 1053 px. If reading the metrics throws, the
            // height stays 0. Two or fewer items wrap their content.
            layoutParams.height = if (ginoCount > 2) {
                var height = 0f
                try {
                    height = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 351
                } catch (e: Exception) {
                }
                height.toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // The divider is added only while the fragment is attached.
            activity?.run {
                addItemDecoration(
                    DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                        getDrawable(R.drawable.list_divider_bg)?.let {
                            setDrawable(it)
                        }
                    }
                )
            }
        }

        adapter = MapRecruitAdapter(object : SlotListener {
            override fun onAdd(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        requireContext().run {
                            getString(R.string.ga_recruit_map_title)
                            getString(R.string.ga_recruit_map_url)
                            AnalyticsUtil.sendClickEvent(this, "알바지도_MO", "지도_채용정보", "클릭")
                        }

                        // An unread row is marked read on the item, in the view model and on
                        // screen once; rows already read skip this.
                        if (!it.isRead) {
                            it.isRead = true
                            viewModel.updateReadItem(it.isRead, position)
                            adapter?.notifyItemChanged(position)
                        }

                        // The detail page URL carries isScrapReload=y; showGuinInfoDialog adds
                        // applyClick=y to the same kind of URL.
                        val info_url = buildJobDetailUrl(it.giNo.toString(), mapOf("isScrapReload" to "y"))
                        activity?.run {
                            info_url.let { it1 ->
                                Navigator.openWebPopup(
                                    this,
                                    getString(R.string.guin_info_title),
                                    it1,
                                    value = true
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        Logger2.reportError(e)
                    }
                }
            }

            override fun onUpdate(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        requireContext().run {
                            getString(R.string.ga_recruit_map_title)
                            getString(R.string.ga_recruit_map_url)
                            AnalyticsUtil.sendClickEvent(this, "알바지도_MO", "지도_채용정보", "지원하기")
                        }

                        if (!it.isRead) {
                            it.isRead = true
                            viewModel.updateReadItem(it.isRead, position)
                            adapter?.notifyItemChanged(position)
                        }

                        showGuinInfoDialog(it.giNo.toString())
                    } catch (e: Throwable) {
                        Logger2.reportError(e)
                    }
                }
            }

            override fun onRemove(item: QuareMexPinDetailItem?, position: Int) {
                item?.let {
                    try {
                        val corpType = LoginPreferences.getSavedCorpType()
                        // Only a saved corp type of 0 sends the scrap toggle. Any other type gets
                        // a prompt whose buttons are handled by ActionDialogListener and
                        // DismissModeListener.
                        if (corpType == 0) {

                            val toggle = !it.isScrap
                            val corpName = it.companyName

                            requireContext().run {
                                val label = "스크랩_" + (if (toggle) "등록" else "해제")
                                getString(R.string.ga_recruit_map_title)
                                getString(R.string.ga_recruit_map_url)
                                AnalyticsUtil.sendClickEvent(this, "알바지도_MO", "지도_채용정보", label)
                            }

                            // isMyScrapBtnClicked is false here, so a successful toggle updates
                            // the row and the dialog stays open.
                            fetchRecruitDetail(it.giNo, it.subject, corpName, toggle, position, false)
                        } else {
                            activity?.let { activity ->
                                AlertDialog.Builder(activity).apply {
                                    setTitle(null)
                                    setCancelable(false)
                                    setMessage(getString(R.string.desc_scrap_personal_member))
                                    setPositiveButton(getString(R.string.btn_ok), ActionDialogListener(activity, 1))
                                    setNegativeButton(getString(R.string.btn_cancel), DismissModeListener(1))
                                }.show()
                            }
                        }

                    } catch (e: Throwable) {
                        Logger2.reportError(e)
                    }
                }
            }

            override fun onToggle(item: Boolean) {
            }
        })

        binding.list.adapter = adapter

        val linearLayoutManager = binding.list.layoutManager as LinearLayoutManager
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. A load fires when the last fully visible position
                // plus one equals the item count; for example, with 50 items and position 49
                // visible, 50 == 50.
                if (dy > 0) {
                    if (!isScrollLoaded) {
                        val totalItemCount = linearLayoutManager.itemCount
                        val pastVisibleItems = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1

                        if (totalItemCount == pastVisibleItems) {
                            // Set before the request so repeated scroll events cannot send the
                            // same page twice.
                            isScrollLoaded = true

                            val pageItems = viewModel.splitGnoPage(pageIndex, ginos)
                            val pageGinos = TextUtils.join(",", pageItems)
                            val gino = readGino

                            // More pages load only above 50 ids while pageIndex is below the id
                            // count. With 120 ids, offsets 0, 50 and 100 load and 150 stops. When
                            // the check fails, isScrollLoaded stays true, so later scrolls do
                            // nothing.
                            if (ginoCount > 50 && pageIndex < ginos.split(",").size) {
                                loadGinoDetails(gino)
                            }
                        }
                    }
                }
            }

        })

        // Both branches make the same initial call; loadGinoDetails slices the ids itself.
        if (ginoCount > 50) {
            viewModel.splitGnoPage(pageIndex, ginos).run {
                val pageGinos = TextUtils.join(",", this)
                val gino = readGino
                loadGinoDetails(gino)
            }
        } else {
            val gino = readGino
            loadGinoDetails(gino)
        }


        // ScrapEvents from elsewhere update the rows through the view model while this dialog
        // lives.
        addDisposable(
            EventBus.observeEvent(ScrapEvent::class.java)
                .subscribe {
                    viewModel.processScrapEvent(it)
                }
        )
    }

    /**
     * The background and close views both dismiss; they differ only in the flag reported to
     * itemListener.
     */
    override fun initView(view: View) {
        when (view.id) {
            R.id.flDialogBg -> {
                isDialogBackgroundClicked = true
                dismiss()
            }
            R.id.llRecruitClose -> {
                isDialogBackgroundClicked = false
                dismiss()
            }
        }
    }

    /**
     * A back press or outside touch counts as a background close. The flag is set here because
     * onCancel runs before onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        isDialogBackgroundClicked = true
        super.onCancel(dialog)
    }



    override fun onDismiss(dialog: DialogInterface) {
        // Skipped when no listener is set.
        itemListener?.onToggle(isDialogBackgroundClicked)
        super.onDismiss(dialog)
    }

    /**
     * Listener of the scrap login prompt: after a login the same scrap is sent again (the dialog
     * stays open); closing the prompt does nothing.
     */
    class CloseActionCallback(
        val fragment: MapRecruitListDialog,
        val giNo: Int,
        val giName: String,
        val corpName: String,
        val scrap: Boolean,
        val position: Int
    ) : LoginDialogFragment.LoginDialogListener {
        override fun onClose() {
        }

        override fun onLoginSuccess() {
            fragment.fetchRecruitDetail(giNo, giName, corpName, scrap, position, false)
        }
    }

    private fun showGuinInfoDialog(gino: String) {
        val url = buildJobDetailUrl(gino, mapOf("isScrapReload" to "y", "applyClick" to "y"))
        // Does nothing when the fragment is detached.
        activity?.let {
            it.run {
                Navigator.openWebPopup(
                    this,
                    getString(R.string.guin_info_title),
                    url,
                    value = true
                )
            }
        }
    }

    /**
     * Sends the scrap toggle. On HTTP 200 the view model updates the row, and when
     * isMyScrapBtnClicked is set the scrap screen opens and this dialog closes. Any other code
     * shows the server message, and errors are only logged.
     */
    fun fetchRecruitDetail(giNo: Int, giName: String, corpName: String, toggle: Boolean, position: Int, isMyScrapBtnClicked: Boolean) {
        // The request runs on the io scheduler and the reply is handled on the main thread. The
        // subscription is registered through addDisposable.
        apiService.requestScrap(giNo, toggle)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code() == 200) {
                    // ginoCount is passed along with the toggle state, position and names.
                    viewModel.itemRemoved(toggle, position, corpName, giName, ginoCount)

                    if (isMyScrapBtnClicked) {
                        activity?.run {
                            Navigator.openMyJobScrap(this)
                            dismiss()
                        }
                    }

                } else {
                    context?.let { ctx ->
                        ToastMaker.make(ctx, it.message().toString()).show()
                    }
                }

            }, {
                // On failure the view model is not called, so the row keeps its previous scrap
                // state.
                Logger2.printDebug("it ::" + it)
            }).run { addDisposable(this) }
    }


    /***
     * 지도 채용정보 리스트 가져오기 (pageIndex 0부터 시작)
     */
    fun loadGinoDetails(gno: Int) {
        // The header is hidden at the start of every load.
        viewModel.headerVisible.value = false

        val gnos = arrayListOf<Int>()
        // Ids of the current slice are parsed to Int. A parse failure stops the loop, and because
        // the catch only logs, the ids parsed so far are still requested.
        try {
            viewModel.splitGnoPage(pageIndex, ginos).run {
                for (i in 0 until this.size) {
                    gnos.add(this[i].toInt())
                }
            }
        } catch (e: Throwable) {
            Logger2.printDebug("throwable ::" + e)
        }


        apiService.getRecruitList_new(gnos, null, null)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                // Only a row whose id equals gno is changed, and it is set read unless gno is -1;
                // other rows keep the server's state.
                if (it.Code == 200) {
                    it.recruitList.forEach { item ->
                        if (item.giNo.toInt() == gno) {
                            item.isRead = gno != -1
                        }
                    }

                    // Rows are appended, so each scroll page extends the list.
                    viewModel.addItems(it.recruitList)
                    // The page index, an offset into ginos, advances by 50 only when the total
                    // exceeds 50.
                    if (ginoCount > 50) {
                        pageIndex += 50
                    }

                } else {
                    // loadingFinished runs only on a non-200 code or an error. The server message
                    // is shown when present and the fragment is attached.
                    viewModel.loadingFinished()
                    it.Message?.let { message ->
                        context?.let { ctx ->
                            ToastMaker.make(ctx, message).show()
                        }
                    }

                }

                // pageIndex is not advanced on failure, so the next scroll to the bottom asks for
                // the same slice again.
                isScrollLoaded = false
            }, {
                isScrollLoaded = false
                viewModel.loadingFinished()
            })
            .run { addDisposable(this) }
    }
}

/*
 * Hosts two child pages, a log list and a pager page, switches between them from two tab labels,
 * and offers an export action in the options menu. onCreate clears any child fragments the child
 * manager already holds, adds both pages to the nested container and shows the first. selectTab
 * hides every page, then shows the chosen one in a single transaction. Export takes a unit id from
 * the log page's adapter, shows a blocking spinner and submits a zip report task. On success it
 * opens a share chooser; on failure it shows a toast and removes this fragment.
 */
package ad.mediation

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.tellania.app.R
import task.OnFailureListener
import task.OnSuccessListener
import task.Tasks
import task.mainExecutor
import task.updateProgressBar

/**
 * Internal AdInspector fragment class
 */
internal class AdInspectorFragment(
    defaultUnitId: String? = null,
) : Fragment(), AdRenderer {

    /**
     * Kept in its own field so the export handler can read its adapter's selected and default unit
     * ids.
     */
    private val logs = InspectorFragment(defaultUnitId)
    /**
     * Order matters: index 0 is the log page and index 1 the pager page, matching the tab indexes
     * wired in onCreateView.
     */
    private val fragments = listOf(logs, AdInspectorPagerFragment())

    private fun selectTab(index: Int) {
        // An index outside the list, such as 2, is ignored instead of throwing.
        val fragment = fragments.getOrNull(index) ?: return
        childFragmentManager.commit {
            // Every page, the target included, is hidden before the target is shown, so exactly
            // one page is visible whatever the previous state was.
            fragments.forEach(this::hide)
            show(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        childFragmentManager.commit {
            // Children restored from an earlier instance are dropped so the pages below are not
            // added twice.
            childFragmentManager.fragments.forEach(this::remove)
            fragments.forEach {
                add(R.id.gfp__ad__inspector_fragment_container_nested, it)
            }
        }
        // This transaction is queued after the adds, so the log page starts visible and the pager
        // page hidden.
        selectTab(0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gfp__ad__inspector_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.gfp__ad__inspector_main_fragment, container, false).apply {
        // Each label's list position becomes its page index: the logs tab selects 0 and the SDK
        // tab selects 1.
        listOf<TextView>(
            findViewById(R.id.gfp__ad__inspector_tab_ad_logs),
            findViewById(R.id.gfp__ad__inspector_tab_sdk)
        ).forEachIndexed { i, v ->
            v.setOnClickListener { selectTab(i) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.gfp__ad__inspector_export) {
            // The adapter's selected unit takes priority; its default unit id is used only when
            // nothing is selected.
            val unitId = logs.adapter.selectedUnitId ?: logs.adapter.defaultUnitId
            val progressDialog = ProgressDialog(requireContext())
            progressDialog.dialog.show()
            val exportTask = Tasks.submit(InspectorReportZipper(this, unitId))
                .updateProgressBar { progressDialog.dialog.dismiss() }
            // Both callbacks run on mainExecutor because they touch views and fragments.
            exportTask.addOnSuccessListener(OnSuccessListener<Uri>(ShareLauncher(this)), mainExecutor)
            exportTask.addOnFailureListener(OnFailureListener {
                requireContext().shortToast(R.string.gfp__ad__inspector_export_failed)
                // On failure the inspector closes itself by removing this fragment from its
                // parent.
                parentFragmentManager.commit {
                    remove(this@AdInspectorFragment)
                }
            }, mainExecutor)
            // Returning true marks the export item as handled; every other item goes to super.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Non-cancelable dialog showing an indeterminate progress bar.
     */
    private class ProgressDialog(context: Context) {
        val dialog: AlertDialog

        init {
            val alertBuilder = AlertDialog.Builder(context)
            val progressBar = ProgressBar(context)
            progressBar.isIndeterminate = true
            alertBuilder.setView(progressBar)
            alertBuilder.setCancelable(false)
            dialog = alertBuilder.create()
            // Styling is skipped when there is no window; a transparent background with no dimming
            // leaves only the spinner over the unchanged screen.
            dialog.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
}

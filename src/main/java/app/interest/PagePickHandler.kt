/*
 * Marks the chip for a page number that arrives as text, then asks the fragment's view model to
 * load that page of the area bubble list.
 */
package app.interest

import quaremex.ResumeAreaData
import app.ui.binding.MapLayoutBinding
import callback.MessageListener

class PagePickHandler(
    private val fragment: PeopleMapFragment,
    private val listSource: ResumeAreaData
) : MessageListener {

    override fun onText(pageNum: String) {
        val binding = fragment.binding as MapLayoutBinding
        // Non-numeric text makes toInt throw NumberFormatException.
        val page = pageNum.toInt()

        val pageList = binding.pageList.binding.chipContainer
        for (i in 0 until pageList.childCount) {
            val view = pageList.getChildAt(i)
            // Chips count from one, so page 3 selects only the child at index 2.
            view.isSelected = page == i + 1
        }

        fragment.getViewModel2().setPage(page, listSource.areaBubbleList)
    }
}

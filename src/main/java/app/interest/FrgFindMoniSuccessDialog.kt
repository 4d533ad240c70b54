/*
 * onViewCreated fills the dialog once: the count goes into the view model, which then derives its
 * message, emoji and images, and those values are copied into the views; later view model changes
 * are not observed.
 */
package app.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.marker.OwnerRef
import app.tellania.albamonz.FindMoniViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dialog shown when a moni is found: the count given as "found_count" goes to
 * FindMoniViewModel, whose message, emoji and five moni images fill dialog_find_moni_success.
 */
class FrgFindMoniSuccessDialog : DialogFragment() {

    /**
     * Koin creates it lazily on first access, which here happens in onViewCreated.
     */
    private val viewModel: FindMoniViewModel by viewModel()

    private var navigator: OwnerRef? = null

    fun setNavigator(navigator: OwnerRef) {
        this.navigator = navigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_find_moni_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model starts at one found of five, so the chances left are five less the count.
        val foundCount = requireArguments().getInt("found_count", viewModel.foundMoniCount.get())
        viewModel.foundMoniCount.set(foundCount)
        // Example: a count of 2 leaves 3 chances.
        viewModel.remainingChance.set(5 - foundCount)
        viewModel.updateMessage()
        viewModel.updateEmojiRes()
        viewModel.applyHighlightMessage()
        viewModel.updateMoniImages()

        // Read only after applyHighlightMessage has run above.
        view.findViewById<TextView>(R.id.tv_today_found).text = viewModel.highlightMessage.get()
        view.findViewById<ImageView>(R.id.iv_emoji).setImageResource(viewModel.emojiRes.get())
        // View ids and moniImages pair by index, so moniImages needs at least five entries or the
        // loop throws.
        val moniIds = intArrayOf(R.id.iv_moni_1, R.id.iv_moni_2, R.id.iv_moni_3, R.id.iv_moni_4, R.id.iv_moni_5)
        for ((index, id) in moniIds.withIndex()) {
            view.findViewById<ImageView>(id).setImageResource(viewModel.moniImages[index])
        }
    }
}

/*
 * Locates the activity's NavController by choosing a root view, walking a sequence generated from
 * it with a step function, and returning the first non-null lookup result, throwing
 * IllegalStateException when none is found.
 */
package app.navigation

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.compose.StepFunction
import h40.SequenceFactory
import h40.SequenceOps

fun FragmentActivity.findNavController(): NavController {

	// On SDK 28 or later the view comes from the helper call; earlier versions look up the
	// container by id and throw IllegalArgumentException if it is missing.
	val view: View = if (Build.VERSION.SDK_INT >= 28) {
		androidx.core.app.b_2.a_2.a(this)
	} else {
		findViewById<View>(com.tellania.app.R.id.fragment_container)
			?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
	}

	// first NavController found in the sequence generated from the container view
	return SequenceOps.firstOrNull(
		SequenceOps.mapNotNull(SequenceFactory.generate(StepFunction(1), view), NavControllerLookup())
	) as NavController?
		?: throw IllegalStateException("Activity $this does not have a NavController set on 2131362939")
}

/*
 * Renders each job in a set as a deletable chip in a flow row, labelled with its subCategory.
 */
package app.raltadex.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.ads.ui.deleteButton
import app.menu.JobTypeInfo

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowScope.TagFlowRowContent(
    tags: Set<JobTypeInfo>,
    setTags: (Set<JobTypeInfo>) -> Unit
) {
    // A delete hands setTags a new set without that job, built from the tags of this composition.
    // The set that was passed in is never modified.
    tags.forEach { job ->
        deleteButton(
            text = job.subCategory,
            onDelete = { setTags(tags - job) }
        )
    }
}

/*
 * Renders one lazy-list item per tag index as a count chip. It picks the tag at the index, marks
 * it selected when it equals the shared selectedTag value, and counts the tagCounts entries whose
 * category matches. These values, plus a cached click action, go to ClickableCountChip. Compose
 * invokes each instance with the item scope, index, composer and change flags.
 */
@file:OptIn(androidx.compose.runtime.ComposeCompilerApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.obvolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.menu.JobTypeInfo
import kotlin.jvm.functions.Function4
import app.obvolio.SearchComposableCalls.ClickableCountChip

internal class TagCountChip(
    private val tags: List<String>,
    private val selectedTag: MutableState<String?>,
    private val tagCounts: MutableState<Set<JobTypeInfo>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyListScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        // A zero in the 6 bits means the caller gave no change info for the scope, so it is
        // checked here: 4 means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyListScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped when the masked flags equal 146 (2 + 16 + 128), for example when
        // both the scope and the index are flagged unchanged.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val permission = tags[index]
            composer.startReplaceGroup(1231294452)
            val isSelected = selectedTag.value == permission
            var jobCount = 0

            // An empty set or no matching category leaves jobCount at 0.
            for (jobTypeInfo in tagCounts.value) // Iterate through the set
            {
                if (jobTypeInfo.category == permission) {
                    jobCount++
                }
            }
            composer.startReplaceGroup(-791550599)
            // The action is rebuilt only when the tag string changes. selectedTag is the same
            // state object each time.
            val action = composer.cache(composer.changed(permission)) { SetTextAction(permission, selectedTag) }
            composer.endReplaceGroup()
            ClickableCountChip(permission, isSelected, jobCount, action, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

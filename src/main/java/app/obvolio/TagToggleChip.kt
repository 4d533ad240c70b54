/*
 * Renders one lazy-list toggle chip per tag index. It pairs the current query with the tag in a
 * JobTypeInfo, and the chip is selected when selectedTags contains that pair. A cached ApplyAction
 * holds the same MutableState objects as this item, so both read and write shared selection and
 * flag state. The chip label and selection go to ToggleChip with that action.
 */
@file:OptIn(androidx.compose.runtime.ComposeCompilerApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.obvolio

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.menu.JobTypeInfo
import app.menu.UserStatus
import kotlin.jvm.functions.Function4
import app.obvolio.SearchComposableCalls.ToggleChip

internal class TagToggleChip(
    private val tags: List<String>,
    private val enabled: Boolean,
    private val context: Context,
    private val tagSource: UserStatus,
    private val currentQuery: MutableState<String?>,
    private val selectedTags: MutableState<Set<JobTypeInfo>>,
    private val pendingTag: MutableState<Boolean>,
    private val lastTag: MutableState<Boolean>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyListScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(lazyListScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val permission = tags[index]
            composer.startReplaceGroup(1232940924)
            // The `!!` throws NullPointerException if currentQuery is null, so a query must be set
            // before these items compose.
            val query: String = currentQuery.value!!
            val jobTypeInfo = JobTypeInfo(query, permission)
            // Set membership uses JobTypeInfo equality, so the same query and tag give the same
            // selection.
            val isSelected = selectedTags.value.contains(jobTypeInfo)
            composer.startReplaceGroup(-791496158)
            // `or` on Booleans evaluates both sides, so each changed check runs on every
            // composition and keeps the composer's slot reads in the same order.
            val invalid = composer.changed(enabled) or composer.changedInstance(context) or
                composer.changed(tagSource) or composer.changed(jobTypeInfo)
            // The action is rebuilt when enabled, context, tagSource or the query-and-tag pair
            // changes. The state holders are not checked because they are the same objects across
            // compositions.
            val action = composer.cache(invalid) {
                ApplyAction(
                    context,
                    selectedTags,
                    pendingTag,
                    lastTag,
                    jobTypeInfo,
                    tagSource,
                    enabled
                )
            }
            composer.endReplaceGroup()
            ToggleChip(permission, isSelected, action, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

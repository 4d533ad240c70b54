/*
 * Fills an unset title with the first entry of the location list; a title that is already set, or
 * an empty list, leaves it unchanged.
 */
package app.velvefen

import androidx.compose.runtime.MutableState

/**
 * 제목이 없으면 목록의 첫 항목으로 채웁니다.
 */
class InitTitleCoroutine(
    private val locations: List<String>,
    private val titleState: MutableState<String?>,
) {
    suspend fun run() {
        if (titleState.value == null) {
            if (locations.isNotEmpty()) {
                titleState.value = locations.first()
            }
        }
    }
}

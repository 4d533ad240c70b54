/*
 * Builds search-condition click events under one category: fixed events are prebuilt fields, while
 * ofWorkDay and ofWorkHours create a new GaClickEvent on every call. Each label is derived from
 * the on-screen text passed in, with its spaces normalized.
 */
package analytics

import app.callback.StringJoiner

object SearchConditions {
    @JvmField val resetTopCondition: GaClickEvent = GaClickEvent("검색조건_MO", "조건상단", "초기화")

    @JvmField val bottomSearch: GaClickEvent = GaClickEvent("검색조건_MO", "조건하단", "검색")

    @JvmField val jobTypeTab: GaClickEvent = GaClickEvent("검색조건_MO", "조건탭", "업직종")
    @JvmField val workPeriodTab: GaClickEvent = GaClickEvent("검색조건_MO", "조건탭", "근무기간")
    @JvmField val workDaysTab: GaClickEvent = GaClickEvent("검색조건_MO", "조건탭", "근무요일")
    @JvmField val workHoursTab: GaClickEvent = GaClickEvent("검색조건_MO", "조건탭", "근무시간")

    fun ofWorkDay(action: String): GaClickEvent =
        GaClickEvent(
            category = "검색조건_MO",
            action = "근무요일",
            label = if (action.contains(">")) {
                // The text is split at the first '>': the part after it comes first and keeps its
                // spaces, and the part before it loses them. For "Mon > Fri", StringJoiner.join
                // gets " Fri" and "Mon".
                StringJoiner.join(
                    '>',
                    action
                        .substringAfter(">"),
                    action
                        .substringBefore(">")
                        .replace(" ", "")
                )
            } else {
                action.replace(" ", "")
            }
        )

    /**
     * Spaces are stripped unless the text contains either selection phrase. A label containing the
     * full-time phrase is rewritten to one canonical spacing. Any other label, unless it has the
     * direct-selection phrase, gets a " 파트" suffix, and that includes labels with the
     * list-selection phrase.
     */
    fun ofWorkHours(action: String): GaClickEvent {
        var eventLabel = action
        if (!action.contains("목록에서 선택") && !action.contains("직접 선택")) {
            eventLabel = action.replace(" ", "")
        }
        if (!eventLabel
                .replace(" ", "")
                .contains("풀타임(8시간이상)")
        ) {
            // The result of this call is not used
            action.replace(" ", "")
        }
        if (eventLabel.replace(" ", "").contains("풀타임(8시간이상)")) {
            // The pattern allows whitespace only before the parenthesis and before 이상, so "풀타임
            // (8시간이상)" becomes "풀타임(8시간 이상)".
            eventLabel = Regex("풀타임\\s*\\(8시간\\s*이상\\)").replace(eventLabel, "풀타임(8시간 이상)")
        } else if (!eventLabel.contains("직접 선택")) {
            eventLabel = "$eventLabel 파트"
        }
        return GaClickEvent(
            category = "검색조건_MO",
            action = "근무시간",
            label = eventLabel
        )
    }

    @JvmField val workDaysExcluded: GaClickEvent = GaClickEvent("검색조건_MO", "근무요일", "협의제외")
    @JvmField val workHoursExcluded: GaClickEvent = GaClickEvent("검색조건_MO", "근무시간", "협의제외")
}

package app.search

/**
 * Every filter defaults to null; only wishAreaNo can change after construction.
 */
data class TellaniaZWebCondition(
    var wishAreaNo: String? = null,
    val excludeHomeWork: Boolean? = null, // 집에서 하는일 제외
    val excludeDuplication: Boolean? = null, //중복채용 제외
    val quickStart: Boolean? = null, //즉시 알바
    val payType: String? = null, //급여종류
    val moreThanWon: String? = null,
    val parts: List<String>? = null, // 직무
    val isRefresh: String? = null // 갱신 유무
)

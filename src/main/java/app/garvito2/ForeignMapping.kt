package app.garvito2

/** The code (and its parent code) that an entry stands for in another code system. */
data class ForeignMapping(
    val mappingCode: String? = null,
    val mappingParentCode: String? = null,
)

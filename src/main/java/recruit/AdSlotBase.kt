/*
 * Maps a JSON ad-slot response onto Gson data classes. An AdSlotBase holds slot metadata and a
 * list of RecruitCollection entries, and each entry describes one job posting. Each posting's
 * status and type fields are small nested objects with key, value and description. Gson matches
 * every property by its @SerializedName string, so a Kotlin property can be renamed freely, but
 * changing the annotation string breaks the mapping. Every property is nullable and defaults to
 * null, so a missing JSON key leaves null instead of failing. The classes only hold data, and two
 * hand-written toString overrides format the top two levels for logs.
 */
package recruit

import com.google.gson.annotations.SerializedName

/**
 * Both the collection list and its entries may be null, so callers must null-check at both levels.
 * Because tags is List<Any?>, Gson fills it with whatever JSON types arrive: strings stay strings,
 * numbers become Double and objects become maps.
 */
data class AdSlotBase(
    @SerializedName("collection")
    val collection: List<RecruitCollection?>? = null,
    @SerializedName("listSectionType")
    val listSectionType: ListSectionType? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("productCodeForStatistics")
    val productCodeForStatistics: String? = null,
    @SerializedName("smartRecommendationCode")
    val smartRecommendationCode: String? = null,
    @SerializedName("tags")
    val tags: List<Any?>? = null,
    @SerializedName("title")
    val title: String? = null
) {
    /**
     * Replaces the generated toString but keeps the generated equals, hashCode and copy. The
     * output starts with ResponseSearchMapRecruits( rather than AdSlotBase(, so search logs for
     * that prefix. Each property is listed by hand, so a new constructor property stays out of the
     * output until it is added here. Collection entries print through RecruitCollection's own
     * override.
     */
    override fun toString(): String =
        "ResponseSearchMapRecruits(collection=$collection, listSectionType=$listSectionType, " +
            "productCode=$productCode, productCodeForStatistics=$productCodeForStatistics, " +
            "smartRecommendationCode=$smartRecommendationCode, tags=$tags, title=$title)"

    /**
     * One posting, with its values kept exactly as sent. Dates, pay and distance stay strings and
     * are not parsed, and latitude and longitude are nullable Doubles. recruitNo is Int, so a
     * fractional or out-of-range JSON number makes Gson fail the whole parse. scrapedDate is Any?,
     * so its runtime type follows the JSON value. mobileManagerPhoneNumber is a Boolean flag, not
     * a string.
     */
    data class RecruitCollection(
        @SerializedName("age")
        val age: String? = null,
        @SerializedName("applicationStatusType")
        val applicationStatusType: ApplicationStatusType? = null,
        @SerializedName("applicationTypes")
        val applicationTypes: List<Any?>? = null,
        @SerializedName("appliedApplicationType")
        val appliedApplicationType: List<Any?>? = null,
        @SerializedName("backgroundImageUrl")
        val backgroundImageUrl: String? = null,
        @SerializedName("closingDDay")
        val closingDDay: String? = null,
        @SerializedName("closingDate")
        val closingDate: String? = null,
        @SerializedName("closingDateWithDDay")
        val closingDateWithDDay: String? = null,
        @SerializedName("companyId")
        val companyId: String? = null,
        @SerializedName("companyName")
        val companyName: String? = null,
        @SerializedName("distanceToWorkplace")
        val distanceToWorkplace: String? = null,
        @SerializedName("existsMap")
        val existsMap: Boolean? = null,
        @SerializedName("hashTags")
        val hashTags: List<Any?>? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("logoUrl")
        val logoUrl: String? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("managerPhoneNumber")
        val managerPhoneNumber: String? = null,
        @SerializedName("mobileManagerPhoneNumber")
        val mobileManagerPhoneNumber: Boolean? = null,
        @SerializedName("paidService")
        val paidService: PaidService? = null,
        @SerializedName("parts")
        val parts: List<String?>? = null,
        @SerializedName("pay")
        val pay: String? = null,
        @SerializedName("payType")
        val payType: PayType? = null,
        @SerializedName("postStatusType")
        val postStatusType: PostStatusType? = null,
        @SerializedName("postedDate")
        val postedDate: String? = null,
        @SerializedName("recruitNo")
        val recruitNo: Int? = null,
        @SerializedName("recruitSourceType")
        val recruitSourceType: RecruitSourceType? = null,
        @SerializedName("recruitTitle")
        val recruitTitle: String? = null,
        @SerializedName("recruitType")
        val recruitType: RecruitType? = null,
        @SerializedName("scrapMemo")
        val scrapMemo: String? = null,
        @SerializedName("scraped")
        val scraped: Boolean? = null,
        @SerializedName("scrapedDate")
        val scrapedDate: Any? = null,
        @SerializedName("skillTags")
        val skillTags: List<Any?>? = null,
        @SerializedName("trainee")
        val trainee: Boolean? = null,
        @SerializedName("workingDate")
        val workingDate: String? = null,
        @SerializedName("workingPeriod")
        val workingPeriod: String? = null,
        @SerializedName("workingTime")
        val workingTime: String? = null,
        @SerializedName("workingWeek")
        val workingWeek: String? = null,
        @SerializedName("workplaceAddress")
        val workplaceAddress: String? = null,
        @SerializedName("workplaceArea")
        val workplaceArea: String? = null
    ) {
        // Prints with the label Collection( and lists the constructor properties in declaration
        // order. As with the outer override, a new property must be added here by hand. Nested
        // types such as PaidService print with their generated data-class toString.
        override fun toString(): String =
            "Collection(age=$age, applicationStatusType=$applicationStatusType, " +
                "applicationTypes=$applicationTypes, appliedApplicationType=$appliedApplicationType, " +
                "backgroundImageUrl=$backgroundImageUrl, closingDDay=$closingDDay, " +
                "closingDate=$closingDate, closingDateWithDDay=$closingDateWithDDay, " +
                "companyId=$companyId, companyName=$companyName, " +
                "distanceToWorkplace=$distanceToWorkplace, existsMap=$existsMap, hashTags=$hashTags, " +
                "latitude=$latitude, logoUrl=$logoUrl, longitude=$longitude, " +
                "managerPhoneNumber=$managerPhoneNumber, mobileManagerPhoneNumber=$mobileManagerPhoneNumber, " +
                "paidService=$paidService, parts=$parts, pay=$pay, payType=$payType, " +
                "postStatusType=$postStatusType, postedDate=$postedDate, recruitNo=$recruitNo, " +
                "recruitSourceType=$recruitSourceType, recruitTitle=$recruitTitle, " +
                "recruitType=$recruitType, scrapMemo=$scrapMemo, scraped=$scraped, " +
                "scrapedDate=$scrapedDate, skillTags=$skillTags, trainee=$trainee, " +
                "workingDate=$workingDate, workingPeriod=$workingPeriod, workingTime=$workingTime, " +
                "workingWeek=$workingWeek, workplaceAddress=$workplaceAddress, workplaceArea=$workplaceArea)"

        // Holds a key/value/description triple. PayType, PostStatusType, RecruitSourceType,
        // RecruitType and ListSectionType have the same shape but are separate classes. Generated
        // equals also compares the class, so two of these with equal fields are still not equal.
        data class ApplicationStatusType(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("key")
            val key: String? = null,
            @SerializedName("value")
            val value: String? = null
        )

        // Each use* flag is a nullable Boolean with three states: true, false, or null when the
        // key is absent. Test it with == true so that absent counts as off. The useZService
        // property reads a JSON key whose name differs from the property name, so search by the
        // annotation string when matching it to payloads.
        data class PaidService(
            @SerializedName("mobileHighlightText")
            val mobileHighlightText: String? = null,
            @SerializedName("mobileText")
            val mobileText: String? = null,
            @SerializedName("pcTwinkleIconCode")
            val pcTwinkleIconCode: String? = null,
            @SerializedName("pcTwinkleIconText")
            val pcTwinkleIconText: String? = null,
            @SerializedName("totalProductCount")
            val totalProductCount: Int? = null,
            @SerializedName("useMobileCompanyNameColor")
            val useMobileCompanyNameColor: Boolean? = null,
            @SerializedName("useMobileHighlightText")
            val useMobileHighlightText: Boolean? = null,
            @SerializedName("useMobileIcon")
            val useMobileIcon: Boolean? = null,
            @SerializedName("useMobilePick")
            val useMobilePick: Boolean? = null,
            @SerializedName("useMobileText")
            val useMobileText: Boolean? = null,
            @SerializedName("usePcHighlighter")
            val usePcHighlighter: Boolean? = null,
            @SerializedName("usePcTwinkleColor")
            val usePcTwinkleColor: Boolean? = null,
            @SerializedName("useWanted")
            val useWanted: Boolean? = null,
            @SerializedName("useTellaniaZ")
            val useZService: Boolean? = null
        )

        // Pay category triple. Pay itself stays a free-form string on the posting and is not
        // derived from this object.
        data class PayType(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("key")
            val key: String? = null,
            @SerializedName("value")
            val value: String? = null
        )

        // Posting-status triple, kept separate from the application status held in
        // ApplicationStatusType.
        data class PostStatusType(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("key")
            val key: String? = null,
            @SerializedName("value")
            val value: String? = null
        )

        // Triple for the source of the posting, filled only when the JSON carries a
        // recruitSourceType object.
        data class RecruitSourceType(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("key")
            val key: String? = null,
            @SerializedName("value")
            val value: String? = null
        )

        // Triple for the posting's type, read from the recruitType key.
        data class RecruitType(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("key")
            val key: String? = null,
            @SerializedName("value")
            val value: String? = null
        )
    }

    /**
     * Nested directly in AdSlotBase rather than in RecruitCollection, because it describes the
     * whole slot through listSectionType and not a single posting.
     */
    data class ListSectionType(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null
    )
}

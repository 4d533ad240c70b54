/*
 * Holds a job-search request as a tree of mutable classes that Gson fills from JSON through their
 * @SerializedName keys or that Kotlin code builds from constructor defaults. The root pairs an
 * optional id with a Condition, which groups five sections: detail filters, extension settings,
 * paging, list type and sort tab. Every class defined here implements equals, hashCode and
 * toString field by field, so comparing two roots walks the whole tree down to the leaf classes,
 * and two trees are equal only when every nested value matches. The few helper methods clear or
 * overwrite single fields in place, and none of them depends on any other being called first.
 */
package quaremex

import com.google.gson.annotations.SerializedName

/**
 * Root of the tree. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, which Gson uses. JSON that omits "condition" therefore still produces a fully built
 * default Condition; only conditionId starts as null.
 */
class SearchConditionData(
    @SerializedName("condition")
    var condition: Condition = Condition(),
    @SerializedName("conditionId")
    var conditionId: String? = null
) {
    /**
     * Two roots are equal when their Condition trees are equal and their ids match, and two null
     * ids count as a match, so two freshly built roots compare equal. The identity check avoids
     * the deep walk when both references point to the same object. The `!is` test works as an
     * exact-class check because Kotlin classes are final unless they are marked open.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchConditionData) return false

        if (condition != other.condition) return false
        if (conditionId != other.conditionId) return false

        return true
    }

    /**
     * Folds the fields with the usual multiply-by-31 step, and a null id adds 0. For example, if
     * condition hashes to 5 and conditionId is null, the result is 31*5+0 = 155. The hash reads
     * the current field values. A root that is changed while it serves as a HashMap key or HashSet
     * element will no longer be found there.
     */
    override fun hashCode(): Int {
        var result = condition.hashCode()
        result = 31 * result + (conditionId?.hashCode() ?: 0)
        return result
    }

    /**
     * Interpolating condition calls the nested toString methods all the way down, so one log line
     * prints the entire tree.
     */
    override fun toString(): String {
        return "SearchConditionData(condition=$condition, conditionId=$conditionId)"
    }

    /**
     * Creates all five sections eagerly by default, so none of them is null after construction.
     * The JSON key "condition" maps to detailCondition, which makes a payload nest two "condition"
     * keys: the outer one fills SearchConditionData.condition and the inner one fills this field.
     */
    class Condition(
        @SerializedName("condition")
        var detailCondition: DetailCondition = DetailCondition(),
        @SerializedName("extensionCondition")
        var extensionCondition: ExtensionCondition = ExtensionCondition(),
        @SerializedName("pagination")
        var pagination: PageInfo = PageInfo(),
        @SerializedName("recruitListType")
        var recruitListType: RecruitListType = RecruitListType(),
        @SerializedName("sortTabCondition")
        var sortTabCondition: SortTabCondition = SortTabCondition()
    ) {
        /**
         * Compares the five sections in declaration order and returns at the first mismatch. Each
         * comparison delegates to that section's own equals, so a difference deep inside TellaniaZ
         * or Map makes two Conditions unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Condition) return false

            if (detailCondition != other.detailCondition) return false
            if (extensionCondition != other.extensionCondition) return false
            if (pagination != other.pagination) return false
            if (recruitListType != other.recruitListType) return false
            if (sortTabCondition != other.sortTabCondition) return false

            return true
        }

        /**
         * Hashes the same five sections in the same order that equals compares them. When a
         * section is added, add it to equals, hashCode and toString together so that equal objects
         * keep equal hashes.
         */
        override fun hashCode(): Int {
            var result = detailCondition.hashCode()
            result = 31 * result + extensionCondition.hashCode()
            result = 31 * result + pagination.hashCode()
            result = 31 * result + recruitListType.hashCode()
            result = 31 * result + sortTabCondition.hashCode()
            return result
        }

        override fun toString(): String {
            return "Condition(detailCondition=$detailCondition, extensionCondition=$extensionCondition, pagination=$pagination, recruitListType=$recruitListType, sortTabCondition=$sortTabCondition)"
        }

        /**
         * Many fields are typed Any?, so Gson's default handling for Object decides their runtime
         * shape: a JSON object becomes a map, an array becomes a list, any number becomes a
         * Double, and a string stays a String. The ArrayList<ConditionCommonInfo> fields are
         * filled with typed ConditionCommonInfo elements instead. genderType is the only field
         * that is non-null and built eagerly.
         */
        class DetailCondition(
            @SerializedName("age")
            var age: Int? = null,
            @SerializedName("areas")
            var areas: List<Area>? = null,
            @SerializedName("currentLocationAddress")
            var currentLocationAddress: Any? = null,
            @SerializedName("disableExtensionSearch")
            var disableExtensionSearch: Any? = null,
            @SerializedName("educationType")
            var educationType: Any? = null,
            @SerializedName("employmentTypes")
            var employmentTypes: ArrayList<ConditionCommonInfo>? = null,
            @SerializedName("endWorkTime")
            var endWorkTime: Any? = null,
            @SerializedName("excludeBar")
            var excludeBar: Any? = null,
            @SerializedName("excludeKeywords")
            var excludeKeywords: ArrayList<String>? = null,
            @SerializedName("excludeNegoAge")
            var excludeNegoAge: Any? = null,
            @SerializedName("excludeNegoGender")
            var excludeNegoGender: Any? = null,
            @SerializedName("excludeNegoWorkTime")
            var excludeNegoWorkTime: Any? = null,
            @SerializedName("excludeNegoWorkWeek")
            var excludeNegoWorkWeek: Any? = null,
            @SerializedName("genderType")
            var genderType: GenderType = GenderType(),
            @SerializedName("includeKeyword")
            var includeKeyword: Any? = null,
            @SerializedName("moreThanEducation")
            var moreThanEducation: Any? = null,
            @SerializedName("parts")
            var parts: ArrayList<Part>? = null,
            @SerializedName("similarDongJoin")
            var similarDongJoin: Boolean? = null,
            @SerializedName("startWorkTime")
            var startWorkTime: Any? = null,
            @SerializedName("workDayTypes")
            var workDayTypes: Any? = null,
            @SerializedName("workPeriodTypes")
            var workPeriodTypes: ArrayList<ConditionCommonInfo>? = null,
            @SerializedName("workTimeTypes")
            var workTimeTypes: ArrayList<ConditionCommonInfo>? = null,
            @SerializedName("workWeekTypes")
            var workWeekTypes: ArrayList<ConditionCommonInfo>? = null,
            @SerializedName("hasReview")
            var hasReview: Boolean? = null
        ) {
            // Setting the field to null makes equals treat it as unset. With Gson's default
            // settings, a null field is also left out of the serialized JSON instead of being
            // written as null.
            fun clearEndWorkTime() {
                this.endWorkTime = null
            }

            // Same null reset, applied to includeKeyword. Its effect on equality and serialization
            // matches clearEndWorkTime.
            fun clearIncludeKeyword() {
                this.includeKeyword = null
            }

            // Resets startWorkTime to null. Nothing here clears endWorkTime at the same time, so
            // clearing a time range needs both calls.
            fun clearStartWorkTime() {
                this.startWorkTime = null
            }

            // Only these four fields have clear helpers. Every other nullable field is reset by
            // assigning null to it directly.
            fun clearWorkDayTypes() {
                this.workDayTypes = null
            }

            // For Any? fields, equality falls to the equals of whatever runtime type is stored. A
            // JSON number 9 read into endWorkTime becomes the Double 9.0, which does not equal an
            // Int 9 assigned from Kotlin, so the two DetailConditions differ. List fields compare
            // element by element in order.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DetailCondition) return false

                if (age != other.age) return false
                // An areas list [A, B] is unequal to [B, A]. A null list is also unequal to an
                // empty one, even though both hold no areas.
                if (areas != other.areas) return false
                if (currentLocationAddress != other.currentLocationAddress) return false
                if (disableExtensionSearch != other.disableExtensionSearch) return false
                if (educationType != other.educationType) return false
                if (employmentTypes != other.employmentTypes) return false
                if (endWorkTime != other.endWorkTime) return false
                if (excludeBar != other.excludeBar) return false
                if (excludeKeywords != other.excludeKeywords) return false
                if (excludeNegoAge != other.excludeNegoAge) return false
                if (excludeNegoGender != other.excludeNegoGender) return false
                if (excludeNegoWorkTime != other.excludeNegoWorkTime) return false
                if (excludeNegoWorkWeek != other.excludeNegoWorkWeek) return false
                // Compared without a null branch because genderType is declared non-null.
                if (genderType != other.genderType) return false
                if (includeKeyword != other.includeKeyword) return false
                if (moreThanEducation != other.moreThanEducation) return false
                if (parts != other.parts) return false
                if (similarDongJoin != other.similarDongJoin) return false
                if (startWorkTime != other.startWorkTime) return false
                if (workDayTypes != other.workDayTypes) return false
                if (workPeriodTypes != other.workPeriodTypes) return false
                if (workTimeTypes != other.workTimeTypes) return false
                if (workWeekTypes != other.workWeekTypes) return false
                if (hasReview != other.hasReview) return false

                return true
            }

            // Folds all 24 fields with the factor 31, and each null field contributes 0. Boolean
            // fields add 1231 for true and 1237 for false, so similarDongJoin=false changes the
            // hash even though it is not null.
            override fun hashCode(): Int {
                var result = age?.hashCode() ?: 0
                result = 31 * result + (areas?.hashCode() ?: 0)
                result = 31 * result + (currentLocationAddress?.hashCode() ?: 0)
                result = 31 * result + (disableExtensionSearch?.hashCode() ?: 0)
                result = 31 * result + (educationType?.hashCode() ?: 0)
                result = 31 * result + (employmentTypes?.hashCode() ?: 0)
                result = 31 * result + (endWorkTime?.hashCode() ?: 0)
                result = 31 * result + (excludeBar?.hashCode() ?: 0)
                result = 31 * result + (excludeKeywords?.hashCode() ?: 0)
                result = 31 * result + (excludeNegoAge?.hashCode() ?: 0)
                result = 31 * result + (excludeNegoGender?.hashCode() ?: 0)
                result = 31 * result + (excludeNegoWorkTime?.hashCode() ?: 0)
                result = 31 * result + (excludeNegoWorkWeek?.hashCode() ?: 0)
                // Called directly with no elvis fallback because genderType is declared non-null.
                result = 31 * result + genderType.hashCode()
                result = 31 * result + (includeKeyword?.hashCode() ?: 0)
                result = 31 * result + (moreThanEducation?.hashCode() ?: 0)
                result = 31 * result + (parts?.hashCode() ?: 0)
                result = 31 * result + (similarDongJoin?.hashCode() ?: 0)
                result = 31 * result + (startWorkTime?.hashCode() ?: 0)
                result = 31 * result + (workDayTypes?.hashCode() ?: 0)
                result = 31 * result + (workPeriodTypes?.hashCode() ?: 0)
                result = 31 * result + (workTimeTypes?.hashCode() ?: 0)
                result = 31 * result + (workWeekTypes?.hashCode() ?: 0)
                result = 31 * result + (hasReview?.hashCode() ?: 0)
                return result
            }

            // Any? fields print through their runtime toString, so a Gson-read number shows as 9.0
            // and a Gson-read object shows as a map.
            override fun toString(): String {
                return "DetailCondition(age=$age, areas=$areas, currentLocationAddress=$currentLocationAddress, disableExtensionSearch=$disableExtensionSearch, educationType=$educationType, employmentTypes=$employmentTypes, endWorkTime=$endWorkTime, excludeBar=$excludeBar, excludeKeywords=$excludeKeywords, excludeNegoAge=$excludeNegoAge, excludeNegoGender=$excludeNegoGender, excludeNegoWorkTime=$excludeNegoWorkTime, excludeNegoWorkWeek=$excludeNegoWorkWeek, genderType=$genderType, includeKeyword=$includeKeyword, moreThanEducation=$moreThanEducation, parts=$parts, similarDongJoin=$similarDongJoin, startWorkTime=$startWorkTime, workDayTypes=$workDayTypes, workPeriodTypes=$workPeriodTypes, workTimeTypes=$workTimeTypes, workWeekTypes=$workWeekTypes, hasReview=$hasReview)"
            }
        }

        /**
         * Most slots are Any?, but three are typed: map and tellaniaZ are built eagerly, while
         * suit starts as null. Inside this class the name Map refers to the nested class below and
         * shadows kotlin.collections.Map. Code in here that needs Kotlin's map type must use its
         * full name.
         */
        class ExtensionCondition(
            @SerializedName("area")
            var area: Any? = null,
            @SerializedName("brand")
            var brand: Any? = null,
            @SerializedName("callCenter")
            var callCenter: Any? = null,
            @SerializedName("franchise")
            var franchise: Any? = null,
            @SerializedName("guerrilla")
            var guerrilla: Any? = null,
            @SerializedName("map")
            var map: Map = Map(),
            @SerializedName("miniJob")
            var miniJob: Any? = null,
            @SerializedName("ongoing")
            var ongoing: Any? = null,
            @SerializedName("part")
            var part: Any? = null,
            @SerializedName("pay")
            var pay: Any? = null,
            @SerializedName("preference")
            var preference: Any? = null,
            @SerializedName("recent")
            var recent: Any? = null,
            @SerializedName("scrap")
            var scrap: Any? = null,
            @SerializedName("search")
            var search: Any? = null,
            @SerializedName("season")
            var season: Any? = null,
            @SerializedName("senior")
            var senior: Any? = null,
            @SerializedName("shortTerm")
            var shortTerm: Any? = null,
            @SerializedName("specUp")
            var specUp: Any? = null,
            @SerializedName("subway")
            var subway: Any? = null,
            @SerializedName("suit")
            var suit: Suit? = null,
            @SerializedName("teenager")
            var teenager: Any? = null,
            @SerializedName("town")
            var town: Any? = null,
            @SerializedName("trust")
            var trust: Any? = null,
            @SerializedName("university")
            var university: Any? = null,
            @SerializedName("welfare")
            var welfare: Any? = null,
            @SerializedName("appRequestDateTimevalue")
            var appRequestDateTimevalue: Long? = null,
            @SerializedName("tellaniaZ")
            val tellaniaZ: TellaniaZ = TellaniaZ()
        ) {
            // Compares all 27 fields in declaration order and stops at the first mismatch. The
            // nested map, suit and tellaniaZ delegate to their own equals.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ExtensionCondition) return false

                if (area != other.area) return false
                if (brand != other.brand) return false
                if (callCenter != other.callCenter) return false
                if (franchise != other.franchise) return false
                if (guerrilla != other.guerrilla) return false
                if (map != other.map) return false
                if (miniJob != other.miniJob) return false
                if (ongoing != other.ongoing) return false
                if (part != other.part) return false
                if (pay != other.pay) return false
                if (preference != other.preference) return false
                if (recent != other.recent) return false
                if (scrap != other.scrap) return false
                if (search != other.search) return false
                if (season != other.season) return false
                if (senior != other.senior) return false
                if (shortTerm != other.shortTerm) return false
                if (specUp != other.specUp) return false
                if (subway != other.subway) return false
                // A null suit equals only another null suit. A Suit whose two fields are both null
                // is still unequal to null.
                if (suit != other.suit) return false
                if (teenager != other.teenager) return false
                if (town != other.town) return false
                if (trust != other.trust) return false
                if (university != other.university) return false
                if (welfare != other.welfare) return false
                // Kotlin's == on a Long? compares the boxed values by content, not by reference,
                // so two separately read equal values match.
                if (appRequestDateTimevalue != other.appRequestDateTimevalue) return false
                if (tellaniaZ != other.tellaniaZ) return false

                return true
            }

            // Hashes the fields in the same order that equals compares them. The non-null map and
            // tellaniaZ are hashed without an elvis fallback.
            override fun hashCode(): Int {
                var result = area?.hashCode() ?: 0
                result = 31 * result + (brand?.hashCode() ?: 0)
                result = 31 * result + (callCenter?.hashCode() ?: 0)
                result = 31 * result + (franchise?.hashCode() ?: 0)
                result = 31 * result + (guerrilla?.hashCode() ?: 0)
                result = 31 * result + map.hashCode()
                result = 31 * result + (miniJob?.hashCode() ?: 0)
                result = 31 * result + (ongoing?.hashCode() ?: 0)
                result = 31 * result + (part?.hashCode() ?: 0)
                result = 31 * result + (pay?.hashCode() ?: 0)
                result = 31 * result + (preference?.hashCode() ?: 0)
                result = 31 * result + (recent?.hashCode() ?: 0)
                result = 31 * result + (scrap?.hashCode() ?: 0)
                result = 31 * result + (search?.hashCode() ?: 0)
                result = 31 * result + (season?.hashCode() ?: 0)
                result = 31 * result + (senior?.hashCode() ?: 0)
                result = 31 * result + (shortTerm?.hashCode() ?: 0)
                result = 31 * result + (specUp?.hashCode() ?: 0)
                result = 31 * result + (subway?.hashCode() ?: 0)
                // A null suit adds 0, and so does Suit() with both fields null, because its hash
                // is 0. The hashes collide, but equals still tells the two cases apart.
                result = 31 * result + (suit?.hashCode() ?: 0)
                result = 31 * result + (teenager?.hashCode() ?: 0)
                result = 31 * result + (town?.hashCode() ?: 0)
                result = 31 * result + (trust?.hashCode() ?: 0)
                result = 31 * result + (university?.hashCode() ?: 0)
                result = 31 * result + (welfare?.hashCode() ?: 0)
                result = 31 * result + (appRequestDateTimevalue?.hashCode() ?: 0)
                // tellaniaZ is a val, which only blocks reassignment from Kotlin code. Gson still
                // sets it by reflection when deserializing.
                result = 31 * result + tellaniaZ.hashCode()
                return result
            }

            override fun toString(): String {
                return "ExtensionCondition(area=$area, brand=$brand, callCenter=$callCenter, franchise=$franchise, guerrilla=$guerrilla, map=$map, miniJob=$miniJob, ongoing=$ongoing, part=$part, pay=$pay, preference=$preference, recent=$recent, scrap=$scrap, search=$search, season=$season, senior=$senior, shortTerm=$shortTerm, specUp=$specUp, subway=$subway, suit=$suit, teenager=$teenager, town=$town, trust=$trust, university=$university, welfare=$welfare, appRequestDateTimevalue=$appRequestDateTimevalue, tellaniaZ=$tellaniaZ)"
            }

            // Unlike most classes here, the defaults are not all null: excludeHomeWork starts as
            // true and quickStart as false. A payload that omits "excludeHomeWork" therefore keeps
            // true through the no-argument constructor. payCondition is built eagerly.
            class TellaniaZ(
                @SerializedName("excludeHomeWork")
                var excludeHomeWork: Boolean? = true,
                @SerializedName("parts")
                var parts: List<String>? = null,
                @SerializedName("payCondition")
                var payCondition: PayCondition = PayCondition(),
                @SerializedName("quickStart")
                var quickStart: Boolean = false,
                @SerializedName("recommendationCategory")
                var recommendationCategory: String? = null,
                @SerializedName("wishAreaNo")
                var wishAreaNo: Int? = null
            ) {
                /**
                 * Compares the six fields in declaration order. parts is a List<String> compared
                 * element by element in order.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is TellaniaZ) return false

                    if (excludeHomeWork != other.excludeHomeWork) return false
                    if (parts != other.parts) return false
                    if (payCondition != other.payCondition) return false
                    if (quickStart != other.quickStart) return false
                    if (recommendationCategory != other.recommendationCategory) return false
                    if (wishAreaNo != other.wishAreaNo) return false

                    return true
                }

                /**
                 * For a default instance: 1231 (true), then 31*1231 = 38161, then 31*38161 =
                 * 1182991 (payCondition hashes to 0), then 31*1182991+1237 = 36673958, then
                 * 31*36673958 = 1136892698. The last step is 31*1136892698 = 35243673638, which
                 * wraps silently to 883935270 in Int arithmetic.
                 */
                override fun hashCode(): Int {
                    var result = excludeHomeWork?.hashCode() ?: 0
                    result = 31 * result + (parts?.hashCode() ?: 0)
                    result = 31 * result + payCondition.hashCode()
                    result = 31 * result + quickStart.hashCode()
                    result = 31 * result + (recommendationCategory?.hashCode() ?: 0)
                    result = 31 * result + (wishAreaNo?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "TellaniaZ(excludeHomeWork=$excludeHomeWork, parts=$parts, payCondition=$payCondition, quickStart=$quickStart, recommendationCategory=$recommendationCategory, wishAreaNo=$wishAreaNo)"
                }
                /**
                 * Every field is nullable and starts as null, so a default PayCondition hashes to
                 * 0 and equals any other default one.
                 */
                class PayCondition(
                    @SerializedName("lessThanWon")
                    var lessThanWon: Int? = null,
                    @SerializedName("moreThanWon")
                    var moreThanWon: Int? = null,
                    @SerializedName("payAddType")
                    var payAddType: List<String>? = null,
                    @SerializedName("payType")
                    var payType: String? = null,
                    @SerializedName("displayName")
                    var displayName: String? = null
                ) {
                    /**
                     * Returns true only when payType is non-null and holds at least one character.
                     * Null and "" both give false, while " " gives true because whitespace is not
                     * trimmed. The other fields play no part in the result.
                     */
                    fun hasPayType(): Boolean {
                        return !payType.isNullOrEmpty()
                    }

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PayCondition) return false

                        if (lessThanWon != other.lessThanWon) return false
                        if (moreThanWon != other.moreThanWon) return false
                        // payAddType compares in order, so the same entries in a different order
                        // make the two conditions unequal.
                        if (payAddType != other.payAddType) return false
                        if (payType != other.payType) return false
                        if (displayName != other.displayName) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = lessThanWon?.hashCode() ?: 0
                        result = 31 * result + (moreThanWon?.hashCode() ?: 0)
                        result = 31 * result + (payAddType?.hashCode() ?: 0)
                        result = 31 * result + (payType?.hashCode() ?: 0)
                        result = 31 * result + (displayName?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "PayCondition(lessThanWon=$lessThanWon, moreThanWon=$moreThanWon, payAddType=$payAddType, payType=$payType, displayName=$displayName)"
                    }

                }
            }

            // Holds coordinates and zoom as exact Double values. A latitude of 37.5 and one of
            // 37.5000001 make two Maps unequal. attributeFilterNos compares in order.
            class Map(
                @SerializedName("attributeFilterNos")
                var attributeFilterNos: List<Int>? = null,
                @SerializedName("latitude")
                var latitude: Double? = null,
                @SerializedName("longitude")
                var longitude: Double? = null,
                @SerializedName("radius")
                var radius: Int? = null,
                @SerializedName("zoom")
                var zoom: Double? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Map) return false

                    if (attributeFilterNos != other.attributeFilterNos) return false
                    if (latitude != other.latitude) return false
                    if (longitude != other.longitude) return false
                    if (radius != other.radius) return false
                    if (zoom != other.zoom) return false

                    return true
                }

                /**
                 * Same fold as elsewhere: a Map with only radius=3 set hashes to 3 after the three
                 * trailing null fields are each multiplied by 31. That is 0*31+0 = 0, then 0*31+0
                 * = 0, then 0*31+3 = 3, then 3*31 = 93, and finally 93*31 = 2883.
                 */
                override fun hashCode(): Int {
                    var result = attributeFilterNos?.hashCode() ?: 0
                    result = 31 * result + (latitude?.hashCode() ?: 0)
                    result = 31 * result + (longitude?.hashCode() ?: 0)
                    result = 31 * result + (radius?.hashCode() ?: 0)
                    result = 31 * result + (zoom?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Map(attributeFilterNos=$attributeFilterNos, latitude=$latitude, longitude=$longitude, radius=$radius, zoom=$zoom)"
                }
            }

            // Two nullable fields. Suit(suitNo=2, suitTitle=null) hashes to 31*2+0 = 62.
            class Suit(
                @SerializedName("suitNo")
                var suitNo: Int? = null,
                @SerializedName("suitTitle")
                var suitTitle: String? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Suit) return false

                    if (suitNo != other.suitNo) return false
                    if (suitTitle != other.suitTitle) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = suitNo?.hashCode() ?: 0
                    result = 31 * result + (suitTitle?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Suit(suitNo=$suitNo, suitTitle=$suitTitle)"
                }
            }
        }

        /**
         * Has the same three-field shape as ConditionCommonInfo and the sort-tab types, but it is
         * a distinct class. Its equals never matches an instance of those classes, even when all
         * three values agree.
         */
        class RecruitListType(
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("key")
            var key: String? = null,
            @SerializedName("value")
            var value: String? = null,
        ) {

            /**
             * Writes a fixed literal into key. description and value stay as they were, so after
             * this call alone the object can pair the new key with old text.
             */
            fun resetKey() {
                this.key = "ALBAMONZ_MAP_PIN"
            }

            /**
             * Writes the same literal into value, independently of resetKey. Calling only one of
             * the two leaves the other field unchanged.
             */
            fun resetValue() {
                this.value = "ALBAMONZ_MAP_PIN"
            }

            /**
             * Compares description, key and value, and any null matches only another null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RecruitListType) return false

                if (description != other.description) return false
                if (key != other.key) return false
                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                var result = description?.hashCode() ?: 0
                result = 31 * result + (key?.hashCode() ?: 0)
                result = 31 * result + (value?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "RecruitListType(description=$description, key=$key, value=$value)"
            }
        }

        /**
         * Keeps its own latitude and longitude, separate from ExtensionCondition.Map. Nothing
         * links the two pairs, so updating one pair leaves the other untouched. The three nested
         * types are nullable and start as null.
         */
        class SortTabCondition(
            @SerializedName("latitude")
            var latitude: Double? = null,
            @SerializedName("longitude")
            var longitude: Double? = null,
            @SerializedName("recruitListViewType")
            var recruitListViewType: RecruitListViewType? = null,
            @SerializedName("searchPeriodType")
            var searchPeriodType: SearchPeriodType? = null,
            @SerializedName("sortType")
            var sortType: SortType? = null
        ) {
            /**
             * Each nested type is compared through its own equals, and a null nested value matches
             * only another null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SortTabCondition) return false

                if (latitude != other.latitude) return false
                if (longitude != other.longitude) return false
                if (recruitListViewType != other.recruitListViewType) return false
                if (searchPeriodType != other.searchPeriodType) return false
                if (sortType != other.sortType) return false

                return true
            }

            override fun hashCode(): Int {
                var result = latitude?.hashCode() ?: 0
                result = 31 * result + (longitude?.hashCode() ?: 0)
                result = 31 * result + (recruitListViewType?.hashCode() ?: 0)
                result = 31 * result + (searchPeriodType?.hashCode() ?: 0)
                result = 31 * result + (sortType?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "SortTabCondition(latitude=$latitude, longitude=$longitude, recruitListViewType=$recruitListViewType, searchPeriodType=$searchPeriodType, sortType=$sortType)"
            }

            /**
             * Has the same shape as SearchPeriodType and SortType. A
             * RecruitListViewType("a","k","v") is not equal to a SortType("a","k","v"), because
             * the `!is` check fails before any field is read.
             */
            class RecruitListViewType(
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("key")
                var key: String? = null,
                @SerializedName("value")
                var value: String? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is RecruitListViewType) return false

                    if (description != other.description) return false
                    if (key != other.key) return false
                    if (value != other.value) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = description?.hashCode() ?: 0
                    result = 31 * result + (key?.hashCode() ?: 0)
                    result = 31 * result + (value?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "RecruitListViewType(description=$description, key=$key, value=$value)"
                }
            }

            /**
             * Its equality and hashing follow the same three-field pattern, and its equals returns
             * false for the sibling classes with the same shape.
             */
            class SearchPeriodType(
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("key")
                var key: String? = null,
                @SerializedName("value")
                var value: String? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is SearchPeriodType) return false

                    if (description != other.description) return false
                    if (key != other.key) return false
                    if (value != other.value) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = description?.hashCode() ?: 0
                    result = 31 * result + (key?.hashCode() ?: 0)
                    result = 31 * result + (value?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "SearchPeriodType(description=$description, key=$key, value=$value)"
                }
            }

            /**
             * Its equality checks the same three fields. Its hash is 0 when all three are null and
             * is otherwise folded with the factor 31.
             */
            class SortType(
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("key")
                var key: String? = null,
                @SerializedName("value")
                var value: String? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is SortType) return false

                    if (description != other.description) return false
                    if (key != other.key) return false
                    if (value != other.value) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = description?.hashCode() ?: 0
                    result = 31 * result + (key?.hashCode() ?: 0)
                    result = 31 * result + (value?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "SortType(description=$description, key=$key, value=$value)"
                }
            }
        }

        /**
         * Element type of the four ArrayList fields in DetailCondition. List equality there calls
         * this equals for each pair of elements at the same position.
         */
        class ConditionCommonInfo(
            @SerializedName("description")
            var description: String? = null,
            @SerializedName("key")
            var key: String? = null,
            @SerializedName("value")
            var value: String? = null
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ConditionCommonInfo) return false

                if (description != other.description) return false
                if (key != other.key) return false
                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                var result = description?.hashCode() ?: 0
                result = 31 * result + (key?.hashCode() ?: 0)
                result = 31 * result + (value?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ConditionCommonInfo(description=$description, key=$key, value=$value)"
            }
        }

        /**
         * dong is read-only from Kotlin code while gu and si are vars. Changing dong therefore
         * means building a new Area.
         */
        class Area(
            @SerializedName("dong")
            val dong: String? = null,
            @SerializedName("gu")
            var gu: String? = null,
            @SerializedName("si")
            var si: String? = null
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Area) return false

                if (dong != other.dong) return false
                if (gu != other.gu) return false
                if (si != other.si) return false

                return true
            }

            /**
             * An Area with all three fields null hashes to 0, so such areas collide in hash-based
             * collections yet remain equal only to each other.
             */
            override fun hashCode(): Int {
                var result = dong?.hashCode() ?: 0
                result = 31 * result + (gu?.hashCode() ?: 0)
                result = 31 * result + (si?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Area(dong=$dong, gu=$gu, si=$si)"
            }
        }

        /**
         * Its three strings are non-null with defaults, so equals and hashCode need no null
         * branches. DetailCondition builds one of these by default.
         */
        class GenderType(
            @SerializedName("description")
            var description: String = "",
            @SerializedName("key")
            var key: String = "",
            @SerializedName("value")
            var value: String = ""
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GenderType) return false

                if (description != other.description) return false
                if (key != other.key) return false
                if (value != other.value) return false

                return true
            }

            /**
             * Each string is hashed directly because none of them can be null through Kotlin code.
             */
            override fun hashCode(): Int {
                var result = description.hashCode()
                result = 31 * result + key.hashCode()
                result = 31 * result + value.hashCode()
                return result
            }

            override fun toString(): String {
                return "GenderType(description=$description, key=$key, value=$value)"
            }
        }

        /**
         * Four nullable strings. This is the element type of DetailCondition.parts, which differs
         * from TellaniaZ.parts, a plain List<String>.
         */
        class Part(
            @SerializedName("categoryCode")
            var categoryCode: String? = null,
            @SerializedName("categoryName")
            var categoryName: String? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("code")
            var code: String? = null
        ) {
            /**
             * Compares all four strings, so two Parts with the same code but different names are
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Part) return false

                if (categoryCode != other.categoryCode) return false
                if (categoryName != other.categoryName) return false
                if (name != other.name) return false
                if (code != other.code) return false

                return true
            }

            override fun hashCode(): Int {
                var result = categoryCode?.hashCode() ?: 0
                result = 31 * result + (categoryName?.hashCode() ?: 0)
                result = 31 * result + (name?.hashCode() ?: 0)
                result = 31 * result + (code?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Part(categoryCode=$categoryCode, categoryName=$categoryName, name=$name, code=$code)"
            }
        }
    }
}

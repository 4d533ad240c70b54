/*
 * Holds the JSON response for a summer event as 69 nullable fields, all filled by Gson, with any
 * key missing from the JSON left at null. Only useYn can be read from outside. Every other field
 * is private with no accessor shown, so it is reachable only through equals, hashCode and
 * toString. Those three methods walk the same fields in the same order: equals compares them one
 * by one, hashCode folds them with the 31 multiplier, and toString prints each as name=value.
 * Adding a field means adding it to all three, or two responses that differ only in that field
 * will compare and hash as equal.
 */
package quaremex

import com.google.gson.annotations.SerializedName

// 2025 여름 이벤트 정보를 담는 Response
class ResponseEventSummer2025Info {
    /**
     * Declared val with a null initializer, yet Gson still writes these fields by reflection
     * during parsing, so after parsing they hold whatever the JSON supplied.
     */
    @SerializedName("editDate") private val editDate: String? = null
    @SerializedName("endDate") private val endDate: String? = null
    /**
     * Fourteen event ids, declared in text order (1, 10 to 14, then 2 to 9) rather than numeric
     * order; equals, hashCode and toString follow this same order.
     */
    @SerializedName("eventId1") private val eventId1: String? = null
    @SerializedName("eventId10") private val eventId10: String? = null
    @SerializedName("eventId11") private val eventId11: String? = null
    @SerializedName("eventId12") private val eventId12: String? = null
    @SerializedName("eventId13") private val eventId13: String? = null
    @SerializedName("eventId14") private val eventId14: String? = null
    @SerializedName("eventId2") private val eventId2: String? = null
    @SerializedName("eventId3") private val eventId3: String? = null
    @SerializedName("eventId4") private val eventId4: String? = null
    @SerializedName("eventId5") private val eventId5: String? = null
    @SerializedName("eventId6") private val eventId6: String? = null
    @SerializedName("eventId7") private val eventId7: String? = null
    @SerializedName("eventId8") private val eventId8: String? = null
    @SerializedName("eventId9") private val eventId9: String? = null
    /**
     * Fourteen goods ids, declared in the same text order as the event ids.
     */
    @SerializedName("goodsId1") private val goodsId1: String? = null
    @SerializedName("goodsId10") private val goodsId10: String? = null
    @SerializedName("goodsId11") private val goodsId11: String? = null
    @SerializedName("goodsId12") private val goodsId12: String? = null
    @SerializedName("goodsId13") private val goodsId13: String? = null
    @SerializedName("goodsId14") private val goodsId14: String? = null
    @SerializedName("goodsId2") private val goodsId2: String? = null
    @SerializedName("goodsId3") private val goodsId3: String? = null
    @SerializedName("goodsId4") private val goodsId4: String? = null
    @SerializedName("goodsId5") private val goodsId5: String? = null
    @SerializedName("goodsId6") private val goodsId6: String? = null
    @SerializedName("goodsId7") private val goodsId7: String? = null
    @SerializedName("goodsId8") private val goodsId8: String? = null
    @SerializedName("goodsId9") private val goodsId9: String? = null
    /**
     * Seven images under the notWinImg keys, numbered 1 to 7 in plain order.
     */
    @SerializedName("notWinImg1") private val notWinImg1: String? = null
    @SerializedName("notWinImg2") private val notWinImg2: String? = null
    @SerializedName("notWinImg3") private val notWinImg3: String? = null
    @SerializedName("notWinImg4") private val notWinImg4: String? = null
    @SerializedName("notWinImg5") private val notWinImg5: String? = null
    @SerializedName("notWinImg6") private val notWinImg6: String? = null
    @SerializedName("notWinImg7") private val notWinImg7: String? = null
    /**
     * Recruit fields come in sets of five (image, number, title) that share the suffixes 1 to 5.
     */
    @SerializedName("recruitImg1") private val recruitImg1: String? = null
    @SerializedName("recruitImg2") private val recruitImg2: String? = null
    @SerializedName("recruitImg3") private val recruitImg3: String? = null
    @SerializedName("recruitImg4") private val recruitImg4: String? = null
    @SerializedName("recruitImg5") private val recruitImg5: String? = null
    /**
     * The only numeric fields; a JSON null or a missing key leaves them null rather than 0.
     */
    @SerializedName("recruitNo1") private val recruitNo1: Int? = null
    @SerializedName("recruitNo2") private val recruitNo2: Int? = null
    @SerializedName("recruitNo3") private val recruitNo3: Int? = null
    @SerializedName("recruitNo4") private val recruitNo4: Int? = null
    @SerializedName("recruitNo5") private val recruitNo5: Int? = null
    /**
     * Five recruit titles, sharing suffixes 1 to 5 with the recruit images and numbers.
     */
    @SerializedName("recruitTitle1") private val recruitTitle1: String? = null
    @SerializedName("recruitTitle2") private val recruitTitle2: String? = null
    @SerializedName("recruitTitle3") private val recruitTitle3: String? = null
    @SerializedName("recruitTitle4") private val recruitTitle4: String? = null
    @SerializedName("recruitTitle5") private val recruitTitle5: String? = null
    /**
     * Kept as a raw string; nothing here parses or compares it as a date.
     */
    @SerializedName("startDate") private val startDate: String? = null
    /**
     * Kept as a raw string; nothing here interprets its content.
     */
    @SerializedName("unUsedAlert") private val unUsedAlert: String? = null
    /**
     * The only field without private, so it is the one value callers can read directly; its
     * content is passed through unchanged.
     */
    @SerializedName("useYn") val useYn: String? = null
    /**
     * Fourteen images under the winImg keys, in the same text order as the event and goods ids.
     */
    @SerializedName("winImg1") private val winImg1: String? = null
    @SerializedName("winImg10") private val winImg10: String? = null
    @SerializedName("winImg11") private val winImg11: String? = null
    @SerializedName("winImg12") private val winImg12: String? = null
    @SerializedName("winImg13") private val winImg13: String? = null
    @SerializedName("winImg14") private val winImg14: String? = null
    @SerializedName("winImg2") private val winImg2: String? = null
    @SerializedName("winImg3") private val winImg3: String? = null
    @SerializedName("winImg4") private val winImg4: String? = null
    @SerializedName("winImg5") private val winImg5: String? = null
    @SerializedName("winImg6") private val winImg6: String? = null
    @SerializedName("winImg7") private val winImg7: String? = null
    @SerializedName("winImg8") private val winImg8: String? = null
    @SerializedName("winImg9") private val winImg9: String? = null

    /**
     * Two responses are equal only when every one of the 69 fields matches, with null matching
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut, so comparing an object with itself skips all field checks.
        if (this === other) return true
        // The class is final, so this check accepts only instances of exactly this type, and a
        // null argument also fails here.
        if (other !is ResponseEventSummer2025Info) return false
        // Kotlin's != on nullable values is null-safe: two nulls are equal, null against a value
        // differs, and otherwise String equals decides; the first mismatch returns false without
        // checking the rest.
        if (this.editDate != other.editDate) return false
        if (this.endDate != other.endDate) return false
        if (this.eventId1 != other.eventId1) return false
        if (this.eventId10 != other.eventId10) return false
        if (this.eventId11 != other.eventId11) return false
        if (this.eventId12 != other.eventId12) return false
        if (this.eventId13 != other.eventId13) return false
        if (this.eventId14 != other.eventId14) return false
        if (this.eventId2 != other.eventId2) return false
        if (this.eventId3 != other.eventId3) return false
        if (this.eventId4 != other.eventId4) return false
        if (this.eventId5 != other.eventId5) return false
        if (this.eventId6 != other.eventId6) return false
        if (this.eventId7 != other.eventId7) return false
        if (this.eventId8 != other.eventId8) return false
        if (this.eventId9 != other.eventId9) return false
        if (this.goodsId1 != other.goodsId1) return false
        if (this.goodsId10 != other.goodsId10) return false
        if (this.goodsId11 != other.goodsId11) return false
        if (this.goodsId12 != other.goodsId12) return false
        if (this.goodsId13 != other.goodsId13) return false
        if (this.goodsId14 != other.goodsId14) return false
        if (this.goodsId2 != other.goodsId2) return false
        if (this.goodsId3 != other.goodsId3) return false
        if (this.goodsId4 != other.goodsId4) return false
        if (this.goodsId5 != other.goodsId5) return false
        if (this.goodsId6 != other.goodsId6) return false
        if (this.goodsId7 != other.goodsId7) return false
        if (this.goodsId8 != other.goodsId8) return false
        if (this.goodsId9 != other.goodsId9) return false
        if (this.notWinImg1 != other.notWinImg1) return false
        if (this.notWinImg2 != other.notWinImg2) return false
        if (this.notWinImg3 != other.notWinImg3) return false
        if (this.notWinImg4 != other.notWinImg4) return false
        if (this.notWinImg5 != other.notWinImg5) return false
        if (this.notWinImg6 != other.notWinImg6) return false
        if (this.notWinImg7 != other.notWinImg7) return false
        if (this.recruitImg1 != other.recruitImg1) return false
        if (this.recruitImg2 != other.recruitImg2) return false
        if (this.recruitImg3 != other.recruitImg3) return false
        if (this.recruitImg4 != other.recruitImg4) return false
        if (this.recruitImg5 != other.recruitImg5) return false
        // For Int? values != compares the numbers, so two boxed 7s are equal even when they are
        // different objects.
        if (this.recruitNo1 != other.recruitNo1) return false
        if (this.recruitNo2 != other.recruitNo2) return false
        if (this.recruitNo3 != other.recruitNo3) return false
        if (this.recruitNo4 != other.recruitNo4) return false
        if (this.recruitNo5 != other.recruitNo5) return false
        if (this.recruitTitle1 != other.recruitTitle1) return false
        if (this.recruitTitle2 != other.recruitTitle2) return false
        if (this.recruitTitle3 != other.recruitTitle3) return false
        if (this.recruitTitle4 != other.recruitTitle4) return false
        if (this.recruitTitle5 != other.recruitTitle5) return false
        if (this.startDate != other.startDate) return false
        if (this.unUsedAlert != other.unUsedAlert) return false
        if (this.useYn != other.useYn) return false
        if (this.winImg1 != other.winImg1) return false
        if (this.winImg10 != other.winImg10) return false
        if (this.winImg11 != other.winImg11) return false
        if (this.winImg12 != other.winImg12) return false
        if (this.winImg13 != other.winImg13) return false
        if (this.winImg14 != other.winImg14) return false
        if (this.winImg2 != other.winImg2) return false
        if (this.winImg3 != other.winImg3) return false
        if (this.winImg4 != other.winImg4) return false
        if (this.winImg5 != other.winImg5) return false
        if (this.winImg6 != other.winImg6) return false
        if (this.winImg7 != other.winImg7) return false
        if (this.winImg8 != other.winImg8) return false
        if (this.winImg9 != other.winImg9) return false
        // Reached only after all 69 comparisons pass.
        return true
    }

    /**
     * Uses the same 69 fields as equals, so equal responses always get equal hash codes; changing
     * the field order here changes the numbers but keeps that rule.
     */
    override fun hashCode(): Int {
        // Starts from the first field's hash, or 0 when it is null, so a response with every field
        // null hashes to 0.
        var result = editDate?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0; Int arithmetic wraps on overflow without error. If only winImg8 held a
        // value with hash h, the result is 31 * h, because just winImg9 follows it.
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (eventId1?.hashCode() ?: 0)
        result = 31 * result + (eventId10?.hashCode() ?: 0)
        result = 31 * result + (eventId11?.hashCode() ?: 0)
        result = 31 * result + (eventId12?.hashCode() ?: 0)
        result = 31 * result + (eventId13?.hashCode() ?: 0)
        result = 31 * result + (eventId14?.hashCode() ?: 0)
        result = 31 * result + (eventId2?.hashCode() ?: 0)
        result = 31 * result + (eventId3?.hashCode() ?: 0)
        result = 31 * result + (eventId4?.hashCode() ?: 0)
        result = 31 * result + (eventId5?.hashCode() ?: 0)
        result = 31 * result + (eventId6?.hashCode() ?: 0)
        result = 31 * result + (eventId7?.hashCode() ?: 0)
        result = 31 * result + (eventId8?.hashCode() ?: 0)
        result = 31 * result + (eventId9?.hashCode() ?: 0)
        result = 31 * result + (goodsId1?.hashCode() ?: 0)
        result = 31 * result + (goodsId10?.hashCode() ?: 0)
        result = 31 * result + (goodsId11?.hashCode() ?: 0)
        result = 31 * result + (goodsId12?.hashCode() ?: 0)
        result = 31 * result + (goodsId13?.hashCode() ?: 0)
        result = 31 * result + (goodsId14?.hashCode() ?: 0)
        result = 31 * result + (goodsId2?.hashCode() ?: 0)
        result = 31 * result + (goodsId3?.hashCode() ?: 0)
        result = 31 * result + (goodsId4?.hashCode() ?: 0)
        result = 31 * result + (goodsId5?.hashCode() ?: 0)
        result = 31 * result + (goodsId6?.hashCode() ?: 0)
        result = 31 * result + (goodsId7?.hashCode() ?: 0)
        result = 31 * result + (goodsId8?.hashCode() ?: 0)
        result = 31 * result + (goodsId9?.hashCode() ?: 0)
        result = 31 * result + (notWinImg1?.hashCode() ?: 0)
        result = 31 * result + (notWinImg2?.hashCode() ?: 0)
        result = 31 * result + (notWinImg3?.hashCode() ?: 0)
        result = 31 * result + (notWinImg4?.hashCode() ?: 0)
        result = 31 * result + (notWinImg5?.hashCode() ?: 0)
        result = 31 * result + (notWinImg6?.hashCode() ?: 0)
        result = 31 * result + (notWinImg7?.hashCode() ?: 0)
        result = 31 * result + (recruitImg1?.hashCode() ?: 0)
        result = 31 * result + (recruitImg2?.hashCode() ?: 0)
        result = 31 * result + (recruitImg3?.hashCode() ?: 0)
        result = 31 * result + (recruitImg4?.hashCode() ?: 0)
        result = 31 * result + (recruitImg5?.hashCode() ?: 0)
        // Adds the Int value itself, which matches its hashCode. If recruitNo1 were 5 and every
        // other field null, the result would be 5 multiplied by 31 twenty-six more times, wrapped
        // to 32 bits.
        result = 31 * result + (recruitNo1 ?: 0)
        result = 31 * result + (recruitNo2 ?: 0)
        result = 31 * result + (recruitNo3 ?: 0)
        result = 31 * result + (recruitNo4 ?: 0)
        result = 31 * result + (recruitNo5 ?: 0)
        result = 31 * result + (recruitTitle1?.hashCode() ?: 0)
        result = 31 * result + (recruitTitle2?.hashCode() ?: 0)
        result = 31 * result + (recruitTitle3?.hashCode() ?: 0)
        result = 31 * result + (recruitTitle4?.hashCode() ?: 0)
        result = 31 * result + (recruitTitle5?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (unUsedAlert?.hashCode() ?: 0)
        result = 31 * result + (useYn?.hashCode() ?: 0)
        result = 31 * result + (winImg1?.hashCode() ?: 0)
        result = 31 * result + (winImg10?.hashCode() ?: 0)
        result = 31 * result + (winImg11?.hashCode() ?: 0)
        result = 31 * result + (winImg12?.hashCode() ?: 0)
        result = 31 * result + (winImg13?.hashCode() ?: 0)
        result = 31 * result + (winImg14?.hashCode() ?: 0)
        result = 31 * result + (winImg2?.hashCode() ?: 0)
        result = 31 * result + (winImg3?.hashCode() ?: 0)
        result = 31 * result + (winImg4?.hashCode() ?: 0)
        result = 31 * result + (winImg5?.hashCode() ?: 0)
        result = 31 * result + (winImg6?.hashCode() ?: 0)
        result = 31 * result + (winImg7?.hashCode() ?: 0)
        result = 31 * result + (winImg8?.hashCode() ?: 0)
        result = 31 * result + (winImg9?.hashCode() ?: 0)
        // Changes to any field after hashing would change this value, but every field is val and
        // has no setter shown here.
        return result
    }

    /**
     * Prints every field in declaration order as name=value; a null field prints as the text null,
     * so an unset key and a JSON null look the same in the output.
     */
    override fun toString(): String {
        return "ResponseEventSummer2025Info(editDate=$editDate, endDate=$endDate, eventId1=$eventId1, eventId10=$eventId10, eventId11=$eventId11, eventId12=$eventId12, eventId13=$eventId13, eventId14=$eventId14, eventId2=$eventId2, eventId3=$eventId3, eventId4=$eventId4, eventId5=$eventId5, eventId6=$eventId6, eventId7=$eventId7, eventId8=$eventId8, eventId9=$eventId9, goodsId1=$goodsId1, goodsId10=$goodsId10, goodsId11=$goodsId11, goodsId12=$goodsId12, goodsId13=$goodsId13, goodsId14=$goodsId14, goodsId2=$goodsId2, goodsId3=$goodsId3, goodsId4=$goodsId4, goodsId5=$goodsId5, goodsId6=$goodsId6, goodsId7=$goodsId7, goodsId8=$goodsId8, goodsId9=$goodsId9, notWinImg1=$notWinImg1, notWinImg2=$notWinImg2, notWinImg3=$notWinImg3, notWinImg4=$notWinImg4, notWinImg5=$notWinImg5, notWinImg6=$notWinImg6, notWinImg7=$notWinImg7, recruitImg1=$recruitImg1, recruitImg2=$recruitImg2, recruitImg3=$recruitImg3, recruitImg4=$recruitImg4, recruitImg5=$recruitImg5, recruitNo1=$recruitNo1, recruitNo2=$recruitNo2, recruitNo3=$recruitNo3, recruitNo4=$recruitNo4, recruitNo5=$recruitNo5, recruitTitle1=$recruitTitle1, recruitTitle2=$recruitTitle2, recruitTitle3=$recruitTitle3, recruitTitle4=$recruitTitle4, recruitTitle5=$recruitTitle5, startDate=$startDate, unUsedAlert=$unUsedAlert, useYn=$useYn, winImg1=$winImg1, winImg10=$winImg10, winImg11=$winImg11, winImg12=$winImg12, winImg13=$winImg13, winImg14=$winImg14, winImg2=$winImg2, winImg3=$winImg3, winImg4=$winImg4, winImg5=$winImg5, winImg6=$winImg6, winImg7=$winImg7, winImg8=$winImg8, winImg9=$winImg9)"
    }

}

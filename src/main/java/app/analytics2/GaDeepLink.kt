/*
 * Holds the five UTM campaign parameters, each read from its utm_ JSON key into a private nullable
 * field. The class exposes each field only through a getter and never writes it after its null
 * initializer. Equality compares all five fields and hashCode folds the same five, so equal
 * objects always hash alike.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

class GaDeepLink {

    @SerializedName("utm_source")
    private var source: String? = null
    fun getSource(): String? { return this.source }


    @SerializedName("utm_medium")
    private var medium: String? = null
    fun getMedium(): String? { return this.medium }


    @SerializedName("utm_term")
    private var term: String? = null
    fun getTerm(): String? { return this.term }


    @SerializedName("utm_content")
    private var content: String? = null
    fun getContent(): String? { return this.content }


    @SerializedName("utm_campaign")
    private var campaign: String? = null
    fun getCampaign(): String? { return this.campaign }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaDeepLink) return false
        if (source != other.source) return false
        if (medium != other.medium) return false
        if (term != other.term) return false
        if (content != other.content) return false
        if (campaign != other.campaign) return false
        return true
    }

    /**
     * Fields fold in declaration order with null as 0; a link holding only utm_source "a" hashes
     * to 97 times 31 four times over, 97*923521 = 89581537.
     */
    override fun hashCode(): Int {
        var result = source?.hashCode() ?: 0
        result = 31 * result + (medium?.hashCode() ?: 0)
        result = 31 * result + (term?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (campaign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GaDeepLink(utm_source=$source, utm_medium=$medium, utm_term=$term, utm_content=$content, utm_campaign=$campaign)"
    }
}

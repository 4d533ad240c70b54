/*
 * Reads an inline ad element from a pull parser into the immutable InlineAd record. The companion
 * parser keeps one local per property and hands parseElements a set of pairs, each linking a child
 * tag name to a handler that fills those locals. Once that call returns, it builds InlineAd from
 * the locals. Text children go through getContent, and structured children go through the matching
 * type's parse. The three wrapper tags start a nested parseElements pass over their own children.
 */
package com.naver.ads.internal.video

import delegate.NullableDelegate
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.VastElement
import xml.XmlElementParser

/**
 * Holds the values read from one inline ad. The list properties collect repeated children in the
 * order their handlers run.
 */
data class InlineAd(
    override val adSystem: BffDisplayService?,
    override val adTitle: String?,
    override val impressions: List<String>,
    override val adServingId: String?,
    override val categories: List<CorpFragment>,
    override val description: String?,
    override val advertiser: AdParam?,
    override val pricing: InternalPricing?,
    override val survey: String?,
    override val errors: List<String>,
    override val adVerifications: List<InternalVerification>,
    override val creatives: List<CompletionProbe>,
    override val extensions: List<FilterRegionSection>,
    override val viewableImpression: InternalViewableImpression?,
    override val expires: Int?
) : VastElement {

    override fun toString(): String =
        "InLineImpl(adSystem=$adSystem, adTitle=$adTitle, impressions=$impressions, " +
            "adServingId=$adServingId, categories=$categories, description=$description, " +
            "advertiser=$advertiser, pricing=$pricing, survey=$survey, errors=$errors, " +
            "adVerifications=$adVerifications, creatives=$creatives, extensions=$extensions, " +
            "viewableImpression=$viewableImpression, expires=$expires)"

    companion object InlineParser : XmlElementParser<InlineAd> {
        /**
         * Each wrapper tag here pairs with a singular tag. Inside a wrapper, only that singular
         * tag is given a handler.
         */
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_VERIFICATION = "Verification"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_CREATIVE = "Creative"
        const val TAG_EXTENSIONS = "Extensions"
        const val TAG_EXTENSION = "Extension"
        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_EXPIRES = "Expires"
        const val TAG_AD_SYSTEM = "AdSystem"
        const val TAG_AD_TITLE = "AdTitle"
        const val TAG_IMPRESSION = "Impression"
        const val TAG_AD_SERVING_ID = "AdServingId"
        const val TAG_CATEGORY = "Category"
        const val TAG_DESCRIPTION = "Description"
        const val TAG_ADVERTISER = "Advertiser"
        const val TAG_PRICING = "Pricing"
        const val TAG_SURVEY = "Survey"
        const val TAG_ERROR = "Error"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): InlineAd {
            // adSystem is a plain var, so a repeated AdSystem child replaces the value stored by
            // an earlier one.
            var adSystem: BffDisplayService? = null
            var adTitle: String? by NullableDelegate<String>()
            val impressions = mutableListOf<String>()
            var adServingId: String? by NullableDelegate<String>()
            val categories = mutableListOf<CorpFragment>()
            var description: String? by NullableDelegate<String>()
            var advertiser: AdParam? by NullableDelegate<AdParam>()
            var pricing: InternalPricing? by NullableDelegate<InternalPricing>()
            var survey: String? by NullableDelegate<String>()
            val errors = mutableListOf<String>()
            val adVerifications = mutableListOf<InternalVerification>()
            val creatives = mutableListOf<CompletionProbe>()
            val extensions = mutableListOf<FilterRegionSection>()
            var viewableImpression: InternalViewableImpression? by NullableDelegate<InternalViewableImpression>()
            var expires: Int? by NullableDelegate<Int>()

            // Each pair maps a child tag name to a lambda. The lambda reads that child from the
            // shared xpp and stores the result in the locals above.
            parseElements(
                xpp,
                TAG_AD_SYSTEM to { adSystem = BffDisplayService.parse(xpp) },
                TAG_AD_TITLE to { adTitle = getContent(xpp) },
                TAG_IMPRESSION to { impressions.addIfNotNull(getContent(xpp)) },
                TAG_AD_SERVING_ID to { adServingId = getContent(xpp) },
                TAG_CATEGORY to { categories.add(CorpFragment.parse(xpp)) },
                TAG_DESCRIPTION to { description = getContent(xpp) },
                TAG_ADVERTISER to { advertiser = AdParam.parse(xpp) },
                TAG_PRICING to { pricing = InternalPricing.parse(xpp) },
                TAG_SURVEY to { survey = getContent(xpp) },
                TAG_ERROR to { errors.addIfNotNull(getContent(xpp)) },
                TAG_AD_VERIFICATIONS to {
                    // The wrapper's handler runs a second parseElements over the wrapper's
                    // children, so every Verification child is appended to adVerifications.
                    // Creatives and Extensions below follow the same pattern with their own lists.
                    parseElements(xpp, TAG_VERIFICATION to { adVerifications.add(InternalVerification.parse(xpp)) })
                },
                TAG_CREATIVES to {
                    parseElements(xpp, TAG_CREATIVE to { creatives.add(CompletionProbe.parse(xpp)) })
                },
                TAG_EXTENSIONS to {
                    parseElements(xpp, TAG_EXTENSION to { extensions.add(FilterRegionSection.parse(xpp)) })
                },
                TAG_VIEWABLE_IMPRESSION to {
                    viewableImpression = InternalViewableImpression.parse(
                        xpp
                    )
                },
                TAG_EXPIRES to {
                    // toIntOrNull turns a non-numeric value into null instead of throwing. For
                    // example, the text 3600 gives 3600, while 1h gives null. A null from
                    // getContent also leaves expires null.
                    expires = getContent(xpp)?.toIntOrNull()
                }
            )

            // The mutable lists are passed as the read-only List properties without copying, so
            // the record holds the same list objects the handlers filled.
            return InlineAd(
                adSystem = adSystem,
                adTitle = adTitle,
                impressions = impressions,
                adServingId = adServingId,
                categories = categories,
                description = description,
                advertiser = advertiser,
                pricing = pricing,
                survey = survey,
                errors = errors,
                adVerifications = adVerifications,
                creatives = creatives,
                extensions = extensions,
                viewableImpression = viewableImpression,
                expires = expires,
            )
        }
    }
}

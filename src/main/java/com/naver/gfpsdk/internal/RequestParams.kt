/*
 * Read-only ad request parameters that implement AdRequestParams and are built through
 * RequestParamsFactory. referrer is always null, and the cookie header is derived from the stored
 * cookie map each time it is read. toBuilder hands the whole instance to AdRequestParamsBuilder.
 */
package com.naver.gfpsdk.internal

import ad.Gender2
import request.AdRequestParams
import request.AdRequestParamsBuilder
import app.toolkit.DefaultReportLogger

internal class RequestParams(
    override val id: String?,
    override val gender: Gender2?,
    override val age: Int?,
    override val country: String?,
    override val language: String?,
    private val cookies: Map<String, String?>,
    override val userAgentFactory: DefaultReportLogger,
    override val customParameters: Map<String, String>,
    override val optOut: Boolean?,
    override val consentGiven: Boolean?,
    override val deviceId: String?,
    val sandbox: Boolean,
) : AdRequestParams {

    override val referrer: String?
        get() = null

    // Joins the non-blank cookie pairs into one header value, or null when none remain.
    override val cookieHeader: String?
        get() =
            cookies.filterKeys { !it.isNullOrBlank() }
                .filterValues { !it.isNullOrBlank() }
                .map { "${it.key}=${it.value}" }.run {
                    // Example: for cookies a=1, an empty key mapped to x, b mapped to null, and
                    // c=3, only a and c survive, which gives a=1;c=3; domain=*.portal.example.
                    if (isEmpty()) null
                    else joinToString(separator = ";", postfix = "; domain=*.portal.example")
                }

    override fun toBuilder(): AdRequestParamsBuilder {
        return AdRequestParamsBuilder(this)
    }

    object RequestParamsFactory {
        /**
         * JvmOverloads lets Java callers leave out trailing arguments and still get the same
         * defaults. Each call builds a new DefaultReportLogger.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            id: String? = null,
            gender: Gender2? = null,
            age: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String?> = emptyMap(),
            customParameter: Map<String, String> = emptyMap(),
            optOut: Boolean? = null,
            consentGiven: Boolean? = null,
            deviceId: String? = null,
            sandbox: Boolean = false,
        ): RequestParams {
            // Both maps are copied into new LinkedHashMaps. The copies keep the source iteration
            // order, and so the order of pairs in the cookie header, and later changes to the
            // caller's maps do not reach this instance.
            return RequestParams(
                id = id,
                gender = gender,
                age = age,
                country = country,
                language = language,
                cookies = LinkedHashMap(cookies),
                userAgentFactory = DefaultReportLogger(),
                customParameters = LinkedHashMap(customParameter),
                optOut = optOut,
                consentGiven = consentGiven,
                deviceId = deviceId,
                sandbox = sandbox,
            )
        }
    }

}

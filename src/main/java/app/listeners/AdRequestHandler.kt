/*
 * Handles several callback interfaces in one class, with context cast to whatever type the called
 * method needs. The method a builds the properties for a GET ad request. It takes the ad id info
 * from the task when it succeeded, reads the request's parameters and signals bundle, and adds
 * SDK, user and device data. It then validates the parsed URI before returning it with headers and
 * 10000 ms timeouts. The other methods forward results: accept passes the response to a function,
 * run resets loading on a WorkPreferenceViewModel, d reports an error to a method result, and c
 * turns a reply list into a Result<Boolean>.
 */
package app.listeners

import android.net.Uri
import android.os.Bundle
import app.belrinex.WorkPreferenceViewModel
import com.braze.models.cards.ICardListener
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.internal.r_2

class AdRequestHandler(
    val context: Any,
    val kind: Int,
) : ICardListener,
    g00.RxConsumer<Any?>,
    je.a_2,
    dt.Continuation<ut.a_2, HttpRequestProperties>,
    io.reactivex.rxjava3.functions.Action,
    tz.b_2.d_2<Any?> {

    override fun a(deferred: nt.Task<ut.a_2>): HttpRequestProperties {
        val request = context as r_2
        val callTimeoutMillis = 0
        // A failed task, or a null result, falls back to ut.a_2.a so the later calls on adIdInfo
        // have a value.
        val adIdInfo = deferred.takeIf { it.isSuccessful }?.result ?: ut.a_2.a
        val adParam = request.Z
        val signalsBundleDeferred = request.a0
        // Any exception or null from reading the signals turns into an empty Bundle, so the bidder
        // lookups below return null and add no demand.
        val cmBundle =
            runCatching { dt.p_2.a(signalsBundleDeferred) ?: Bundle() }
                .getOrNull() ?: Bundle()
        val app = mt.q0_2.d
        val deviceData2 = zs.a_2.a()
        val sdk = com.naver.gfpsdk.internal.b_2.a
        val sdkProperties2 = sdk.g()
        val userProperties2 = sdk.h()
        val sleepManager = com.naver.gfpsdk.internal.b_2.k
        val defaultSharedPreferences = com.naver.gfpsdk.internal.b_2.q
        val serverUrl: String = hu.r_2.a()
        val urlBuilder = st.h_2.a_2.b(serverUrl)
        urlBuilder.a("gfp/v1")
        urlBuilder.b(adParam.Z, "u")
        urlBuilder.b("", "cti")
        urlBuilder.b("", "r")
        urlBuilder.b("", "c")
        val customParams = LinkedHashMap<String, String>()
        customParams.putAll(userProperties2.i())
        customParams.putAll(adParam.a0)
        urlBuilder.b(hu.e_2.b_2.a(customParams), "p")
        val demands = ArrayList<String>()
        // Each bidder yields at most one demand; an empty, blank or null id, as for amznhb or any
        // unlisted bidder, adds nothing.
        for (bidderName in r_2.d0) {
            val demandId: String? =
                when (bidderName) {
                    "amznhb" -> ""
                    "pangle" -> cmBundle.getString("PANGLE")
                    "prebid" -> {
                        // Pairs with a blank key or value become null and are left out of the
                        // joined string.
                        val prebidEntries = ArrayList<String?>(adParam.c0.size)
                        for ((key, value) in adParam.c0) {
                            prebidEntries.add(
                                if (!key.isBlank() && !value.isBlank()) {
                                    Uri.encode(key) + ":" + Uri.encode(value)
                                } else {
                                    null
                                },
                            )
                        }
                        var joined = ""
                        // The first non-null entry starts the string and later ones are appended
                        // after a comma, so entries a:1, null and b:2 give a:1,b:2.
                        for (entry in prebidEntries) {
                            if (entry != null && joined.isBlank()) {
                                joined = entry
                                continue
                            }
                            if (entry != null) {
                                joined = "$joined,$entry"
                            }
                        }
                        joined
                    }
                    "vungle" -> cmBundle.getString("VUNGLE")
                    "bm" -> cmBundle.getString("BIDMACHINE")
                    "cb" -> cmBundle.getString("CHARTBOOST")
                    "fb" -> cmBundle.getString("FAN")
                    else -> null
                }
            val demand =
                demandId?.takeIf { !it.isBlank() }?.let { "gfp_ap:$bidderName," + Uri.encode(it) }
            if (demand != null) {
                demands.add(demand)
            }
        }
        urlBuilder.b(demands.joinToString(separator = ";"), "aap")
        urlBuilder.b(null, "vsi")
        urlBuilder.b(null, "vri")
        urlBuilder.b(null, "vcl")
        urlBuilder.b(null, "vsd")
        urlBuilder.b(null, "vrr")
        // The reduce keeps the first domain as it is and appends each later non-blank one after a
        // bar, so x, blank and y give x|y; an empty list gives an empty string.
        urlBuilder.b(
            adParam.e0.takeIf { it.isNotEmpty() }?.reduce { acc, domain ->
                if (!domain.isBlank()) "$acc|$domain" else acc
            } ?: "",
            "ba",
        )
        urlBuilder.b(
            adParam.d0.takeIf { it.isNotEmpty() }?.reduce { acc, key ->
                if (!key.isBlank()) "$acc|$key" else acc
            } ?: "",
            "bx",
        )
        urlBuilder.b(adIdInfo.b(), "ai")
        // compareTo(false) turns the flag into 1 when true and 0 when false.
        urlBuilder.b(adIdInfo.a().compareTo(false), "oo")
        urlBuilder.b("8.10.3", "sv")
        urlBuilder.b("Android", "sn")
        urlBuilder.b(app.b, "av")
        urlBuilder.b(app.a, "an")
        urlBuilder.b(null, "dip")
        urlBuilder.b(userProperties2.id, "uid")
        urlBuilder.b(userProperties2.c(), "yob")
        urlBuilder.b(userProperties2.h(), "uct")
        urlBuilder.b(userProperties2.language, "ul")
        urlBuilder.b(userProperties2.gender?.Z, "g")
        urlBuilder.b(userProperties2.g(), "abt")
        urlBuilder.b(deviceData2.b, "dl")
        val location = deviceData2.r
        urlBuilder.b(location?.latitude, "dlt")
        urlBuilder.b(location?.longitude, "dln")
        val appSetId = adIdInfo.appSetId?.takeIf { !it.isBlank() }
        // The app set id and its type 2 are added only when the id is non-blank.
        if (appSetId != null) {
            urlBuilder.b(appSetId, "iv")
            urlBuilder.b(2, "ivt")
        }
        urlBuilder.b(deviceData2.d, "ddt")
        urlBuilder.b(deviceData2.l, "dh")
        urlBuilder.b(deviceData2.k, "dw")
        urlBuilder.b(deviceData2.o, "dmk")
        urlBuilder.b(deviceData2.p, "dmd")
        urlBuilder.b(deviceData2.n, "dcrr")
        urlBuilder.b(0, "t")
        urlBuilder.b("Navercorp", "omp")
        urlBuilder.b("8.10.3", "omv")
        urlBuilder.b(deviceData2.m.Z, "nt")
        // Each consent string is read with a null default and sent only when non-blank.
        val tcString = tt.a_2.a?.getString("IABTCF_TCString", null)?.takeIf { !it.isBlank() }
        if (tcString != null) {
            urlBuilder.b(tcString, "iabtcstring")
        }
        val usPrivacyString = tt.a_2.a?.getString("IABUSPrivacy_String", null)?.takeIf { !it.isBlank() }
        if (usPrivacyString != null) {
            urlBuilder.b(usPrivacyString, "iabuspstring")
        }
        // These two flags are sent as 1 or 0 only when their values are non-null.
        userProperties2.a()?.let { urlBuilder.b(if (it) 1 else 0, "tfcd") }
        userProperties2.e()?.let { urlBuilder.b(if (it) 1 else 0, "tfua") }
        urlBuilder.b(zs.a_2.b(), "ua")
        urlBuilder.b(userProperties2.f(), "nid")
        urlBuilder.b(defaultSharedPreferences?.getString("nac", "") ?: "", "nc")
        urlBuilder.b(hu.e_2.b_2.a(adParam.f0), "rcc")
        urlBuilder.b(null, "utn")
        val uri = Uri.parse(urlBuilder.toString())
        wt.Validate.g(uri)
        val headers = HttpHeaders()
        // The same user agent string is sent both as the ua value and as a header; the cookie
        // header is only added when a value is present.
        headers.b("User-Agent", zs.a_2.b())
        com.naver.gfpsdk.internal.b_2.a.h().b()?.let { headers.b("Cookie", it) }
        wt.Validate.c(10000, "ConnectTimeoutMillis must be greater than 0.")
        wt.Validate.c(10000, "ReadTimeoutMillis must be greater than 0.")
        require(callTimeoutMillis >= 0) { "CallTimeoutMillis must be greater that or equal to 0." }
        // Both connect and read timeouts are 10000 ms, matching the values checked above.
        return HttpRequestProperties(uri, st.d_2.GET, headers, null, 10000, 10000, true, false, true)
    }

    override fun accept(response: Any?) {
        when (kind) {
            // Every kind, including the else branch, passes the response unchanged to context as a
            // one-argument function.
            1 -> (context as (Any?) -> Unit).invoke(response)
            5 -> (context as (Any?) -> Unit).invoke(response)
            6 -> (context as (Any?) -> Unit).invoke(response)
            else -> (context as (Any?) -> Unit).invoke(response)
        }
    }

    override fun run() {
        (context as WorkPreferenceViewModel).resetLoading()
    }

    override fun d(error: je.b_2) {
        (context as tz.MethodResult).error(error.toString(), error.a(), null)
    }

    override fun c(list: Any?) {
        // A list longer than one is treated as an error triple of code, message and details. A
        // one-element list holding null reports a null-error, and otherwise its Boolean is a
        // success.
        if (list is List<*>) {
            return if (list.size > 1) {
                val s = list.get(0) as String
                val s2 = list.get(1) as String
                val s3 = list.get(2) as String?
                (context as (Result<Boolean>) -> Unit).invoke(Result.failure(zz.FlutterError(s, s2, s3)))
            } else if (list.get(0) == null) {
                (context as (Result<Boolean>) -> Unit).invoke(
                    Result.failure(
                        zz.FlutterError(
                            "null-error",
                            "Flutter api returned null value for non-null return value.",
                            "",
                        ),
                    ),
                )
            } else {
                val z = list.get(0) as Boolean
                (context as (Result<Boolean>) -> Unit).invoke(Result.success(z))
            }
        }
        (context as (Result<Boolean>) -> Unit).invoke(
            Result.failure(
                zz.FlutterError(
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsConfirm'.",
                    "",
                ),
            ),
        )
    }
}

/*
 * Turns the init configuration into a hand-built JSON string and saves it in FileCache under the
 * same key that InitResponseLoader reads. The optional sections (uid, providers, logConfig and
 * error) are written only when present, and each ends with a comma. That lets the four fields that
 * are always written follow them.
 */
package ad.mediation

import app.animation.UrlQueryBuilder
import app.cyvevik.FileCache
import com.naver.gfpsdk.internal.z0_2
import org.json.JSONArray
import java.util.concurrent.Callable

/**
 * 初期化レスポンス（uid、providers、logConfig、error、sdkInitLastUpdateMillis、invalidRenderTypes、nac、lastLaunchedAppVersion 等）を JSON 文字列化してキャッシュファイルに保存する Callable。
 */
class InitResponseWriter(val config: z0_2) : Callable<Unit> {
    override fun call() {
        val stringBuilder = StringBuilder("{")
        val uid = config.Z
        uid?.let {
            // A null uid is skipped by the let, and an empty one is skipped here, so no uid key is
            // written in either case.
            if (uid.length <= 0) {
                null
            } else {
                stringBuilder.append("\"uid\":\"$uid\", ")
            }
        }

        val providerList = config.a0_3
        // An empty provider list is treated like null, so the providers key is left out completely
        // rather than written as an empty array.
        val list = if (providerList?.isEmpty() == true) {
            null
        } else {
            providerList
        }

        list?.let {
            stringBuilder.append("\"providers\": [")
            list.forEachIndexed { index, provider ->
                if (index > 0) {
                    stringBuilder.append(", ")
                }
                // The provider object's brace stays open here so that additionalInfo can be
                // appended; it is closed after the additionalInfo block.
                stringBuilder.append("{\"type\":\"${provider.Z}\",\"initPlaceId\":\"${provider.a0}\"")
                val additionalInfo = provider.b0
                if (additionalInfo != null) {
                    val sb2 = StringBuilder("{")
                    val arrayList = ArrayList<String>()
                    val productTypes = if (additionalInfo.Z?.isEmpty() == true) {
                        null
                    } else {
                        additionalInfo.Z
                    }
                    if (productTypes != null) {
                        val joinToString =
                            productTypes.joinToString("\",\"")
                        // The quoted separator and the outer quotes make a JSON string array, so
                        // the list a, b becomes "productTypes": ["a","b"].
                        arrayList.add("\"productTypes\": [\"$joinToString\"]")
                    }
                    val appSignatureId = if (additionalInfo.a0?.isEmpty() == true) {
                        null
                    } else {
                        additionalInfo.a0
                    }
                    if (appSignatureId != null) {
                        arrayList.add(
                            "\"appSignatureId\": [\"${
                                appSignatureId.joinToString(
                                    "\",\""
                                )
                            }\"]"
                        )
                    }
                    val adUnits = if (additionalInfo.b0?.isEmpty() == true) {
                        null
                    } else {
                        additionalInfo.b0
                    }
                    if (adUnits != null) {
                        // Each ad unit is rendered by i0_2.b0 and inserted without added quotes,
                        // unlike the two string lists above.
                        arrayList.add(
                            "\"adUnits\":[${
                                adUnits.joinToString(
                                    separator = ",",
                                    transform = com.naver.gfpsdk.internal.i0_2.b0
                                )
                            }]"
                        )
                    }
                    val joinToString2 = arrayList.joinToString(",")
                    val build = UrlQueryBuilder.appendToString(sb2, joinToString2, "}")
                    if (build.length > 0) {
                        // The text is attached only when it is non-empty and not exactly {}, which
                        // leaves out an additionalInfo object with no entries.
                        if (!build.equals("{}")) {
                            stringBuilder.append(",\"additionalInfo\":$build")
                        }
                    }
                }
                stringBuilder.append("}")
            }
            // The trailing comma is needed because sdkInitLastUpdateMillis is always appended
            // after this block.
            stringBuilder.append("], ")
        }

        val logConfig = config.b0_3
        logConfig?.let {
            stringBuilder.append("\"logConfig\": {\"crashReportEnable\": ${logConfig.Z}}, ")
        }
        val error = config.c0
        error?.let {
            stringBuilder.append("\"error\": {\"code\": ${error.Z}, \"message\": \"${error.a0}\"},")
        }
        // These four fields are written on every call whatever the earlier sections held; only the
        // last one has no trailing comma before the closing brace.
        val str =
            stringBuilder.append("\"sdkInitLastUpdateMillis\":${config.d0},").append("\"invalidRenderTypes\":${JSONArray(config.e0)},").append(
                "\"nac\":\"${config.f0_3}\","
            ).append("\"lastLaunchedAppVersion\":\"${config.g0}\"").append(
                "}"
            ).toString()
        // A failed write is only logged, so callers see a normal return.
        if (!FileCache.writeCacheSupplier("gfp_init_response", str)) {
            com.naver.ads.NasLogger.a_3.f(
                com.naver.gfpsdk.internal.b_2.c,
                "Error while caching initialization response."
            )
        }
    }
}

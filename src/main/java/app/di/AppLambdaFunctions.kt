/*
 * Function1 whose variant picks one of five unrelated actions, each casting the argument to the
 * type it needs: registering AppService in a Koin module, rewriting a regex match as a won amount,
 * iterating a Sequence, forwarding a deep-link Uri to the event bus, or viewing a Context as an
 * Activity.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.search2.DeepLinkData
import app.search2.EventBus
import app.service.AppService
import app.util.Logger2
import java.text.NumberFormat
import java.util.Locale

class ToHexDigit(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val module = arg as r60.ModuleAdapter
                val definition = AppServiceDefinition()
                val qualifier = u60.RootScope.c
                val kClass = AppService::class
                // AppService is registered as a singleton under qualifier u60.RootScope.c.
                val beanDefinition = n60.BeanDefinitionAdapter(qualifier, kClass, definition, org.koin.core.definition.Kind.Singleton, emptyList())
                // The lookup key is built from the same class and qualifier that the bean
                // definition carries.
                val key = n60.IndexKeys.a(kClass, qualifier)
                module.a(key, p60.d_2(beanDefinition), false)
                Unit
            }
            1 -> {
                val result = arg as MatchResult
                try {
                    // Group 1 is the integer part, group 3 the optional fraction; the amount is scaled by 10,000
                    val amount = (result.groupValues[1].replace(",", "") + (result.groupValues[3] ?: "")).toDoubleOrNull()
                    // Example: group 1 "1,234" with an empty group 3 parses to 1234.0 and gives
                    // "12,340,000 KRW". Unparsable text becomes 0 KRW, and toLong drops any
                    // fraction left after scaling.
                    val won = ((amount ?: 0.0) * 10000).toLong()
                    NumberFormat.getNumberInstance(Locale.US).format(won) + " KRW"
                } catch (e: Exception) {
                    // This branch is reached if indexing the groups throws, for example when the
                    // pattern has fewer than three capture groups; the matched text is then
                    // returned unchanged.
                    result.value
                }
            }
            2 -> {
                val sequence = arg as Sequence<*>
                sequence.iterator()
            }
            3 -> {
                val link = arg as Uri
                Logger2.log("appsflyerDeferredDeepLink :: $link")
                EventBus.post(DeepLinkData(link))
                Unit
            }
            else -> {
                val context = arg as Context
                // Every variant other than 0 to 3 lands here, and the result is null when the
                // Context is not an Activity.
                context as? Activity
            }
        }
    }
}

/*
 * Returns one of five static SDK values chosen by `selector`. Any other selector, negative ones
 * included, instead builds a view-model factory whose single initializer serves
 * `NavStore.StoreViewModel`.
 */
package app.analytics

import app.lifecycle.ViewModelFactoryBuilder
import app.navigation.runtime.NavStore
import app.navigation.runtime.StoreInitializer
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.braze.push.BrazeNotificationUtils
import com.braze.support.ValidationUtils

class SdkValueSupplier(val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> BrazeProperties.b()
            1 -> BrazeNotificationUtils.F()
            2 -> BrazeUser.Z()
            3 -> ValidationUtils.f()
            4 -> com.braze.triggers.managers.TriggerManager.h()
            else -> {
                // View-model factory with a single initializer for the store view model
                val factoryBuilder = ViewModelFactoryBuilder()
                val initializer = StoreInitializer(0)
                factoryBuilder.addInitializer(NavStore.StoreViewModel::class, initializer)
                // The built factory itself is the result, so callers receive it as `Any?`.
                factoryBuilder.build()
            }
        }
    }
}

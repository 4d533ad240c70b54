/*
 * Each invocation picks one of six results by `selector` and casts `target` to the type that
 * branch needs, so a mismatched pair fails with a ClassCastException. Selectors 0, 2 and any value
 * outside 0–4 forward `target` to a static SDK call. Selector 1 checks reflectively that the
 * window layout extension method matches the expected component class. Selector 3 returns the main
 * activity's content view. Selector 4 builds a navigation controller for a NavHostFragment: it
 * attaches lifecycle and view-model store, registers navigators, restores and keeps saving
 * controller state and graph id, then sets a graph.
 */
package app.analytics

import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.a_2
import app.navigation.HostController
import app.navigation.host.ControllerStateProvider
import app.navigation.host.DialogNavigator
import app.navigation.host.GraphIdProvider
import app.ui.binding.MainBaseBinding
import app.windowlayout.CorpFragment
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.braze.Braze
import com.braze.enums.DeviceKey
import com.braze.models.outgoing.g_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class LazyResultSupplier(
    val target: Any,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> g_2.a(target as DeviceKey)
        1 -> {
            val corpFragment = target as CorpFragment
            // `WindowExtensions` is loaded through the component holder's class loader; if the
            // class or `getWindowLayoutComponent` is absent, `loadClass`/`getMethod` throw to the
            // caller instead of this branch yielding false.
            val actualWindowExtensionsClass: Class<*> = corpFragment.componentHolder.classLoader.loadClass(
                "androidx.window.extensions.WindowExtensions"
            )

            val windowExtensionsMethod: Method = actualWindowExtensionsClass.getMethod("getWindowLayoutComponent")
            val componentClass = corpFragment.extensionClass()

            // An extension API is valid if it is public and returns the expected component class.
            val windowExtensionsIsValid: Boolean = Modifier.isPublic(windowExtensionsMethod.modifiers) &&
                    windowExtensionsMethod.returnType == componentClass

            windowExtensionsIsValid
        }

        2 -> Braze.p0(target as String)
        3 -> {
            val actMain = target as ActMain
            val mainBaseBinding = actMain.binding as MainBaseBinding
            // The safe cast makes this branch return null whenever the bound content view is not a
            // ViewGroup.
            mainBaseBinding.contentView as? ViewGroup
        }

        4 -> {
            val fragment = target as NavHostFragment
            // Before the fragment is attached its context is null, so the controller cannot be
            // built at that point.
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = HostController(context)
            navController.attachLifecycleOwner(fragment)
            navController.attachViewModelStore(fragment.viewModelStore)
            val core = navController.core
            // Two navigators are registered in turn, a DialogNavigator first and then one bound to
            // a container id.
            core.navigators.addNavigator(DialogNavigator(fragment.requireContext(), fragment.childFragmentManager))
            val id = fragment.id
            // Fall back to the default container when the fragment has no usable id
            val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
            core.navigators.addNavigator(a_2(fragment.requireContext(), fragment.childFragmentManager, containerId))

            // Restore saved controller state and graph id, and keep saving them
            val savedController = fragment.savedStateRegistry
                .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            // A SavedStateRegistry hands a restored bundle out only once per key, and the
            // controller state is restored here before any graph is set further down.
            if (savedController != null) {
                navController.restoreState(savedController)
            }
            // Registering under the same key that was just consumed lets the next recreation read
            // this state back.
            fragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:navControllerState",
                ControllerStateProvider(navController)
            )
            val savedGraph = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (savedGraph != null) {
                // The restored graph id is written into `b0`, which the graph selection below
                // reads.
                fragment.b0 = savedGraph.getInt("android-support-nav:fragment:graphId")
            }
            fragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:graphId",
                GraphIdProvider(fragment)
            )

            val graphId = fragment.b0
            val inflater = navController.inflater
            // A nonzero id in `b0` wins and is set without start arguments. Otherwise the id in
            // the fragment arguments is used with its start-destination bundle. If both are 0, the
            // controller is returned with no graph set.
            if (graphId != 0) {
                core.setGraph(inflater.value.inflate(graphId), null)
            } else {
                val arguments = fragment.arguments
                val argsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argsGraphId != 0) {
                    core.setGraph(inflater.value.inflate(argsGraphId), startArgs)
                }
            }
            navController
        }

        else -> com.braze.managers.BannerManager.a(target as com.braze.managers.BannerManager)
    }
}

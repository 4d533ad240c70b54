/*
 * Finds report SDK modules from a metadata Bundle and creates them in two steps: loadModuleClasses
 * collects the classes, then initializeModules builds each one and passes it the shared context,
 * tag and listener. Classes and instances sit in sets on one process-wide object, so repeated
 * loads add no duplicate class, but each call to initializeModules creates fresh instances.
 * getReportOptions then gathers the non-null options of created modules.
 */
package app.cyvevik

import android.content.Context
import android.os.Bundle
import app.analytics3.Listener
import app.report.NeloReportOptions
import app.report.ReportSdk
import app.toolkit.DefaultReportLogger
import app.toolkit.ReportLogger
import java.util.concurrent.atomic.AtomicBoolean

internal object ReportModuleLoader {
    val initialized = AtomicBoolean(false)
    var moduleTag: String? = null

    val moduleClasses = mutableSetOf<Class<out ReportSdk>>()
    val modules = mutableSetOf<ReportSdk>()

    var logger: ReportLogger = DefaultReportLogger()

    fun getReportOptions(): List<NeloReportOptions> {
        return buildList {
            for (module in modules) {
                module.getNeloReportOptions()?.let(::add)
            }
        }
    }

    fun loadModuleClasses(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        try {
            // Meta-data entries whose value is the marker name the class to load
            val classes = bundle.keySet()
                .filter { REPORT_MODULE_CLASS_NAME.equals(bundle.getString(it, null), true) }
                .mapNotNull { Class.forName(it).asSubclass(ReportSdk::class.java) }

            moduleClasses.addAll(classes)
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException(e)
        }
    }

    fun initializeModules(context: Context, tag: String, listener: Listener) {
        for (moduleClass in moduleClasses) {
            try {
                // Needs a no-arg constructor; any failure here or in create is rethrown as
                // IllegalStateException, which stops the modules still left in the loop.
                val module = moduleClass.getDeclaredConstructor().newInstance()
                module.create(
                    context = context,
                    tag = tag,
                    listener = listener,
                    initCallback = object : ReportSdk.InitCallback {}
                )
                modules.add(module)
            } catch (throwable: Throwable) {
                throw IllegalStateException(throwable)
            }
        }
    }

    private const val REPORT_MODULE_CLASS_NAME = "com.naver.ads.nasinitializer"
}

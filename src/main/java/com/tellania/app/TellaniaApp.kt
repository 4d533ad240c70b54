/*
 * Sets up app-wide state on start: it records the instance that every static accessor reads, fills
 * the shared preferences handle, starts Koin, registers the lifecycle observers and starts the
 * code-list fetch. The accessors read a lateinit field, so any call before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.tellania.app

import analytics.BrazeHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import app.garvito.GarviToRepository
import app.lifecycle.AppLifecycleTracker
import app.startup.ContextFunction
import java.lang.ref.WeakReference
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: keeps the one instance that the rest of the app reaches through the static
 * accessors below; when it is created it starts the app's dependency container, registers the
 * app's activity lifecycle callbacks and fetches the code lists.
 */
class TellaniaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Comes first so that everything started below can already use the static accessors.
        instance = this
        // Filled before any other code reads it; the push service writes the token through this
        // handle.
        app.util.PrefsUtil.mPreferences = styleables.PrefsHelper.getPreferences(this)
        // Inside the block, this is the KoinApplication; it is wrapped in the adapter and passed
        // to ContextFunction together with the application.
        startKoin { ContextFunction(this@TellaniaApp, 0).invoke(k60.KoinApplicationAdapter(this)) }
        // Foreground and background events (BaseWebActivity pauses and resumes its web view on
        // them) and Braze's flush on every activity pause.
        registerActivityLifecycleCallbacks(AppLifecycleTracker())
        registerActivityLifecycleCallbacks(BrazeHelper.ActivityLifecycleObserver())
        // The code lists (job categories and industries, cities and counties, job keywords).
        GarviToRepository().fetchVersionInfo()
    }

    override fun onTerminate() {
        // Tears down the container started in onCreate before the application's own teardown runs.
        stopKoin()
        super.onTerminate()
    }

    /** Static access to the application context, for code that holds no Context of its own. */
    object ContextHolder {
        @JvmStatic fun get(): Context = instance.applicationContext
        @JvmStatic fun getContext(): Context = instance.applicationContext
        @JvmStatic fun getAppContext(): Context = instance.applicationContext
        @JvmStatic fun getInstance(): TellaniaApp = instance
    }

    companion object {
        /**
         * Set only in onCreate and never cleared.
         */
        private lateinit var instance: TellaniaApp
        private var currentActivity: WeakReference<Activity>? = null

        /** True while the main screen is in the foreground; ActMain sets it. */
        @JvmStatic var isMainActive: Boolean = false

        @JvmStatic fun getInstance(): TellaniaApp = instance
        @JvmStatic fun get(): TellaniaApp = instance
        @JvmStatic fun appContext(): Context = instance.applicationContext
        @JvmStatic fun getContext(): Context = instance.applicationContext
        @JvmStatic fun getAppContext(): Context = instance.applicationContext

        /** The activity that last came to the front, kept weakly so that it can still be collected. */
        @JvmStatic fun setCurrentActivity(activity: Activity?) {
            // A null activity clears the reference instead of wrapping null.
            currentActivity = activity?.let { WeakReference(it) }
        }
    }
}

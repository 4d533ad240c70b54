package app.fenvovo.bridge

import android.content.Context
import android.util.Log

/**
 * Keeps one map engine, held both in cachedEngine and in EngineCache under "alba_map_engine".
 */
object FlutterEngineHolder {
   var cachedEngine: io.flutter.embedding.engine.FlutterEngine? = null
   
   // When set, a running engine is reused once as-is instead of being checked again
   var engineReuseFlag = false

   fun createEngine(context: Context): io.flutter.embedding.engine.FlutterEngine {
      val engine = io.flutter.embedding.engine.FlutterEngine(
         context.applicationContext,
         null,
         true,
         false
      )

      // The route is set on both create and reset, so the engine starts at /alba_map either way.
      // On create it is set before Dart starts, as the framework reads it only at start-up.
      engine.navigationChannel.setInitialRoute("/alba_map")
      val dartEntryPoint = io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint.createDefault()
      engine.dartExecutor.executeDartEntrypoint(dartEntryPoint, null)

      try {
         // A short pause after Dart starts and before the view factory is registered.
         // An interruption is logged and setup continues.
         Thread.sleep(100)
      } catch (e: InterruptedException) {
         Log.e("FlutterMap", "Engine initialization wait interrupted", e)
      }

      engine.platformViewsController.registry.registerViewFactory("fenvovo_platform_view", FenvoVoViewFactory(io.flutter.plugin.common.StandardMessageCodec.INSTANCE))

      // Cache the engine for later use
      Log.d("FlutterMap", "💾 Caching engine...")
      // Stored in both places with the reuse flag cleared, so the next lookup finds this engine
      // through the normal usability check.
      io.flutter.embedding.engine.FlutterEngineCache.getInstance().put("alba_map_engine", engine)
      cachedEngine = engine
      engineReuseFlag = false
      Log.d("FlutterMap", "✅ New Flutter engine created successfully!")
      return engine
   }

   fun isEngineUsable(e: io.flutter.embedding.engine.FlutterEngine): Boolean {
      return try {
         // Returns false only when a required part is null or access throws. A running engine is
         // reset as a side effect and still counts as usable.
         val dart = e.dartExecutor ?: return false
         e.platformViewsController ?: return false
         val entry = dart.isolateServiceId
         if (entry != null && entry.length != 0) {
            resetEngine(e)
         }
         true
      } catch (ex: Exception) {
         false
      }
   }

   fun resetEngine(engine: io.flutter.embedding.engine.FlutterEngine) {
      try {
         engine.restorationChannel.clearData()
         engine.navigationChannel.setInitialRoute("/alba_map")
         FlutterChannelManager.reset()
      } catch (e: Exception) {
         Log.e("FlutterMap", "Error resetting engine state", e)
      }
   }

   @Synchronized
   fun destroyEngine() {
      // Channel state is reset even when no engine is held.
      FlutterChannelManager.reset()
      cachedEngine?.let { engine ->
         try {
            engine.destroy()
            // If destroying throws, both references stay set to the failed engine.
            io.flutter.embedding.engine.FlutterEngineCache.getInstance().put("alba_map_engine", null)
            cachedEngine = null
         } catch (e: Exception) {
            Log.e("FlutterMap", "Error destroying Flutter engine", e)
         }
      }
   }

   @Synchronized
   fun getOrCreateEngine(context: Context): io.flutter.embedding.engine.FlutterEngine {
      // Check the current instance first
      val currentInstance = cachedEngine
      if (currentInstance != null) {
         val dartEntryPoint = currentInstance.dartExecutor?.isolateServiceId
         val isActive = dartEntryPoint != null && dartEntryPoint.isNotEmpty()
         
         // After an activity restart a running engine is reused as-is
         if (isActive && engineReuseFlag) {
            Log.d("FlutterMap", "🔄 Activity restart detected - Reusing existing engine instead of destroying")
            resetEngine(currentInstance)
            engineReuseFlag = false
            return currentInstance
         }
         
         if (isEngineUsable(currentInstance)) {
            return currentInstance
         }
         // An unusable engine is destroyed before the cache is consulted.
         destroyEngine()
      }

      // Check the cache
      val cached = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("alba_map_engine")
      // The cache can still hold an engine when cachedEngine is null. A usable one is adopted as
      // cachedEngine.
      if (cached != null) {
         val dartEntryPoint = cached.dartExecutor?.isolateServiceId
         val isActive = dartEntryPoint != null && dartEntryPoint.isNotEmpty()
         
         // After an activity restart a running cached engine is reused as-is
         if (isActive && engineReuseFlag) {
            Log.d("FlutterMap", "🔄 Activity restart detected in cache - Reusing cached engine")
            cachedEngine = cached
            resetEngine(cached)
            engineReuseFlag = false
            return cached
         }
         
         if (isEngineUsable(cached)) {
            cachedEngine = cached
            return cached
         }
         // The stale entry is removed so the new engine below takes its key.
         io.flutter.embedding.engine.FlutterEngineCache.getInstance().put("alba_map_engine", null)
      }

      // Create a new engine
      return createEngine(context)
   }
}

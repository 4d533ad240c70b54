/*
 * Builds FenvoVoPlatformView instances for Flutter and keeps weak references to the current view
 * and to an activity used as the view's context. Before each create, it releases the shared ad
 * binder and loader if an earlier view is still reachable. It then records the new view as
 * current, and the view's dispose later checks that record.
 */
package app.fenvovo.bridge

import android.app.Activity
import android.content.Context
import android.util.Log
import app.codeselect.AdLoaderHolder
import java.lang.ref.WeakReference

class FenvoVoViewFactory(
   codec: io.flutter.plugin.common.MessageCodec<Any?>
) : io.flutter.plugin.platform.PlatformViewFactory(codec) {
   override fun create(context: Context, viewId: Int, args: Any?): io.flutter.plugin.platform.PlatformView {
      Log.d("FenvoVoFactory", "create() 호출: viewId=$viewId")

      val existing = getCurrentFenvoVoView()
      Log.d("FenvoVoFactory", "getCurrentFenvoVoView() 호출: ${if (existing != null) "존재함" else "null"}")

      if (existing != null) {
         Log.d("FenvoVoFactory", "이전 인스턴스 발견, 정리 시작")
         AdLoaderHolder.boardBinder?.unbind()
         AdLoaderHolder.boardBinder = null
         AdLoaderHolder.boardLoader = null
      }

      val activity = activityRef?.get()
      val newView = FenvoVoPlatformView(context, args, activity)

      Log.d("FenvoVoFactory", "setCurrentFenvoVoView() 호출: ${"설정됨"}")
      setCurrentFenvoVoView(newView)

      Log.d("FenvoVoFactory", "새로운 PlatformView 인스턴스 생성 완료")
      return newView
   }

   companion object {
      /**
       * Held weakly, so a view that has been garbage-collected reads as absent in
       * getCurrentFenvoVoView.
       */
      var currentViewRef: WeakReference<FenvoVoPlatformView>? = null

      /**
       * If this is null or cleared, the new view is built with the context passed to create.
       */
      var activityRef: WeakReference<Activity>? = null

      fun getCurrentFenvoVoView(): FenvoVoPlatformView? {
         return currentViewRef?.get()
      }

      /**
       * Wraps even null, so currentViewRef is non-null after any call; getCurrentFenvoVoView then
       * returns null.
       */
      fun setCurrentFenvoVoView(v: FenvoVoPlatformView?) {
         currentViewRef = WeakReference(v)
      }
   }
}

/*
 * Hosts an AdFit biz-board ad layout as a Flutter platform view. On dispose it clears the
 * factory's current-view reference only if that reference still points to this instance. It then
 * releases the shared ad loader and binder when appropriate.
 */
package app.fenvovo.bridge

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.codeselect.AdLoaderHolder
import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout

class FenvoVoPlatformView(
   val context: Context,
   val creationParams: Any?,
   val activity: Activity?
) : io.flutter.plugin.platform.PlatformView {

   /**
    * When an activity is supplied, the layout is built with it in preference to the plain context.
    */
   val adView: AdFitBizBoardAdTemplateLayout = if (activity != null) {
      AdFitBizBoardAdTemplateLayout(activity)
   } else {
      AdFitBizBoardAdTemplateLayout(context)
   }
   /**
    * The creation time in milliseconds serves as this view's id in log lines.
    */
   val createdAt = System.currentTimeMillis()

   init {
      Log.d("FenvoVoPlatformView", "FenvoVoPlatformView 생성됨 - ID: $createdAt")
   }

   override fun getView(): android.view.View {
      return adView
   }

   override fun dispose() {
      val id = createdAt
      Log.d("FenvoVoPlatformView", "dispose() 호출 - ID: $id")

      val current = FenvoVoViewFactory.getCurrentFenvoVoView()
      Log.d("FenvoVoFactory", "getCurrentFenvoVoView() 호출: ${if (current != null) "존재함" else "null"}")

      if (current == this) {
         Log.d("FenvoVoPlatformView", "현재 인스턴스와 일치 - Factory에서 해제")
         Log.d("FenvoVoFactory", "setCurrentFenvoVoView() 호출: ${"해제됨"}")
         FenvoVoViewFactory.currentViewRef = null
      } else {
         Log.d("FenvoVoPlatformView", "현재 인스턴스와 불일치 - Factory 건드리지 않음")
      }

      // A newer current view keeps its loader and binder. They are released only when no view is
      // current or this one is.
      if (current == null || current == this) {
         AdLoaderHolder.boardBinder?.unbind()
         AdLoaderHolder.boardBinder = null
         AdLoaderHolder.boardLoader = null
      }
      Log.d("FenvoVoPlatformView", "dispose() 완료 - ID: $id")
   }
}

/*
 * Runs one of four UI reactions chosen by kind and always returns Unit. Kind 0 refreshes the login
 * id field background, and kind 1 shows a message dialog. Kind 2 applies an AudienceTarget to the
 * detail search screen. Any other kind feeds a Retrofit response of advanced keywords into
 * SearchHomeViewModel.
 */
package app.ui.callbacks2

import app.audience.AudienceTarget
import app.code.viewmodel.SearchHomeViewModel
import search.keyword.ResponseAdvancedKeyword
import app.search2.AlertDialogFactory
import app.util.Logger2
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActDetailSearch
import retrofit2.Response

class AdRenderer(private val target:Any?, private val kind:Int):(Any?) -> Any?{

    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                target as ActLogin
                val aBoolean = p1 as Boolean?
                target.updateIdFieldBackground()
            }
            1->{
                target as ActMain
                val message = p1 as String
                // An empty message gets no dialog, and neither does a finishing activity, since a
                // dialog shown on an activity being torn down can fail to attach.
                if(!target.isFinishing && message.isNotEmpty()) {
                    val dlg = AlertDialogFactory(target)
                    dlg.createMessage(message)
                        .show()
                }
            }

            2->{
                target as ActDetailSearch
                // A null search data value falls back to a default AudienceTarget.
                val suitCopy = p1 as AudienceTarget? ?: AudienceTarget()

                target.applySearchData( suitCopy,false)
            }
            else->{
                target as SearchHomeViewModel

                val res = p1 as Response<*>
                Logger2.printDebug("isSuccessful" + res.isSuccessful)
                Logger2.printDebug("body" + res.body())
                Logger2.printDebug("code" + res.code())
                if (res.isSuccessful) {
                    (res.body() as ResponseAdvancedKeyword?)?.let { part ->
                        part.items?.let { ite ->
                            target.autoCompleteKeywords.set(ite)
                            // The flag is true only for an empty item list. A null body or null
                            // items leaves both fields unchanged.
                            val visible = ite.isEmpty()
                            target.sectionTwoVisible.set(visible)
                        }
                    }
                }
                // Loaded is set after every response, whether successful or not.
                target.setLoaded(true)

            }
        }
        return Unit
    }
}

/*
 * A one-argument callback whose behavior depends on kind. Kind 0 reports a service-terms agreement
 * toggle. Kind 1 starts a translation that carries the translated title. Kind 2 records padding
 * values for layout inspection. Any other kind applies a nearby-hotspot response to a map
 * fragment. The first constructor value is the context for the chosen kind and is cast on every
 * call, so it must match kind. In the hotspot case, the view model's flag and selection, the map
 * view's tag and the blink animation always change together.
 */
package app.ui.screen

import quaremex.ResponseNearByHotSpot
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.InspectorInfo
import app.callback2.AgreementType
import app.callback2.LoginResponseLambda
import app.interest.QuareMexFragment
import app.translate.WebViewTranslator
import app.ui.binding.AbstractMapBinding
import com.tellania.app.ui.login.ActLoginExecution
import retrofit2.Response

class ResultCallback(
    val actLoginExecution: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Same two-argument agreement callback shape as in EditCommandHandler, fixed here
                // to SERVICE_TERMS.
                val function = actLoginExecution as Function2<AgreementType?, Boolean?, Unit>
                val isChecked = p1 as Boolean
                function(AgreementType.SERVICE_TERMS, isChecked)
                return Unit
            }

            1 -> {
                val actLoginExecution1 = actLoginExecution as ActLoginExecution
                val translatedTitle = p1 as String
                // Hands a fixed Korean notice to the translator, together with a
                // LoginResponseLambda built from kind 1, the login screen and the translated
                // title. What is done with the result is left to that lambda.
                WebViewTranslator.translateOrCallback(
                    "자세한 내용은 고객센터(1500-0000, helpdesk@support.example)로 문의해 주세요.",
                    LoginResponseLambda(1, actLoginExecution1, translatedTitle)
                )
                return Unit
            }

            2 -> {
                val paddingValues = actLoginExecution as PaddingValues
                val inspectorInfo = p1 as InspectorInfo
                // Stores the padding under the "paddingValues" key, so layout inspection shows it
                // for this modifier.
                inspectorInfo.properties["paddingValues"] = paddingValues
                return Unit
            }

            else -> {
                val fragment = actLoginExecution as QuareMexFragment
                val response = p1 as Response<*>

                // There are three outcomes. A non-2xx response clears the hotspot. A successful
                // response whose nearby hotspot has a null or empty hName also clears it. A named
                // hotspot selects it. A successful response with no body or no nearbyHotSpot
                // changes nothing, so the previous selection stays in place.
                if (response.isSuccessful) {
                    // The cast is to a nullable type, so an empty body is skipped below instead of
                    // failing the cast.
                    val body = response.body() as ResponseNearByHotSpot?
                    if (body != null) {
                        val nearby = body.nearbyHotSpot
                        if (nearby != null) {
                            // A hotspot without a name is handled exactly like no hotspot at all.
                            if (nearby.hName.isNullOrEmpty()) {

                                fragment.viewModel.hasNearbyHotSpot.value = false
                                fragment.viewModel.selectedLocation.set(null)

                                val binding = fragment.binding as AbstractMapBinding
                                // The map view's tag is cleared together with the selection, so
                                // the tag is set only while a hotspot is selected.
                                binding.mapView.setTag(null)

                                fragment.stopHotspotBlink()

                            } else {

                                fragment.viewModel.hasNearbyHotSpot.value = true
                                fragment.viewModel.selectedLocation.set(nearby)

                                val binding = fragment.binding as AbstractMapBinding
                                // While a hotspot is selected, the fragment itself is the map
                                // view's tag. Both clear paths set the tag back to null.
                                binding.mapView.setTag(fragment)

                                // Blinking starts only for a named hotspot, and both clear paths
                                // stop it.
                                fragment.startHotspotBlink()
                            }
                        }
                    }
                } else {

                    // A failed response resets to the no-hotspot state instead of keeping an
                    // earlier selection.
                    fragment.viewModel.hasNearbyHotSpot.value = false
                    fragment.viewModel.selectedLocation.set(null)

                    val binding = fragment.binding as AbstractMapBinding
                    binding.mapView.setTag(null)

                    fragment.stopHotspotBlink()
                }

                return Unit
            }
        }
    }
}

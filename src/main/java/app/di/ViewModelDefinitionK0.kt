/*
 * Builds a GigAgreementViewModel from the scope's Application and ApiManager, then gives each of
 * its agreement fields a new LiveData holding its starting value.
 */
package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.calvabex.chat.CalvabexAgreementViewModel as GigAgreementViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope
import com.tellania.app.R

class ViewModelDefinitionK0 : Function2<Scope, ParametersHolder, GigAgreementViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GigAgreementViewModel {
        return GigAgreementViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        ).apply {
            // The title string is resolved through appContext once, at construction, rather than
            // on each read.
            titleLiveData = MutableLiveData(appContext.getString(R.string.gig_reg_title))
            // Both checkboxes and the all-agreed flag start false, the scale starts at 0.0f and
            // the step starts at 4.
            isAllAgreed = MutableLiveData(false)
            isAgree1Checked = MutableLiveData(false)
            isAgree2Checked = MutableLiveData(false)
            agreementScale = MutableLiveData(0.0f)
            agreementStep = MutableLiveData(4)
        }
    }
}

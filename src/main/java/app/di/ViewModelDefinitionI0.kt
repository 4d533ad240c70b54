/*
 * Creates a new GigChatRoomViewModel (imported under that alias) on every invoke from the scope's
 * Application and ApiManager, without reading the parameters.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.CalvabexChatRoomViewModel as GigChatRoomViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope

class ViewModelDefinitionI0 : Function2<Scope, ParametersHolder, GigChatRoomViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GigChatRoomViewModel {
        return GigChatRoomViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}

/*
 * Builds a new ChatRoomStateViewModel per invoke from the Application and ApiManager resolved from
 * the scope, leaving the parameters holder unused.
 */
package app.di

import android.app.Application
import app.api2.ApiManager
import app.calvabex.chat.ChatRoomStateViewModel
import app.injection.ParametersHolder
import app.koin.scope.Scope

class ViewModelDefinitionJ0 : Function2<Scope, ParametersHolder, ChatRoomStateViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatRoomStateViewModel {
        return ChatRoomStateViewModel(
                p1.get<Application>(),
                p1.get<ApiManager>()
        )
    }
}

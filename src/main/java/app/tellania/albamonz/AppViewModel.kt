/*
 * Subclasses SubMainViewModel without additions, passing both constructor arguments straight
 * through.
 */
package app.tellania.albamonz

import android.app.Application
import app.api2.ApiManager
import app.main.viewmodel.SubMainViewModel

class AppViewModel(application: Application, apiManager: ApiManager) :
    SubMainViewModel(application, apiManager)

// Short name for androidx.lifecycle's CreationExtras (the extras a ViewModel factory is given).
package viewmodel

typealias Source = androidx.lifecycle.viewmodel.CreationExtras

/*
 * Registers a set of view-model factory definitions into a module or, for any other selector
 * value, rebuilds a nine-field i3.s_2 from a saved list. One Function1 class serves both
 * callbacks, and its Int field chooses the branch each time invoke runs. Registration builds one
 * n60.BeanDefinitionAdapter per class, derives an index key from that class and a qualifier, and
 * hands both to the module; every entry uses the Factory kind. Restoration reads list positions 0
 * through 8 in order, runs each present entry through a restore function, and passes the results,
 * some unwrapped, to the i3.s_2 constructor.
 */
package app.di

import app.ui.viewmodel.AdvertisingDetailViewModel
import app.ui.viewmodel.AdvertisingViewModel
import app.ui.viewmodel.AppVersionViewModel
import app.calvabex.chat.CalvabexChatViewModel as ChatListViewModel
import app.ui.viewmodel.CodeViewModel
import app.calvabex.chat.CalvabexChatRoomViewModel as GigChatRoomViewModel
import app.calvabex.chat.CalvabexChatViewModel as GigChatViewModel
import app.calvabex.chat.CalvabexPlaceholderViewModel as GigPlaceholderViewModel
import app.calvabex.chat.ChatRoomStateViewModel
import com.tellania.app.ui.laboratory.LaboratoryViewModel
import com.tellania.app.ui.onboarding.OnboardingViewModel
import app.login2.LoginViewModel as LoginViewModel2
import app.web.viewmodel.EventViewModel
import app.tellania.albamonz.AlarmSettingViewModel
import app.ui.viewmodel.AlarmSettingsViewModel
import app.tellania.albamonz.AppViewModel
import app.tellania.albamonz.CodeSelectViewModel as CodePickerViewModel
import app.tellania.albamonz.FindMoniViewModel
import app.main.viewmodel.MainSectionViewModel
import app.tellania.albamonz.MapViewModel
import app.tellania.albamonz.MySpotViewModel
import app.tellania.albamonz.PagedListViewModel2
import app.tellania.albamonz.PayTypeViewModel
import app.code.viewmodel.UserRecommendViewModel as SpotListViewModel
import app.tellania.albamonz.TermsViewModel
import app.tellania.albamonz.WorkplaceMapViewModel
import app.tellania.albamonz.TellaniaZMyPartViewModel as ZoneMyPartViewModel
import jobmap.JobMapViewModel as ZoneViewModel
import app.tellania.albamonz.TellaniaZViewModel2 as ZoneViewModel2
import quavoro.QuavoRoViewModel as SearchViewModel2
import app.ui.camera.CaptureViewModel
import app.calvabex.chat.ChatRoomFlagViewModel
import app.tellania.albamonz.GnoListViewModel2 as GigDetailViewModel
import app.tellania.albamonz.GnoListViewModel as GigListViewModel
import app.calvabex.chat.CalvabexSearchViewModel as GigSearchViewModel
import app.tellania.albamonz.PagedListViewModel
import app.web.viewmodel.ScrollViewModel
import app.web.viewmodel.UrlViewModel
import home.HomeViewModel
import home.AlbaToolsViewModel as JobToolsViewModel
import app.callback2.JoinViewModel
import kotlin.Unit
import kotlin.reflect.KClass
import viewmodel.AreaCodeViewModel
import viewmodel.LoginViewModel
import viewmodel.NewUserViewModel
import viewmodel.SearchViewModel
import viewmodel.SignUpViewModel
import app.main.viewmodel.CategoryMenuViewModel
import app.calvabex.chat.CalvabexMainViewModel as GigMainViewModel
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.MainViewModel2
import app.main.viewmodel.PassthroughViewModel
import app.main.viewmodel.SubMainViewModel
import app.main.viewmodel.TextViewModel
import app.belrinex.OnboardingViewModel as OnboardingViewModel2
import app.belrinex.WorkPreferenceViewModel
import app.code.viewmodel.CategoryViewModel
import app.code.viewmodel.CodeSelectViewModel
import app.calvabex.chat.CalvabexAgreementViewModel as GigAgreementViewModel
import app.code.viewmodel.KeywordViewModel
import app.code.viewmodel.SearchConditionViewModel
import app.code.viewmodel.SearchHomeViewModel
import app.code.viewmodel.SearchHomeViewModel2
import app.callback3.SplashViewModel
import app.ui.callback.WebViewToolbarViewModel
import app.ui.viewmodel.MainViewModel as WebContentViewModel
import app.web.viewmodel.WebNavViewModel
import app.ui.viewmodel.HomeViewModel as WebPopupViewModel
import app.ui.viewmodel.AlarmToggleViewModel as WebShareViewModel
import app.web.viewmodel.WebViewModel

class AppModuleFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The expected type of p1 depends on kind: an r60.ModuleAdapter for 0 and a List for anything
     * else. Passing the other type fails with ClassCastException at the first cast, before any
     * registration or list reading takes place. The result is Unit for registration and the newly
     * built i3.s_2 for restoration.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Registers every factory definition of the module.
                val module = p1 as r60.ModuleAdapter
                // This is read once, so every first-group entry, from WebViewToolbarViewModel
                // through PagedListViewModel2, uses the same qualifier object in both its
                // definition and its index key. A key built with a different qualifier would not
                // match its definition.
                val rootQualifier = u60.RootScope.c
                // Kotlin's emptyList() returns a shared read-only list. Reusing one instance
                // across all first-group definitions works only because none of them receives
                // secondary types, so a definition that needs extra types must be given its own
                // list.
                val noSecondaryTypes: List<KClass<*>> = emptyList()
                // In Koin, the Factory kind means each lookup of a registered type builds a new
                // instance through its factory object instead of reusing an earlier one. Every
                // definition in this block uses this kind, so no view model here is shared between
                // lookups.
                val factoryKind = org.koin.core.definition.Kind.Factory

                // The class literal is kept in a local and used twice, once in the definition and
                // once in the key, so both refer to the same class.
                val webViewToolbarClass = WebViewToolbarViewModel::class
                // The arguments are qualifier, target class, factory object, kind and secondary
                // types, in that order. The factory object builds the instance when the module
                // resolves the class, so moving a factory object to another entry changes what a
                // lookup of that class builds.
                val webViewToolbarDefinition = n60.BeanDefinitionAdapter(rootQualifier, webViewToolbarClass, PaymentViewModelFactory(), factoryKind, noSecondaryTypes)
                // The first group registers through module.a with false as the last argument and
                // wraps the definition with the two-argument p60.a_2 and 0. The later group uses
                // r60.ModuleAdapter.b and the one-argument p60.a_2. Keep a new entry consistent with the
                // group it joins.
                module.a(n60.IndexKeys.a(webViewToolbarClass, rootQualifier), p60.a_2(webViewToolbarDefinition, 0), false)

                val splashClass = SplashViewModel::class
                val splashDefinition = n60.BeanDefinitionAdapter(rootQualifier, splashClass, ViewModelDefinitionJ(), factoryKind, noSecondaryTypes)
                // Each first-group entry repeats the same three steps: take the class literal,
                // build the definition, then register it under a key made from that class and
                // rootQualifier.
                module.a(n60.IndexKeys.a(splashClass, rootQualifier), p60.a_2(splashDefinition, 0), false)

                val loginClass = LoginViewModel::class
                // This is viewmodel.LoginViewModel. The LoginViewModel2 alias registered a few
                // entries later names app.login2.LoginViewModel, a different class, so each gets
                // its own key and factory object.
                val loginDefinition = n60.BeanDefinitionAdapter(rootQualifier, loginClass, LoginViewModelFactory(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(loginClass, rootQualifier), p60.a_2(loginDefinition, 0), false)

                val newUserClass = NewUserViewModel::class
                val newUserDefinition = n60.BeanDefinitionAdapter(rootQualifier, newUserClass, ViewModelDefinitionH0(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(newUserClass, rootQualifier), p60.a_2(newUserDefinition, 0), false)

                val areaCodeClass = AreaCodeViewModel::class
                val areaCodeDefinition = n60.BeanDefinitionAdapter(rootQualifier, areaCodeClass, AreaCodeViewModelFactory(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(areaCodeClass, rootQualifier), p60.a_2(areaCodeDefinition, 0), false)

                val mainClass = MainViewModel::class
                val mainDefinition = n60.BeanDefinitionAdapter(rootQualifier, mainClass, ViewModelFactoryD(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(mainClass, rootQualifier), p60.a_2(mainDefinition, 0), false)

                val categoryMenuClass = CategoryMenuViewModel::class
                val categoryMenuDefinition = n60.BeanDefinitionAdapter(rootQualifier, categoryMenuClass, ViewModelDefinitionM1(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(categoryMenuClass, rootQualifier), p60.a_2(categoryMenuDefinition, 0), false)

                val searchClass = SearchViewModel::class
                // This is viewmodel.SearchViewModel. The SearchViewModel2 alias near the end names
                // quavoro.QuavoRoViewModel, which is unrelated apart from the alias.
                val searchDefinition = n60.BeanDefinitionAdapter(rootQualifier, searchClass, ViewModelDefinitionN1(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(searchClass, rootQualifier), p60.a_2(searchDefinition, 0), false)

                val signUpClass = SignUpViewModel::class
                val signUpDefinition = n60.BeanDefinitionAdapter(rootQualifier, signUpClass, ViewModelDefinitionO1(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(signUpClass, rootQualifier), p60.a_2(signUpDefinition, 0), false)

                val main2Class = MainViewModel2::class
                val main2Definition = n60.BeanDefinitionAdapter(rootQualifier, main2Class, ApiViewModelFactory(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(main2Class, rootQualifier), p60.a_2(main2Definition, 0), false)

                val subMainClass = SubMainViewModel::class
                val subMainDefinition = n60.BeanDefinitionAdapter(rootQualifier, subMainClass, SubMainViewModelDefinition(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(subMainClass, rootQualifier), p60.a_2(subMainDefinition, 0), false)

                val login2Class = LoginViewModel2::class
                val login2Definition = n60.BeanDefinitionAdapter(rootQualifier, login2Class, LoginViewModel2Definition(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(login2Class, rootQualifier), p60.a_2(login2Definition, 0), false)

                val joinClass = JoinViewModel::class
                // MultiFactoryB is constructed with the Int argument 0, as are several later
                // factory objects here such as JoinResult, PositionSaver and SwitchDefinitionI.
                // The remaining factory objects take no argument.
                val joinDefinition = n60.BeanDefinitionAdapter(rootQualifier, joinClass, MultiFactoryB(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(joinClass, rootQualifier), p60.a_2(joinDefinition, 0), false)

                val webClass = WebViewModel::class
                val webDefinition = n60.BeanDefinitionAdapter(rootQualifier, webClass, JoinResult(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(webClass, rootQualifier), p60.a_2(webDefinition, 0), false)

                val searchHome2Class = SearchHomeViewModel2::class
                val searchHome2Definition = n60.BeanDefinitionAdapter(rootQualifier, searchHome2Class, ViewModelFactoryH(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(searchHome2Class, rootQualifier), p60.a_2(searchHome2Definition, 0), false)

                val searchHomeClass = SearchHomeViewModel::class
                val searchHomeDefinition = n60.BeanDefinitionAdapter(rootQualifier, searchHomeClass, PositionSaver(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(searchHomeClass, rootQualifier), p60.a_2(searchHomeDefinition, 0), false)

                // This is home.HomeViewModel. The WebPopupViewModel alias in the second group
                // names app.ui.viewmodel.HomeViewModel, a separate class with its own entry.
                val homeClass = HomeViewModel::class
                val homeDefinition = n60.BeanDefinitionAdapter(rootQualifier, homeClass, ViewModelFactoryM(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(homeClass, rootQualifier), p60.a_2(homeDefinition, 0), false)

                val jobToolsClass = JobToolsViewModel::class
                val jobToolsDefinition = n60.BeanDefinitionAdapter(rootQualifier, jobToolsClass, ValueAccessorFunction(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(jobToolsClass, rootQualifier), p60.a_2(jobToolsDefinition, 0), false)

                val workplaceMapClass = WorkplaceMapViewModel::class
                val workplaceMapDefinition = n60.BeanDefinitionAdapter(rootQualifier, workplaceMapClass, ViewModelDefinitionH(), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(workplaceMapClass, rootQualifier), p60.a_2(workplaceMapDefinition, 0), false)

                val termsClass = TermsViewModel::class
                val termsDefinition = n60.BeanDefinitionAdapter(rootQualifier, termsClass, SwitchDefinitionI(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(termsClass, rootQualifier), p60.a_2(termsDefinition, 0), false)

                val mapClass = MapViewModel::class
                val mapDefinition = n60.BeanDefinitionAdapter(rootQualifier, mapClass, SwitchDefinitionK(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(mapClass, rootQualifier), p60.a_2(mapDefinition, 0), false)

                val appClass = AppViewModel::class
                val appDefinition = n60.BeanDefinitionAdapter(rootQualifier, appClass, SwitchDefinitionL(0), factoryKind, noSecondaryTypes)
                module.a(n60.IndexKeys.a(appClass, rootQualifier), p60.a_2(appDefinition, 0), false)

                val pagedList2Class = PagedListViewModel2::class
                // The definition is built exactly as in the first group, with the shared
                // rootQualifier and shared empty list. Only the registration call below differs.
                val pagedList2Definition = n60.BeanDefinitionAdapter(rootQualifier, pagedList2Class, ViewModelDefinitionM(), factoryKind, noSecondaryTypes)
                // PagedListViewModel2 still uses the shared rootQualifier but already registers
                // through r60.ModuleAdapter.b, so it follows neither group fully.
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(pagedList2Class, rootQualifier), p60.a_2(pagedList2Definition, 0))

                // From here on, each definition gets a fresh qualifier from u60.RootScope.a_2.a() and
                // its own emptyList(). That same qualifier object must go into both the definition
                // and its key. The key takes its class from definition.a() rather than from a
                // class literal, so the two cannot drift apart.
                val searchConditionQualifier = u60.RootScope.a_2.a()
                val searchConditionDefinition = n60.BeanDefinitionAdapter(searchConditionQualifier, SearchConditionViewModel::class, ViewModelDefinitionN(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(searchConditionDefinition.a(), searchConditionQualifier), p60.a_2(searchConditionDefinition))

                // Each second-group entry stands alone. It reads its own qualifier, builds its
                // definition and registers it before the next entry starts, so an entry can be
                // added or removed without touching its neighbours.
                val codeSelectQualifier = u60.RootScope.a_2.a()
                // This is app.code.viewmodel.CodeSelectViewModel. The CodePickerViewModel alias
                // later names app.tellania.albamonz.CodeSelectViewModel, so the two same-named
                // classes are registered separately.
                val codeSelectDefinition = n60.BeanDefinitionAdapter(codeSelectQualifier, CodeSelectViewModel::class, ViewModelDefinitionO(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(codeSelectDefinition.a(), codeSelectQualifier), p60.a_2(codeSelectDefinition))

                val categoryQualifier = u60.RootScope.a_2.a()
                val categoryDefinition = n60.BeanDefinitionAdapter(categoryQualifier, CategoryViewModel::class, CategoryViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(categoryDefinition.a(), categoryQualifier), p60.a_2(categoryDefinition))

                val keywordQualifier = u60.RootScope.a_2.a()
                val keywordDefinition = n60.BeanDefinitionAdapter(keywordQualifier, KeywordViewModel::class, AlarmViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(keywordDefinition.a(), keywordQualifier), p60.a_2(keywordDefinition))

                val mySpotQualifier = u60.RootScope.a_2.a()
                val mySpotDefinition = n60.BeanDefinitionAdapter(mySpotQualifier, MySpotViewModel::class, MySpotViewModelDefinition(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(mySpotDefinition.a(), mySpotQualifier), p60.a_2(mySpotDefinition))

                val textQualifier = u60.RootScope.a_2.a()
                val textDefinition = n60.BeanDefinitionAdapter(textQualifier, TextViewModel::class, TextViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(textDefinition.a(), textQualifier), p60.a_2(textDefinition))

                val mainSectionQualifier = u60.RootScope.a_2.a()
                val mainSectionDefinition = n60.BeanDefinitionAdapter(mainSectionQualifier, MainSectionViewModel::class, AlertSettingsViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(mainSectionDefinition.a(), mainSectionQualifier), p60.a_2(mainSectionDefinition))

                val alarmSettingsQualifier = u60.RootScope.a_2.a()
                // AlarmSettingsViewModel from app.ui.viewmodel and AlarmSettingViewModel from
                // app.tellania.albamonz, registered further down, are two distinct classes whose
                // names differ by one letter. Each has its own factory object.
                val alarmSettingsDefinition = n60.BeanDefinitionAdapter(alarmSettingsQualifier, AlarmSettingsViewModel::class, ViewModelFactoryA(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(alarmSettingsDefinition.a(), alarmSettingsQualifier), p60.a_2(alarmSettingsDefinition))

                val gigMainQualifier = u60.RootScope.a_2.a()
                val gigMainDefinition = n60.BeanDefinitionAdapter(gigMainQualifier, GigMainViewModel::class, ViewModelFactoryG(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigMainDefinition.a(), gigMainQualifier), p60.a_2(gigMainDefinition))

                val gigPlaceholderQualifier = u60.RootScope.a_2.a()
                val gigPlaceholderDefinition = n60.BeanDefinitionAdapter(gigPlaceholderQualifier, GigPlaceholderViewModel::class, ViewModelFactoryI(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigPlaceholderDefinition.a(), gigPlaceholderQualifier), p60.a_2(gigPlaceholderDefinition))

                val gigChatQualifier = u60.RootScope.a_2.a()
                // The GigChatViewModel and ChatListViewModel aliases both name
                // app.calvabex.chat.CalvabexChatViewModel. This class is therefore registered
                // twice in this block, here and near the end, both times with ViewModelFactoryK,
                // and each time under the qualifier returned by its own a() call.
                val gigChatDefinition = n60.BeanDefinitionAdapter(gigChatQualifier, GigChatViewModel::class, ViewModelFactoryK(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigChatDefinition.a(), gigChatQualifier), p60.a_2(gigChatDefinition))

                val gigChatRoomQualifier = u60.RootScope.a_2.a()
                val gigChatRoomDefinition = n60.BeanDefinitionAdapter(gigChatRoomQualifier, GigChatRoomViewModel::class, ViewModelDefinitionI0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigChatRoomDefinition.a(), gigChatRoomQualifier), p60.a_2(gigChatRoomDefinition))

                val chatRoomStateQualifier = u60.RootScope.a_2.a()
                val chatRoomStateDefinition = n60.BeanDefinitionAdapter(chatRoomStateQualifier, ChatRoomStateViewModel::class, ViewModelDefinitionJ0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(chatRoomStateDefinition.a(), chatRoomStateQualifier), p60.a_2(chatRoomStateDefinition))

                val gigAgreementQualifier = u60.RootScope.a_2.a()
                val gigAgreementDefinition = n60.BeanDefinitionAdapter(gigAgreementQualifier, GigAgreementViewModel::class, ViewModelDefinitionK0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigAgreementDefinition.a(), gigAgreementQualifier), p60.a_2(gigAgreementDefinition))

                val gigSearchQualifier = u60.RootScope.a_2.a()
                val gigSearchDefinition = n60.BeanDefinitionAdapter(gigSearchQualifier, GigSearchViewModel::class, ViewModelDefinitionL0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigSearchDefinition.a(), gigSearchQualifier), p60.a_2(gigSearchDefinition))

                val scrollQualifier = u60.RootScope.a_2.a()
                val scrollDefinition = n60.BeanDefinitionAdapter(scrollQualifier, ScrollViewModel::class, ViewModelDefinitionM0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(scrollDefinition.a(), scrollQualifier), p60.a_2(scrollDefinition))

                val urlQualifier = u60.RootScope.a_2.a()
                val urlDefinition = n60.BeanDefinitionAdapter(urlQualifier, UrlViewModel::class, ViewModelDefinitionN0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(urlDefinition.a(), urlQualifier), p60.a_2(urlDefinition))

                val chatRoomFlagQualifier = u60.RootScope.a_2.a()
                val chatRoomFlagDefinition = n60.BeanDefinitionAdapter(chatRoomFlagQualifier, ChatRoomFlagViewModel::class, SwitchDefinitionO(0), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(chatRoomFlagDefinition.a(), chatRoomFlagQualifier), p60.a_2(chatRoomFlagDefinition))

                val captureQualifier = u60.RootScope.a_2.a()
                val captureDefinition = n60.BeanDefinitionAdapter(captureQualifier, CaptureViewModel::class, LiveDataViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(captureDefinition.a(), captureQualifier), p60.a_2(captureDefinition))

                val pagedListQualifier = u60.RootScope.a_2.a()
                // PagedListViewModel is a different class from PagedListViewModel2 in the first
                // group. The two also use different factory objects and different registration
                // patterns.
                val pagedListDefinition = n60.BeanDefinitionAdapter(pagedListQualifier, PagedListViewModel::class, PagedListViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(pagedListDefinition.a(), pagedListQualifier), p60.a_2(pagedListDefinition))

                val gigListQualifier = u60.RootScope.a_2.a()
                // GigListViewModel is an alias of GnoListViewModel and GigDetailViewModel, below,
                // is an alias of GnoListViewModel2. Their factories, GnoListViewModelFactory and
                // GnoListViewModel2Factory, must stay paired with the matching class.
                val gigListDefinition = n60.BeanDefinitionAdapter(gigListQualifier, GigListViewModel::class, GnoListViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigListDefinition.a(), gigListQualifier), p60.a_2(gigListDefinition))

                val webPopupQualifier = u60.RootScope.a_2.a()
                // WebPopupViewModel is an alias of app.ui.viewmodel.HomeViewModel. The key takes
                // this class from webPopupDefinition.a(), so the alias name itself plays no part
                // in the key.
                val webPopupDefinition = n60.BeanDefinitionAdapter(webPopupQualifier, WebPopupViewModel::class, ApiViewModelInitializer(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(webPopupDefinition.a(), webPopupQualifier), p60.a_2(webPopupDefinition))

                val webContentQualifier = u60.RootScope.a_2.a()
                // WebContentViewModel is an alias of app.ui.viewmodel.MainViewModel, which is
                // distinct from the app.main.viewmodel.MainViewModel registered in the first
                // group. The two entries are keyed on different classes.
                val webContentDefinition = n60.BeanDefinitionAdapter(webContentQualifier, WebContentViewModel::class, ViewModelDefinitionI1(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(webContentDefinition.a(), webContentQualifier), p60.a_2(webContentDefinition))

                val gigDetailQualifier = u60.RootScope.a_2.a()
                val gigDetailDefinition = n60.BeanDefinitionAdapter(gigDetailQualifier, GigDetailViewModel::class, GnoListViewModel2Factory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(gigDetailDefinition.a(), gigDetailQualifier), p60.a_2(gigDetailDefinition))

                val eventQualifier = u60.RootScope.a_2.a()
                val eventDefinition = n60.BeanDefinitionAdapter(eventQualifier, EventViewModel::class, ElementCounter(0), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(eventDefinition.a(), eventQualifier), p60.a_2(eventDefinition))

                val spotListQualifier = u60.RootScope.a_2.a()
                // SpotListViewModel is an alias of app.code.viewmodel.UserRecommendViewModel, so
                // this entry is keyed on that class.
                val spotListDefinition = n60.BeanDefinitionAdapter(spotListQualifier, SpotListViewModel::class, ViewModelFactoryE(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(spotListDefinition.a(), spotListQualifier), p60.a_2(spotListDefinition))

                val codePickerQualifier = u60.RootScope.a_2.a()
                val codePickerDefinition = n60.BeanDefinitionAdapter(codePickerQualifier, CodePickerViewModel::class, CodePickerViewModelDefinition(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(codePickerDefinition.a(), codePickerQualifier), p60.a_2(codePickerDefinition))

                val codeQualifier = u60.RootScope.a_2.a()
                val codeDefinition = n60.BeanDefinitionAdapter(codeQualifier, CodeViewModel::class, CodeViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(codeDefinition.a(), codeQualifier), p60.a_2(codeDefinition))

                val zoneQualifier = u60.RootScope.a_2.a()
                // ZoneViewModel is an alias of jobmap.JobMapViewModel and ZoneViewModel2 is an
                // alias of TellaniaZViewModel2. These are unrelated classes with separate factory
                // objects.
                val zoneDefinition = n60.BeanDefinitionAdapter(zoneQualifier, ZoneViewModel::class, ZoneViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(zoneDefinition.a(), zoneQualifier), p60.a_2(zoneDefinition))

                val alarmSettingQualifier = u60.RootScope.a_2.a()
                val alarmSettingDefinition = n60.BeanDefinitionAdapter(alarmSettingQualifier, AlarmSettingViewModel::class, AlarmSettingViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(alarmSettingDefinition.a(), alarmSettingQualifier), p60.a_2(alarmSettingDefinition))

                val zone2Qualifier = u60.RootScope.a_2.a()
                val zone2Definition = n60.BeanDefinitionAdapter(zone2Qualifier, ZoneViewModel2::class, ComposeStateDefinition(0), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(zone2Definition.a(), zone2Qualifier), p60.a_2(zone2Definition))

                val payTypeQualifier = u60.RootScope.a_2.a()
                val payTypeDefinition = n60.BeanDefinitionAdapter(payTypeQualifier, PayTypeViewModel::class, PayTypeViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(payTypeDefinition.a(), payTypeQualifier), p60.a_2(payTypeDefinition))

                val zoneMyPartQualifier = u60.RootScope.a_2.a()
                val zoneMyPartDefinition = n60.BeanDefinitionAdapter(zoneMyPartQualifier, ZoneMyPartViewModel::class, ZoneMyPartViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(zoneMyPartDefinition.a(), zoneMyPartQualifier), p60.a_2(zoneMyPartDefinition))

                val advertisingQualifier = u60.RootScope.a_2.a()
                val advertisingDefinition = n60.BeanDefinitionAdapter(advertisingQualifier, AdvertisingViewModel::class, AdvertisingViewModelFactory(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(advertisingDefinition.a(), advertisingQualifier), p60.a_2(advertisingDefinition))

                val advertisingDetailQualifier = u60.RootScope.a_2.a()
                val advertisingDetailDefinition = n60.BeanDefinitionAdapter(advertisingDetailQualifier, AdvertisingDetailViewModel::class, AdvertisingDetailViewModelDefinition(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(advertisingDetailDefinition.a(), advertisingDetailQualifier), p60.a_2(advertisingDetailDefinition))

                val webNavQualifier = u60.RootScope.a_2.a()
                val webNavDefinition = n60.BeanDefinitionAdapter(webNavQualifier, WebNavViewModel::class, SecondApiViewModelInitializer(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(webNavDefinition.a(), webNavQualifier), p60.a_2(webNavDefinition))

                val passthroughQualifier = u60.RootScope.a_2.a()
                val passthroughDefinition = n60.BeanDefinitionAdapter(passthroughQualifier, PassthroughViewModel::class, ViewModelFactoryB(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(passthroughDefinition.a(), passthroughQualifier), p60.a_2(passthroughDefinition))

                val webShareQualifier = u60.RootScope.a_2.a()
                // WebShareViewModel is an alias of app.ui.viewmodel.AlarmToggleViewModel, so this
                // entry is keyed on that class.
                val webShareDefinition = n60.BeanDefinitionAdapter(webShareQualifier, WebShareViewModel::class, ViewModelDefinitionL1(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(webShareDefinition.a(), webShareQualifier), p60.a_2(webShareDefinition))

                val onboardingQualifier = u60.RootScope.a_2.a()
                // This is com.tellania.app.ui.onboarding.OnboardingViewModel. The
                // OnboardingViewModel2 alias further down names app.belrinex.OnboardingViewModel,
                // a separate class with its own factory object.
                val onboardingDefinition = n60.BeanDefinitionAdapter(onboardingQualifier, OnboardingViewModel::class, OnboardingElementFinder(0), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(onboardingDefinition.a(), onboardingQualifier), p60.a_2(onboardingDefinition))

                val laboratoryQualifier = u60.RootScope.a_2.a()
                val laboratoryDefinition = n60.BeanDefinitionAdapter(laboratoryQualifier, LaboratoryViewModel::class, LaboratoryElementCollector(0), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(laboratoryDefinition.a(), laboratoryQualifier), p60.a_2(laboratoryDefinition))

                val findMoniQualifier = u60.RootScope.a_2.a()
                val findMoniDefinition = n60.BeanDefinitionAdapter(findMoniQualifier, FindMoniViewModel::class, ViewModelFactoryL(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(findMoniDefinition.a(), findMoniQualifier), p60.a_2(findMoniDefinition))

                val search2Qualifier = u60.RootScope.a_2.a()
                val search2Definition = n60.BeanDefinitionAdapter(search2Qualifier, SearchViewModel2::class, ViewModelFactoryC(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(search2Definition.a(), search2Qualifier), p60.a_2(search2Definition))

                val workPreferenceQualifier = u60.RootScope.a_2.a()
                val workPreferenceDefinition = n60.BeanDefinitionAdapter(workPreferenceQualifier, WorkPreferenceViewModel::class, ViewModelDefinitionH1(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(workPreferenceDefinition.a(), workPreferenceQualifier), p60.a_2(workPreferenceDefinition))

                val chatListQualifier = u60.RootScope.a_2.a()
                // This is the second registration of CalvabexChatViewModel, here under the
                // ChatListViewModel alias. Which of the two definitions a lookup resolves to
                // depends on how the module treats two entries for one class, and this function
                // does not control that.
                val chatListDefinition = n60.BeanDefinitionAdapter(chatListQualifier, ChatListViewModel::class, ViewModelFactoryK(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(chatListDefinition.a(), chatListQualifier), p60.a_2(chatListDefinition))

                val onboarding2Qualifier = u60.RootScope.a_2.a()
                val onboarding2Definition = n60.BeanDefinitionAdapter(onboarding2Qualifier, OnboardingViewModel2::class, ViewModelDefinitionK1(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(onboarding2Definition.a(), onboarding2Qualifier), p60.a_2(onboarding2Definition))

                val appVersionQualifier = u60.RootScope.a_2.a()
                val appVersionDefinition = n60.BeanDefinitionAdapter(appVersionQualifier, AppVersionViewModel::class, MainViewModelInitializer_0(), factoryKind, emptyList())
                r60.ModuleAdapter.b(module, n60.IndexKeys.a(appVersionDefinition.a(), appVersionQualifier), p60.a_2(appVersionDefinition))
                // Unit is the branch result so that invoke returns a value for kind 0. All effects
                // of this branch are on the module.
                Unit
            }
            else -> {
                // Rebuilds the style object from its saved list form, one entry per position.
                val savedList = p1 as List<*>
                // The list must hold at least nine entries, because positions 0 through 8 are each
                // read. With a standard list, a shorter one throws IndexOutOfBoundsException
                // partway through, after earlier restore functions have already run. Entries past
                // position 8 are ignored.
                val firstValue = savedList[0]
                // Positions 0, 1, 2 and 7 use a plain null check. A null entry leaves the result
                // null, and the !! that follows then throws NullPointerException, so these four
                // positions are required. A non-null entry goes through the named saver's restore
                // function b, and the result is cast to the expected type, so a value of the wrong
                // type fails with ClassCastException.
                val __root = if (firstValue != null) i3.TextSavers.q.b.invoke(firstValue) as t3.h_2 else null
                // Only field a of the restored t3.h_2 is kept. The wrapper object itself is not
                // passed on.
                val albumSettingGroup = __root!!.a
                val secondValue = savedList[1]
                // This follows the same required pattern as position 0, using the TextSavers.r
                // restore function and the type t3.j_2.
                val albumSetting = if (secondValue != null) i3.TextSavers.r.b.invoke(secondValue) as t3.j_2 else null
                val albumSetting2 = albumSetting!!.a
                val thirdValue = savedList[2]
                // Position 2 restores a u3.BoxedTextUnit and, like positions 0 and 1, keeps only
                // its a field.
                val job = if (thirdValue != null) i3.TextSavers.v.b.invoke(thirdValue) as u3.BoxedTextUnit else null
                val geoCodingResult = job!!.a
                val fourthValue = savedList[3]
                // Positions 3, 4, 5, 6 and 8 treat both false and null as absent. For example, a
                // saved list whose entry 3 is false yields null here, and that null reaches the
                // fourth argument of i3.s_2 unchanged. The restore function is cast to
                // Function1<Any, Any?> so it can be called with the entry, and because of generic
                // erasure this cast is not checked at runtime.
                val bookmarkMappingResult = if (fourthValue == false || fourthValue == null) null else (i3.TextSavers.l.b as Function1<Any, Any?>).invoke(fourthValue) as t3.n_2
                val fifthValue = savedList[4]
                // The restore function for this position comes from i3.v1_2.a rather than from
                // TextSavers. The restored i3.v_2 is passed on whole rather than unwrapped.
                val workplaceMapSetting = if (fifthValue == false || fifthValue == null) null else (i3.v1_2.a.b as Function1<Any, Any?>).invoke(fifthValue) as i3.v_2
                val sixthValue = savedList[5]
                // This position is optional like position 3, and when present it is also passed on
                // as the whole restored t3.f_2.
                val templateResumeSetting = if (sixthValue == false || sixthValue == null) null else (i3.TextSavers.A.b as Function1<Any, Any?>).invoke(sixthValue) as t3.f_2
                val seventhValue = savedList[6]
                // The false-or-null test lets this position be absent, but the next line
                // dereferences the result with !!. A false or null entry at position 6 therefore
                // ends the restore with NullPointerException.
                val pharmaSetting = if (seventhValue == false || seventhValue == null) null else (i3.v1_2.c.b as Function1<Any, Any?>).invoke(seventhValue) as t3.e_2
                val preSinglePageSetting = pharmaSetting!!.a
                val eighthValue = savedList[7]
                // Position 7 uses the plain null check again and is required, because its a field
                // is read on the next line.
                val insuranceSetting = if (eighthValue != null) i3.TextSavers.s.b.invoke(eighthValue) as t3.d_2 else null
                val insuranceSettingValue = insuranceSetting!!.a
                val ninthValue = savedList[8]
                // Position 8 is optional and, when present, is passed on whole as a t3.o_2.
                val preSinglePageSetting2 = if (ninthValue == false || ninthValue == null) null else (i3.v1_2.d.b as Function1<Any, Any?>).invoke(ninthValue) as t3.o_2
                // The arguments follow list order one to one, so position n feeds parameter n+1.
                // Positions 0, 1, 2, 6 and 7 supply their unwrapped a fields, while positions 3,
                // 4, 5 and 8 supply the restored objects or null. Any change to the saved layout
                // must therefore change the list indices and this argument order together.
                i3.s_2(
                    albumSettingGroup,
                    albumSetting2,
                    geoCodingResult,
                    bookmarkMappingResult,
                    workplaceMapSetting,
                    templateResumeSetting,
                    preSinglePageSetting,
                    insuranceSettingValue,
                    preSinglePageSetting2
                )
            }
        }
    }
}

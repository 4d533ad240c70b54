/*
 * Builds the sign-up bottom sheet. ModalBottomSheetContent shows a modal sheet that holds the
 * terms screen, and BottomSheetScreen hosts a navigation graph of five join steps: name, ID,
 * password, email and phone. Both read the join type from the shared JoinViewModel to choose
 * between the default and social variants of tracking and actions. Each step builds its back,
 * close and next callbacks as remembered action objects, so a callback is rebuilt only when one of
 * its keys changes. The JvmName annotation exposes these top-level functions to Java under the
 * class name SheetContent.
 */
@file:JvmName("SheetContent")

package app.callback2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import analytics.SignUpStates
import analytics.GaPageView
import app.common.PasswordCloseAction
import com.tellania.app.ui.onboarding.v2.animatedComposable
import app.ui.screen.EmailInputScreen
import app.ui.screen.IdInputScreen
import app.ui.screen.NameInputScreen
import app.ui.screen.PasswordInputScreen
import app.ui.screen.PhoneVerificationScreen
import app.ui.screen.TermsScreen

/**
 * Every route receives the same sheet view model and navController. Back actions get onBack, close
 * actions get onClose, and next actions get navController. Constant arguments passed to the action
 * classes are left out of the remember keys because they never change.
 */
@Composable
fun BottomSheetScreen(
    navController: NavHostController,
    startDestination: String,
    sheet: JoinViewModel,
    onBack: () -> Unit,
    onClose: (() -> Unit) -> Unit,
    onFinish: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // Only this step and the phone step depend on the join type. isDefault is recomputed on
        // each composition and used as a remember key, so a change of join type rebuilds this
        // step's actions.
        animatedComposable(JoinRoute.NAME) {
            val isDefault = sheet.getJoinType() == LoginType.DEFAULT
            val onBackClick = remember(isDefault, sheet, onBack) {
                NameBackAction(isDefault, sheet, onBack)
            }
            val onCloseClick = remember(onClose, isDefault) {
                NameCloseAction(isDefault, onClose)
            }
            val onNext = remember(isDefault, sheet, navController) {
                PhoneVerificationHandler(isDefault, sheet, navController)
            }
            NameInputScreen(sheet, onBackClick, onCloseClick, onNext)
        }

        animatedComposable(JoinRoute.ID) {
            val onBackClick = remember(sheet, onBack) {
                IdBackAction(0, sheet, onBack)
            }
            val onCloseClick = remember(onClose) {
                IdCloseAction(onClose, 0)
            }
            val onNext = remember(sheet, navController) {
                IdNextAction(0, sheet, navController)
            }
            IdInputScreen(sheet, onBackClick, onCloseClick, onNext)
        }

        animatedComposable(JoinRoute.PASSWORD) {
            val onBackClick = remember(sheet, onBack) {
                PasswordBackAction(sheet, onBack, 0)
            }
            val onCloseClick = remember(onClose) {
                PasswordCloseAction(onClose, 1)
            }
            val onNext = remember(sheet, navController) {
                PasswordInputHandler(sheet, navController)
            }
            PasswordInputScreen(sheet, onBackClick, onCloseClick, onNext)
        }

        animatedComposable(JoinRoute.EMAIL) {
            val onBackClick = remember(sheet, onBack) {
                EmailBackAction(sheet, onBack)
            }
            val onCloseClick = remember(onClose) {
                EmailCloseAction(onClose, 0)
            }
            val onNext = remember(sheet, navController) {
                EmailNextAction(sheet, navController)
            }
            EmailInputScreen(sheet, onBackClick, onCloseClick, onNext)
        }

        // The last step has no next action; it takes onFinish instead, keyed together with
        // isDefault.
        animatedComposable(JoinRoute.PHONE) {
            val isDefault = sheet.getJoinType() == LoginType.DEFAULT
            val onBackClick = remember(isDefault, sheet, onBack) {
                PhoneBackAction(isDefault, sheet, onBack)
            }
            val onFinishClick = remember(isDefault, onFinish) {
                PhoneFinishAction(onFinish, isDefault)
            }
            val onCloseClick = remember(onClose, isDefault) {
                PhoneCloseAction(isDefault, onClose)
            }
            PhoneVerificationScreen(sheet, onBackClick, onFinishClick, onCloseClick)
        }
    }
}

/**
 * Shows the terms sheet only while show is true. Each time it appears, it tracks a page view, and
 * it tracks a close event when it goes away unless the close flag was set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetContent(
    sheet: JoinViewModel,
    show: Boolean,
    onDismiss: () -> Unit,
    onShowSignInSheet: () -> Unit,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onFinish: () -> Unit,
) {
    // Returning before any remember call means the sheet state and isClickedClose start fresh each
    // time show turns true again.
    if (!show) return

    // Keyed on Unit, so the page view is tracked once per appearance, member or social according
    // to the join type at that moment.
    LaunchedEffect(Unit) {
        if (sheet.getJoinType() == LoginType.DEFAULT) {
            GaPageView.memberTermsAgree.track()
        } else {
            GaPageView.socialTermsAgree.track()
        }
    }

    // skipPartiallyExpanded = true opens the sheet fully, with no half-height stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // The same state object is handed to SheetCloseCallback, and the dispose handler reads its
    // value.
    var isClickedClose = remember { mutableStateOf(false) }
    // onDispose runs when the sheet leaves composition, including when show turns false.
    DisposableEffect(Unit) {
        onDispose {
            // Only reported when the sheet goes away without the close click
            if (!isClickedClose.value) {
                (if (sheet.getJoinType() == LoginType.DEFAULT) {
                    SignUpStates.termsClose
                } else {
                    SignUpStates.termsSocialClose
                }).track()
            }
        }
    }

    // Keying remember on onDismiss and returning it hands the sheet the caller's current onDismiss
    // unchanged.
    val onSheetDismiss = remember(onDismiss) {
        onDismiss
    }

    ModalBottomSheet(
        onDismissRequest = onSheetDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
    ) {

        // The remember keys cover every argument except isClickedClose, which is the same
        // remembered object for the life of the sheet.
        val onClose =
            remember(sheet, coroutineScope, modalBottomSheetState, onShowSignInSheet, onDismiss) {
                SheetCloseCallback(
                    sheet = sheet,
                    coroutineScope = coroutineScope,
                    isClickedClose = isClickedClose,
                    bottomSheetState = modalBottomSheetState,
                    onShowSignInSheet = onShowSignInSheet,
                    onClose = onDismiss
                )
            }

        // SheetShowCallback gets the sheet state, scope and onDismiss but not the close flag, so
        // dismissals through it still lead to the close event being tracked on dispose.
        val onShow = remember(coroutineScope, modalBottomSheetState, onDismiss) {
            SheetShowCallback(
                bottomSheetState = modalBottomSheetState,
                onClose = onDismiss,
                coroutineScope = coroutineScope
            )
        }

        // Agreement completion runs the close callback, the screen's close click runs the show
        // callback, and the three terms links run onLogin, onSignUp and onFinish.
        TermsScreen(
            viewModel = sheet,
            onAgreementComplete = onClose,
            onCloseClick = onShow,
            onServiceTermsClick = onLogin,
            onJetTermsClick = onSignUp,
            onPersonalInfoClick = onFinish
        )
    }
}

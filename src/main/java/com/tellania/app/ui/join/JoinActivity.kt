/*
 * Runs the sign-up flow as a Compose screen. The login type and social data come from the
 * launching intent, and they pick both the first screen and the step count. A Koin-injected view
 * model holds the flow state and the loading and alert state that the UI collects. Back, close and
 * finish events from the bottom sheet are routed to popping the nav stack, an exit-confirmation
 * dialog, or a sign-up call whose success opens the home screen or sets an OK result.
 */
package com.tellania.app.ui.join

import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.compose.rememberNavController
import app.ui.base.EdgeToEdgeComposeActivity
import com.google.gson.Gson
import app.ads.ui.ConfirmationDialog
import app.callback2.BottomSheetScreen
import join.JoinOverlay
import app.callback2.JoinViewModel
import app.callback2.LoginType
import app.login.LoginAfterMoveMenu
import app.navigation2.Navigator
import org.koin.android.ext.android.inject
import app.util.Logger2.printDebug
import app.util.Logger2.printError

class JoinActivity : EdgeToEdgeComposeActivity<JoinViewModel>() {

    /**
     * Koin resolves this on first access, and every composable and callback in the activity shares
     * the same instance.
     */
    val viewModel: JoinViewModel by inject()

    @Composable
    override fun composeContent() {

        // API 33 added a type-checked overload of getSerializableExtra. On older devices the extra
        // is cast with as?, so a missing extra or one of the wrong type falls back to SOCIAL.
        val joinType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_LOGIN_TYPE", LoginType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_LOGIN_TYPE") as? LoginType
        } ?: LoginType.SOCIAL
        val socialData = intent.getStringExtra("EXTRA_SOCIAL_DATA")

        // Check if coming from OnBoarding
        val isFromOnBoarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)
        // JSON for a LoginAfterMoveMenu. It is parsed only when present.
        val moveDataJson = intent.getStringExtra("MOVE_DATA")

        printDebug("isFromOnBoarding :: $isFromOnBoarding")

        // This runs on every recomposition, so the flag is written again each time with the same
        // intent value.
        viewModel.isExpiredFlow = isFromOnBoarding

        // 회원가입 후 로그인을 위한 로그인 메뉴 데이터 파싱
        if (moveDataJson != null) {
            // If parsing fails, the error is logged and pendingRequest keeps whatever value it
            // already had.
            try {
                val loginAfterMoveMenu = Gson().fromJson(moveDataJson, LoginAfterMoveMenu::class.java)
                viewModel.pendingRequest = loginAfterMoveMenu
            } catch (e: Exception) {
                printError("Failed to parse loginAfterMoveMenu: ${e.message}")
            }
        }

        val navController = rememberNavController()
        // Collected as Compose state, so a change in the view model's loading value recomposes the
        // overlay.
        val isLoading = viewModel.isLoading.collectAsState()
        var showDialog by remember { mutableStateOf(false) }
        // Holds the callback from the last showFinishDialog call. It stays null until the bottom
        // sheet asks to close.
        var confirmDialogListener by remember { mutableStateOf<(() -> Unit)?>(null) }

        val alertDialogState = viewModel.alertDialogState.collectAsState()

        // DEFAULT sign-up starts at ID entry; every other type starts at name entry.
        val initialScreen = if (joinType == LoginType.DEFAULT) "id_input" else "name_input"

        // Keyed on joinType and socialData, so this setup runs once per distinct pair and not on
        // each recomposition. DEFAULT gets 5 steps and the other types get 2; both start at step
        // 1.
        LaunchedEffect(
            joinType,
            socialData
        ) {
            viewModel.setLoginType(joinType)
            viewModel.setSocialData(socialData)

            if (joinType == LoginType.DEFAULT) {
                viewModel.setMaxStep(5)
                viewModel.moveToStep(1)
            } else {
                viewModel.setMaxStep(2)
                viewModel.moveToStep(1)
            }
        }

        // On confirm, the stored listener runs if one is set; finish() runs only when the listener
        // is null. Dismiss always finishes the activity.
        if (showDialog) {
            ConfirmationDialog(
                onConfirmation = {
                    // Without a pending listener, leaving closes the screen
                    confirmDialogListener?.invoke() ?: finish()
                    showDialog = false
                },
                onDismissRequest = {
                    // "나가기" leaves the sign-up
                    showDialog = false
                    finish()
                },
                dialogTitle = "회원가입을 중단하시겠어요?",
                dialogText = "지금까지 쓴 내용이 모두 사라져요.",
                confirmText = "계속 진행하기",
                cancelText = "나가기"
            )
        }

        // The alert is shown while the state is non-null. Both buttons clear it through the view
        // model, which hides the dialog.
        alertDialogState.value?.let { dialogState ->
            ConfirmationDialog(
                onConfirmation = {
                    viewModel.dismissAlertDialog()
                },
                onDismissRequest = {
                    viewModel.dismissAlertDialog()
                },
                dialogTitle = dialogState.title,
                dialogText = dialogState.message,
                confirmText = "확인"
            )
        }

        // popBackStack returns false when there is no entry to pop. Back on the first screen
        // therefore closes the activity.
        fun popBackStackOrFinish() {
            if (!navController.popBackStack()) {
                finish()
            }
        }

        // The callback is stored before the flag is set, so the dialog's confirm button runs this
        // request's action.
        fun showFinishDialog(onConfirm: () -> Unit) {
            confirmDialogListener = onConfirm
            showDialog = true
        }

        BottomSheetScreen(
            navController = navController,
            startDestination = initialScreen,
            sheet = viewModel,
            onBack = ::popBackStackOrFinish,
            onClose = ::showFinishDialog,
            onFinish = {
                login()
            }
        )

        JoinOverlay(
            viewModel = viewModel,
            isLoading = isLoading.value,
            onNavigateToPrivacyPolicy = {
                Navigator.openPrivacyPolicy(this)
            },
            onNavigateToTermsOfService = {
                Navigator.openTermsOfService(this)
            },
            onNavigateToTermsAgreement = {
                Navigator.openTermsAgreement(this)
            },
            onJoinComplete = {
                Navigator.openMainHome(this)
            },
            onClose = {
                finish()
            }
        )
    }

    /**
     * The join type is read back from the view model, the one set in the LaunchedEffect above. It
     * chooses between personal and SNS sign-up.
     */
    fun login() {
        if (viewModel.getJoinType() == LoginType.DEFAULT) {
            viewModel.signUpPersonal { isSuccess ->
                if (isSuccess) {
                    Navigator.openMainHome(this)
                }
            }
        } else {
            // On SNS success, only the result intent with isLoginOK=true is recorded. The calling
            // activity receives it once this activity finishes.
            viewModel.signUpSns { isSuccess ->
                if (isSuccess) {
                    val intent = Intent()
                    intent.putExtra("isLoginOK", true)
                    setResult(RESULT_OK, intent)
                }
            }
        }
    }

    /**
     * Only the "result" extra changes behaviour. The other extras are read for logging only, and a
     * null data intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        printDebug("onActivityResult requestCode :: $requestCode")
        printDebug("onActivityResult resultCode :: $resultCode")
        printDebug("onActivityResult data :: $data")

        data?.let {
            // A missing "result" extra reads as false, so no navigation happens unless it is
            // explicitly true.
            val isLoginOK = it.getBooleanExtra("result", false)
            val type = it.getIntExtra("type", -1)
            val value = it.getStringExtra("value") ?: ""
            val isCaptchaResult = it.getBooleanExtra("CAPTCHA_RESULT", false)
            val loginErrorCode = it.getStringExtra("LOGIN_ERROR_CODE")

            printDebug("onActivityResult isLoginOK :: $isLoginOK")
            printDebug("onActivityResult type :: $type")
            printDebug("onActivityResult value :: $value")
            printDebug("onActivityResult captchaResult :: $isCaptchaResult")
            printDebug("onActivityResult loginErrorCode :: $loginErrorCode")

            if (isLoginOK) {
                Navigator.openMainHome(this)
            }
        }
    }
}

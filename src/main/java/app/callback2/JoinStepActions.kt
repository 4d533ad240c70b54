/*
 * Every action class picks its click event and hands off to one of three private helpers, so the
 * order of effects lives in the helpers alone: the event is sent first, then the view model's step
 * moves, then navigation happens. For the name and phone actions, isDefault picks the member event
 * when true and the social one when false; the id, email and password actions exist only in the
 * member flow and always send member events. The phone finish is the only action that neither
 * moves the step nor navigates.
 */
package app.callback2

import analytics.GaClickEvent
import analytics.SignUpStates
import androidx.navigation.NavHostController

/*
 * Back, close, next and finish actions of the sign-up steps that BottomSheetScreen hands to each
 * screen. The member sign-up runs id -> email -> password -> name -> phone, the social one
 * name -> phone. Each action reports its click (SignUpStates), then moves the view model's step
 * and the navigation together. A close asks the host to confirm leaving; confirming ("계속 진행하기")
 * keeps the user on the step. An Int argument is the lambda's slot in the host and is not read.
 */

private fun back(event: GaClickEvent, sheet: JoinViewModel, onBack: () -> Unit) {
    event.sendClickEvent()
    // The view model's step drops by one here, while the screen change is left to onBack.
    sheet.previousStep()
    onBack()
}

private fun close(event: GaClickEvent, onClose: (() -> Unit) -> Unit) {
    event.sendClickEvent()
    // onClose gets an empty action, so this click by itself changes neither the step nor the
    // screen.
    onClose {}
}

private fun next(event: GaClickEvent, sheet: JoinViewModel, navController: NavHostController, route: String) {
    event.sendClickEvent()
    // nextStep and navigate go together, so the step count and the back stack each grow by one.
    sheet.nextStep()
    navController.navigate(route)
}

class NameBackAction(private val isDefault: Boolean, private val sheet: JoinViewModel, private val onBack: () -> Unit) : () -> Unit {
    /**
     * The name step is in both flows: a member's back reports nameInputBack and a social one
     * reports nameSocialBack.
     */
    override fun invoke() = back(if (isDefault) SignUpStates.nameInputBack else SignUpStates.nameSocialBack, sheet, onBack)
}

class NameCloseAction(private val isDefault: Boolean, private val onClose: (() -> Unit) -> Unit) : () -> Unit {
    override fun invoke() = close(if (isDefault) SignUpStates.nameInputClose else SignUpStates.nameSocialClose, onClose)
}

/** Takes the entered name (the screen keeps it in the view model) and goes on to the phone step. */
class NameNextAction(private val isDefault: Boolean, private val sheet: JoinViewModel, private val navController: NavHostController) : (String) -> Unit {
    /**
     * In either flow, the name step is followed by the phone step.
     */
    override fun invoke(name: String) =
        next(if (isDefault) SignUpStates.nameInputNext else SignUpStates.nameSocialNext, sheet, navController, JoinRoute.PHONE)
}

class IdBackAction(private val kind: Int, private val sheet: JoinViewModel, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = back(SignUpStates.idInputBack, sheet, onBack)
}

class IdCloseAction(private val onClose: (() -> Unit) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = close(SignUpStates.idInputClose, onClose)
}

class IdNextAction(private val kind: Int, private val sheet: JoinViewModel, private val navController: NavHostController) : (String) -> Unit {
    /**
     * The member flow's first hop: id to email.
     */
    override fun invoke(id: String) = next(SignUpStates.idInputNext, sheet, navController, JoinRoute.EMAIL)
}

class PasswordBackAction(private val sheet: JoinViewModel, private val onBack: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = back(SignUpStates.passwordInputBack, sheet, onBack)
}

class PasswordNextAction(private val sheet: JoinViewModel, private val navController: NavHostController) : (String) -> Unit {
    /**
     * Password leads to name, which in turn leads to phone, completing the member flow's order.
     */
    override fun invoke(password: String) = next(SignUpStates.passwordInputNext, sheet, navController, JoinRoute.NAME)
}

class EmailBackAction(private val sheet: JoinViewModel, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = back(SignUpStates.emailInputBack, sheet, onBack)
}

class EmailCloseAction(private val onClose: (() -> Unit) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = close(SignUpStates.emailInputClose, onClose)
}

class EmailNextAction(private val sheet: JoinViewModel, private val navController: NavHostController) : (String?) -> Unit {
    /**
     * A null email still advances to the password step.
     */
    override fun invoke(email: String?) = next(SignUpStates.emailInputNext, sheet, navController, JoinRoute.PASSWORD)
}

class PhoneBackAction(private val isDefault: Boolean, private val sheet: JoinViewModel, private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = back(if (isDefault) SignUpStates.phoneAuthBack else SignUpStates.phoneSocialBack, sheet, onBack)
}

/** The phone step is the last one: its finish runs the sign-up (JoinActivity.login). */
class PhoneFinishAction(private val onFinish: () -> Unit, private val isDefault: Boolean) : () -> Unit {
    /**
     * In either flow, the done event goes out before onFinish runs.
     */
    override fun invoke() {
        (if (isDefault) SignUpStates.phoneAuthDone else SignUpStates.phoneSocialDone).sendClickEvent()
        onFinish()
    }
}

class PhoneCloseAction(private val isDefault: Boolean, private val onClose: (() -> Unit) -> Unit) : () -> Unit {
    override fun invoke() = close(if (isDefault) SignUpStates.phoneAuthClose else SignUpStates.phoneSocialClose, onClose)
}

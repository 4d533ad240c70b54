/*
 * Handles a confirm press for a time filter. For any kind other than 1, it sends the confirmButton
 * analytics event and runs onValid directly. For kind 1, start and end times must be both empty or
 * both set. If exactly one is empty, it shows a warning toast, stores 3 in startState, sets
 * errorState to true and launches a NavigatorTask on the scope instead of confirming.
 */
package app.raltadex.filter;

import analytics.SearchConditions;

import android.content.Context;

import com.tellania.app.R;

import coroutines.TaskLaunchers;
import coroutines.TaskScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.Navigator;

import androidx.compose.runtime.MutableState;

import app.ads.ui.ToastKt;

public final class StartEndTimeValidator implements Function0 {
    public final int kind;
    public final String startTime;
    public final String endTime;
    public final Context context;
    public final TaskScope scope;
    public final Function0 onValid;
    public final MutableState startState;
    public final MutableState errorState;
    public final Navigator navigator;

    public StartEndTimeValidator(int kind, Context context, MutableState startState, MutableState errorState, String startTime, String endTime, Function0 onValid, Navigator navigator, TaskScope scope) {
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.context = context;
        this.scope = scope;
        this.onValid = onValid;
        this.startState = startState;
        this.errorState = errorState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            SearchConditions.confirmButton.send();
            this.onValid.invoke();
        } else {
            String str = this.startTime;
            // Null and empty strings both count as unset.
            boolean z11 = str == null || str.length() == 0;
            String str2 = this.endTime;
            boolean z12 = str2 == null || str2.length() == 0;
            // Only one of start and end time is set
            if (z11 == (!z12)) {
                Integer icon = R.drawable.ic_warning;
                ToastKt.showToast(this.context,
                        "\uc2dc\uc791 \uc2dc\uac04\uacfc \uc885\ub8cc \uc2dc\uac04\uc744 \ubaa8\ub450 \uc120\ud0dd\ud574 \uc8fc\uc138\uc694",
                        icon, 24);
                MutableState mutableState = this.startState;
                mutableState.setValue(Integer.valueOf(3));
                this.errorState.setValue(Boolean.valueOf(true));
                TaskScope coroutineScope = this.scope;
                NavigatorTask task = new NavigatorTask(this.navigator, null);
                TaskLaunchers.launch(coroutineScope, null, task, 3);
            } else {
                // Both set or both unset reach here, so confirming with no times chosen is
                // allowed.
                SearchConditions.confirmButton.send();
                this.onValid.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}

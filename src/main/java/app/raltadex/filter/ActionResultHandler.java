/*
 * Serves as a one-argument callback whose behavior is picked by caseIndex, with the two captured
 * objects read as different types in each case. For caseIndex 0 it takes a tab Integer, sends a
 * matching analytics event, stores the tab in one MutableState and sets a Boolean state to true.
 * Any other caseIndex treats the argument as a retrofit Response, hands a successful body to the
 * view model's responseData and then runs the load action.
 */
package app.raltadex.filter;

import analytics.SearchConditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.jobfilter.FilterLoadAction;

import retrofit2.Response;

import androidx.compose.runtime.MutableState;

import app.main.viewmodel.MainViewModel;

public final class ActionResultHandler implements Function1 {
    public final int caseIndex;
    public final Object selectedState;
    public final Object flagState;

    public ActionResultHandler(int caseIndex, Object selectedState, Object flagState) {
        this.caseIndex = caseIndex;
        this.selectedState = selectedState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            default:
                Response it = (Response) obj;
                MainViewModel viewModel = (MainViewModel) this.selectedState;
                FilterLoadAction loadAction = (FilterLoadAction) this.flagState;
                if (it.isSuccessful()) {
                    ((androidx.lifecycle.LiveData) viewModel.responseData).j(it.body());
                }
                // Runs whether or not the response succeeded, so the load action also fires after
                // a failed call.
                loadAction.invoke();
                return Unit.INSTANCE;
            case 0:
                MutableState selectedState = (MutableState) this.selectedState;
                MutableState flagValue = (MutableState) this.flagState;
                Integer tab = (Integer) obj;
                // Reports the chosen tab before storing it
                int intValue = tab.intValue();
                // For example, tab 2 fails the first two tests and sends workDaysTab. A value
                // outside 0 to 3 sends no event but is still stored below.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                SearchConditions.workHoursTab.send();
                            }
                        } else {
                            SearchConditions.workDaysTab.send();
                        }
                    } else {
                        SearchConditions.workPeriodTab.send();
                    }
                } else {
                    SearchConditions.jobTypeTab.send();
                }
                selectedState.setValue(tab);
                flagValue.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
        }
    }
}

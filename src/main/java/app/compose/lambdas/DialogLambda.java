/*
 * Two-argument callback with two uses chosen by constructor. Kind 0 renders captured content
 * inside ContentFrame.frame using the given Composer. Kind 1 takes a title and a message and shows
 * a cancelable alert dialog with an OK button, if the fragment still has an activity.
 */
package app.compose.lambdas;

import android.app.AlertDialog;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;

import alarmsetting.ui.ButtonDismissClickListener;

import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;
import app.interest.JobMapFragment;

import com.tellania.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * The changed value is not kept; kind 0 always passes changedFlags(55).
     */
    public DialogLambda(ComposableLambda content, int changed) {
        this.kind = 0;
        this.target = content;
    }

    public DialogLambda(JobMapFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only the first argument, the Composer, is used on this path.
                ContentFrame.frame((ComposableLambda) target, (Composer) first, ComposeRuntimeUtils.changedFlags(55));
                return Unit.INSTANCE;
            default:
                JobMapFragment fragment = (JobMapFragment) target;
                String title = (String) first;
                String message = (String) second;
                FragmentActivity activity = fragment.getActivity();
                // A fragment with no activity gets no dialog and the call still returns Unit, so
                // the message is dropped.
                if (activity != null) {
                    // A null message becomes an empty string before it reaches the dialog builder.
                    if (message == null) {
                        message = "";
                    }
                    // The positive button is labelled with the app's OK string;
                    // setCancelable(true) lets the back key close the dialog.
                    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(fragment.getString(R.string.btn_ok), new ButtonDismissClickListener(1)).setCancelable(true).show();
                }
                return Unit.INSTANCE;
        }
    }
}

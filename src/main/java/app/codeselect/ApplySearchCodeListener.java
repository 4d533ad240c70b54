/*
 * Dialog button handler whose behaviour depends on kind. For 0, the target is the detail search
 * screen: the handler trims its audience target down to the selected kinds and refreshes the
 * search. For any other value, the target is the call setting screen and the handler finishes it.
 * Both branches dismiss the dialog first. The target is cast inside each branch, so a kind paired
 * with the wrong activity type throws ClassCastException.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActDetailSearch;
import com.tellania.app.ui.setting.ActCallSetting;

import app.audience.AudienceTarget;

import app.ui.base.BaseWebActivity;

public final class ApplySearchCodeListener implements DialogInterface.OnClickListener {
    public final BaseWebActivity target;
    /**
     * 0 expects an ActDetailSearch target and every other value expects an ActCallSetting target.
     */
    public final int kind;

    public ApplySearchCodeListener(BaseWebActivity activity, int i) {
        kind = i;
        target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ActDetailSearch this$0 = (ActDetailSearch) target;
                int currentTabIndex = ActDetailSearch.DEFAULT_INT;
                dialog.dismiss();
                // The setters below modify the target returned here, which is then handed to
                // updateTarget.
                AudienceTarget previousAudienceTarget = this$0.getViewModel().getAudienceTarget();
                try {
                    String selectedAudienceKinds = this$0.getViewModel().searchKinds.getValue(); // 기존 선택한 항목
                    // A null kind string counts as empty, so every group below gets cleared.
                    if (selectedAudienceKinds == null) selectedAudienceKinds = "";

                    // Each digit present in the kind string keeps its group, and each missing
                    // digit clears that group's fields. Example: "15" keeps area and gender but
                    // clears part, dterm, dweek, dtime, age, empmnt and both keyword fields. The
                    // false argument makes the match case-sensitive.
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "1", false)) {
                        previousAudienceTarget.setArea(null);
                        previousAudienceTarget.setAreaExp(false);
                    }
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "2", false))
                        previousAudienceTarget.setPart(null);

                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "3", false))
                        previousAudienceTarget.setDterm(null);
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "7", false)) {
                        previousAudienceTarget.setDweek(null);
                        previousAudienceTarget.setDweekCustom(null);
                        previousAudienceTarget.setDweekExp(false);
                    }
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "8", false)) {
                        previousAudienceTarget.setDtimeType(null);
                        previousAudienceTarget.setDtimeStart(null);
                        previousAudienceTarget.setDtimeEnd(null);
                        previousAudienceTarget.setDtimeExp(false);
                    }
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "4", false)) {
                        previousAudienceTarget.setAge(null);
                        previousAudienceTarget.setAgeExp(false);
                    }
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "5", false)) {
                        previousAudienceTarget.setGender(null);
                        previousAudienceTarget.setGenderExp(false);
                    }
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "6", false))
                        previousAudienceTarget.setEmpmnt(null);

                    // Unlike the other groups, the keyword fields are reset to empty strings
                    // rather than null.
                    if (!kotlin.text.StringsKt.contains(selectedAudienceKinds, "9", false)) {
                        previousAudienceTarget.setIncKwd("");
                        // EptKwd is cleared together with IncKwd when the keyword group is not selected.
                        previousAudienceTarget.setEptKwd("");
                    }

                    // Reached only when none of the setters above threw.
                    this$0.getViewModel().updateTarget(previousAudienceTarget);
                } catch (Exception e) {
                    // If any step of the trimming throws, the target is replaced by a fresh one
                    // that keeps only the view model's areaGroup and barReadStat.
                    AudienceTarget audienceTarget = new AudienceTarget();
                    audienceTarget.setAreaGroup(this$0.getViewModel().areaGroup);
                    audienceTarget.setBarReadStat(this$0.getViewModel().barReadStat);
                    this$0.getViewModel().updateTarget(audienceTarget);
                }
                // This runs after either path, so the search refreshes with whichever target was
                // set last.
                this$0.getViewModel().refreshSearch();
                return;
            }
            default: {
                // The cast checks that the target is an ActCallSetting, even though only
                // BaseWebActivity's finish is called.
                BaseWebActivity this$0 = (ActCallSetting) target;
                int currentTabIndex = ActCallSetting.DEFAULT_INT;
                dialog.dismiss();
                this$0.finish();
                return;
            }
        }
    }
}

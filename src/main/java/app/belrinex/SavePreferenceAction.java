/*
 * Runs after the work preference is saved: it copies the stored keyword codes into the filter
 * repository and submits the filter. Each stored TypeCode is looked up through a new
 * GarviToRepository, and every match becomes a FilterHome part. These parts replace the filter's
 * parts, and extraKeywords, if given, become the common condition's work-period types.
 * submitFilterHome then runs with success and error wrappers around the caller's callbacks.
 */
package app.belrinex;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.braze.deferred.SlotSearchFunction;
import app.garvito.GarviToRepository;
import app.garvito2.ForeignMapping;
import app.util.Logger2;
import filter.FilterHome;
import filter.FilterRepository;
import model.TypeCode;

public final class SavePreferenceAction implements Function0<Unit> {
    public final WorkPreferenceViewModel holder;
    public final List extraKeywords;
    public final Function0 onSuccess;
    public final Function1 onError;

    public SavePreferenceAction(WorkPreferenceViewModel holder, List extraKeywords,
                                Function0 onSuccess, Function1 onError) {
        this.holder = holder;
        this.extraKeywords = extraKeywords;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Unit invoke() {
        Logger2.printDebug("onSuccess requestSaveBelriNexMe");

        GarviToRepository garviTo = new GarviToRepository();
        WorkPreferenceViewModel v = holder;
        BelriNexRepository preferences = v.repository;
        FilterRepository preferenceRepository = v.preferenceRepository;

        // Map stored keyword codes to filter parts
        Logger2.printDebug("getMyPreferenceKeywordCodeList :: " + preferences.belriNex.getKeywordCodes());
        // belriNex must be non-null by now, since the preceding debug log already dereferences it.
        // A null code list leaves parts null, so the filter's parts are left untouched.
        Iterable keywordCodes = v.repository.belriNex.getKeywordCodes();
        List parts = null;
        if (keywordCodes != null) {
            parts = new ArrayList();
            for (TypeCode entry : (Iterable<TypeCode>) keywordCodes) {
                String fullType = entry.getType();
                // A null type or code is replaced by an empty string, so the lookup never receives
                // null.
                if (fullType == null) fullType = "";
                String code = entry.getCode();
                if (code == null) code = "";

                ForeignMapping mapping = garviTo.getDetailByCode(fullType, code);
                FilterHome.Part part = null;
                // Entries whose lookup returns null are dropped, so parts can end up empty. An
                // empty list is still passed to updateParts.
                if (mapping != null) {
                    part = new FilterHome.Part(mapping.getMappingParentCode(), mapping.getMappingCode());
                }
                if (part != null) {
                    ((ArrayList) parts).add(part);
                }
            }
        }
        int level = Logger2.DEFAULT_LEVEL;
        Logger2.printDebug("parts :: " + parts);


        if (parts != null) {
            preferenceRepository.updateParts((ArrayList) parts);
        }

        List keywords = this.extraKeywords;
        if (keywords != null) {
            // Work-period types are set only when both the condition and its common condition
            // exist; otherwise extraKeywords is ignored.
            FilterHome.Condition condition = preferenceRepository.filterHome.getCondition();
            if (condition != null) {
                FilterHome.CommonCondition common = condition.getCommonCondition();
                if (common != null) {
                    common.setWorkPeriodTypes(keywords);
                }
            }
        }

        SlotSearchFunction successAction = new SlotSearchFunction(2, v, this.onSuccess);
        ErrorHandler errorAction = new ErrorHandler(v, this.onError);
        preferenceRepository.submitFilterHome((Function0) successAction, errorAction);

        return Unit.INSTANCE;
    }
}

/*
 * Callback that receives a retrofit Response for a search-condition request. When the response is
 * successful and its SearchConditionData body is non-null, it stores the body on the owning
 * fragment and saves the condition id as the ConditionId cookie. It then gathers attribute filter
 * numbers, updates the owner's search condition with the captured page, coordinates, radius and
 * those numbers, and finally requests the list. An unsuccessful response or a null body changes
 * nothing, and Unit is returned either way.
 */
package app.interest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import app.audience.SelectableItem;
import quaremex.SearchConditionData;
import app.search2.CookieHelper;

public final class ConditionResponseFunction implements Function1 {
    public final QuareMexFragment owner;
    public final SelectableItem filter;
    public final int page;
    public final double latitude;
    public final double longitude;
    public final int radius;

    public ConditionResponseFunction(QuareMexFragment owner, SelectableItem filter,
                                     int page, double latitude, double longitude, int radius) {
        this.owner = owner;
        this.filter = filter;
        this.page = page;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object p) {
        Response response = (Response) p;
        if (response.isSuccessful()) {
            SearchConditionData sp = (SearchConditionData) response.body();
            if (sp != null) {
                // This store comes first because the else branch below reads the query back
                // through getMSearchQuery.
                owner.setMSearchQuery(sp);
                String conditionId = sp.getConditionId();
                // A null id is saved as an empty string, so the cookie is written on every
                // successful response.
                CookieHelper.INSTANCE.setCookie("ConditionId", conditionId != null ? conditionId : "");
                ArrayList filterNos = new ArrayList<>();

                // With a filter captured, the code comes from the view model's selected item, not
                // from the filter field itself: a selected, non-empty code such as "12" adds 12,
                // and a non-numeric code would throw NumberFormatException.
                if (filter != null) {
                    SelectableItem filterItem = owner.getMapViewModel().getSelectedItemEvent().getValue();
                    if (filterItem != null && filterItem.isCodeSelected() && filterItem.getCode().length() > 0) {
                        filterNos.add(Integer.parseInt(filterItem.getCode()));
                    }
                } else {
                    SearchConditionData query = owner.getMSearchQuery();
                    if (query != null) {
                        SearchConditionData.Condition condition = query.getCondition();
                        if (condition != null) {
                            SearchConditionData.Condition.ExtensionCondition ec = condition.getExtensionCondition();
                            if (ec != null) {
                                SearchConditionData.Condition.ExtensionCondition.Map map = ec.getMap();
                                if (map != null) {
                                    List afn = map.getAttributeFilterNos();
                                    if (afn != null) {
                                        filterNos.addAll(afn);
                                    }
                                }
                            }
                        }
                    }
                }

                owner.updateSearchCondition(page, latitude, longitude, radius, filterNos);
                owner.requestMsaList();
            }
        }
        return Unit.INSTANCE;
    }
}

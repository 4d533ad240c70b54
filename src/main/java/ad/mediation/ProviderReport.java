/*
 * Builds a snapshot of every mediation provider and its status, and renders it as JSON or as a
 * text block. The factory matches each MediationProvider constant to the SDK provider
 * configuration with the same class name. It wraps each pair in a NetworkInfo and collects them
 * into a set. toJson then groups provider names by status and appends each provider's own JSON.
 */
package ad.mediation;

import app.analytics3.JsonSource;

import com.naver.gfpsdk.mediation.ProviderConfiguration;

import collections.ArrayCapacity;
import collections.CollectionSizeUtils;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderReport implements JsonSource {
    @NotNull
    public final Set<NetworkInfo> providers;

    public ProviderReport(Set<NetworkInfo> providers) {
        this.providers = providers;
    }

    /**
     * Filters by exact status, then maps the matches to display names. For example, providers in
     * states READY, DISABLED and READY give a two-name array for READY. Names follow the set's
     * iteration order.
     */
    public static final JSONArray providerNamesByState(ProviderReport report, NetworkInfo.NetworkStatus state) {
        ArrayList<NetworkInfo> matching = new ArrayList<>();
        for (NetworkInfo info : report.providers) {
            if (info.getStatus() == state) {
                matching.add(info);
            }
        }
        ArrayList<Object> names = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(matching, 10));
        for (NetworkInfo info : matching) {
            names.add(info.provider.displayName);
        }
        return new JSONArray(names);
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        Set<NetworkInfo> providers = this.providers;
        // totalCount is the set size. It is computed separately from the four status buckets
        // below.
        json.put("totalCount", providers.size());
        json.put("ready", providerNamesByState(this, NetworkInfo.NetworkStatus.READY));
        json.put("disabled", providerNamesByState(this, NetworkInfo.NetworkStatus.DISABLED));
        json.put("notInitialized", providerNamesByState(this, NetworkInfo.NetworkStatus.NOT_INITIALIZED));
        json.put("notInstalled", providerNamesByState(this, NetworkInfo.NetworkStatus.NOT_INSTALLED));
        ArrayList<Object> providerInfos = new ArrayList<>(CollectionSizeUtils.collectionSizeOrDefault(providers, 10));
        Iterator<NetworkInfo> iterator = providers.iterator();
        while (iterator.hasNext()) {
            providerInfos.add(iterator.next().toJson());
        }
        json.put("providerInfos", new JSONArray(providerInfos));
        return json;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("------- Provider report start -------\n");
        Iterator<NetworkInfo> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            builder.append('\n');
        }
        // Trimming drops the newline after the end marker, so the text ends with the marker
        // itself.
        return kotlin.text.StringsKt.trim(builder.append("------- Provider report end -------\n").toString()).toString();
    }

    public static final class ProviderReportFactory {

        @NotNull
        public static ProviderReport create() {
            MediationProvider[] providers = MediationProvider.values();
            int capacity = ArrayCapacity.mapCapacity(providers.length);
            // Uses at least 16 buckets. LinkedHashMap keeps the entries in enum declaration order,
            // so later output follows that order.
            LinkedHashMap<MediationProvider, ProviderConfiguration> providerMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (MediationProvider provider : providers) {
                // A fresh iterator for each provider rescans the whole configuration collection.
                // The first class-name match wins.
                Iterator<ProviderConfiguration> iterator = com.naver.gfpsdk.internal.e0_2.c_4.iterator();
                // 클래스 이름이 일치하는 설정을 찾고, 없으면 null
                ProviderConfiguration config = null;
                while (iterator.hasNext()) {
                    ProviderConfiguration candidate = iterator.next();
                    if (candidate.getClass().getName().equals(provider.className)) {
                        config = candidate;
                        break;
                    }
                }
                // A provider with no matching configuration is still reported, with a null
                // configuration.
                providerMap.put(provider, config);
            }

            ArrayList<NetworkInfo> infos = new ArrayList<>(providerMap.size());
            for (Map.Entry<MediationProvider, ProviderConfiguration> entry : providerMap.entrySet()) {
                MediationProvider provider = entry.getKey();
                ProviderConfiguration config = entry.getValue();
                infos.add(new NetworkInfo(provider, config));
            }

            Set set = CollectionUtils.toSet(infos);
            return new ProviderReport(set);
        }
    }

}

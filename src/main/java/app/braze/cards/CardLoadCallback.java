/*
 * Holds a JSON array of cards together with a key provider, card manager, storage provider and
 * analytics object, all fixed at construction. When invoked as a one-argument function, it passes
 * them and the call's argument to the static g_2.a and returns that result unchanged.
 */
package app.braze.cards;

import com.braze.analytics.c_2;
import com.braze.enums.CardKey;
import com.braze.managers.c0_2;
import com.braze.managers.m_2;
import com.braze.models.g_2;
import com.braze.storage.ICardStorageProvider;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class CardLoadCallback implements Function1 {
    public final CardKey.Provider keyProvider;
    public final c0_2 cardManager;
    public final ICardStorageProvider storageProvider;
    public final c_2 analytics;
    public final JSONArray cardsJson;

    public CardLoadCallback(JSONArray cardsJson,CardKey.Provider provider,m_2 cardManager,ICardStorageProvider storageProvider,c_2 analytics) {
        this.keyProvider = provider;
        this.cardManager = cardManager;
        this.storageProvider = storageProvider;
        this.analytics = analytics;
        this.cardsJson = cardsJson;
    }

    @Override
    public final Object invoke(Object p0) {
        c_2 currentAnalytics = analytics;
        JSONArray cards = cardsJson;
        // The captured cards array comes just before p0, which is passed last, so the order of
        // arguments to g_2.a must stay as written.
        return g_2.a(keyProvider, cardManager, storageProvider, currentAnalytics, cards, p0);
    }
}

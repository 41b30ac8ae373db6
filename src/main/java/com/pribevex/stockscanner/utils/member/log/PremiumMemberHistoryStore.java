/*
 * Keeps a lasting record of logged purchases keyed by purchase token, so a purchase reported more
 * than once can be recognised. A single eagerly created instance, reachable only from this
 * package, lazily loads the map from a JSON string saved through SPUtils and caches it. Each
 * update writes the whole map back.
 */
package com.pribevex.stockscanner.utils.member.log;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.app.App;
import com.pribevex.stockscanner.utils.sp.SPUtils;

import java.util.HashMap;

public class PremiumMemberHistoryStore {

    private final static String TAG = "PremiumMemberHistoryStore";

    private final static PremiumMemberHistoryStore instance;

    static {
        instance = new PremiumMemberHistoryStore();
    }

    private HashMap<String, PremiumMemberPurchaseHistory> historyHashMap;

    /**
     * Package-private, so only classes in this package, such as the logger, can reach the store.
     */
    static PremiumMemberHistoryStore getInstance() {
        return instance;
    }

    public boolean contains(PremiumMemberPurchaseHistory history) {
        // Membership depends on the purchase token alone; the history's other fields are ignored.
        return getHistoryHashMap().containsKey(history.getPurchaseToken());
    }

    private PremiumMemberHistoryStore() {

    }

    public HashMap<String, PremiumMemberPurchaseHistory> getHistoryHashMap() {
        if (historyHashMap == null) {
            String json = (String) SPUtils.get(App.getAppContext(), "saga_pay_history_sp", "saga_pay_history_list", "");
            // With nothing stored, a fresh empty map is returned without being cached, so the
            // stored string is read again on the next call until updateHistory assigns one.
            if (json == null || TextUtils.isEmpty(json)) {
                return new HashMap<>();
            }
            Gson gson = new Gson();
            try {
                HashMap<String, PremiumMemberPurchaseHistory> value = gson.fromJson(json, new TypeToken<HashMap<String, PremiumMemberPurchaseHistory>>() {
                }.getType());
                if (value != null) {
                    historyHashMap = value;
                } else {
                    historyHashMap = new HashMap<>();
                }
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "parse json fail" + e.getMessage());
                historyHashMap = new HashMap<>();
            }
        }
        return historyHashMap;
    }

    public void updateHistory(PremiumMemberPurchaseHistory history) {
        HashMap<String, PremiumMemberPurchaseHistory> update = getHistoryHashMap();
        // A repeated token replaces the earlier entry rather than adding a second one.
        update.put(history.getPurchaseToken(), history);

        // This assignment matters when the map came from the uncached empty branch; otherwise it
        // is the same map already held.
        historyHashMap = update;

        Gson gson = new Gson();

        // The whole map is serialised on every update, so the write grows with the number of
        // purchases recorded.
        try {
            String json = gson.toJson(update);
            SPUtils.put(App.getAppContext(), "saga_pay_history_sp", "saga_pay_history_list", json);
        } catch (JsonIOException e) {
            Logger.e(TAG, "write json fail" + e.toString());
        }
    }
}

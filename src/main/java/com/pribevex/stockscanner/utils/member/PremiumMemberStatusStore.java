package com.pribevex.stockscanner.utils.member;

import android.content.Context;

import com.pribevex.stockscanner.utils.sp.SPUtils;

/**
 * The purchase flags of each premium group, kept in the "pay_sp" preference file. Only the
 * billing sync (PremiumMemberClient) writes them; a flag never written reads as false.
 */
public class PremiumMemberStatusStore {

    private static final String SP_NAME = "pay_sp";

    /**
     * Returns a Boolean: the stored flag, or false when the key was never written.
     */
    public static Object get(Context context, String key) {
        Object value = SPUtils.get(context, SP_NAME, key, false);
        return value instanceof Boolean ? value : Boolean.FALSE;
    }

    public static void put(Context context, String key, Object value) {
        SPUtils.put(context, SP_NAME, key, value);
    }
}

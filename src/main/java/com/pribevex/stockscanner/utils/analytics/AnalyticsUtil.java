package com.pribevex.stockscanner.utils.analytics;

import android.os.Bundle;

import com.pribevex.stockscanner.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Adds the parameters every purchase event carries: install date and id, time since install,
 * timezone, event time and an event id. A key the caller has already set keeps its value.
 */
public class AnalyticsUtil {

    private static Map<String, Object> getCommonParameters() {
        Map<String, Object> map = new LinkedHashMap<>();
        long setupTimeSecond = AppStartSetup.getSetupTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        map.put("cp_install_date", format.format(new Date(setupTimeSecond * 1000)));
        map.put("cp_convert_timestamp", TimeUtils.getConvertTime() * 1000);
        map.put("cp_install_id", AppStartSetup.getInstallId());
        map.put("cp_timezone", TimeUtils.getTimezone());
        map.put("cp_event_timestamp", new Date().getTime());
        map.put("cp_event_uuid", UUID.randomUUID().toString());
        return map;
    }

    public static void setupCommonParameters(Bundle params) {
        for (Map.Entry<String, Object> entry : getCommonParameters().entrySet()) {
            if (params.containsKey(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Long) {
                params.putLong(entry.getKey(), (Long) value);
            } else {
                params.putString(entry.getKey(), String.valueOf(value));
            }
        }
    }

    public static void setupCommonParametersObject(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : getCommonParameters().entrySet()) {
            if (!params.containsKey(entry.getKey())) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }
}

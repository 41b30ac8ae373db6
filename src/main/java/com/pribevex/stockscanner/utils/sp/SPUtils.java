package com.pribevex.stockscanner.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Reads and writes single values in a named, private SharedPreferences file. The type of the value
 * (or of the default, when reading) picks the typed getter or setter, so a value written as an
 * Integer must be read back with an Integer default.
 */
public class SPUtils {

    private static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * String, Integer, Boolean, Float, Long and Set&lt;String&gt; keep their type; any other value
     * is stored as its toString. A null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public static void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context, name).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is absent. If the stored value has
     * another type than the default, the stored value is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static Object get(Context context, String name, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context, name);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Set) {
                return sp.getStringSet(key, (Set<String>) defaultObject);
            }
        } catch (ClassCastException e) {
            // stored with another type: hand back what is stored
        }
        return sp.getAll().get(key);
    }

    public static boolean contains(Context context, String name, String key) {
        return getSp(context, name).contains(key);
    }

    public static void remove(Context context, String name, String key) {
        getSp(context, name).edit().remove(key).apply();
    }

    /**
     * Every key of the file with its value; empty when the file holds nothing.
     */
    public static Map<String, ?> getAll(Context context, String name) {
        return getSp(context, name).getAll();
    }

    public static void clear(Context context, String name) {
        getSp(context, name).edit().clear().apply();
    }
}

/*
 * Wraps one named private SharedPreferences file, saving plain strings and Gson JSON of single
 * objects or lists. One editor is created per instance and reused, and each write is applied
 * asynchronously. Object and list writes clear the whole file first, so only the key just written
 * remains.
 */
package com.pribevex.stockscanner.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    public static final String TAG = "ListDataSave";
    /**
     * Reused for every write; apply returns before the data reaches disk.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences sharedPreferences;

    public ListDataSave(Context context, String spName) {
        sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void put(String key, String value) {
        editor.putString(key, value);

        editor.apply();
    }

    public String get(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public <T> void setDataObject(String key, final T t) {
        Gson gson = new Gson();
        String string = gson.toJson(t);
        Logger.t(TAG).i("sp save bean: " + string);
        // Clearing wipes every other key in this preference file; the put in the same edit still
        // survives.
        editor.clear();
        editor.putString(key, string);
        editor.apply();
    }

    /**
     * Returns null when the key is absent; malformed JSON makes Gson throw rather than return
     * null.
     */
    public <T> T getBean(String key, Class<T> object) {
        String string = sharedPreferences.getString(key, null);
        if (null == string)
            return null;
        Gson gson = new Gson();
        T t = gson.fromJson(string, object);
        return t;
    }

    /**
     * 保存List<T>
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        // Only a null list returns early; an empty list is stored as "[]".
        if (null == datalist || datalist.size() < 0) {
            return;
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        editor.clear();
        editor.putString(tag, strJson);
        editor.apply();
    }

    /**
     * 获取List<T>
     */
    public <T> List<T> getStringList(String tag, T obj) {
        // A missing key yields a new empty list, not null.
        List<T> datalist = new ArrayList<T>();
        String strJson = sharedPreferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // With obj null the element type is erased, so Gson builds its default types, such as maps
        // for objects; a non-null obj supplies its runtime class as the element type.
        datalist = gson.fromJson(strJson, obj == null ? new TypeToken<List<T>>() {
        }.getType() : TypeToken.getParameterized(List.class, obj.getClass()).getType());

        return datalist;
    }

    /**
     * Decodes the array one element at a time into clazz.
     */
    public <T> List<T> getDataList(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<>();
        String strJson = sharedPreferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        try {
            JsonElement el = JsonParser.parseString(strJson);
            Gson gson = new Gson();
            JsonArray array = el.getAsJsonArray();
            for (JsonElement i : array) {
                T t = gson.fromJson(i, clazz);
                datalist.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datalist;
    }

}

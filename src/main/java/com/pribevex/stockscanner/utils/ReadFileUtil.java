/*
 * Small text helpers: reading an asset file into a string, keeping one UUID string under the
 * "UUID" key in the private "file_UUID" preferences, and showing null values as "N/A". getUUID and
 * writeString use the same file and key, so a value written is what later reads return.
 */
package com.pribevex.stockscanner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.analytics.Analytic;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ReadFileUtil {

    /**
     * Read the contents of the file in the assets directory as a string
     */
    public static String getJson(Context context, String fileName) {
        String result = "";
        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(fileName);
            // The bytes are decoded with the platform's default charset.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            Map<String, String> eventInfo = new HashMap<>();
            eventInfo.put("msg",e.toString());
            eventInfo.put("filename", fileName);
            Analytic.onEvent("cp_metric_read_io_fail", eventInfo);
            return "";
        }
        return result;
    }

    public static String getUUID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_UUID", Context.MODE_PRIVATE);
        // Falls back to the empty_file string resource when no UUID has been stored.
        String  str = sharedPreferences.getString("UUID", context.getString(R.string.empty_file));
        return str;
    }

    public static void writeString(Context context, String UUID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_UUID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UUID", UUID);
        // commit writes synchronously and returns only after the write finishes.
        editor.commit();
    }

    public static String filterNULL(Object content) {
        // Also treats an object whose text is "null" as missing, so the string "null" gives "N/A".
        if (content == null || content.toString().equals("null")) {
            return "N/A";
        } else {
            return content.toString();
        }
    }
}

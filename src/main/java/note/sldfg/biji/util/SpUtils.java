/*
 * Wraps one private SharedPreferences file named at construction. putValue uses apply, so the new
 * value can be read back at once from memory while the write to disk happens later.
 */
package note.sldfg.biji.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one SharedPreferences file.
 */
public class SpUtils {
    private final SharedPreferences sp;

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

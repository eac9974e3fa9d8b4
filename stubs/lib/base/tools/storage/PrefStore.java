/* Stand-in for the private base library's storage helper (lib.base.tools): a small int store in its
 * own SharedPreferences file, apart from the app's SharedPrefs. */
package lib.base.tools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PrefStore {

    private static final String FILE_NAME = "lib_base_pref_store";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }
}

package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.book.kindle.bases.BaseApplication;

// Int values kept in the "appData" preferences
public final class ActivityProvider {
    /**
     * A missing key or any failure returns 0, e.g. BaseApplication.appContext not set yet or the key holding a
     * non-int.
     */
    public static int readInt(String str) {
        try {
            Context context = BaseApplication.appContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences("appData", Context.MODE_PRIVATE);
            return sharedPreferences.getInt(str, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The value comes before the key. commit() writes synchronously, and unlike readInt, failures
     * here are not caught.
     */
    public static void writeInt(int value, String key) {
        Context context = BaseApplication.appContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("appData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value).commit();
    }
}

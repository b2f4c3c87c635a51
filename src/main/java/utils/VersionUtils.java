package utils;

import android.content.Context;

/**
 * The app's version name, e.g. "1.0"; an empty string when the package can't be read.
 */
public class VersionUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The version name read as a number, e.g. "1.2" gives 1.2; throws NumberFormatException when
     * the name can't be read as one.
     */
    public static double versionCode(Context context) {
        return Double.parseDouble(getVersion(context));
    }
}

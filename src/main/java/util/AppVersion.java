package util;

import android.content.Context;

import utils.VersionUtils;

/**
 * The installed app's version, under the name the update check compares the remote version with.
 */
public final class AppVersion {

    private AppVersion() {
    }

    /**
     * The version name read as a number (VersionUtils.versionCode), e.g. "1.2" gives 1.2.
     */
    public static double get(Context context) {
        return VersionUtils.versionCode(context);
    }
}

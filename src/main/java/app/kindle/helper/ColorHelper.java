package app.kindle.helper;

import utils.VersionUtils;

/**
 * utils.VersionUtils under the name app.book.task.ContentFetchTask uses for the version check
 * (versionCode is inherited).
 */
public class ColorHelper extends VersionUtils {
}

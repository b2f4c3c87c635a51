package data;

import utils.CacheManager;

/**
 * utils.CacheManager under the name settings.ShuDanItemClickListener uses when it clears the
 * image cache.
 */
public class Cache extends CacheManager {

    /**
     * Clears the cache folder at the path: every file under it and the folder itself are deleted
     * (CacheManager.deleteFolder).
     */
    public static void setCacheDir(String path) {
        deleteFolder(path);
    }
}

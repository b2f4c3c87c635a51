package options;

import java.io.Serializable;

import app.news.IntroUpdater;

/**
 * The shared click listener under the name SettingsFragment's start-mode row (1) creates it by;
 * the type picks the branch exactly as in app.news.IntroUpdater.
 */
public class ShuDanItemClickListener extends IntroUpdater {

    public ShuDanItemClickListener(Object host, Serializable extra, int type) {
        super(host, extra, type);
    }
}

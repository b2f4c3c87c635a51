/*
 * Runs once when the process starts, before any activity. It keeps the application context in a
 * static field for code that has no Context of its own, routes uncaught crashes to a custom error
 * screen, and makes Glide fetch images through HttpUtils.client.
 */
package com.book.kindle.bases;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.book.kindle.utils.error.DefaultErrorActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import app.kindle.helper.HttpUtils;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

public class BaseApplication extends Application {

    /**
     * Holds the application context rather than an activity, so keeping it static ties it to no
     * screen. It stays null until onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // An uncaught crash opens the app's own error screen.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class).apply();
        // Pictures load through the app's shared client, as every other request does.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpUtils.client));
    }

}

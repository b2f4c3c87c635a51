package com.book.kindle.bases;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    /**
     * The application context lives as long as the process, unlike an activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
    }

}

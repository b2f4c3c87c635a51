// A small stand-in for the BannerViewPager of the com.zhpan.bannerview library, which is not
// served here; it holds only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleObserver {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ties the banner to a lifecycle, as the library does to stop looping when it is paused. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycleRegistry) {
        lifecycleRegistry.addObserver(this);
        return this;
    }
}

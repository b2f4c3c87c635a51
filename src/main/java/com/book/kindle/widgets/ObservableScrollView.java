/*
 * ScrollView subclass whose listener setter keeps nothing and whose scroll callback only forwards
 * to ScrollView, so it scrolls like a plain ScrollView.
 */
package com.book.kindle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import listener.ScrollViewListener;

public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }



}

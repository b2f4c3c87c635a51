// A small stand-in for com.zhpan.bannerview.holder.ViewHolder of the com.zhpan.bannerview library,
// which is not served here: one banner page, its layout and how data is bound into it.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}

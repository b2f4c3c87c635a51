// A small stand-in for com.zhpan.bannerview.holder.HolderCreator of the com.zhpan.bannerview
// library, which is not served here: makes the holder of each banner page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}

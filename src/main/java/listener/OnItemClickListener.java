package listener;

/**
 * Item click listener of the app's lists: onItemClick(adapter, view, position) of the BRVAH
 * adapter it is set on.
 */
public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
}

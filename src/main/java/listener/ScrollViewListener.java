package listener;

/**
 * Listener type of ObservableScrollView.setScrollViewListener, which keeps no reference to it;
 * nothing is called on it.
 */
public interface ScrollViewListener {
}

package app.click;

import java.util.List;

/**
 * A list adapter seen as the holder of its rows, in list order.
 */
public interface ItemHolder {
    List<Object> getData();
}

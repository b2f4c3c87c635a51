package app.listeners;

import app.navigation.ClickHandler;

/**
 * app.navigation.ClickHandler under the name app.ui.settings.AppContext's image card (1) uses; the item picks the case
 * exactly as there.
 */
public class ImageClickListener extends ClickHandler {

    public ImageClickListener(int item) {
        super(item);
    }
}

package app.navigation;

/**
 * app.navigation.ClickHandler under the name SearchActivity's fab (0) uses; the item picks the case
 * exactly as there.
 */
public class AppContext extends ClickHandler {

    public AppContext(int item) {
        super(item);
    }
}

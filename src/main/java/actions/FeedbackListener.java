package actions;

import app.navigation.ClickHandler;

/**
 * app.navigation.ClickHandler under the name settings.SettingsRightFragment's feedback card (3) uses; the item picks the case
 * exactly as there.
 */
public class FeedbackListener extends ClickHandler {

    public FeedbackListener(int item) {
        super(item);
    }
}

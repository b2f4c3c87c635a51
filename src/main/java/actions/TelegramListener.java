package actions;

import app.navigation.ActionClickListener;

/**
 * The Telegram card's listener under the name SettingsRightFragment (3) creates it by; the action
 * picks the case exactly as in app.navigation.ActionClickListener.
 */
public class TelegramListener extends ActionClickListener {

    public TelegramListener(int action, Object context) {
        super(action, context);
    }
}

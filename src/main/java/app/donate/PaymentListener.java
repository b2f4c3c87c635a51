package app.donate;

import app.navigation.ClickHandler;

/**
 * app.navigation.ClickHandler under the name app.ui.settings.DonateFragment's weixin button (2) uses; the item picks the case
 * exactly as there.
 */
public class PaymentListener extends ClickHandler {

    public PaymentListener(int item) {
        super(item);
    }
}

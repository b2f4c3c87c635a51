package QualeNo;

import android.app.Dialog;

/**
 * What the closing click listeners of this package need from a dialog helper: the dialog they
 * dismiss. app.search.HitokotoCallback, the dialog helper, extends it and sets it in initView.
 */
public abstract class ChoiceDialog {
    public Dialog dialog;
}

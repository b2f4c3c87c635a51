/*
 * On click, closes the inner dialog of the CustomDialog given at construction, by reaching it
 * through that object's dialog field.
 */
package app.kindle.helper;

import android.view.View;

import util.CustomDialog;

/** Dismisses the dialog when clicked. */
public final class DismissListener implements View.OnClickListener {
  public final CustomDialog dialog;

  public DismissListener(CustomDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dialog.dismiss();
  }
}

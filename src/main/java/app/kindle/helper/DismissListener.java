package app.kindle.helper;

import android.view.View;

import app.search.HitokotoCallback;

/** Dismisses the dialog when clicked. */
public final class DismissListener implements View.OnClickListener {
  public final HitokotoCallback dialog;

  public DismissListener(HitokotoCallback dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // CustomDialog wraps a dialog; closing goes through that inner dialog.
    dialog.dialog.dismiss();
  }
}

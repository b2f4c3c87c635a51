/*
 * On click, runs the extra listener first when one is set, then dismisses the host's dialog. The
 * only constructor leaves that listener null, so a click goes straight to dismissal.
 */
package app.kindle.helper;

import android.view.View;

import app.search.HitokotoCallback;

/** Runs the optional listener, then dismisses the dialog. */
public final class SaoCallback implements View.OnClickListener {
  public final HitokotoCallback core;
  public final View.OnClickListener callback;

  public SaoCallback(HitokotoCallback host) {
    core = host;
    callback = null;
  }

  @Override
  public void onClick(View v) {
    if (callback != null) {
      callback.onClick(v);
    }
    core.dialog.dismiss();
  }
}

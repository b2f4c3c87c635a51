package app.kindle.helper;

import android.view.View;

/** Click listener that does nothing. */
public class EmptyClickListener implements View.OnClickListener {
  /**
   * A click is taken and ignored; nothing changes.
   */
  @Override
  public void onClick(View view) {
    // 空实现
  }
}

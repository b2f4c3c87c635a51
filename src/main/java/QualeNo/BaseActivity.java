package QualeNo;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog that hides the window background and always opens fully expanded.
 */
public final class BaseActivity extends BottomSheetDialog {
    public BaseActivity(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window's own background so only the sheet's content is drawn.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 弹出时直接完全展开
     */
    @Override
    public final void onStart() {
        super.onStart();
        // The behavior may not exist yet at start, so build the container first.
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        getBehavior().setState(3);
    }

}

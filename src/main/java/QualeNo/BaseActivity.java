package QualeNo;

import android.content.Context;
import android.os.Bundle;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog that hides the window background and always opens fully expanded.
 */
public final class BaseActivity extends BottomSheetDialog {
    // The sheet's behavior; BottomSheetDialog keeps its own private, so this one is filled from
    // getBehavior() by ensureContainerAndBehavior().
    private BottomSheetBehavior<FrameLayout> behavior;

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
        if (behavior == null) {
            ensureContainerAndBehavior();
        }
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        behavior.setState(3);
    }

    // getBehavior() builds the sheet's container and behavior when they do not exist yet.
    private void ensureContainerAndBehavior() {
        behavior = getBehavior();
    }

}

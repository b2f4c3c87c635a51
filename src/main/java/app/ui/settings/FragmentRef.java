package app.ui.settings;

import androidx.fragment.app.Fragment;

/**
 * The fragment that started a request; its activity, while attached, receives the result.
 */
public final class FragmentRef {
    public final Fragment fragment;

    public FragmentRef(Fragment fragment) {
        this.fragment = fragment;
    }
}

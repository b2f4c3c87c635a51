package app.book.parse;

import androidx.fragment.app.Fragment;

/**
 * A fragment strict-mode violation: the fragment that caused it and a message describing it.
 */
public abstract class Violation extends RuntimeException {
    public final Fragment fragment;

    public Violation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}

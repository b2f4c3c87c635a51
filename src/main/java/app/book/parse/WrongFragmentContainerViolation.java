/*
 * Violation raised when a fragment is added to a container view that is not a
 * FragmentContainerView, with both named in its message.
 */
package app.book.parse;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class WrongFragmentContainerViolation extends Violation {

    public WrongFragmentContainerViolation(Fragment fragment, ViewGroup view) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + view + " which is"
                + " not a FragmentContainerView");
    }
}

package app.kindle.helper;

/**
 * EmptyClickListener under the name the permission dialog of app.book.task.AppContext uses for
 * its cancel button.
 */
public final class CancelClickListener extends EmptyClickListener {
}

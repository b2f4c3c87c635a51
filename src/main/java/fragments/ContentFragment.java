package fragments;

/**
 * The WebDAV file list under the name WebDavActivity opens it by; all of its work is
 * app.dav.ui.ActivityResultDispatcher's.
 */
public class ContentFragment extends app.dav.ui.ActivityResultDispatcher {
}

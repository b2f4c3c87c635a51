package app.callback;

import dispatch.DispatchCallback;

/**
 * DispatchCallback under the name the daily-article page's "another one" button uses; `type`
 * picks the screen the reply goes to as there.
 */
public final class StoryLoader extends DispatchCallback {
    public StoryLoader(int type, Object host) {
        super(type, host);
    }
}

package QualeNo;

import app.kindle.helper.EmptyClickListener;

/**
 * EmptyClickListener under the name ActivityUtils's "暂不授权" button uses: the click itself does
 * nothing.
 */
public class SkipPermissionClickListener extends EmptyClickListener {
}

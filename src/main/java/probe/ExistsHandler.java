package probe;

import dav.ResponseHandler;
import okhttp3.Response;

/**
 * True when the probed resource answered with a success status.
 */
public final class ExistsHandler implements ResponseHandler<Boolean> {
    @Override
    public Boolean handleResponse(Response response) {
        return response.isSuccessful();
    }
}

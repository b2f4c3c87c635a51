package dav;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the reply of one WebDAV request into a result.
 */
public interface ResponseHandler<T> {
    T handleResponse(Response response) throws IOException;
}

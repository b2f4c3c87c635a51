/*
 * Callback that receives a loaded resource, or notice of clearing.
 */
package request;

public interface ResourceTarget<R> {
    void onLoadCleared();

    void onResourceReady(R resource);
}

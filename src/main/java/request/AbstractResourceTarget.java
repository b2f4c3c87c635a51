/*
 * Deprecated empty base; subclasses still implement both target callbacks.
 */
package request;

@Deprecated
public abstract class AbstractResourceTarget<ResourceT>
implements ResourceTarget<ResourceT> {
}

/*
 * Contract for a unit of work that can be started, paused, cleared and queried for its state.
 */
package request;

public interface MultiTypeAdapter {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(MultiTypeAdapter other);

    boolean isResourceSet();

    boolean isRunning();

    void pause();
}

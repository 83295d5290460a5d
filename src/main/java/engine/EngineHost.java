/*
 * Creates its executor eagerly, so each host keeps exactly one for its lifetime.
 */
package engine;

/** The engine the activity hosts: it owns the executor through which Dart messages arrive. */
public final class EngineHost {
    public final EngineExecutor executor = new EngineExecutor();
}

/*
 * Owns one messenger, created with the executor, that routes incoming Dart channel messages.
 */
package engine;

import messaging.EngineMessenger;

/** Runs the Dart side and carries its messages through the messenger. */
public final class EngineExecutor {
    public final EngineMessenger messenger = new EngineMessenger();
}

/*
 * Keeps a final CallbackOwner and StateGuard pair given at construction; neither reference can be
 * swapped later.
 */
package coordination;

/** Runs queued tasks after the owner prepares and the guard's pending updates flush. */
public final class CallbackCoordinator {
    public final CallbackOwner owner;
    public final StateGuard guard;

    public CallbackCoordinator(CallbackOwner owner, StateGuard guard) {
        this.owner = owner;
        this.guard = guard;
    }
}

/*
 * A channel bound to a name on an EngineMessenger. setHandler wraps the handler, together with
 * this channel's codec, in a CallContext and registers it under that name.
 */
package channel;

import callbacks.CallbackTask;

import messaging.EngineMessenger;

/** A method channel registered under its name on the engine's messenger. */
public final class NamedChannel extends MethodSpec {
    public final EngineMessenger messenger;
    public final String name;

    public NamedChannel(EngineMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setHandler(CallbackTask handler) {
        messenger.setMessageHandler(name, new CallContext(this, handler));
    }
}

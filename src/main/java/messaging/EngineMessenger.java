/*
 * Keeps one handler per channel name and passes each dispatched message, together with its reply
 * sink, to that channel's handler.
 */
package messaging;

import channel.CallContext;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Routes each message from the Dart side to the handler set for its channel. */
public final class EngineMessenger {
    public final HashMap<String, CallContext> handlers = new HashMap<>();

    public final void setMessageHandler(String channel, CallContext handler) {
        // A later registration for the same channel replaces the earlier handler.
        handlers.put(channel, handler);
    }

    public final void dispatch(String channel, ByteBuffer message, ReplySink reply) {
        CallContext handler = handlers.get(channel);
        // A channel with no handler still gets a null reply, so the sink is called whether or not
        // a handler exists.
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMessage(message, reply);
    }
}

/*
 * A per-channel binary handler: onMessage decodes the bytes with the channel's codec and calls the
 * handler with a ChannelReply that wraps the sink.
 */
package channel;

import app.dispatch.ChannelReply;

import callbacks.CallbackTask;

import java.nio.ByteBuffer;

import messaging.ReplySink;

/** Decodes each call that reaches a channel and hands it to the channel's handler. */
public final class CallContext {
    public final MethodSpec spec;
    public final CallbackTask handler;

    public CallContext(MethodSpec spec, CallbackTask handler) {
        this.spec = spec;
        this.handler = handler;
    }

    public final void onMessage(ByteBuffer message, ReplySink reply) {
        // A message that is not valid JSON with a method string makes decodeMethodCall throw
        // IllegalArgumentException before the handler runs.
        handler.onMethodCall(spec.codec.decodeMethodCall(message), new ChannelReply(2, this, reply));
    }
}

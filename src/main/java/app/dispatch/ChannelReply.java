/*
 * Routes a channel reply in one of three ways chosen by type. Type 0 moves the reply onto the main
 * thread and forwards it to another ChannelReply. Type 1 stores or logs restoration data for a
 * RestorationChannel. Any other type encodes the outcome with the call's codec and passes it to a
 * ReplySink. holder and delegate change meaning with type, so callers must pair them correctly.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.RestorationChannel;

import channel.CallContext;
import channel.ReplyHandler;

import java.util.Objects;

import messaging.ReplySink;

public final class ChannelReply implements ReplyHandler {
    public final int type;
    public final Object holder;
    public final Object delegate;

    /**
     * Type 0 keeps a Handler on the main looper, so success and error reach the wrapped reply on
     * the main thread whichever thread answered.
     */
    public ChannelReply(ChannelReply delegate) {
        this.type = 0;
        this.holder = new Handler(Looper.getMainLooper());
        this.delegate = delegate;
    }

    private final void noOp() {}

    @Override
    public final void error(String code, String message, Object details) {
        switch (this.type) {
            case 0:
                ((Handler) this.holder).post(new ErrorReplyTask(this, code, message, details, 0));
                return;
            case 1:
                Log.e("RestorationChannel", "Error " + code + " while sending restoration data to framework: " + message);
                return;
            default:
                ((ReplySink) this.delegate).reply(((CallContext) this.holder).spec.codec.encodeError(code, message, details));
                return;
        }
    }

    @Override
    public final void notImplemented() {
        switch (this.type) {
            case 0:
                Handler handler = (Handler) this.holder;
                ChannelReply channelReply = (ChannelReply) this.delegate;
                Objects.requireNonNull(channelReply);
                handler.post(new ReplyTask(0, channelReply));
                return;
            case 1:
                // Type 1 ignores notImplemented and leaves the restoration data as it was.
                break;
            default:
                ((ReplySink) this.delegate).reply(null);
                break;
        }
    }

    @Override
    public final void success(Object result) {
        switch (this.type) {
            case 0:
                ((Handler) this.holder).post(new DispatchTask(0, this, result));
                return;
            // Type 1 ignores result and copies the byte array held in delegate into the channel's
            // restorationData.
            case 1:
                ((RestorationChannel) this.holder).restorationData = (byte[]) this.delegate;
                return;
            // Other types need holder to be a CallContext whose codec encodes the result, and
            // delegate to be the ReplySink that receives the bytes.
            default:
                ((ReplySink) this.delegate).reply(((CallContext) this.holder).spec.codec.encodeSuccess(result));
                return;
        }
    }

    public ChannelReply(int type, Object holder, Object delegate) {
        this.type = type;
        this.holder = holder;
        this.delegate = delegate;
    }
}

/*
 * A method-call handler whose type selects the target: type 13 passes the call and reply to
 * MainActivity.handleChannelCall. Other types leave the reply unanswered.
 */
package callbacks;

import app.dispatch.ChannelReply;

import channel.ChannelCall;

import com.alnovo.shortdrama.MainActivity;

/** A method call handler that picks its action by type. */
public final class CallbackTask {
    public final int type;
    public final Object owner;

    public CallbackTask(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    public final void onMethodCall(ChannelCall call, ChannelReply reply) {
        if (type == 13) {
            // For type 13, owner must be a MainActivity, or the cast throws ClassCastException.
            MainActivity.handleChannelCall((MainActivity) owner, call, reply);
        }
    }
}

/*
 * A Runnable that defers an answer: with type 0 it calls notImplemented on the ChannelReply, and
 * other types do nothing when run.
 */
package app.dispatch;

/** A reply run later: type 0 answers notImplemented on the reply. */
public final class ReplyTask implements Runnable {
    public final int type;
    public final ChannelReply reply;

    public ReplyTask(int type, ChannelReply reply) {
        this.type = type;
        this.reply = reply;
    }

    @Override
    public final void run() {
        if (type == 0) {
            reply.notImplemented();
        }
    }
}

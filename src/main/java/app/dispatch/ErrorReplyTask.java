/*
 * Carries an error reply to run later. Type 0 forwards code, message and details to the delegate
 * of the wrapped ChannelReply. Any other type treats details as a StringBuilder and reports its
 * text as the details on the wrapped reply itself.
 */
package app.dispatch;

import channel.ReplyHandler;

public final class ErrorReplyTask implements Runnable {
    public final int type;
    public final ReplyHandler channel;
    public final String code;
    public final Object details;
    public final String message;

    public ErrorReplyTask(ReplyHandler channel, String code, String message, Object details, int type) {
        this.type = type;
        this.channel = channel;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final void run() {
        Object details = this.details;
        String message = this.message;
        String code = this.code;
        ChannelReply reply = (ChannelReply) this.channel;
        switch (this.type) {
            case 0:
                ((ChannelReply) reply.delegate).error(code, message, details);
                return;
            default:
                // details must be a StringBuilder here, or the cast throws.
                StringBuilder sb = (StringBuilder) details;
                reply.error(code, message, sb.toString());
                return;
        }
    }
}

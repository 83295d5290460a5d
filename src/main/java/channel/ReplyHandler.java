package channel;

/** A result that replies through the channel. */
public interface ReplyHandler extends ChannelResult {
}

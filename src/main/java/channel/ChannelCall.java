/*
 * An immutable decoded call that holds only the method name taken from the JSON.
 */
package channel;

/** One decoded method call. */
public final class ChannelCall {
    public final String method;

    public ChannelCall(String method) {
        this.method = method;
    }
}

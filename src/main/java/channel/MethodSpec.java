/*
 * A base that gives each channel its own MethodCodec, created along with the instance.
 */
package channel;

/** A method channel's codec. */
public class MethodSpec {
    public final MethodCodec codec = new MethodCodec();
}

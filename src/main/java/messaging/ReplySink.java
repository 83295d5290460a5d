/*
 * Has a single method, so a lambda can serve as one, as the tests do.
 */
package messaging;

import java.nio.ByteBuffer;

/** Takes the encoded reply to one message; the Dart side hands it in. */
public interface ReplySink {
    void reply(ByteBuffer reply);
}

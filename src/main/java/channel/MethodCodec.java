/*
 * Converts between UTF-8 JSON bytes and calls or replies. Decoding reads the whole remaining
 * buffer and takes its method string; encoding wraps replies in a JSON array envelope.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The JSON method codec: calls are {"method": ...}, replies [result] or [code, message, details]. */
public final class MethodCodec {
    public final ChannelCall decodeMethodCall(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        // get advances the buffer's position to its limit, so the same buffer cannot be decoded
        // again without rewinding.
        message.get(bytes);
        try {
            return new ChannelCall(new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getString("method"));
        } catch (JSONException e) {
            // Malformed JSON or a missing method key surfaces as IllegalArgumentException, with
            // the JSONException kept as its cause.
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    public final ByteBuffer encodeSuccess(Object result) {
        // JSONObject.wrap converts collections, maps and arrays to JSON values; for example, a
        // success of 42 encodes as [42].
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    public final ByteBuffer encodeError(String code, String message, Object details) {
        // An error always encodes as three elements; for example, code E1, message bad and null
        // details give ["E1","bad",null].
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(JSONArray envelope) {
        return ByteBuffer.wrap(envelope.toString().getBytes(StandardCharsets.UTF_8));
    }
}

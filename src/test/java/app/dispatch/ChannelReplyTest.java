/*
 * Robolectric tests of ChannelReply and ErrorReplyTask. Every reply is decoded from UTF-8 into
 * sent, so the assertions compare bracketed text. One test checks that the wrapping reply defers
 * to the main looper, one that the restoration variant stores bytes or logs errors, and two that
 * replies and error details are encoded.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.RestorationChannel;

import channel.CallContext;
import channel.MethodSpec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelReplyTest {
    /**
     * Decoded replies in arrival order, with a null reply recorded as null.
     */
    private final List<String> sent = new ArrayList<>();

    /**
     * Builds a type-2 reply whose sink decodes each buffer; every test except the restoration one
     * encodes through it.
     */
    private ChannelReply encoding() {
        return new ChannelReply(2, new CallContext(new MethodSpec(), null),
                (messaging.ReplySink) bytes -> sent.add(bytes == null ? null : StandardCharsets.UTF_8.decode(bytes).toString()));
    }

    @Test
    public void mainLooperReplyIsPostedThenForwarded() {
        ChannelReply reply = new ChannelReply(encoding());
        reply.success("ok");
        reply.error("E", "bad", null);
        reply.notImplemented();
        // Nothing reaches the sink before the main looper runs, so the wrapper only posts the
        // three calls.
        assertEquals(0, sent.size());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> expected = new ArrayList<>(List.of("[\"ok\"]", "[\"E\",\"bad\",null]"));
        // notImplemented yields a null reply, which List.of cannot hold, so it is added
        // separately.
        expected.add(null);
        assertEquals(expected, sent);
    }

    @Test
    public void restorationReplyKeepsBytesAndLogsErrors() {
        RestorationChannel data = new RestorationChannel();
        byte[] bytes = {1, 2};
        // Type 1 takes the channel and the bytes to hand over.
        new ChannelReply(1, data, bytes).error("E", "lost", null);
        // An error leaves the channel's data untouched and only writes the log line checked below.
        assertNull(data.restorationData);
        assertEquals("Error E while sending restoration data to framework: lost",
                ShadowLog.getLogsForTag("RestorationChannel").get(0).msg);
        new ChannelReply(1, data, bytes).success(null);
        // Success with a null result stores the same array object, not a copy.
        assertSame(bytes, data.restorationData);
    }

    @Test
    public void defaultTypeEncodesReplies() {
        encoding().success(List.of(1, "a"));
        encoding().error("E", "bad", 3);
        assertEquals(List.of("[[1,\"a\"]]", "[\"E\",\"bad\",3]"), sent);
    }

    @Test
    public void errorTaskSendsBuilderText() {
        new ErrorReplyTask(encoding(), "E", "bad", new StringBuilder("why"), 1).run();
        // The builder's text arrives as a string detail after the code and message.
        assertEquals(List.of("[\"E\",\"bad\",\"why\"]"), sent);
    }
}

/*
 * Tests ProtobufArrayList and Protobuf.schemaFor from inside the shaded package, which gives it
 * access to package-level members such as array, extensionSchema and defaultInstance. The three
 * message classes differ only in the int they pass to RawMessageInfo. That int decides what
 * schemaFor builds: 0 gives a MessageSchema with no extension schema, 1 gives one with
 * LITE_SCHEMA, and 2 gives a MessageSetSchema.
 */
package com.google.crypto.tink.shaded.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ProtobufTest {
    public static class Plain extends GeneratedMessageLite {
        @Override
        public RawMessageInfo buildMessageInfo() {
            return new RawMessageInfo(this, 0);
        }
    }

    public static class WithExtensions extends GeneratedMessageLite {
        @Override
        public RawMessageInfo buildMessageInfo() {
            return new RawMessageInfo(this, 1);
        }
    }

    public static class MessageSet extends GeneratedMessageLite {
        @Override
        public RawMessageInfo buildMessageInfo() {
            return new RawMessageInfo(this, 2);
        }
    }

    @Test
    public void listAddsGetsSetsRemovesAndGrows() {
        // The list starts with size 0 and a backing array of length 1, so the second add has to
        // grow the array.
        ProtobufArrayList list = new ProtobufArrayList(0, new Object[1]);
        list.add("a");
        list.add("c");
        list.add(1, "b");
        list.add(3, "d");
        assertEquals(List.of("a", "b", "c", "d"), list);
        assertEquals("a", list.set(0, "z"));
        assertEquals("b", list.remove(1));
        // After set and remove(1) the list is z, c, d, so index 2 now holds "d".
        assertEquals("d", list.remove(2));
        assertEquals(List.of("z", "c"), list);
        // The copy gets its own array of length 5, and the three elements fit without growing it.
        // Adding to the copy leaves the original two-element list unchanged.
        ProtobufArrayList copy = (ProtobufArrayList) list.mutableCopyWithCapacity(5);
        copy.add("e");
        assertEquals(5, copy.array.length);
        assertEquals(List.of("z", "c", "e"), copy);
        assertEquals(List.of("z", "c"), list);
        // Asking for a capacity of 1 is refused because it is below the current size of 2.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(1));
        // Out-of-range errors use the message format "Index:i, Size:n", and this holds for get,
        // set and add alike.
        assertEquals("Index:2, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.get(2)).getMessage());
        assertEquals("Index:-1, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.set(-1, "x")).getMessage());
        assertEquals("Index:3, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.add(3, "x")).getMessage());
    }

    @Test
    public void sharedEmptyListRefusesChanges() {
        // EMPTY_LIST is a shared immutable instance, so every mutator throws and its size stays 0.
        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.EMPTY_LIST.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.EMPTY_LIST.add(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.EMPTY_LIST.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> ProtobufArrayList.EMPTY_LIST.remove(0));
        assertEquals(0, ProtobufArrayList.EMPTY_LIST.size());
    }

    @Test
    public void schemaIsBuiltOncePerClassByItsFlags() {
        Schema plain = Protobuf.INSTANCE.schemaFor(Plain.class);
        // schemaFor caches one schema per class, so a second call returns the same object.
        assertSame(plain, Protobuf.INSTANCE.schemaFor(Plain.class));
        assertNull(((MessageSchema) plain).extensionSchema);
        assertSame(ExtensionSchemas.LITE_SCHEMA, ((MessageSchema) Protobuf.INSTANCE.schemaFor(WithExtensions.class)).extensionSchema);
        MessageSetSchema set = (MessageSetSchema) Protobuf.INSTANCE.schemaFor(MessageSet.class);
        assertSame(ExtensionSchemas.LITE_SCHEMA, set.extensionSchema);
        // The message-set schema's default instance is an instance of the class that was asked
        // for.
        assertTrue(set.defaultInstance instanceof MessageSet);
    }

    @Test
    public void schemaFailsForNullAndForeignClasses() {
        // A null class fails with a NullPointerException whose message is "messageType". A class
        // that is not a message, such as String, fails with an IllegalStateException instead.
        assertEquals("messageType", assertThrows(NullPointerException.class, () -> Protobuf.INSTANCE.schemaFor(null)).getMessage());
        assertThrows(IllegalStateException.class, () -> Protobuf.INSTANCE.schemaFor(String.class));
    }
}

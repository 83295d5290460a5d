package com.google.crypto.tink.shaded.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ProtobufTest {
    public static class Plain extends x_2 {
        @Override
        public a1_2 b() {
            return new a1_2(this, 0);
        }
    }

    public static class WithExtensions extends x_2 {
        @Override
        public a1_2 b() {
            return new a1_2(this, 1);
        }
    }

    public static class MessageSet extends x_2 {
        @Override
        public a1_2 b() {
            return new a1_2(this, 2);
        }
    }

    @Test
    public void listAddsGetsSetsRemovesAndGrows() {
        z0_2 list = new z0_2(0, new Object[1]);
        list.add("a");
        list.add("c");
        list.add(1, "b");
        list.add(3, "d");
        assertEquals(List.of("a", "b", "c", "d"), list);
        assertEquals("a", list.set(0, "z"));
        assertEquals("b", list.remove(1));
        assertEquals("d", list.remove(2));
        assertEquals(List.of("z", "c"), list);
        z0_2 copy = (z0_2) list.a(5);
        copy.add("e");
        assertEquals(5, copy.b.length);
        assertEquals(List.of("z", "c", "e"), copy);
        assertEquals(List.of("z", "c"), list);
        assertThrows(IllegalArgumentException.class, () -> list.a(1));
        assertEquals("Index:2, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.get(2)).getMessage());
        assertEquals("Index:-1, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.set(-1, "x")).getMessage());
        assertEquals("Index:3, Size:2", assertThrows(IndexOutOfBoundsException.class, () -> list.add(3, "x")).getMessage());
    }

    @Test
    public void sharedEmptyListRefusesChanges() {
        assertThrows(UnsupportedOperationException.class, () -> z0_2.d.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> z0_2.d.add(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> z0_2.d.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> z0_2.d.remove(0));
        assertEquals(0, z0_2.d.size());
    }

    @Test
    public void schemaIsBuiltOncePerClassByItsFlags() {
        b1_2 plain = y0_2.c.a(Plain.class);
        assertSame(plain, y0_2.c.a(Plain.class));
        assertNull(((s0_2) plain).e);
        assertSame(r_2.a, ((s0_2) y0_2.c.a(WithExtensions.class)).e);
        t0_2 set = (t0_2) y0_2.c.a(MessageSet.class);
        assertSame(r_2.a, set.b);
        assertTrue(set.c instanceof MessageSet);
    }

    @Test
    public void schemaFailsForNullAndForeignClasses() {
        assertEquals("messageType", assertThrows(NullPointerException.class, () -> y0_2.c.a(null)).getMessage());
        assertThrows(IllegalStateException.class, () -> y0_2.c.a(String.class));
    }
}

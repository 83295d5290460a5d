package com.tencent.thumbplayer.tcmedia.tplayer;

/** Raises argument and index errors. */
public final class f_2 {
    public static void f() {
        throw new IllegalArgumentException();
    }

    public static void i(int size, StringBuilder message) {
        message.append(size);
        throw new IndexOutOfBoundsException(message.toString());
    }
}

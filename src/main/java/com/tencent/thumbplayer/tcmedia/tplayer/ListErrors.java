/*
 * Throws list exceptions. raiseIllegalArgument throws one with no message; raiseIndexOutOfBounds
 * first appends the size to the given builder, changing that builder.
 */
package com.tencent.thumbplayer.tcmedia.tplayer;

/** Raises argument and index errors. */
public final class ListErrors {
    public static void raiseIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void raiseIndexOutOfBounds(int size, StringBuilder message) {
        message.append(size);
        throw new IndexOutOfBoundsException(message.toString());
    }
}

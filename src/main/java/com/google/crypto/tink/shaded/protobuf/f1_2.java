package com.google.crypto.tink.shaded.protobuf;

/** The lite runtime's unknown fields part. */
public final class f1_2 extends d1_2 {
}

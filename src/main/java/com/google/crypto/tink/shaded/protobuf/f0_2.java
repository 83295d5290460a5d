package com.google.crypto.tink.shaded.protobuf;

/** A schema part. */
public class f0_2 {
}

package com.google.crypto.tink.shaded.protobuf;

/** A schema part. */
public class u0_2 {
}

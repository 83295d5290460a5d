package com.google.crypto.tink.shaded.protobuf;

/** A schema part. */
public class d1_2 {
}

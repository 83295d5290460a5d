package com.google.crypto.tink.shaded.protobuf;

/** A list of primitive values. */
public interface PrimitiveNonBoxingCollection {
}

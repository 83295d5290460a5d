package com.google.crypto.tink.shaded.protobuf;

/** A message schema. */
public interface b1_2 {
}

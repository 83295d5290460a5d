package com.google.crypto.tink.shaded.protobuf;

/** A message schema. */
public interface Schema {
}

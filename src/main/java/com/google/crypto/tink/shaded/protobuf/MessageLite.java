package com.google.crypto.tink.shaded.protobuf;

/** A message. */
public interface MessageLite {
}

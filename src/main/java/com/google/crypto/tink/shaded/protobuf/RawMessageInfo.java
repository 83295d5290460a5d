/*
 * An immutable pair read by Protobuf.schemaFor: flag value 2 selects a message set and value 1 an
 * extension part.
 */
package com.google.crypto.tink.shaded.protobuf;

/** A message's info: its default instance and flags. */
public final class RawMessageInfo {
  public final MessageLite defaultInstance;
  public final int flags;

  public RawMessageInfo(MessageLite defaultInstance, int flags) {
    this.defaultInstance = defaultInstance;
    this.flags = flags;
  }
}

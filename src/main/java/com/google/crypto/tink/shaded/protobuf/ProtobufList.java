/*
 * Lists that can hand out a writable copy sized for a given capacity, as ProtobufArrayList does.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

/** A protobuf list that can be copied with a new capacity. */
public interface ProtobufList extends List {
  ProtobufList mutableCopyWithCapacity(int capacity);
}

/*
 * A base for lists that start mutable; once isMutable is false, every mutator that calls
 * ensureIsMutable throws UnsupportedOperationException.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.AbstractList;

/** A protobuf list that can be made immutable. */
public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
  public boolean isMutable = true;

  public final void ensureIsMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}

/*
 * An abstract base that adds capacity and index-check duties to lists of primitives; subclasses
 * inherit the mutability guard from AbstractProtobufList.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

/**
 * Marks subclasses as RandomAccess, so index-based loops are expected to be cheap.
 */
public abstract class PrimitiveArrayList extends AbstractProtobufList implements RandomAccess, PrimitiveNonBoxingCollection {

  public abstract void ensureCapacity(int newCapacity);

  public abstract void ensureIndexInRange(int index);
}

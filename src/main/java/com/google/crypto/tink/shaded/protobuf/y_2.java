package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

/**
 * Marks subclasses as RandomAccess, so index-based loops are expected to be cheap.
 */
public abstract class y_2 extends b_2 implements RandomAccess, x0_2 {

  public abstract void g(int newCapacity);

  public abstract void h(int index);
}

package com.google.crypto.tink.shaded.protobuf;

import java.util.AbstractList;

/** A protobuf list that can be made immutable. */
public abstract class b_2 extends AbstractList implements a0_2 {
  public boolean a = true;

  public final void f() {
    if (!a) {
      throw new UnsupportedOperationException();
    }
  }
}

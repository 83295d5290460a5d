package com.google.crypto.tink.shaded.protobuf;

/** A lite message, which gives its own info. */
public abstract class x_2 implements p0_2 {
  public abstract a1_2 b();
}

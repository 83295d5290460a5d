package com.google.crypto.tink.shaded.protobuf;

/** Instantiators: the full runtime's (absent here) and the lite runtime's. */
public final class v0_2 {
  public static final u0_2 a = null;
  public static final u0_2 b = new u0_2();
}

package com.google.crypto.tink.shaded.protobuf;

/** Extension parts: the lite runtime's, and the full runtime's (absent here). */
public final class r_2 {
  public static final q_2 a = new q_2();
  public static final q_2 b = null;
}

package com.google.crypto.tink.shaded.protobuf;

/** Map field parts: the full runtime's (absent here) and the lite runtime's. */
public class n0_2 {
  public static final n0_2 a = null;
  public static final n0_2 b = new n0_2();
}

package com.google.crypto.tink.shaded.protobuf;

/** List field parts: the full runtime's (absent here) and the lite runtime's. */
public final class h0_2 {
  public static final f0_2 a = null;
  public static final f0_2 b = new f0_2();
}

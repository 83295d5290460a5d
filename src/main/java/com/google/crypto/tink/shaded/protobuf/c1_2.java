package com.google.crypto.tink.shaded.protobuf;

/** Unknown field parts: the full runtime's (absent here) and the lite runtime's. */
public final class c1_2 {
  public static final Class a = null;
  public static final d1_2 b = null;
  public static final d1_2 c = null;
  public static final f1_2 d = new f1_2();
}

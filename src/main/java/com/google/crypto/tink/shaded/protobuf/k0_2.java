package com.google.crypto.tink.shaded.protobuf;

/** The message info factory in use. */
public final class k0_2 {
  public final j0_2 a = new j0_2();
}

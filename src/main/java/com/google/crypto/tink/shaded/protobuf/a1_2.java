package com.google.crypto.tink.shaded.protobuf;

/** A message's info: its default instance and flags. */
public final class a1_2 {
  public final p0_2 a;
  public final int d;

  public a1_2(p0_2 a, int d) {
    this.a = a;
    this.d = d;
  }
}

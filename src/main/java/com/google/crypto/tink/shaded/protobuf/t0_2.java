package com.google.crypto.tink.shaded.protobuf;

/** The schema of a message set: unknown fields, extensions and the default instance. */
public final class t0_2 implements b1_2 {
  public final d1_2 a;
  public final q_2 b;
  public final p0_2 c;

  public t0_2(d1_2 a, q_2 b, p0_2 c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}

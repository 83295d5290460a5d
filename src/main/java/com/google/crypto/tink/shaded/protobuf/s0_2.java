package com.google.crypto.tink.shaded.protobuf;

/** The schema of a plain message, built from its info and the runtime's parts. */
public final class s0_2 implements b1_2 {
  public final a1_2 a;
  public final u0_2 b;
  public final f0_2 c;
  public final d1_2 d;
  public final q_2 e;
  public final n0_2 f;

  private s0_2(a1_2 a, u0_2 b, f0_2 c, d1_2 d, q_2 e, n0_2 f) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  public static s0_2 B(a1_2 info, u0_2 instantiator, f0_2 listFields, d1_2 unknownFields, q_2 extensions, n0_2 mapFields) {
    return new s0_2(info, instantiator, listFields, unknownFields, extensions, mapFields);
  }
}

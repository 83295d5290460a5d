package com.google.crypto.tink.shaded.protobuf;

/** Null checks. */
public final class b0 {
  public static Object a(Object obj, String name) {
    if (obj == null) {
      throw new NullPointerException(name);
    }
    return obj;
  }
}

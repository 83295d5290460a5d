/*
 * Returns its argument unchanged, or throws NullPointerException whose message is the given name.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Null checks. */
public final class Internal {
  public static Object checkNotNull(Object obj, String name) {
    if (obj == null) {
      throw new NullPointerException(name);
    }
    return obj;
  }
}

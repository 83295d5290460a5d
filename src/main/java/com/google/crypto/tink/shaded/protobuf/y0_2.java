package com.google.crypto.tink.shaded.protobuf;

import errors.Errors;
import failures.Failures;

import java.util.concurrent.ConcurrentHashMap;

public final class y0_2 {
  public static final y0_2 c = new y0_2();
  public final ConcurrentHashMap<Class<?>, b1_2> b = new ConcurrentHashMap<>();
  public final k0_2 a;


  public y0_2() {
      this.a = new k0_2();
  }


  /**
   * Returns the cached schema for messageType, building and caching one on first use; each class
   * gets one schema per instance.
   */
  public final b1_2 a(Class messageType) {
    b0.a(messageType, "messageType");
    b1_2 schema = b.get(messageType);
    if (schema == null) {
        // The base-class check is skipped when c1_2.a is null, and for classes assignable to x_2.
        if (!x_2.class.isAssignableFrom(messageType)) {
          Class generatedBase = c1_2.a;
          if (generatedBase != null && !generatedBase.isAssignableFrom(messageType)) {
            Failures.raise("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            return null;
          }
        }
        a1_2 info = a.a.a(messageType);
        int flags = info.d;
        p0_2 prototype = info.a;
        b1_2 created;
        // The flag bits of the message info select which kind of schema is built.
        if ((flags & 2) == 2) {
          if (x_2.class.isAssignableFrom(messageType)) {
            f1_2 unknownFields = c1_2.d;
            q_2 extensions = r_2.a;
            created = new t0_2(unknownFields, extensions, prototype);
          } else {
            d1_2 unknownFields = c1_2.b;
            q_2 extensions = r_2.b;
            // This branch needs r_2.b; when it is null Errors.raise throws and no schema is built.
            if (extensions == null) {
              Errors.raise("Protobuf runtime is not correctly loaded.");
              return null;
            }
            created = new t0_2(unknownFields, extensions, prototype);
          }
        } else if (x_2.class.isAssignableFrom(messageType)) {
          // Bit 1 of the flags decides whether r_2.a is passed or null.
          if ((info.d & 1) == 1) {
            created = s0_2.B(info, v0_2.b, h0_2.b, c1_2.d, r_2.a, n0_2.b);
          } else {
            created = s0_2.B(info, v0_2.b, h0_2.b, c1_2.d, null, n0_2.b);
          }
        } else if ((info.d & 1) == 1) {
          u0_2 instantiator = v0_2.a;
          f0_2 listFields = h0_2.a;
          d1_2 unknownFields = c1_2.b;
          q_2 extensions = r_2.b;
          if (extensions == null) {
            Errors.raise("Protobuf runtime is not correctly loaded.");
            return null;
          }
          created = s0_2.B(info, instantiator, listFields, unknownFields, extensions, n0_2.a);
        } else {
          created = s0_2.B(info, v0_2.a, h0_2.a, c1_2.c, null, n0_2.a);
        }
        // Two threads may both build a schema; putIfAbsent keeps the first, so every caller sees
        // the same instance.
        b1_2 previous = b.putIfAbsent(messageType, created);
        if (previous != null) {
          return previous;
        }
        return created;
      }
    return schema;
  }

}

package com.google.crypto.tink.shaded.protobuf;

import errors.Errors;

/** Gives the info of lite message classes. */
public final class j0_2 {
  public final a1_2 a(Class messageType) {
    if (!x_2.class.isAssignableFrom(messageType)) {
      Errors.raise("No factory is available for message type: " + messageType.getName());
      return null;
    }
    try {
      return ((x_2) messageType.getDeclaredConstructor().newInstance()).b();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }
}

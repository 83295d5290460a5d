/*
 * Gets message info by building an instance of the class through its no-argument constructor and
 * asking that instance for its info.
 */
package com.google.crypto.tink.shaded.protobuf;

import errors.Errors;

/** Gives the info of lite message classes. */
public final class GeneratedMessageInfoFactory {
  public final RawMessageInfo messageInfoFor(Class messageType) {
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      // Classes outside GeneratedMessageLite are rejected through Errors.raise; the null return
      // runs only if raise returns.
      Errors.raise("No factory is available for message type: " + messageType.getName());
      return null;
    }
    try {
      return ((GeneratedMessageLite) messageType.getDeclaredConstructor().newInstance()).buildMessageInfo();
    } catch (ReflectiveOperationException e) {
      // Reflection failures, such as a missing constructor or an abstract class, are rethrown as
      // RuntimeException naming the class.
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }
}

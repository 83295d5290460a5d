/*
 * Each message of this kind must supply its own RawMessageInfo through buildMessageInfo.
 */
package com.google.crypto.tink.shaded.protobuf;

/** A lite message, which gives its own info. */
public abstract class GeneratedMessageLite implements MessageLite {
  public abstract RawMessageInfo buildMessageInfo();
}

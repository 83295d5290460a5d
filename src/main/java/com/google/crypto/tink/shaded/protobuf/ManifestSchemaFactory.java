/*
 * Holds the one GeneratedMessageInfoFactory that Protobuf.schemaFor uses to read message info.
 */
package com.google.crypto.tink.shaded.protobuf;

/** The message info factory in use. */
public final class ManifestSchemaFactory {
  public final GeneratedMessageInfoFactory messageInfoFactory = new GeneratedMessageInfoFactory();
}

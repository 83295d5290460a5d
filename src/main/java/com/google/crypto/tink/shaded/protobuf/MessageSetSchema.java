/*
 * The schema for message sets, used by Protobuf.schemaFor when the info's flags have value 2 set.
 * It keeps the unknown-field part, the extension part and the info's default instance.
 */
package com.google.crypto.tink.shaded.protobuf;

/** The schema of a message set: unknown fields, extensions and the default instance. */
public final class MessageSetSchema implements Schema {
  public final UnknownFieldSchema unknownFieldSchema;
  public final ExtensionSchema extensionSchema;
  public final MessageLite defaultInstance;

  /**
   * No argument is checked here; schemaFor rejects a null extension part before it constructs one.
   */
  public MessageSetSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MessageLite defaultInstance) {
    this.unknownFieldSchema = unknownFieldSchema;
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }
}

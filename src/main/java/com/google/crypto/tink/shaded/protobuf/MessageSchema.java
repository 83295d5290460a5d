/*
 * An immutable bundle of a message's info and the five runtime parts used with it.
 * Protobuf.schemaFor builds one through newSchema for every message that is not a message set. Any
 * part may be null: the extension part is null when flags & 1 is 0, and the full-runtime holders
 * supply only nulls.
 */
package com.google.crypto.tink.shaded.protobuf;

/** The schema of a plain message, built from its info and the runtime's parts. */
public final class MessageSchema implements Schema {
  public final RawMessageInfo messageInfo;
  public final NewInstanceSchema newInstanceSchema;
  public final ListFieldSchema listFieldSchema;
  public final UnknownFieldSchema unknownFieldSchema;
  public final ExtensionSchema extensionSchema;
  public final MapFieldSchema mapFieldSchema;

  /**
   * The constructor is private, so newSchema is the only way to create an instance.
   */
  private MessageSchema(RawMessageInfo messageInfo, NewInstanceSchema newInstanceSchema, ListFieldSchema listFieldSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapFieldSchema) {
    this.messageInfo = messageInfo;
    this.newInstanceSchema = newInstanceSchema;
    this.listFieldSchema = listFieldSchema;
    this.unknownFieldSchema = unknownFieldSchema;
    this.extensionSchema = extensionSchema;
    this.mapFieldSchema = mapFieldSchema;
  }

  /**
   * Passes its arguments straight through in the same order, with no checks.
   */
  public static MessageSchema newSchema(RawMessageInfo info, NewInstanceSchema instantiator, ListFieldSchema listFields, UnknownFieldSchema unknownFields, ExtensionSchema extensions, MapFieldSchema mapFields) {
    return new MessageSchema(info, instantiator, listFields, unknownFields, extensions, mapFields);
  }
}

/*
 * Static parts read by Protobuf.schemaFor. Only the lite unknown-field part is non-null, and the
 * null GENERATED_MESSAGE_CLASS turns off the base-class check.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Unknown field parts: the full runtime's (absent here) and the lite runtime's. */
public final class SchemaUtil {
  public static final Class GENERATED_MESSAGE_CLASS = null;
  public static final UnknownFieldSchema PROTO2_UNKNOWN_FIELD_SET_SCHEMA = null;
  public static final UnknownFieldSchema PROTO3_UNKNOWN_FIELD_SET_SCHEMA = null;
  public static final UnknownFieldSetLiteSchema UNKNOWN_FIELD_SET_LITE_SCHEMA = new UnknownFieldSetLiteSchema();
}

/*
 * Static list parts chosen by Protobuf.schemaFor; only LITE_SCHEMA is non-null.
 */
package com.google.crypto.tink.shaded.protobuf;

/** List field parts: the full runtime's (absent here) and the lite runtime's. */
public final class ListFieldSchemas {
  public static final ListFieldSchema FULL_SCHEMA = null;
  public static final ListFieldSchema LITE_SCHEMA = new ListFieldSchema();
}

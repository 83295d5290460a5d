/*
 * Static extension parts picked by Protobuf.schemaFor; FULL_SCHEMA is null, which makes
 * full-runtime message sets fail.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Extension parts: the lite runtime's, and the full runtime's (absent here). */
public final class ExtensionSchemas {
  public static final ExtensionSchema LITE_SCHEMA = new ExtensionSchema();
  public static final ExtensionSchema FULL_SCHEMA = null;
}

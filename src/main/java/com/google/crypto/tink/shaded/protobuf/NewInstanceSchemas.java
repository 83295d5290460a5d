/*
 * Static instantiators picked by Protobuf.schemaFor: FULL_SCHEMA is null and LITE_SCHEMA is a
 * fresh instance.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Instantiators: the full runtime's (absent here) and the lite runtime's. */
public final class NewInstanceSchemas {
  public static final NewInstanceSchema FULL_SCHEMA = null;
  public static final NewInstanceSchema LITE_SCHEMA = new NewInstanceSchema();
}

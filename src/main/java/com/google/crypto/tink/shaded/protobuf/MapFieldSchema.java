/*
 * Map parts: Protobuf.schemaFor passes LITE_SCHEMA for lite messages and the null FULL_SCHEMA
 * otherwise.
 */
package com.google.crypto.tink.shaded.protobuf;

/** Map field parts: the full runtime's (absent here) and the lite runtime's. */
public class MapFieldSchema {
  public static final MapFieldSchema FULL_SCHEMA = null;
  public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchema();
}

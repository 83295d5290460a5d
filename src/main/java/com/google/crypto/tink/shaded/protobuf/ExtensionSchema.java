package com.google.crypto.tink.shaded.protobuf;

/** A schema part. */
public class ExtensionSchema {
}

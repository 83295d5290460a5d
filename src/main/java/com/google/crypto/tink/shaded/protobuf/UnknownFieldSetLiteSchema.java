package com.google.crypto.tink.shaded.protobuf;

/** The lite runtime's unknown fields part. */
public final class UnknownFieldSetLiteSchema extends UnknownFieldSchema {
}

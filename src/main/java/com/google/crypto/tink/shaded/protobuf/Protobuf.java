/*
 * Finds or builds the Schema for a message class and caches it per instance, normally through the
 * shared INSTANCE. schemaFor validates the class, reads its RawMessageInfo via the
 * ManifestSchemaFactory, then picks MessageSetSchema or MessageSchema from the flags and from
 * whether the class is lite.
 */
package com.google.crypto.tink.shaded.protobuf;

import errors.Errors;
import failures.Failures;

import java.util.concurrent.ConcurrentHashMap;

public final class Protobuf {
  public static final Protobuf INSTANCE = new Protobuf();
  /**
   * schemaFor only adds entries, so a class keeps its first stored schema for the life of the
   * instance.
   */
  public final ConcurrentHashMap<Class<?>, Schema> schemaCache = new ConcurrentHashMap<>();
  public final ManifestSchemaFactory schemaFactory;


  public Protobuf() {
      this.schemaFactory = new ManifestSchemaFactory();
  }


  /**
   * Returns the cached schema for messageType, building and caching one on first use; each class
   * gets one schema per instance.
   */
  public final Schema schemaFor(Class messageType) {
    // A null class fails here with a NullPointerException named messageType, before
    // ConcurrentHashMap.get would reject it as well.
    Internal.checkNotNull(messageType, "messageType");
    Schema schema = schemaCache.get(messageType);
    if (schema == null) {
        // The base-class check is skipped when SchemaUtil.GENERATED_MESSAGE_CLASS is null, and for
        // classes assignable to GeneratedMessageLite.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          Class generatedBase = SchemaUtil.GENERATED_MESSAGE_CLASS;
          if (generatedBase != null && !generatedBase.isAssignableFrom(messageType)) {
            // If Failures.raise returns instead of throwing, schemaFor returns null and caches
            // nothing.
            Failures.raise("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            return null;
          }
        }
        // messageInfoFor itself rejects classes that do not extend GeneratedMessageLite.
        RawMessageInfo info = schemaFactory.messageInfoFactory.messageInfoFor(messageType);
        // For example, flags 3 has value 2 set and builds a MessageSetSchema, while flags 1 or 0
        // builds a MessageSchema.
        int flags = info.flags;
        MessageLite prototype = info.defaultInstance;
        Schema created;
        // The flag bits of the message info select which kind of schema is built.
        if ((flags & 2) == 2) {
          if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            UnknownFieldSetLiteSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
            ExtensionSchema extensions = ExtensionSchemas.LITE_SCHEMA;
            created = new MessageSetSchema(unknownFields, extensions, prototype);
          } else {
            UnknownFieldSchema unknownFields = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
            ExtensionSchema extensions = ExtensionSchemas.FULL_SCHEMA;
            // This branch needs ExtensionSchemas.FULL_SCHEMA; when it is null Errors.raise throws and
            // no schema is built.
            if (extensions == null) {
              Errors.raise("Protobuf runtime is not correctly loaded.");
              return null;
            }
            created = new MessageSetSchema(unknownFields, extensions, prototype);
          }
        } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
          // Bit 1 of the flags decides whether ExtensionSchemas.LITE_SCHEMA is passed or null.
          if ((info.flags & 1) == 1) {
            // Both lite shapes share the instantiator, list, unknown-field and map parts; only the
            // extension argument differs.
            created = MessageSchema.newSchema(info, NewInstanceSchemas.LITE_SCHEMA, ListFieldSchemas.LITE_SCHEMA,
                SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA, ExtensionSchemas.LITE_SCHEMA, MapFieldSchema.LITE_SCHEMA);
          } else {
            created = MessageSchema.newSchema(info, NewInstanceSchemas.LITE_SCHEMA, ListFieldSchemas.LITE_SCHEMA,
                SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA, null, MapFieldSchema.LITE_SCHEMA);
          }
        } else if ((info.flags & 1) == 1) {
          // A non-lite class with value 1 set: every part comes from the full holders, and only
          // the extension part is checked before building.
          NewInstanceSchema instantiator = NewInstanceSchemas.FULL_SCHEMA;
          ListFieldSchema listFields = ListFieldSchemas.FULL_SCHEMA;
          UnknownFieldSchema unknownFields = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
          ExtensionSchema extensions = ExtensionSchemas.FULL_SCHEMA;
          // ExtensionSchemas.FULL_SCHEMA is a null constant, so this path always reaches
          // Errors.raise.
          if (extensions == null) {
            Errors.raise("Protobuf runtime is not correctly loaded.");
            return null;
          }
          created = MessageSchema.newSchema(info, instantiator, listFields, unknownFields, extensions, MapFieldSchema.FULL_SCHEMA);
        } else {
          // Without value 1 no extension part is passed, so this path builds without the runtime
          // check.
          created = MessageSchema.newSchema(info, NewInstanceSchemas.FULL_SCHEMA, ListFieldSchemas.FULL_SCHEMA,
              SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA, null, MapFieldSchema.FULL_SCHEMA);
        }
        // Two threads may both build a schema; putIfAbsent keeps the first, so every caller sees
        // the same instance.
        Schema previous = schemaCache.putIfAbsent(messageType, created);
        // A non-null previous means another thread stored first; the schema built here is then
        // discarded.
        if (previous != null) {
          return previous;
        }
        return created;
      }
    return schema;
  }

}

package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

/** A protobuf list that can be copied with a new capacity. */
public interface a0_2 extends List {
  a0_2 a(int capacity);
}

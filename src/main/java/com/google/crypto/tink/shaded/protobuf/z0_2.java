package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;
import java.util.RandomAccess;

import strings.Builders;

public final class z0_2 extends b_2 implements RandomAccess {

  public static final z0_2 d = new z0_2(0, new Object[0]);

  static {
    // The shared empty list is immutable.
    d.a = false;
  }

  /** The backing store for the list. */
  public Object[] b;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int c;

  /**
   * Constructs a list backed by the given array, holding its first {@code size} elements.
   */
  public z0_2(int size, Object[] array) {
    this.b = array;
    this.c = size;
  }

  @Override
  public final a0_2 a(int capacity) {
    // The copy keeps size c, and slots beyond c start as null; a capacity below c builds nothing
    // and throws IllegalArgumentException.
    if (capacity >= c) {
      Object[] newArray = Arrays.copyOf(b, capacity);
      return new z0_2(c, newArray);
    }
    com.tencent.thumbplayer.tcmedia.tplayer.ListErrors.raiseIllegalArgument();
    return null;
  }

  @Override
  public final void add(int index, Object element) {
    f();

    // index == c is accepted and appends at the end.
    if (index < 0 || index > c) {
      StringBuilder message = Builders.start(index, "Index:", ", Size:");
      com.tencent.thumbplayer.tcmedia.tplayer.ListErrors.raiseIndexOutOfBounds(c, message);
      return;
    }

    if (c < b.length) {
      // Shift everything over to make room
      System.arraycopy(b, index, b, index + 1, c - index);
    } else {
      // Resize to 1.5x the size
      int length = ((c * 3) / 2) + 1;
      // The +1 lets an empty array grow: c = 0 gives length 1, c = 4 gives 7.
      Object[] newArray = new Object[length];

      // Copy the first part directly
      System.arraycopy(b, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(b, index, newArray, index + 1, c - index);
      b = newArray;
    }

    b[index] = element;
    c++;
    modCount++;
  }

  @Override
  public final Object get(int index) {
    g(index);
    return b[index];
  }

  @Override
  public final Object remove(int index) {
    f();
    g(index);
    Object value = b[index];
    // Removing the last element needs no shift; only the size drops.
    if (index < c - 1) {
      System.arraycopy(b, index + 1, b, index, c - index - 1);
    }
    c--;
    modCount++;
    return value;
  }

  @Override
  public final Object set(int index, Object element) {
    f();
    g(index);
    Object toReturn = b[index];
    b[index] = element;
    // set keeps the size but still bumps modCount like the other mutators.
    modCount++;
    return toReturn;
  }


  @Override
  public final int size() {
    return c;
  }

  // Reports an index that does not point at an element of the list.
  public final void g(int index) {
    // The array may be longer than c, so only 0 to c - 1 are elements; slots past c are not.
    if (index < 0 || index >= c) {
      StringBuilder message = Builders.start(index, "Index:", ", Size:");
      com.tencent.thumbplayer.tcmedia.tplayer.ListErrors.raiseIndexOutOfBounds(c, message);
    }
  }

  @Override
  public final boolean add(Object element) {
    f();
    if (c == b.length) {
      // Resize to 1.5x the size
      final int length = ((c * 3) / 2) + 1;
      b = Arrays.copyOf(b, length);
    }

    // Post-increment stores at the old size, then grows it by one.
    b[c++] = element;
    modCount++;
    return true;
  }
}

/*
 * An array-backed protobuf list whose elements occupy array[0..size), with spare slots after them.
 * Mutators check mutability, shift with System.arraycopy, grow by about 1.5 times when full, and
 * bump modCount for AbstractList's fail-fast iterators.
 */
package com.google.crypto.tink.shaded.protobuf;

import com.tencent.thumbplayer.tcmedia.tplayer.ListErrors;

import java.util.Arrays;
import java.util.RandomAccess;

import strings.Builders;

public final class ProtobufArrayList extends AbstractProtobufList implements RandomAccess {

  /**
   * Because it is frozen, writable lists come from it only through mutableCopyWithCapacity; for
   * example, capacity 10 gives size 0 with ten null slots.
   */
  public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(0, new Object[0]);

  static {
    // The shared empty list is immutable.
    EMPTY_LIST.isMutable = false;
  }

  /** The backing store for the list. */
  public Object[] array;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int size;

  /**
   * Constructs a list backed by the given array, holding its first {@code size} elements.
   */
  public ProtobufArrayList(int size, Object[] array) {
    // The array is stored as given, so the caller should not write to it afterwards, and size must
    // not exceed array.length.
    this.array = array;
    this.size = size;
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    // The copy keeps the size, and slots beyond it start as null; a capacity below the size builds
    // nothing and throws IllegalArgumentException.
    if (capacity >= size) {
      // For example, size 3 with capacity 3 copies exactly the elements and leaves no spare slot.
      Object[] newArray = Arrays.copyOf(array, capacity);
      return new ProtobufArrayList(size, newArray);
    }
    ListErrors.raiseIllegalArgument();
    return null;
  }

  @Override
  public final void add(int index, Object element) {
    ensureIsMutable();

    // index == size is accepted and appends at the end.
    if (index < 0 || index > size) {
      StringBuilder message = Builders.start(index, "Index:", ", Size:");
      ListErrors.raiseIndexOutOfBounds(size, message);
      return;
    }

    // System.arraycopy handles overlapping ranges as if through a temporary copy, so shifting
    // right in place loses nothing. For example, size 3 with index 1 moves two elements up one
    // slot.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // The +1 lets an empty array grow: size 0 gives length 1, size 4 gives 7.
      Object[] newArray = new Object[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    // In both branches array[index] is now free, so the store overwrites nothing still in the
    // list.
    array[index] = element;
    size++;
    modCount++;
  }

  @Override
  public final Object get(int index) {
    // get skips ensureIsMutable, so reads work on frozen lists such as EMPTY_LIST.
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public final Object remove(int index) {
    // Mutability is checked before the index, so a frozen list throws
    // UnsupportedOperationException even for a bad index.
    ensureIsMutable();
    ensureIndexInRange(index);
    Object value = array[index];
    // Removing the last element needs no shift; only the size drops.
    if (index < size - 1) {
      // For example, size 4 with index 1 moves the two elements at 2 and 3 down to 1 and 2.
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public final Object set(int index, Object element) {
    ensureIsMutable();
    ensureIndexInRange(index);
    Object toReturn = array[index];
    array[index] = element;
    // set keeps the size but still bumps modCount like the other mutators.
    modCount++;
    return toReturn;
  }


  @Override
  public final int size() {
    return size;
  }

  // Reports an index that does not point at an element of the list.
  public final void ensureIndexInRange(int index) {
    // The array may be longer than size, so only 0 to size - 1 are elements; slots past it are not.
    if (index < 0 || index >= size) {
      StringBuilder message = Builders.start(index, "Index:", ", Size:");
      ListErrors.raiseIndexOutOfBounds(size, message);
    }
  }

  @Override
  public final boolean add(Object element) {
    ensureIsMutable();
    // When the array is full, copyOf grows it and keeps every element; for example, size 2 grows
    // to capacity 4.
    if (size == array.length) {
      // Resize to 1.5x the size
      final int length = ((size * 3) / 2) + 1;
      array = Arrays.copyOf(array, length);
    }

    // Post-increment stores at the old size, then grows it by one.
    array[size++] = element;
    modCount++;
    return true;
  }
}

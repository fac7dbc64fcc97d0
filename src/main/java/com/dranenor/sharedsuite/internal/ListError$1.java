/*
 * Implements java.util.ListIterator over a ListError by holding native iterator wrappers. pos is
 * the cursor; last is the position from the latest next or previous, or the position the latest
 * add inserted. Navigation and index queries go through the static helpers on ListError. init must
 * run first, because pos stays null until it does and next would then throw.
 */
package com.dranenor.sharedsuite.internal;

import java.util.ListIterator;
import java.util.NoSuchElementException;

class ListError$1 implements ListIterator<Error> {

    static ListIterator<Error> listIteratorAt(ListError$1 iter, int index) {
      return iter.init(index);
    }

    private ListIterator<Error> init(int index) {
      // An index equal to size is allowed and places the cursor past the last element. For
      // example, a size of 3 accepts indexes 0 to 3, and 4 or -1 throws.
      if (index < 0 || index > listError.size()) {
        throw new IndexOutOfBoundsException("Index: " + index);
      }
      pos = ListError.iteratorBegin(listError);
      // advance_unchecked returns a new wrapper, so pos is reassigned to it.
      pos = pos.advance_unchecked(index);
      return this;
    }

    public boolean hasNext() {
      return ListError.hasNextOf(listError, pos);
    }

    public boolean hasPrevious() {
      return previousIndex() != -1;
    }

    public int nextIndex() {
      return ListError.nextIndexOf(listError, pos);
    }

    public int previousIndex() {
      return ListError.previousIndexOf(listError, pos);
    }

    public void remove() {
      // remove and set need a prior next, previous or add. remove then clears last, so a second
      // remove in a row throws.
      if (last == null)  {
        throw new IllegalStateException();
      }
      listError.remove(last);
      last = null;
    }

    public void add(Error elem) {
      // The iterator returned by insertAt becomes last, so a following set or remove acts on the
      // inserted element. pos itself is not reassigned.
      last = ListError.insertAt(listError, pos, elem);
    }

    public Error next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      last = pos;
      pos = pos.next_unchecked();
      return last.deref_unchecked();
    }

    public Error previous() {
      if (previousIndex() < 0) {
        throw new NoSuchElementException();
      }
      last = pos;
      pos = pos.previous_unchecked();
      return last.deref_unchecked();
    }

    public void set(Error elem) {
      if (last == null)  {
        throw new IllegalStateException();
      }
      last.set_unchecked(elem);
    }

    private ListError.Iterator pos;
    private ListError.Iterator last;

    final ListError listError;

  ListError$1(ListError listError) {
    this.listError = listError;
  }
}

/*
 * A bidirectional list iterator over a read-only list that moves an index inherited from
 * IndexedIterator. Reading works in both directions, while add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IndexedIterator implements ListIterator {
   public final AbstractReadOnlyList list;

   public ReadOnlyListIterator(AbstractReadOnlyList list, int index) {
      super(list);
      this.list = list;
      // The starting index is checked against the list size before it becomes the cursor, so an
      // invalid value is never stored.
      ListIndexChecks.checkPositionIndex(index, list.size());
      this.index = index;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasPrevious() {
      boolean hasEarlier;
      if (this.index > 0) {
         hasEarlier = true;
      } else {
         hasEarlier = false;
      }

      return hasEarlier;
   }

   @Override
   public final int nextIndex() {
      // The cursor points between elements, so nextIndex is the cursor itself.
      return this.index;
   }

   @Override
   public final Object previous() {
      // Example: with the cursor at 2, this moves it to 1 and returns element 1. At cursor 0 it
      // throws NoSuchElementException.
      if (this.hasPrevious()) {
         int previousIndex = this.index - 1;
         this.index = previousIndex;
         return this.list.get(previousIndex);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int previousIndex() {
      // Gives -1 when the cursor is at the start.
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}

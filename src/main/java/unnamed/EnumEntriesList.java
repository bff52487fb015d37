/*
 * Exposes an enum-constant array as a read-only Kotlin list. get and size read the array directly,
 * while lookups use an element's ordinal as its expected position and confirm it by identity
 * instead of scanning.
 */
package unnamed;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
   /**
    * Lookups rely on entries[k] having ordinal k, as in an enum's declared order.
    */
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      super();
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof Enum)) {
         return false;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         // getOrNull gives null for an ordinal past the end, so a constant from a larger enum
         // returns false rather than throwing.
         return (Enum)ArraysKt.getOrNull(this.entries, entry.ordinal()) == entry;
      }
   }

   @Override
   public final Object get(int index) {
      // Out-of-range indexes throw before the array is read; for example, index 3 on three entries
      // throws.
      AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int getSize() {
      return this.entries.length;
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         int ordinal = entry.ordinal();
         return (Enum)ArraysKt.getOrNull(this.entries, ordinal) == entry ? ordinal : -1;
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         // An ordinal maps to at most one position, so the last index equals the first.
         return this.indexOf(entry);
      }
   }
}

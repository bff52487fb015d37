package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends e1 implements zd0, Serializable {
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      qq2.q(entries, "entries");
      super();
      this.entries = entries;
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof Enum)) {
         return false;
      } else {
         Enum entry = (Enum)element;
         qq2.q(entry, "element");
         // Compares by identity with the entry found through its ordinal. A constant of another
         // enum type that shares that ordinal is therefore not counted as contained.
         return (Enum)i5.u0(this.entries, entry.ordinal()) == entry;
      }
   }

   @Override
   public final Object get(int index) {
      b1.a(index, this.entries.length);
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
         qq2.q(entry, "element");
         int ordinal = entry.ordinal();
         return (Enum)i5.u0(this.entries, ordinal) == entry ? ordinal : -1;
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         qq2.q(entry, "element");
         // Each constant appears at most once, so the last index equals the first.
         return this.indexOf(entry);
      }
   }
}

package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

/**
 * Names sit at even indexes and each value at the next odd index. toString and iterator walk
 * length / 2 pairs.
 */
public final class Headers implements Iterable, z41 {
   public final String[] namesAndValues;

   public Headers(String[] namesAndValues) {
      this.namesAndValues = namesAndValues;
   }

   public final int hashCode() {
      return Arrays.hashCode(this.namesAndValues);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      int index = 0;

      for(int count = this.namesAndValues.length / 2; index < count; ++index) {
         String name = this.nameAt(index);
         String value = this.valueAt(index);
         builder.append(name);
         builder.append(": ");
         String shown;
         if (pi2.o(name)) {
            // Values of names that pi2.o flags are replaced by a mask in the text output.
            shown = "██";
         } else {
            shown = value;
         }

         builder.append(shown);
         builder.append("\n");
      }

      String result = builder.toString();
      qq2.p(result, "StringBuilder().apply(builderAction).toString()");
      return result;
   }

   public final Iterator iterator() {
      int count = this.namesAndValues.length / 2;
      FileColorPair[] pairs = new FileColorPair[count];

      for(int index = 0; index < count; ++index) {
         String name = this.nameAt(index);
         String value = this.valueAt(index);
         pairs[index] = new FileColorPair(name, value);
      }

      return o30.q0(pairs);
   }

   public final boolean equals(Object other) {
      // Equal only to Headers holding the same names and values in the same order.
      return other instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers)other).namesAndValues);
   }

   public final String get(String name) {
      qq2.q(name, "name");
      // Scans from the last pair backwards, so among duplicates the latest value wins: ["a", "1",
      // "a", "3"] gives "3" for "a".
      int index = this.namesAndValues.length - 2;
      int last = fo2.q(index, 0, -2);

      if (last <= index) {
         while(true) {
            int next = index - 2;
            if (t82.q0(name, this.namesAndValues[index])) {
               return this.namesAndValues[index + 1];
            }

            if (index == last) {
               break;
            }

            index = next;
         }
      }

      return null;
   }

   public final Date getDate(String name) {
      // Returns null when the header is absent; otherwise returns what k30.a returns for its text.
      String value = this.get(name);
      Object date;
      if (value != null) {
         date = k30.a(value);
      } else {
         date = null;
      }

      return (Date)date;
   }

   public final pn0 newBuilder() {
      pn0 builder = new pn0();
      iq.j0(builder.a, this.namesAndValues);
      return builder;
   }

   public final String nameAt(int index) {
      return this.namesAndValues[index * 2];
   }

   public final String valueAt(int index) {
      return this.namesAndValues[index * 2 + 1];
   }
}

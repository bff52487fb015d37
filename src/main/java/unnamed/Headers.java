/*
 * An HTTP header list stored as one flat array that alternates names and values, so pair i lives
 * at indexes 2i and 2i+1. Printing, iteration, lookup and the builder copy all read that array,
 * mostly through nameAt and valueAt. equals and hashCode compare the whole array in order, so the
 * same pairs in a different order are unequal. Name lookups ignore case, while equality does not.
 */
package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;
import okhttp3.internal.Util;
import okhttp3.internal.http.DatesKt;

public final class Headers implements Iterable, KMappedMarker {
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

      // The pair count is length / 2. For example, six entries print three lines of the form
      // "name: value".
      for(int count = this.namesAndValues.length / 2; index < count; ++index) {
         String name = this.nameAt(index);
         String value = this.valueAt(index);
         builder.append(name);
         builder.append(": ");
         String shown;
         if (Util.isSensitiveHeader(name)) {
            // Values of names that isSensitiveHeader flags are replaced by a mask in the text output.
            shown = "██";
         } else {
            shown = value;
         }

         builder.append(shown);
         builder.append("\n");
      }

      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
      return result;
   }

   public final Iterator iterator() {
      int count = this.namesAndValues.length / 2;
      // Iteration runs over a snapshot of Pair objects taken when iterator is called, in array
      // order.
      Pair[] pairs = new Pair[count];

      for(int index = 0; index < count; ++index) {
         String name = this.nameAt(index);
         String value = this.valueAt(index);
         pairs[index] = new Pair(name, value);
      }

      return ArrayIteratorKt.iterator(pairs);
   }

   public final boolean equals(Object other) {
      return other instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers)other).namesAndValues);
   }

   public final String get(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      // The search starts at the last pair and steps back by 2, so the last occurrence of a
      // repeated name wins. For ["A","1","a","2"], index starts at 2, "a" matches "A" ignoring
      // case, and "2" is returned.
      int index = this.namesAndValues.length - 2;
      // last is the lowest even-stepped index not below 0. For an empty array, index is -2 and
      // last is 0, so the loop is skipped and null is returned.
      int last = ProgressionUtilKt.getProgressionLastElement(index, 0, -2);

      if (last <= index) {
         while(true) {
            int next = index - 2;
            if (StringsKt.equals(name, this.namesAndValues[index], true)) {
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
      // Returns null when the header is absent; otherwise returns what toHttpDateOrNull returns for its text.
      String value = this.get(name);
      Object date;
      if (value != null) {
         date = DatesKt.toHttpDateOrNull(value);
      } else {
         date = null;
      }

      return (Date)date;
   }

   public final okhttp3.Headers.Builder newBuilder() {
      okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
      // Appends every name and value in order to the new builder's own list, so later builder
      // edits leave this object's array untouched.
      CollectionsKt.addAll(builder.getNamesAndValues$okhttp(), this.namesAndValues);
      return builder;
   }

   /**
    * index counts pairs, not array slots. An index at or beyond the pair count throws
    * ArrayIndexOutOfBoundsException.
    */
   public final String nameAt(int index) {
      return this.namesAndValues[index * 2];
   }

   public final String valueAt(int index) {
      return this.namesAndValues[index * 2 + 1];
   }
}

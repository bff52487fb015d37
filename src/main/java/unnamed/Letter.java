/*
 * A stateless singleton PaperFormat. Every Letter equals every other, all share one fixed hash
 * code, and each prints as "Letter".
 */
package unnamed;

public final class Letter extends PaperFormat {
   public static final Letter INSTANCE = new Letter();

   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Letter)) {
         return false;
      } else {
         Letter other = (Letter)o;
         return true;
      }
   }

   public final int hashCode() {
      return -2071100388;
   }

   public final String toString() {
      return "Letter";
   }
}

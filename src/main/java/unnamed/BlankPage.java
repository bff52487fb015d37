/*
 * A stateless singleton Page. Every BlankPage equals every other, hashes to one fixed constant and
 * prints as "BlankPage", so comparisons never depend on which instance is held.
 */
package unnamed;

public final class BlankPage implements Page {
   public static final BlankPage INSTANCE;

   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BlankPage)) {
         return false;
      } else {
         BlankPage other = (BlankPage)o;
         return true;
      }
   }

   public final int hashCode() {
      return 1150298785;
   }

   public final String toString() {
      return "BlankPage";
   }

   static {
      BlankPage instance = new BlankPage();
      INSTANCE = instance;
   }
}

/*
 * A no-argument callback that turns each selected AlbumMedia item into a File built from its path,
 * then navigates with the resulting array. navigateForward chooses the call:
 * FileNavigation.navigateWithFiles when true, NavNodeKt.navigateUp otherwise. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileShareAction extends Lambda implements Function0 {
   public final SnapshotStateList selectedItems;
   public final boolean navigateForward;
   public final NavController navController;

   public FileShareAction(SnapshotStateList selectedItems, boolean navigateForward, NavController navController) {
      super(0);
      this.selectedItems = selectedItems;
      this.navigateForward = navigateForward;
      this.navController = navController;
   }

   public final Object invoke() {
      Iterable items = this.selectedItems;
      // Files keep the selection's iteration order. An empty selection still navigates, with a
      // zero-length array.
      ArrayList files = new ArrayList();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         files.add(new File(((AlbumMedia)iterator.next()).path));
      }

      // toArray with a zero-length array allocates an array sized to the list.
      File[] fileArray = (File[])files.toArray(new File[0]);
      if (this.navigateForward) {
         FileNavigation.navigateWithFiles(this.navController, fileArray);
      } else {
         NavNodeKt.navigateUp(this.navController, fileArray);
      }

      return Unit.INSTANCE;
   }
}

package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNodeKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileShareAction extends ArityLambda implements ClickAction {
   public final SnapshotStateList selectedItems;
   public final boolean navigateForward;
   public final NavController navController;

   public FileShareAction(SnapshotStateList selectedItems, boolean navigateForward, NavController navController) {
      this.selectedItems = selectedItems;
      this.navigateForward = navigateForward;
      this.navController = navController;
      super(0);
   }

   /**
    * Every selected item must be an AlbumMedia or the cast throws. Files keep the order of the
    * selection list.
    */
   public final Object invoke() {
      Iterable items = this.selectedItems;
      ArrayList files = new ArrayList(gq.f0(items, 10));
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         files.add(new File(((AlbumMedia)iterator.next()).path));
      }

      File[] fileArray = (File[])files.toArray(new File[0]);
      // An empty selection still navigates, with an empty array.
      if (this.navigateForward) {
         FileNavigation.navigateWithFiles(this.navController, fileArray);
      } else {
         NavNodeKt.navigateUp(this.navController, fileArray);
      }

      return th2.a;
   }
}

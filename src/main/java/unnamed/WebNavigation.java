/*
 * Defines the "/web" navigation node and navigates to it. navigateToWeb creates the node and
 * passes a map whose keys match the node's three argument names. stickyTitle is always passed as
 * null, visitUrl as given, and showNavCtrl possibly overridden by the mask.
 */
package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WebNavigation {
   /**
    * Route "/web" declares three arguments, and their names must match the keys passed in
    * navigateToWeb.
    */
   public static final NavNode createWebNode(NavNode.Companion $this$createWebNode) {
      Intrinsics.checkNotNullParameter($this$createWebNode, "<this>");
      return new NavNode("/web", "Web", CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("stickyTitle", StickyTitleArgument.INSTANCE), NamedNavArgumentKt.navArgument("visitUrl", VisitUrlArgument.INSTANCE), NamedNavArgumentKt.navArgument("showNavCtrl", ShowNavCtrlArgument.INSTANCE)}));
   }

   public static void navigateToWeb(NavController controller, String visitUrl, boolean showNavCtrl, int mask) {
      // Mask bits act like defaults. Bit 4 forces showNavCtrl to true whatever the caller passed,
      // and bit 32 sets optionFlag. For example, mask 36 sets both, while mask 0 keeps the
      // caller's value and leaves optionFlag false.
      if ((mask & 4) != 0) {
         showNavCtrl = true;
      }

      boolean optionFlag;
      if ((mask & 32) != 0) {
         optionFlag = true;
      } else {
         optionFlag = false;
      }

      // The null checks run after the mask handling, so a null controller or visitUrl still throws
      // NullPointerException.
      Intrinsics.checkNotNullParameter(controller, "<this>");
      Intrinsics.checkNotNullParameter(visitUrl, "visitUrl");
      NavNode node = createWebNode(NavNode.Companion);
      // optionFlag is passed on as the sixth argument of navigateNavNode, and the other optional
      // arguments are null.
      NavNodeKt.navigateNavNode(controller, node, MapsKt.mapOf(new Pair[]{new Pair("stickyTitle", (Object)null), new Pair("visitUrl", visitUrl), new Pair("showNavCtrl", showNavCtrl)}), null, null, optionFlag, null);
   }
}

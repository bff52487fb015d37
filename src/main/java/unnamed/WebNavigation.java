package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavNode;
import androidx.navigation.compose.NavNodeKt;

public abstract class WebNavigation {
   /**
    * Route "/web" declares three arguments, and their names must match the keys passed in
    * navigateToWeb$default.
    */
   public static final NavNode createWebNode(NavNode.Companion $this$createWebNode) {
      qq2.q($this$createWebNode, "<this>");
      return new NavNode("/web", "Web", uo2.R(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("stickyTitle", StickyTitleArgument.INSTANCE), NamedNavArgumentKt.navArgument("visitUrl", VisitUrlArgument.INSTANCE), NamedNavArgumentKt.navArgument("showNavCtrl", ShowNavCtrlArgument.INSTANCE)}));
   }

   public static void navigateToWeb$default(NavController controller, String visitUrl, boolean showNavCtrl, int mask) {
      // Bit 4 of mask means showNavCtrl was omitted, so it defaults to true.
      if ((mask & 4) != 0) {
         showNavCtrl = true;
      }

      boolean optionFlag;
      // optionFlag is true only when bit 32 is set.
      if ((mask & 32) != 0) {
         optionFlag = true;
      } else {
         optionFlag = false;
      }

      qq2.q(controller, "<this>");
      qq2.q(visitUrl, "visitUrl");
      NavNode node = createWebNode(NavNode.Companion);
      // stickyTitle is always passed as null from here.
      NavNodeKt.navigateNavNode(controller, node, ya1.f0(new FileColorPair[]{new FileColorPair("stickyTitle", (Object)null), new FileColorPair("visitUrl", visitUrl), new FileColorPair("showNavCtrl", showNavCtrl)}), null, null, optionFlag, null);
   }
}

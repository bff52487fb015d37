package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
   /**
    * Passes the received content to ViewCompat.a and returns its result unchanged.
    */
   public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
      return ViewCompat.a(payload);
   }
}

package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
   /**
    * Returns the received content unchanged, as ViewCompat's no-op behaviour does.
    */
   public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
      return payload;
   }
}

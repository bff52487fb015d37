/*
 * When run, this task calls n on the connection's R with its stream id and fe0.CANCEL. It then
 * removes that id from the connection's T while holding the connection's monitor. The method
 * returns -1 on every path.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelStreamTask extends NamedTask {
   public final uo0 connection;
   public final int streamId;
   public final List responseHeaders;

   public CancelStreamTask(String name, uo0 connection, int streamId, List responseHeaders, boolean cancelable) {
      super(name, true);
      this.connection = connection;
      this.streamId = streamId;
      this.responseHeaders = responseHeaders;
   }

   @Override
   public final long a() {
      q7 listener = this.connection.C;
      List headers = this.responseHeaders;
      listener.getClass();
      qq2.q(headers, "responseHeaders");

      try {
         if (false) {
            throw (IOException)null;
         }

         // If this call throws IOException, the catch below swallows it and skips the removal, so
         // the id stays in T.
         this.connection.R.n(this.streamId, fe0.CANCEL);
         // The removal runs under the same monitor as other code that synchronizes on the
         // connection.
         synchronized(this.connection) {
            this.connection.T.remove(this.streamId);
         }
      } catch (IOException ignored) {
      }

      return -1L;
   }
}

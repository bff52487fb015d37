package unnamed;

import java.util.Date;

public final class DateTimestamp implements EncodableObject {
   public final TimestampContent delegate;

   /**
    * The date and the int are wrapped into a single TimestampContent delegate.
    */
   public DateTimestamp(Date date, int value) {
      this.delegate = new TimestampContent(new TimeValue(date), IntegerValues.valueOf(value));
   }

   public DateTimestamp(TimestampContent delegate) {
      this.delegate = delegate;
   }
}

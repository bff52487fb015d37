package unnamed;

import java.io.IOException;

public final class ListenerTask extends sb2 {
    public final int cl;
    public final Object target;
    public final uo0 connection;

    public ListenerTask(String str, uo0 connection, Object target, int cl) {
        super(str, true);
        this.cl = cl;
        this.connection = connection;
        this.target = target;
    }

    
    /**
     * Mode 0 hands the k42 held by an ix1 to the connection listener; any other mode gives it
     * target as a bp0 stream. Both paths return -1L.
     */
    @Override
    public final long a() {
        int cl = this.cl;
        final Object target = this.target;
        final uo0 connection = this.connection;
        switch(cl) {
            case 0:{
                final k42 value = (k42) ((ix1) target).a;
                connection.b.a(connection, value);
                return -1L;
            }
            default:{
            try {
                // the listener may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                final bp0 stream = (bp0) target;
                connection.b.b(stream);
            }
            catch(IOException obj) {
                // A listener IOException is logged at level 4, naming the connection's d, and the
                // stream is then closed with PROTOCOL_ERROR.
                xq1 instance = xq1.a;
                        instance = xq1.a;
                final String s = qq2.O(connection.d, "Http2Connection.Listener failure for ");
                instance.getClass();
                xq1.i(4, s, obj);

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final fe0 protocol_ERROR = fe0.PROTOCOL_ERROR;
                    final bp0 stream = (bp0) target;
                    stream.c(protocol_ERROR, obj);
                }
                catch(IOException e){
                }
            }
            return -1L;
        }

            
        }

    }

 }

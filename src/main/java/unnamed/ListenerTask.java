package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Ref;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;

public final class ListenerTask extends Task {
    public final int cl;
    public final Object target;
    public final Http2Connection connection;

    public ListenerTask(String str, Http2Connection connection, Object target, int cl) {
        super(str, true);
        this.cl = cl;
        this.connection = connection;
        this.target = target;
    }

    
    /**
     * Mode 0 hands the Settings held by an ObjectRef to the connection listener; any other mode
     * gives it target as an Http2Stream. Both paths return -1L.
     */
    @Override
    public final long runOnce() {
        int cl = this.cl;
        final Object target = this.target;
        final Http2Connection connection = this.connection;
        switch(cl) {
            case 0:{
                final Settings value = (Settings) ((Ref.ObjectRef) target).element;
                connection.getListener$okhttp().onSettings(connection, value);
                return -1L;
            }
            default:{
            try {
                // the listener may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                final Http2Stream stream = (Http2Stream) target;
                connection.getListener$okhttp().onStream(stream);
            }
            catch(IOException obj) {
                // A listener IOException is logged at level 4, naming the connection, and the
                // stream is then closed with PROTOCOL_ERROR.
                Platform instance = Platform.Companion.get();
                        instance = Platform.Companion.get();
                final String s = "Http2Connection.Listener failure for " + connection.getConnectionName$okhttp();
                instance.getClass();
                instance.log(s, 4, obj);

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    final ErrorCode protocol_ERROR = ErrorCode.PROTOCOL_ERROR;
                    final Http2Stream stream = (Http2Stream) target;
                    stream.close(protocol_ERROR, obj);
                }
                catch(IOException e){
                }
            }
            return -1L;
        }

            
        }

    }

 }

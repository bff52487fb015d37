/*
 * A no-argument Kotlin function whose behaviour is picked by the int passed at construction: it
 * either returns the storage directory from SharedUtils2 or shares an invitation text.
 */
package unnamed;

import android.content.Context;

import com.weltaza.blitz.misc.AppKit;
import com.weltaza.blitz.misc.ShareKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppShareLambda extends Lambda implements Function0 {
    public final int $arity;
    public final Context context;

    public AppShareLambda(Context context, int $arity) {
        super(0);
        this.$arity = $arity;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        int $arity = this.$arity;
        // Cases 0 and 1 both return the storage directory; every other value takes the share
        // branch and returns Unit.
        switch ($arity) {
            case 0:
                return SharedUtils2.INSTANCE.requireStorageDirectory();
            case 1:
                return SharedUtils2.INSTANCE.requireStorageDirectory();
            default:
                // The invitation embeds the app name from AppKit and the share URL from the
                // current settings.
                ShareKit.INSTANCE.shareText(context, "我正在使用「" + AppKit.INSTANCE.getName(context) + "」，快来一起使用吧！\n在浏览器中打开下方链接：\n" + ExceptionMapper.getInstance().getSettings().getShareUrl());
                return Unit.INSTANCE;
        }
    }
}

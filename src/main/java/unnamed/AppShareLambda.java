package unnamed;

import android.content.Context;

import com.weltaza.blitz.misc.AppKit;
import com.weltaza.blitz.misc.ShareKit;

public final class AppShareLambda extends ArityLambda implements ClickAction {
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
        // Values 0 and 1 both return AppFiles.dir(context); any other value shares an invitation
        // text with the app name and configured share URL, then returns Unit.
        switch ($arity) {
            case 0:
                return AppFiles.dir(context);
            case 1:
                return AppFiles.dir(context);
            default:
                ShareKit.INSTANCE.shareText(context, "我正在使用「" + AppKit.INSTANCE.getName(context) + "」，快来一起使用吧！\n在浏览器中打开下方链接：\n" + ConfigProvider.current().settings.shareUrl);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runnable that calls one of four static helpers of ContentLoadingProgressBar on the held bar; the
 * helper is chosen by an action code set at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.action = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        // Codes 0, 1 and 2 each select their own helper; any other value, such as 3 or -1, goes to
        // the default branch.
        switch (this.action) {
            case 0:
                ContentLoadingProgressBar.d(contentLoadingProgressBar);
                return;
            case 1:
                ContentLoadingProgressBar.b(contentLoadingProgressBar);
                return;
            case 2:
                ContentLoadingProgressBar.a(contentLoadingProgressBar);
                return;
            default:
                ContentLoadingProgressBar.c(contentLoadingProgressBar);
                return;
        }
    }
}

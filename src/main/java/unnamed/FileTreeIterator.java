package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends y0 {
    public final uh0 walk;
    public final ArrayDeque stack;

    /**
     * A directory root starts a traversal, a plain file is yielded alone, and anything else, such
     * as a missing path, ends the walk at once.
     */
    public FileTreeIterator(uh0 walk) {
        this.walk = walk;
        this.stack = new ArrayDeque();
        File file = walk.a;
        if (file.isDirectory()) {
            this.stack.push(stateFor(file));
        }
        else {
            if (file.isFile()) {
                this.stack.push(new qh0(file));
                return;
            }
            this.a = o72.Done;
        }
    }

    @Override
    public final void a() {
        File file;
        while (true) {
            ArrayDeque directoryState = this.stack;
            th0 topEntry = (th0) directoryState.peek();
            if (topEntry == null) {
                file = null;
                break;
            }
            file = topEntry.a();
            if (file == null) {
                directoryState.pop();
            }
            else if (qq2.h(file, topEntry.a) || !file.isDirectory() || directoryState.size() >= this.walk.c) {
                break;
            }
            else {
                directoryState.push(stateFor(file));
            }
        }
        if (file != null) {
            this.b = file;
            this.a = o72.Ready;
        } else {
            this.a = o72.Done;
        }
    }

    public final oh0 stateFor(File file) {
        // Only ordinals 0 and 1 of walk.b are handled; any other throws je0.
        int ordinal = this.walk.b.ordinal();
        if (ordinal == 0) {
            return new rh0(this, file);
        }
        if (ordinal == 1) {
            return new ph0(this, file);
        }
        throw new je0();
    }
}

/*
 * File-name, path and Kotlin sequence helpers. resolveImageCacheDir puts an image_cache directory
 * under a given base when that name has no root. The name and extension helpers split File.getName
 * at its last dot, and the get* methods only delegate to them. deleteRecursively removes a tree
 * from the leaves up, and the sequence helpers wrap seeds, arrays and iterators as Sequences,
 * giving an empty sequence for a null seed or no elements.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import kotlin.collections.ArraysKt;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public abstract class FileUtilsKt {
    /**
     * Trace: image_cache has no separator, so the scan below yields 0 and the name counts as
     * relative; with base /data/x the result is /data/x/image_cache.
     */
    public static final File resolveImageCacheDir(File externalBase) {
        File imageCache = new File("image_cache");
        String primaryPath = imageCache.getPath();
        Intrinsics.checkNotNullExpressionValue(primaryPath, "path");

        char separator = File.separatorChar;
        int idx = 0;
        int prefixEnd;

        // Length of the path's root prefix; 0 means the path is relative
        while (true) {
            prefixEnd = StringsKt.indexOf(primaryPath, separator, idx, false);
            // A leading separator gives a one-char prefix. A path that starts with two separators
            // and then a host and share name takes everything through the separator after the
            // share.
            if (prefixEnd == 0) {
                if (primaryPath.length() > 1 && primaryPath.charAt(1) == File.separatorChar) {
                    int secondSep = StringsKt.indexOf(primaryPath, File.separatorChar, 2, false);
                    if (secondSep >= 0) {
                        int thirdSep = StringsKt.indexOf(primaryPath, File.separatorChar, secondSep + 1, false);
                        // With no separator after the share name, the whole path is prefix.
                        prefixEnd = thirdSep >= 0 ? thirdSep + 1 : primaryPath.length();
                    } else {
                        prefixEnd = 1;
                    }
                    break;
                } else {
                    prefixEnd = 1;
                }
                break;
            } else if (prefixEnd > 0 && primaryPath.charAt(prefixEnd - 1) == ':') {
                prefixEnd += 1;
                break;
            } else if (prefixEnd == -1 && StringsKt.endsWith(primaryPath, ':', false)) {
                prefixEnd = primaryPath.length();
                break;
            } else {
                // Anything else, including image_cache, has no root prefix.
                prefixEnd = 0;
            }
            break;
        }

        boolean relative = prefixEnd == 0;
        if (relative) {
            String externalPath = externalBase.toString();
            Intrinsics.checkNotNullExpressionValue(externalPath, "this.toString()");
            // A separator is added only when the base is non-empty and doesn't already end with
            // one. So /data/x/ gives /data/x/image_cache with no doubled separator, and an empty
            // base gives plain image_cache.
            if (!(externalPath.length() == 0) && !StringsKt.endsWith(externalPath, File.separatorChar, false)) {
                return new File(new StringBuilder(externalPath).append(File.separatorChar).append(imageCache).toString());
            }
            return new File(externalPath + imageCache);
        }
        // A rooted name is returned as is and externalBase is ignored.
        return imageCache;
    }

    public static final String fileNameWithoutExtension(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "<this>");
        String fileName = imageFile.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "name");
        // The last dot wins: report.final.pdf gives report.final, .nomedia gives an empty string,
        // and a name with no dot comes back whole.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex != -1) {
            String substring = fileName.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
        return fileName;
    }

    public static final String fileExtension(File imageFile) {
        Intrinsics.checkNotNullParameter(imageFile, "<this>");
        String name = imageFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Gives an empty string when the name has no dot; archive.tar.gz gives gz.
        return StringsKt.substringAfterLast(name, '.', "");
    }

    public static final String getNameWithoutExtension(File file) {
        return fileNameWithoutExtension(file);
    }

    public static final String getExtension(File file) {
        return fileExtension(file);
    }

    /**
     * A null seed gives an empty sequence without calling objFn. Otherwise the seed comes first,
     * then objFn applied to each previous element until it returns null.
     */
    public static final Sequence generateSequence(Object objSeed, Function1 objFn) {
        Intrinsics.checkNotNullParameter(objFn, "nextFunction");
        return objSeed == null
                ? SequencesKt.emptySequence()
                : SequencesKt.generateSequence(objSeed, objFn);
    }

    /**
     * An empty varargs array, including a call with no arguments, gives the empty sequence;
     * otherwise the array is read as a sequence in order.
     */
    public static final Sequence sequenceOf(Object... elements) {
        if (elements.length == 0
                || ((Object[]) elements).length == 0) {
            return SequencesKt.emptySequence();
        }
        return ArraysKt.asSequence(elements);
    }

    public static final void deleteRecursively(File file) {
        File next;
        // BOTTOM_UP visits a directory's children before the directory itself, so each directory
        // is already empty when its own delete runs.
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        FileTreeWalk walkTree = new FileTreeWalk(file, direction);
        Iterator iterator = walkTree.iterator();
        boolean success = true;
        // Every file is attempted; success only records whether all of them went
        while (iterator.hasNext()) {
            next = (File) iterator.next();
            // A file that is already gone counts as deleted, and because delete comes first in the
            // expression it is still tried after an earlier failure.
            success = (next.delete() || !next.exists()) && success;
        }
    }

    public static final Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        Sequence sequence = () -> it;
        // The iterator is wrapped in ConstrainedOnceSequence, so the result can be iterated once
        // and a second iteration throws.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : sequence;
    }
}

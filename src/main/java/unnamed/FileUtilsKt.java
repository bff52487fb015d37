package unnamed;

import java.io.File;
import java.util.Iterator;

public abstract class FileUtilsKt extends RequestExecutor2 {
    /**
     * Returns image_cache under externalBase. If that name were absolute, it would be returned
     * unchanged.
     */
    public static final File resolveImageCacheDir(File externalBase) {
        File imageCache = new File("image_cache");
        String primaryPath = imageCache.getPath();
        qq2.p(primaryPath, "path");

        char separator = File.separatorChar;
        int idx = 0;
        int prefixEnd;

        // Length of the path's root prefix; 0 means the path is relative
        while (true) {
            prefixEnd = StringScan.indexOf(primaryPath, separator, idx, false, 4);
            // A leading separator marks a root. The //host/share/ form takes the prefix up to and
            // including the third separator.
            if (prefixEnd == 0) {
                if (primaryPath.length() > 1 && primaryPath.charAt(1) == File.separatorChar) {
                    int secondSep = StringScan.indexOf(primaryPath, File.separatorChar, 2, false, 4);
                    if (secondSep >= 0) {
                        int thirdSep = StringScan.indexOf(primaryPath, File.separatorChar, secondSep + 1, false, 4);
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
            } else if (prefixEnd == -1 && StringScan.endsWith(primaryPath, ':')) {
                prefixEnd = primaryPath.length();
                break;
            } else {
                prefixEnd = 0;
            }
            break;
        }

        boolean relative = prefixEnd == 0;
        if (relative) {
            String externalPath = externalBase.toString();
            qq2.p(externalPath, "this.toString()");
            // Adds a separator only when the base lacks one, so "/data" and "/data/" both give
            // "/data/image_cache". An empty base gives the bare relative name.
            if (!(externalPath.length() == 0) && !StringScan.endsWith(externalPath, File.separatorChar)) {
                return new File(StringBuilders.of(externalPath).append(File.separatorChar).append(imageCache).toString());
            }
            return new File(externalPath + imageCache);
        }
        return imageCache;
    }

    public static final String fileNameWithoutExtension(File imageFile) {
        qq2.q(imageFile, "<this>");
        String fileName = imageFile.getName();
        qq2.p(fileName, "name");
        // Only the last dot splits, so "a.tar.gz" gives "a.tar" and ".pdf" gives an empty string.
        int dotIndex = StringScan.lastIndexOf(fileName, ".", 6);
        if (dotIndex != -1) {
            String substring = fileName.substring(0, dotIndex);
            qq2.p(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
        return fileName;
    }

    public static final String fileExtension(File imageFile) {
        qq2.q(imageFile, "<this>");
        String name = imageFile.getName();
        qq2.p(name, "name");
        // Empty string when the name has no dot.
        return StringScan.substringAfterLast(name, '.', "");
    }

    public static final h32 generateSequence(Object objSeed, ConfigBlock objFn) {
        qq2.q(objFn, "nextFunction");
        // A null seed gives the empty sequence without ever calling objFn.
        return objSeed == null
                ? EmptyElements.INSTANCE
                : new FilterNotSequence(new PermissionsSaver(objSeed, 13), objFn);
    }

    public static final h32 sequenceOf(Object... elements) {
        if (elements.length == 0
                || ((Object[]) elements).length == 0) {
            return EmptyElements.INSTANCE;
        }
        return new ArraySequence(elements, 0);
    }

    public static final void deleteRecursively(File file) {
        File next;
        WalkDirection direction = WalkDirection.BOTTOM_UP;
        FileWalk walkTree = new FileWalk(file);
        BaseIterator iterator = new FileTreeIterator(walkTree);
        boolean success = true;
        // Every file is attempted; success only records whether all of them went
        while (iterator.hasNext()) {
            next = (File) iterator.next();
            // A file that is already gone counts as deleted.
            success = (next.delete() || !next.exists()) && success;
        }
    }

    public static final h32 asSequence(Iterator it) {
        qq2.q(it, "<this>");
        h32 sequence = new IteratorSequence(it, 0);
        // An iterator can be walked only once, so the sequence is made single-use. An already
        // wrapped one is not wrapped twice.
        return !(sequence instanceof SingleUseSequence) ? new SingleUseSequence(sequence) : sequence;
    }
}

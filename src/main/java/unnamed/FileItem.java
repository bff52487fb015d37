/*
 * Value pairing a file with an encrypted flag; equality, hashing and the text form all use both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileItem
{
    public final File file;
    public final boolean encrypted;

    public FileItem(File file, boolean encrypted)
    {
        // A null file throws here, so equals and hashCode can use the file without a null check.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.encrypted = encrypted;
    }

    @Override
    public final boolean equals(Object object)
    {
        boolean equal;
        if (this != object)
        {
            if (!(object instanceof FileItem))
            {
                equal = false;
            }
            else
            {
                FileItem fileItem = (FileItem) object;
                File file = fileItem.file;
                // The files are compared with Intrinsics.areEqual, which compares them by equals,
                // and then the flags must also match.
                if (!Intrinsics.areEqual(this.file, file))
                {
                    equal = false;
                }
                else
                {
                    boolean encrypted = fileItem.encrypted;
                    if (this.encrypted != encrypted)
                    {
                        equal = false;
                    }
                    else
                    {
                        equal = true;
                    }
                }
            }
        }
        else
        {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode()
    {
        // The file's hash is multiplied by 31, and 1 is added when encrypted, otherwise 0: a file
        // hashing to 10 gives 311 when encrypted and 310 when not.
        int i = this.file.hashCode() * 31;
        boolean z = this.encrypted;
        int j;
        if (z)
        {
            j = 1;
        }
        else
        {
            j = 0;
        }
        int result = i + j;
        return result;
    }

    @Override
    public final String toString()
    {
        return "FileItem(file=" + this.file + ", isEncrypted=" + this.encrypted + ")";
    }
}

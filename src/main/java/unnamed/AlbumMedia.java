/*
 * Immutable record of one media item (id, display name, paths, size, MIME type, pixel size,
 * orientation and capture time) that Android can pass between components as a Parcelable. Equality
 * and hashing cover all ten fields. writeToParcel emits the fields in declaration order, and the
 * shared CREATOR has to read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumMedia implements Parcelable {
    /**
     * Android uses this to rebuild instances from a parcel. A Parcel has no field tags, so the
     * reader must take the longs, strings and ints in exactly the order writeToParcel writes them,
     * or every later field is shifted.
     */
    public static final Creator CREATOR = new ParcelCreators(2);

    public final long mediaId;
    public final String displayName;
    public final String path;
    /**
     * relativePath is the only text field the constructor does not null-check, and equals,
     * hashCode and writeToParcel all accept it as null.
     */
    public final String relativePath;
    public final long size;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int orientation;
    public final long dateTaken;

    /**
     * A null displayName, path or mimeType is rejected here with Kotlin's null-parameter exception
     * before any field is set.
     */
    public AlbumMedia(long mediaId, String displayName, String path, String relativePath, long size, String mimeType, int width, int height, int orientation, long dateTaken) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.mediaId = mediaId;
        this.displayName = displayName;
        this.path = path;
        this.relativePath = relativePath;
        this.size = size;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.dateTaken = dateTaken;
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumMedia)) return false;
        AlbumMedia media = (AlbumMedia) other;
        // Every field is compared, so two items with the same mediaId but, say, sizes 100 and 200
        // are unequal.
        if (this.mediaId != media.mediaId) return false;
        if (!Intrinsics.areEqual(this.displayName, media.displayName)) return false;
        if (!Intrinsics.areEqual(this.path, media.path)) return false;
        if (!Intrinsics.areEqual(this.relativePath, media.relativePath)) return false;
        if (this.size != media.size) return false;
        if (!Intrinsics.areEqual(this.mimeType, media.mimeType)) return false;
        if (this.width != media.width) return false;
        if (this.height != media.height) return false;
        if (this.orientation != media.orientation) return false;
        return this.dateTaken == media.dateTaken;
    }

    @Override
    public int hashCode() {
        // The running hash starts as the mediaId hash times 31, and each later field is folded in
        // turn in declaration order.
        int i = Long.hashCode(this.mediaId) * 31;
        int i1 = CoroutineScopeFactory.combineHash(this.displayName, i, 31);
        int i2 = CoroutineScopeFactory.combineHash(this.path, i1, 31);
        String relative = this.relativePath;
        // A null relativePath adds 0, so a missing relative path still yields a defined hash.
        int i3 = (i2 + (relative == null ? 0 : relative.hashCode())) * 31;
        int i4 = (Long.hashCode(this.size) + i3) * 31;
        int i5 = CoroutineScopeFactory.combineHash(this.mimeType, i4, 31);
        int h = CoroutineScopeFactory.combineIntHash(this.width, i5, 31);
        int h1 = CoroutineScopeFactory.combineIntHash(this.height, h, 31);
        int h2 = CoroutineScopeFactory.combineIntHash(this.orientation, h1, 31);
        // The last field is added without a further multiply by 31.
        return Long.hashCode(this.dateTaken) + h2;
    }

    @Override
    public String toString() {
        // In this text form, mediaId is labelled id and dateTaken is labelled date.
        return "AlbumMedia(id=" + this.mediaId + ", displayName=" + this.displayName + ", path=" + this.path + ", relativePath=" + this.relativePath + ", size=" + this.size + ", mimeType=" + this.mimeType + ", width=" + this.width + ", height=" + this.height + ", orientation=" + this.orientation + ", date=" + this.dateTaken + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order of these writes defines the parcel layout. relativePath may be written as
        // null, which writeString allows.
        out.writeLong(this.mediaId);
        out.writeString(this.displayName);
        out.writeString(this.path);
        out.writeString(this.relativePath);
        out.writeLong(this.size);
        out.writeString(this.mimeType);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.orientation);
        out.writeLong(this.dateTaken);
    }
}

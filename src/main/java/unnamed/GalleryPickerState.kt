/*
 * Holds a picker status with its album media as a Parcelable value. equals and hashCode compare
 * the array by contents, so two states holding equal media in the same order are equal and hash
 * alike.
 */
package unnamed

import android.os.Parcelable

import java.util.Arrays

import android.os.Parcel

class GalleryPickerState(
    val status: PickerStatus,
    val albumMedias: Array<AlbumMedia>,
) : Parcelable {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || this::class != obj::class) {
            return false
        }
        val postingType = obj as GalleryPickerState?
        return if (status != postingType!!.status) {
            false
        } else Arrays.equals(albumMedias, postingType.albumMedias)
    }

    override fun hashCode(): Int {
        return status.hashCode() * 31 + Arrays.hashCode(albumMedias)
    }

    override fun toString(): String {
        return "GalleryPickerModelState(status=$status, albumMedias=${albumMedias.contentToString()})"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The status goes in by enum name, then the array, and a reader must take them in that
        // order.
        out.writeString(status.name)
        out.writeTypedArray(albumMedias, flags)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreators(6)
    }
}

/*
 * Wraps an array of images as Parcelable state that compares and hashes by array contents, so two
 * states holding equal images match even when the arrays differ. Writing puts the image count
 * first, then each image in order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreators as ParcelableCreator

class ImageToPdfState(
    val images: Array<ImageItem>,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so instances of a subclass never compare equal.
        if (other?.javaClass != ImageToPdfState::class.java) return false
        other as ImageToPdfState

        if (!images.contentEquals(other.images)) return false
        return true
    }

    override fun hashCode(): Int = images.contentHashCode()
    override fun describeContents() = 0

    override fun toString(): String =
            "ImageToPDFProcessorModelState(images=${images.contentToString()})"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelableCreator(7)
    }
}

/*
 * Wraps an ImageItem array as a Parcelable state. equals, hashCode and toString go by array
 * contents, since arrays otherwise compare and hash by identity.
 */
package unnamed

import android.os.Parcelable
import android.os.Parcel

class ImageToPDFEditorModelState(
    val images: Array<ImageItem>
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ImageToPDFEditorModelState

    if (!images.contentEquals(other.images)) return false

    return true
  }

  override fun hashCode(): Int {
    return images.contentHashCode()
  }

  override fun toString(): String {
    return "ImageToPDFEditorModelState(images=${images.contentToString()})"
  }

  override fun describeContents() = 0

  /**
   * Only the typed images array is written, and the flags are passed through to each item.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeTypedArray(images, flags)

  companion object {
    // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
    @JvmField val CREATOR = ParcelCreators(9)
  }

}

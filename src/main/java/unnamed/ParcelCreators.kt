package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * The Parcelable.Creator of the app's parcelable states; [kind] says which one it reads, in the
 * order its writeToParcel wrote it.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreators(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        2 -> AlbumMedia(
            source.readLong(), source.readString()!!, source.readString()!!, source.readString(), source.readLong(),
            source.readString()!!, source.readInt(), source.readInt(), source.readInt(), source.readLong(),
        )
        6 -> GalleryPickerState(PickerStatus.valueOf(source.readString()!!), source.createTypedArray(AlbumMedia.CREATOR as Parcelable.Creator<AlbumMedia>)!!)
        7 -> ImageToPdfState(Array(source.readInt()) { ImageItem.CREATOR.createFromParcel(source) as ImageItem })
        9 -> ImageToPDFEditorModelState(source.createTypedArray(ImageItem.CREATOR as Parcelable.Creator<ImageItem>)!!)
        else -> ImageItem(File(source.readString()!!), source.readFloat())
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        2 -> arrayOfNulls<AlbumMedia>(size)
        6 -> arrayOfNulls<GalleryPickerState>(size)
        7 -> arrayOfNulls<ImageToPdfState>(size)
        9 -> arrayOfNulls<ImageToPDFEditorModelState>(size)
        else -> arrayOfNulls<ImageItem>(size)
    } as Array<Any?>
}

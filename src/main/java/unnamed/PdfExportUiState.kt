package unnamed

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import java.io.InputStream

enum class LoadStatus { NONE, LOADING, DONE, ERROR }

/** The page models' own state, kept in the SavedStateHandle: the status and the pages in order. */
data class PdfExportUiState(@JvmField val status: LoadStatus, @JvmField val items: Array<out SerializableBase>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeSerializable(items)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PdfExportUiState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = PdfExportUiState(
                LoadStatus.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Array<out SerializableBase>,
            )

            override fun newArray(size: Int) = arrayOfNulls<PdfExportUiState>(size)
        }
    }
}

/** A page of the source document; pageIndex counts from 0. */
data class PdfItem(val pageIndex: Int) : SerializableBase()

/** A view model's state flow seen as its UI state; [kind] says whose: 6 the gallery's, else the sort screen's. */
class MappedFlow<T>(private val source: Flow<*>, private val kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) = source.collect { collector.emit(map(it) as T) }

    private fun map(value: Any?): Any = when (kind) {
        6 -> (value as GalleryPickerState).let { GalleryUiState(it.status, it.albumMedias) }
        else -> (value as PdfExportUiState).let { PDFProcessorUIState(it.status, arrayOf(*it.items)) }
    }
}

/** Opens the model's document for reading. */
class CapturingLambda(private val kind: Int, private val context: Context, private val model: ImageViewModel) :
    () -> ParcelFileDescriptor {
    override fun invoke() = context.contentResolver.openFileDescriptor(model.uri, "r")!!
}

/** The renderer over the model's descriptor. */
class ReceiverLambda(private val model: ImageViewModel, private val kind: Int) : () -> PdfRenderer {
    override fun invoke() = PdfRenderer(model.descriptor.value as ParcelFileDescriptor)
}

class ImageViewModelFactory(private val context: Context, private val owner: ViewModelStoreOwner, private val uri: Uri) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ImageViewModel(context, uri, (owner as NavBackStackEntry).savedStateHandle) as T
}

/** Writes the given pages of a PDF, in the given order, as a new PDF at path. */
class PdfSanitizer {
    fun sanitize(stream: InputStream, path: String, fonts: Array<out SerializableBase>): Boolean {
        PdfDocument(PdfReader(stream)).use { source ->
            PdfDocument(PdfWriter(path)).use { target ->
                for (page in fonts.filterIsInstance<PdfItem>()) {
                    source.copyPagesTo(page.pageIndex + 1, page.pageIndex + 1, target)
                }
            }
        }
        return true
    }
}

/*
 * UI state pairing a load status with the page array. equals and hashCode compare the array by
 * content, so two states with equal status and separate arrays holding equal pages are equal and
 * hash alike.
 */
package unnamed

import unnamed.SerializableBase
import unnamed.LoadStatus

data class PDFProcessorUIState(
    val status: LoadStatus,
    val pages: Array<SerializableBase>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PDFProcessorUIState

        if (status != other.status) return false
        if (!pages.contentEquals(other.pages)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + pages.contentHashCode()
        return result
    }
}

/*
 * Wraps the image array and makes equality, hashing and printing use the array's contents, since a
 * data class would otherwise compare arrays by reference.
 */
package unnamed

data class ImageToPdfUiState(
    val images: Array<ImageItem>
) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false

        other as ImageToPdfUiState

        if(!images.contentEquals(other.images)) return false

        return true
    }

    override fun hashCode() = images.contentHashCode()

    override fun toString() = "ImageToPDFProcessorUIState(images=${images.contentToString()})"
}

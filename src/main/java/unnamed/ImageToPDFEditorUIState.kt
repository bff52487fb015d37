/*
 * Holds the editor's images and overrides equals, hashCode and toString to work on array contents,
 * because a data class compares array properties by reference.
 */
package unnamed

import unnamed.ImageItem as EditorImage

data class ImageToPDFEditorUIState( val images: Array<EditorImage> , )
{
    override fun equals( other: Any? ): Boolean
    {
        if( this === other ) return true
        if( javaClass != other?.javaClass ) return false
        other as ImageToPDFEditorUIState
        // Element-wise comparison: two states holding distinct arrays with equal items are equal.
        if( !images.contentEquals( other.images ) ) return false
        return true
    }

    override fun hashCode(): Int = images.contentHashCode()

    override fun toString(): String = "ImageToPDFEditorUIState(images=${images.contentToString()})"
}

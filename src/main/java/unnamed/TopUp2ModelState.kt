/*
 * Parcelable pair of a load state and an optional product array, with equals, hashCode and
 * toString that work on the array's contents. The companion CREATOR reads parcels back, so its
 * read order must match writeToParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.weltaza.blitz.services.repo.model.Product
import java.util.Arrays

class TopUp2ModelState(
    val status: LoadState,
    val products: Array<Product>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // Layout: the status name, then 0 for a null array, or 1, the size and each product as a
        // Serializable; two products give name, 1, 2, p1, p2.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach(parcel::writeSerializable)
        }
    }

    fun copy(loadState: LoadState = status, list: Array<Product>? = products) = TopUp2ModelState(loadState, list)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TopUp2ModelState
        if (status != other.status) return false
        if (products != null) {
            if (other.products == null) return false
            // Arrays.equals compares elements, so two distinct arrays holding equal products count
            // as equal.
            if (!Arrays.equals(products, other.products)) return false
        } else if (other.products != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (if (products != null) Arrays.hashCode(products) else 0)
        return result
    }

    override fun toString(): String {
        return "TopUp2ModelState(status=$status, products=${Arrays.toString(products)})"
    }

    companion object {
        @JvmField
        val CREATOR = TopUpStateCreator(9)
    }
}

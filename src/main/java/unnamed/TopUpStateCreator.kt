package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.weltaza.blitz.services.repo.model.Product

/**
 * Reads a TopUp2ModelState back in the order writeToParcel wrote it.
 */
class TopUpStateCreator(private val kind: Int) : Parcelable.Creator<TopUp2ModelState> {
    override fun createFromParcel(parcel: Parcel): TopUp2ModelState {
        val status = LoadState.valueOf(parcel.readString()!!)
        val products = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readSerializable() as Product }
        return TopUp2ModelState(status, products)
    }

    override fun newArray(size: Int): Array<TopUp2ModelState?> = arrayOfNulls(size)
}
